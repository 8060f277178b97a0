// Stand-in for the map SDK's location manager: hands requests on to android.location.LocationManager;
// its "lbs" (network location) provider is the platform's network provider.
package com.amap.mapapi.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

public final class LocationManagerProxy {
    private final LocationManager manager;
    private LocationListener listener;

    private LocationManagerProxy(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /** Requests updates from the provider every minTime ms past minDistance metres. */
    public void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener) {
        this.listener = listener;
        manager.requestLocationUpdates("lbs".equals(provider) ? LocationManager.NETWORK_PROVIDER : provider,
                minTime, minDistance, listener);
    }

    /** Stops the updates requested last. */
    public void removeUpdates() {
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
