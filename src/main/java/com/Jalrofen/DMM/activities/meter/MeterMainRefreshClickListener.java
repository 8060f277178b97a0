/*
 * Refresh button listener that calls MeterMainActivity.refresh(false) on each click; what the flag
 * selects is decided inside refresh.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

final class MeterMainRefreshClickListener implements
        android.view.View.OnClickListener {
    final MeterMainActivity activity;

    MeterMainRefreshClickListener(MeterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.refresh(false);
    }
}
