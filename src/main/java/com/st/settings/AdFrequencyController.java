package com.st.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Limits how often ads appear using one timestamp stored in preferences. Both checks share the key
 * "whenAdSHownUpdate" and always return false once the pro version is bought.
 */
public class AdFrequencyController {
	
	SharedPreferences prefs;
	Context context;
	Activity activity;
	
	public AdFrequencyController(Context ctx, Activity act) {
		this.context = ctx;
		this.activity = act;
		prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
	}
	
	public boolean isPurchased() {
		String key = BillingConstants.getProVersionKey();
		return prefs.getBoolean(key, false);
	}
	
	public boolean shouldShowAdAfter5Min() {
		boolean show = false;
		if (isPurchased()) {
			return show;
		}
		long prefsTime = prefs.getLong("whenAdSHownUpdate", 0);
		if (prefsTime == 0) {
			// first run: backdate the stored time by 298 seconds so the 300 second interval ends two seconds later
			prefs.edit().putLong("whenAdSHownUpdate", System.currentTimeMillis() - 298000).commit();
			prefsTime = prefs.getLong("whenAdSHownUpdate", 0);
		}
		// Elapsed time in whole seconds. Casting to int is fine for the spans checked here.
		int diff = (int) ((System.currentTimeMillis() - prefsTime) / 1000);
		
		// This check only reads the timestamp; showing the ad does not reset it, unlike
		// shouldShowAdAfter3Min.
		if (diff >= 300) {
			show = true;
		}
		
		// the stored time lies in the future, so reset it to now
		else if (diff < 0) {
			prefs.edit().putLong("whenAdSHownUpdate", System.currentTimeMillis()).commit();
		}

		return show;
	}
	
	public boolean shouldShowAdAfter3Min() {
		boolean show = false;
		if (isPurchased()) {
			return show;
		}
		long prefsTime = prefs.getLong("whenAdSHownUpdate", 0);
		if (prefsTime == 0) {
			// Backdated by 178 s, so the first ad is due two seconds after the first call.
			prefs.edit().putLong("whenAdSHownUpdate", System.currentTimeMillis() - 178000).commit();
			prefsTime = prefs.getLong("whenAdSHownUpdate", 0);
		}
		int diff = (int) ((System.currentTimeMillis() - prefsTime) / 1000);
		
		if (diff >= 180) {
			// The timer restarts whenever this method says an ad is due.
			prefs.edit().putLong("whenAdSHownUpdate", System.currentTimeMillis()).commit();
			show = true;
		}
		
		// the stored time lies in the future, so reset it to now
		else if (diff < 0) {
			prefs.edit().putLong("whenAdSHownUpdate", System.currentTimeMillis()).commit();
		}

		return show;
	}
}
