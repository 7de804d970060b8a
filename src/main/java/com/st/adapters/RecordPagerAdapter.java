/*
 * Builds one ImageSliderFragment page per record for a view pager and hands each fragment its
 * record map as an argument under the key "record". The page count follows the size of the stored
 * list.
 */
package com.st.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.st.sweetdreams.ImageSliderFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for image slider viewpager.
 *
 */
public class RecordPagerAdapter extends FragmentPagerAdapter {

	ArrayList<HashMap<String, String>> records;

	public RecordPagerAdapter(FragmentManager fm, ArrayList<HashMap<String, String>> records) {
		super(fm);
		this.records = records;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = new ImageSliderFragment();
		Bundle args = new Bundle();
		// HashMap is Serializable, so the whole record map travels in the Bundle, and the fragment
		// must read it back with the same key.
		args.putSerializable("record", records.get(position));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return records.size();
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are one-based: position 0 gives "OBJECT 1".
		return "OBJECT " + (position + 1);
    }
}
