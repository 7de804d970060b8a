package com.st.sweetdreams;

import android.support.v4.a.i;
import android.support.v4.a.n;
import android.support.v4.a.s;

/*Adapter for sliding header and viewpager tabs*/

public class TabsAdapter extends s
{
	CharSequence[] titles;
	  /**
	   * count is the number of pages shown; b(position) reads titles, so titles needs at least
	   * count entries.
	   */
	  int count;

	  public TabsAdapter(n fm, CharSequence[] titles, int count)
	  {
		  super(fm);
		  this.titles=titles;
		  this.count=count;
	  }

	  @Override
	  public i a(int position) 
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
	  public CharSequence b(int position) {
	    return titles[position];
	  }

	  @Override
	  public int b() {
	    return count;
	  }	  

}
