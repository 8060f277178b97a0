/*
 * Dialog listener for cancelling a GPS search. It clears the locating flag, dismisses the progress
 * dialog, cancels the locate task and the location timer, stops the location updates and the
 * helper, and then shows a failure toast.
 */
package com.Jalrofen.DMM.activities;

import android.content.DialogInterface;
import android.widget.Toast;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.utilities.LocationUtils;

public final class GpsCancelListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;
	public GpsCancelListener(SettingActivity a){
		activity = a;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		 
		activity.locating = false;
		  activity.progress.dismissDialog();
		  // The null check covers the case where no locate task has been set; cancel(true) may
		  // interrupt one that is running.
		  if(activity.locateTask!=null)
			  activity.locateTask.cancel(true);
		  activity.locationTimer.cancel();
		  // Stops the updates of the listeners that were registered.
		  LocationUtils.stopLocationUpdates(activity.getApplicationContext(),activity.gpsListener);
		  activity.locationHelper.stop();
		  Toast.makeText(activity, activity.getString(R.string.gps_search_failed),Toast.LENGTH_SHORT).show(); 
		
	}

}
