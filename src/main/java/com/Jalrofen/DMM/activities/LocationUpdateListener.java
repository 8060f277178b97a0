/*
 * Location listener that copies each fix into the activity's latitude and longitude. Once both are
 * non-zero it ends locating, dismisses the progress dialog and sends message 1 to the activity's
 * locationHandler.
 */
package com.Jalrofen.DMM.activities;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

final class LocationUpdateListener implements LocationListener {
	final SettingActivity activity;
	LocationUpdateListener(SettingActivity a){
		activity = a;
	}
	@Override
	public void onLocationChanged(Location location) {
	  activity.latitude = location.getLatitude(); //更新定位位置纬度
	  activity.longitude = location.getLongitude(); //更新定位位置经度
	  Log.v("lat lon", activity.latitude+" "+activity.longitude);

	  // A coordinate of exactly 0.0 counts as no fix, so a fix on the equator or the prime
	  // meridian never finishes the search.
	  if( activity.latitude != 0.0 && activity.longitude != 0.0 ){
		  activity.locating = false;
		  activity.progress.dismissDialog();
		  Message msg = new Message();
		  msg.what = 1;
		  activity.locationHandler.sendMessage(msg);  
	  }
	}

	@Override
	public void onProviderDisabled(String provider) {
	  
	}

	@Override
	public void onProviderEnabled(String provider) {
	  
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	  
	}
}
