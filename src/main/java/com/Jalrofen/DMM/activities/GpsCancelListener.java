package com.Jalrofen.DMM.activities;

import android.content.DialogInterface;
import android.widget.Toast;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.utilities.LocationUtils;

/**
 * Cancel button of the locating progress dialog; it ends every part of the search.
 */
public final class GpsCancelListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;
	public GpsCancelListener(SettingActivity a){
		activity = a;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		 
		activity.locating = false;
		  activity.progress.dismissDialog();
		  if(activity.locateTask!=null)
			  activity.locateTask.cancel(true);
		  // Stops the timer so it cannot restart the search after the user cancelled.
		  activity.locationTimer.cancel();
		  // Stop request is made with a fresh listener instance, not the one that was registered.
		  LocationUtils.stopLocationUpdates(activity.getApplicationContext(),new LocationUpdateListener(activity));
		  Toast.makeText(activity, activity.getString(R.string.gps_search_failed),Toast.LENGTH_SHORT).show(); 
		
	}

}
