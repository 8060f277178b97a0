/*
 * Close button for MeterShareEmail; a click finishes that activity and does nothing else.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

final class ShareEmailCloseListener implements android.view.View.OnClickListener {
    final MeterShareEmail activity;

    ShareEmailCloseListener(MeterShareEmail activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
