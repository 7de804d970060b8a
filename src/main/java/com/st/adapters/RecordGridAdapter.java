/*
 * Shows saved recordings as grid cells, each recording being a map of column name to value as
 * built by RecordDatabaseHelper.getAllRecords. Each cell gets the same fixed icon, loaded through
 * Picasso, and the value of the name column as its title. getItem, getRecord and getRecordItem all
 * end in the same list lookup.
 */
package com.st.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.st.database.RecordDatabaseHelper;
import com.st.sweetdreams.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordGridAdapter extends BaseAdapter {
	
	Context context;
	ArrayList<HashMap<String, String>> records;
	LayoutInflater inflater;

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	public RecordGridAdapter(Context context, ArrayList<HashMap<String, String>> records) {
		this.context = context;
		this.records = records;

		// need to instantiate the inflater
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return records.size();
	}
	
	public HashMap<String, String> getRecord(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when records are removed from the list.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.recordgrid_item_layout, parent, false);
		}
		
		HashMap<String, String> item = getRecordItem(position);
		
		// A null entry in the list leaves the cell's views untouched.
		if (item != null) {
			TextView tv = (TextView) convertView.findViewById(R.id.grid_record_title);
			ImageView iv = (ImageView) convertView.findViewById(R.id.recordimage);
			// Every cell loads the same drawable; no per-record image is read.
			Picasso.with(context).load(R.drawable.recordlisticon).into(iv);
			// The key is the helper's name column, which is exactly the map key getAllRecords
			// stores for each recording's name.
			tv.setText(item.get(RecordDatabaseHelper.getNameColumn()));
		}
		
		return convertView;
	}
	
	HashMap<String, String> getRecordItem(int position) {
		return getRecord(position);
	}

}
