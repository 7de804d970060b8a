package com.st.sweetdreams;

import android.os.Bundle;
import android.support.v4.a.n;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/* Main screen: the sounds and records tabs in a view pager with a title strip */

public class MainActivity extends FragmentActivity
{
	ViewPager pager;
	TabsAdapter tabsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		CharSequence[] titles=getResources().getTextArray(R.array.tabs);
		tabsAdapter=new TabsAdapter(new n(getSupportFragmentManager()), titles, titles.length);
		pager=(ViewPager)findViewById(R.id.pager);
		pager.setAdapter(tabsAdapter);
	}
}
