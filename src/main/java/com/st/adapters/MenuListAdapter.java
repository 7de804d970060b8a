/*
 * Feeds a list view from a list of MenuItem rows, giving each visible row its icon and text.
 * getView reuses the row view the list hands back and inflates the row layout only when none is
 * given. It then reads the item through getMenuItem, which casts what getItem returns. The list
 * passed in is kept, not copied, so the count and the rows follow its current contents.
 */
package com.st.adapters;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.st.sweetdreams.R;

import java.util.ArrayList;

public class MenuListAdapter extends BaseAdapter {

	Context context;
	ArrayList<MenuItem> items;
	LayoutInflater inflater;
	
	public MenuListAdapter(Context context, ArrayList<MenuItem> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so a row's id changes if the list is reordered.
		return position;
	}

	@SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A recycled row already holds the inflated layout, so only a null convertView needs a
		// fresh inflate; passing false leaves the row unattached so the list can add it itself.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.menulist_item_layout, parent, false);
		}
		
		MenuItem item = getMenuItem(position);
		
		ImageView img = (ImageView) convertView.findViewById(R.id.slidemenuimage);
		// The icon is set as the view's background, not its image source, and only text is shown;
		// label is never read here.
		img.setBackgroundResource(item.iconRes);
		
		TextView txt = (TextView) convertView.findViewById(R.id.slidemenuitemname);
		txt.setText(item.text);	
		
		return convertView;
	}
	
	MenuItem getMenuItem(int position) {
		return (MenuItem) getItem(position);
	}

}
