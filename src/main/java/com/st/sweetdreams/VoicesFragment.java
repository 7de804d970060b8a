/*
 * Builds the built-in voices list from two parallel string-array resources and shows it in a grid.
 * Tapping a voice opens PlayerActivity with type VOICE, the full list and the tapped position.
 */
package com.st.sweetdreams;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.st.adapters.SoundGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class VoicesFragment extends Fragment
{
	GridView voiceGrid;
	SoundGridAdapter voicesAdapter;
	ArrayList<HashMap<String,String>> voices=new ArrayList<HashMap<String,String>>();
	static Context context;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(R.layout.voicestab, container, false);
		context=getActivity();
		voiceGrid=(GridView)rootView.findViewById(R.id.voicegridView);
		voiceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) 
			{
				HashMap<String, String> voice =(HashMap<String, String>)parent.getItemAtPosition(pos);
				Intent intent=new Intent(context,PlayerActivity.class);
				intent.putExtra("type","VOICE");
				// The same list backs the adapter, so pos indexes straight into it.
				intent.putExtra("playlist", voices);
				intent.putExtra("position", pos);
				context.startActivity(intent);
			}
			
		});
		loadVoices();
		return rootView;
		
	}
	
	public void loadVoices()
	{
		String[] voiceArray=getResources().getStringArray(R.array.voice_images);
		String[] filesArray=getResources().getStringArray(R.array.voice_files);
		// Cleared first so a recreated view on the same fragment does not append duplicate voices.
		voices.clear();
		// Entries are paired by index and any extra items in the longer array are dropped, e.g. 10
		// images and 8 files give 8 voices.
		for(int i=0; i<Math.min(filesArray.length, voiceArray.length); i++)
		{
			HashMap<String, String> voice=new HashMap<String,String>();
			voice.put("voice_image", voiceArray[i]);
			voice.put("voice_files", filesArray[i]);
			voices.add(i, voice);
		}
		System.out.println(""+voices);
		
		voicesAdapter=new SoundGridAdapter(context, voices);
		voiceGrid.setAdapter(voicesAdapter);       
		
	}

}
