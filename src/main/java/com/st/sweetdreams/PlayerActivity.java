/*
 * Reads the type, playlist and start position from the launching intent, shows one pager page per
 * playlist map and plays the selected item through a single SoundPlayer. A radio group arms a
 * main-thread sleep timer that stops all playback, and onDestroy cancels the timer before
 * stopping.
 */
package com.st.sweetdreams;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.st.adapters.RecordPagerAdapter;
import com.st.ads.InterstitialAd;
import com.st.database.RecordDatabaseHelper;
import com.st.settings.AdFrequencyController;

import java.util.ArrayList;
import java.util.HashMap;

/* Player: pages through the playlist it was given, plays the current item and has a sleep timer */

public class PlayerActivity extends FragmentActivity
{
	ViewPager pager;
	SoundPlayer player;
	String type;
	ArrayList<HashMap<String, String>> playlist;
	/**
	 * Bound to the main looper, so the timer fires on the same thread as the UI callbacks that set
	 * and cancel it.
	 */
	Handler timerHandler=new Handler(Looper.getMainLooper());
	Runnable sleepTimer=new Runnable()
	{
		@Override
		public void run()
		{
			player.stopAll();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
		// Only the exact value "RECORD" selects file playback in play; any other value, null
		// included, selects raw resources.
		type=getIntent().getStringExtra("type");
		playlist=(ArrayList<HashMap<String, String>>)getIntent().getSerializableExtra("playlist");
		int position=getIntent().getIntExtra("position", 0);
		player=new SoundPlayer(this);
		pager=(ViewPager)findViewById(R.id.playerpager);
		pager.setAdapter(new RecordPagerAdapter(getSupportFragmentManager(), playlist));
		pager.setCurrentItem(position);
		// set after the first page is chosen, so the opening item is played once
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected(int pos)
			{
				play(pos);
			}
		});
		play(position);
		((RadioGroup)findViewById(R.id.timerGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				// the button's tag holds its minutes; a new choice replaces the running timer
				int minutes=Integer.parseInt((String)group.findViewById(checkedId).getTag());
				timerHandler.removeCallbacks(sleepTimer);
				// The long literal keeps the product in long arithmetic; 60 minutes gives
				// 3,600,000 ms.
				timerHandler.postDelayed(sleepTimer, minutes*60000L);
			}
		});
		if(new AdFrequencyController(this, this).shouldShowAdAfter3Min())
		{
			new InterstitialAd(this).show();
		}
	}

	void play(int position)
	{
		// position must lie within the playlist, or get throws IndexOutOfBoundsException.
		HashMap<String, String> item=playlist.get(position);
		if("RECORD".equals(type))
		{
			player.playFile(item.get(RecordDatabaseHelper.getFilenameColumn()));
		}
		else
		{
			player.playResource(getResources().getIdentifier(item.get("voice_files"), "raw", getPackageName()));
		}
	}

	@Override
	protected void onDestroy()
	{
		// Cancelling first keeps a pending timer from calling stopAll on a player that is already
		// stopped.
		timerHandler.removeCallbacks(sleepTimer);
		player.stopAll();
		super.onDestroy();
	}
}
