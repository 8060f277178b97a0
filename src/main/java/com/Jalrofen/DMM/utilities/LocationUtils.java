/*
 * Unregisters a LocationListener from the system LocationManager, reached through the given
 * Context, so the listener stops receiving updates.
 */
package com.Jalrofen.DMM.utilities;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

public final class LocationUtils {

	public static void stopLocationUpdates(Context ctx, LocationListener listener) {
		LocationManager locationManager = (LocationManager) ctx
				.getSystemService(Context.LOCATION_SERVICE);
		locationManager.removeUpdates(listener);
	}
}
