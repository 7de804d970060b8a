package com.st.settings;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Wraps the framework's permission check and request calls.
 */
public class PermissionHelper {
	
	Context context;
	Activity activity;
	
	public PermissionHelper(Context ctx, Activity act) {
		this.context = ctx;
		this.activity = act;
	}
	
	public boolean hasPermission(String permission) {
		boolean hasIt = false;
		
		// Counts as granted only for PERMISSION_GRANTED; every other result is treated as not
		// granted.
		if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			hasIt = true;
		}
		else {
			hasIt = false;
		}
		
		return hasIt;
	}
	
	public void requestPermission(String permission, int requestCode) {
		// requestCode is passed back to onRequestPermissionsResult() once the user
		// responds to the permission dialog
		activity.requestPermissions(new String[]{permission}, requestCode);
	}
}
