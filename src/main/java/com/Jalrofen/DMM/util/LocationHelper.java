/*
 * Wraps a location proxy so that one listener receives "lbs" location updates at least 30 seconds
 * apart.
 */
package com.Jalrofen.DMM.util;

import android.content.Context;
import android.location.LocationListener;

public final class LocationHelper {

	private LocationListener listener;

	private Context context;

	private com.amap.mapapi.location.LocationManagerProxy locator;

	public LocationHelper(Context context) {
		this.context = context;
		locator = com.amap.mapapi.location.LocationManagerProxy.getInstance(context);
	}

	public final void start(LocationListener listener) {
		// Only the first listener registers. stop leaves it set, so later calls return here and do
		// nothing.
		if (this.listener != null)
			return;

		this.listener = listener;
		locator.requestLocationUpdates("lbs", 30 * 1000, 0f, listener);
	}

	public final void stop() {
		locator.removeUpdates();
	}

}
