/*
 * Inflates one pager page and fills it from the map stored under "record" in the fragment
 * arguments; a non-null "voice_image" value is looked up as a drawable by name, otherwise a fixed
 * icon is shown and the caption takes the map's name column.
 */
package com.st.sweetdreams;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.st.database.RecordDatabaseHelper;

import java.util.HashMap;

/* One page of the player: a sound's image, or the record icon and name of a recording */

public class ImageSliderFragment extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.imageslider_item, container, false);
		HashMap<String, String> record=(HashMap<String, String>)getArguments().getSerializable("record");
		ImageView image=(ImageView)rootView.findViewById(R.id.sliderimage);
		String voiceImage=record.get("voice_image");
		// Recording maps carry no "voice_image", so this branch also decides whether the title is
		// set; getIdentifier returns 0 for an unknown name.
		if(voiceImage!=null)
		{
			image.setImageResource(getResources().getIdentifier(voiceImage, "drawable", getActivity().getPackageName()));
		}
		else
		{
			image.setImageResource(R.drawable.recordlisticon);
			((TextView)rootView.findViewById(R.id.slidertitle)).setText(record.get(RecordDatabaseHelper.getNameColumn()));
		}
		return rootView;
	}
}
