package com.st.sweetdreams;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/*Adapter for sliding header and viewpager tabs*/

public class TabsAdapter extends FragmentPagerAdapter
{
	CharSequence[] titles;
	  /**
	   * count is the number of pages shown; getPageTitle(position) reads titles, so titles needs at
	   * least count entries.
	   */
	  int count;

	  public TabsAdapter(FragmentManager fm, CharSequence[] titles, int count)
	  {
		  super(fm);
		  this.titles=titles;
		  this.count=count;
	  }

	  @Override
	  public Fragment getItem(int position) 
	  {
		  System.out.println("positionnn"+position);
		  // Page 0 shows sounds; every other position shows recordings.
		  if(position==0)
		  {
			  return new VoicesFragment();
		  }
		  else
		  {
			  return new RecordsFragment();
			  
		  }
		
	  }
	  

	  @Override
	  public CharSequence getPageTitle(int position) {
	    return titles[position];
	  }

	  @Override
	  public int getCount() {
	    return count;
	  }	  

}
