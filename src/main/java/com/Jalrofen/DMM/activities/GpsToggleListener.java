package com.Jalrofen.DMM.activities;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.util.LocationHelper;
import com.Jalrofen.DMM.utilities.LocationUtils;

/**
 * Turning GPS on starts location lookup and shows a cancellable search dialog.
 */
final class GpsToggleListener implements View.OnClickListener {
    final SettingActivity activity;

    GpsToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.gpsEnabled = !this.activity.gpsEnabled;
        if (this.activity.gpsEnabled) {
            this.activity.locationHelper = new LocationHelper(this.activity);
            this.activity.locationHelper.start(new LocationUpdateListener(this.activity));
            // A second listener instance also receives raw GPS updates, requested every 1000 ms
            // with no minimum distance; the activity keeps it so that stopping removes it.
            this.activity.gpsListener = new LocationUpdateListener(this.activity);
            ((LocationManager) this.activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0.0f, this.activity.gpsListener);
            this.activity.progress.showDialog(this.activity, this.activity.getString(R.string.gps_search), true, new GpsCancelListener(this.activity));
        } else {
            // Turning GPS off clears the address that would otherwise be saved, and ends a search
            // still running.
            this.activity.address = "";
            this.activity.locationTimer.cancel();
            if (this.activity.gpsListener != null) {
                LocationUtils.stopLocationUpdates(this.activity.getApplicationContext(), this.activity.gpsListener);
                this.activity.locationHelper.stop();
            }
        }
        this.activity.updateGpsButton(this.activity.gpsEnabled);
    }
}
