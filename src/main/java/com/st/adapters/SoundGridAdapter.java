/*
 * Shows sounds as image-only grid cells, each sound being a map whose "voice_image" value names a
 * drawable resource. getView reuses or inflates a cell, turns that name into a resource id at run
 * time, and loads the resulting image into the cell with Picasso. getItem, getSound and
 * getSoundItem all resolve to the same list lookup.
 */
package com.st.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.st.sweetdreams.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SoundGridAdapter extends BaseAdapter {
	
	Context context;
	ArrayList<HashMap<String, String>> sounds;
	LayoutInflater inflater;

	@Override
	public Object getItem(int position) {
		return getSound(position);
	}

	public SoundGridAdapter(Context context, ArrayList<HashMap<String, String>> sounds) {
		this.context = context;
		this.sounds = sounds;

		// need to instantiate the inflater
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return sounds.size();
	}
	
	public HashMap<String, String> getSound(int position) {
		return sounds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.grid_item_layout, parent, false);
		}
		
		HashMap<String, String> item = getSoundItem(position);
		
		if (item != null) {
			ImageView iv = (ImageView) convertView.findViewById(R.id.soundimage);
			// The value is a resource name, not a path or id, so it has no extension or folder
			// part.
			String img = item.get("voice_image");		
			// getIdentifier searches this package's drawables for that name and returns 0 when
			// there is no match.
			int id = context.getResources().getIdentifier(img, "drawable", context.getPackageName());
			Picasso.with(context).load(id).into(iv);
		}
		
		return convertView;
	}
	
	HashMap<String, String> getSoundItem(int position) {
		return getSound(position);
	}

}
