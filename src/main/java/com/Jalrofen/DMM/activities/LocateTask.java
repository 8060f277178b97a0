/*
 * Reverse-geocodes the activity's latitude and longitude off the UI thread, using the default
 * locale. A cancellable progress dialog is shown before the lookup and dismissed after it, and the
 * result is reported in a toast. On success the location timer, the updates and the helper are
 * stopped; an empty address leaves them running.
 */
package com.Jalrofen.DMM.activities;

import android.os.AsyncTask;
import android.widget.Toast;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.utilities.LocationUtils;
import com.Jalrofen.DMM.utilities.ReverseGeocoder;

import java.util.Locale;

final class LocateTask extends AsyncTask {
	final SettingActivity activity;
	LocateTask(SettingActivity a){
		super();
		activity = a;
	}  
	@Override
	protected Object doInBackground(Object... params) {
		// Gets the geocoder instance with the application context before the static getAddress
		// call below.
		ReverseGeocoder.getInstance(activity.getApplicationContext());
		activity.address = ReverseGeocoder.getAddress(String.valueOf(activity.latitude),
						String.valueOf(activity.longitude),
						Locale.getDefault());
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.progress.dismissDialog();

		// An empty address counts as a failed lookup.
		if (activity.address.equals("")) {
			Toast.makeText(activity,activity.getString(R.string.gps_search_failed),Toast.LENGTH_SHORT).show(); 
		} else {
			Toast.makeText(activity,activity.getString(R.string.gps_search_success),Toast.LENGTH_SHORT).show(); 
			activity.locationTimer.cancel();
			LocationUtils.stopLocationUpdates(activity.getApplicationContext(),
					activity.gpsListener);
			activity.locationHelper.stop();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();		
		// Cancelling this dialog runs GpsCancelListener, which also cancels this task.
		activity.progress.showDialog(activity,
				activity.getString(R.string.gps_locating), true,
				new GpsCancelListener(activity));	
	}
}
