package com.st.sweetdreams;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/*  Media Player Class used to play the app music or voices */

public class SoundPlayer 
{
	
    private Context context;
	/**
	 * Three players take turns so a resource repeats with no gap: each one is chained to the next.
	 */
	private MediaPlayer[] players = new MediaPlayer[3];
	private int resId;
	
	private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener()
	{
		@Override
		public void onCompletion(MediaPlayer mp) 
		{
	
			// For the player that finished, rebuilt is the slot to recreate and playing is the slot
			// that is now playing; e.g. when slot 0 ends, slot 1 plays and slot 2 is rebuilt and
			// queued after it.
			int playing;
			int rebuilt;
			int finished;
			if(mp == players[0])
			{
				finished = 0; playing = 1; rebuilt = 2;
			}
			else if(mp == players[1]){
				finished = 1; playing = 2; rebuilt = 0;
			}
			else if(mp == players[2]){
				finished = 2; playing = 0; rebuilt = 1;
			}
			else{
				finished = 0; playing = 0; rebuilt = 0;
			}
			
			Log.d("SweetDreamsMediaPlayer", "Media Player " + finished );
			try
			{
				
				if (players[rebuilt] != null) {
		            players[rebuilt].release();
		        }
				
		        // Uses the resId from the last playResource call.
		        players[rebuilt] = MediaPlayer.create(context, resId);	
		        
		        // attach a listener (here, itself) to catch when it will finish playing
		        players[rebuilt].setOnCompletionListener(this);
		        
		        // queue the recreated MediaPlayer after the one now playing
		        players[playing].setNextMediaPlayer(players[rebuilt]);
		        
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
		}
		
	};
		
	public SoundPlayer(Context context)
	{
		this.context=context;		
	}
	
	/**
	 * Plays a file path on slot 0 with looping; the other slots are left as they are.
	 */
	public void playFile(String filepath)
	{

		stopAll();
		//stop existing media player instances and initialize a new one
		{	
			
			players[0] = new MediaPlayer();
			
			try 
			{
				players[0].setDataSource(filepath);
				players[0].prepare();
				players[0].setLooping(true);
				players[0].start();
				
			} catch (IOException e) 
			{
				e.printStackTrace();
				players[0].release();
				players[0]=null;
			}
	    
		}
	

	}
	
	public void playResource(int resId)
	{
		this.resId=resId;
		//stop existing media player instances and initialize new ones
		stopAll();
		
		for(int i=0; i<players.length; i++){
			players[i] = MediaPlayer.create(context, resId);
			players[i].setOnCompletionListener(completionListener);
		}

		// Only 0 to 1 to 2 is chained here; the completion listener adds each next link as
		// playback goes on.
		players[0].setNextMediaPlayer(players[1]);
		players[1].setNextMediaPlayer(players[2]);	   
		players[0].start();
	}
	
	
	public void stopAll()
	{
		for(int i=0; i<players.length; i++){
			if(players[i]!=null)
			{
				players[i].stop();
				players[i].release();
				players[i]=null;
				
			}
			
		}
	}

}
