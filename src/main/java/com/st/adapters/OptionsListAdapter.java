/*
 * Binds a list of MenuItem options to list rows. getView inflates the options row layout only when
 * no recycled row is given, looks up the icon and name views, and fills them from the item at that
 * position. getItem and getOption both read straight from the stored list, so a position outside
 * it throws.
 */
package com.st.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.st.sweetdreams.R;

import java.util.ArrayList;

/**
 * Same pattern as MenuListAdapter, but for MenuItem rows with their own layout and view ids.
 */
public class OptionsListAdapter extends BaseAdapter {
	
	Context context;
	ArrayList<MenuItem> options;
	LayoutInflater inflater;

	public OptionsListAdapter(Context context, ArrayList<MenuItem> options) {
		this.context = context;
		this.options = options;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it does not stay with an item if the list changes
		// order.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			// A recycled row keeps its inflated layout, so inflating happens only when convertView
			// is null.
			convertView = inflater.inflate(R.layout.options_item_layout, parent, false);
		}
		
		MenuItem item = getOption(position);
		
		ImageView img = (ImageView) convertView.findViewById(R.id.optionsimage);
		// The icon goes on the background; the item's label field is not shown, only its text.
		img.setBackgroundResource(item.iconRes);
		
		TextView txt = (TextView) convertView.findViewById(R.id.optionsitemname);
		txt.setText(item.text);	
		
		return convertView;
	}
	
	MenuItem getOption(int position) {
		// The cast cannot fail because options only holds MenuItem objects.
		return (MenuItem) getItem(position);
	}
	
}
