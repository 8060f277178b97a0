package com.Jalrofen.DMM.activities.meter;

import android.view.View;

/**
 * Send button on the email share screen. It delegates to MeterShareEmail.sendEmail.
 */
final class ShareEmailClickListener implements android.view.View.OnClickListener {
    final MeterShareEmail activity;

    ShareEmailClickListener(MeterShareEmail activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.sendEmail();
    }
}
