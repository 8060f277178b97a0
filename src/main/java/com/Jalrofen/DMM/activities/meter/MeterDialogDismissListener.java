/*
 * Click listener that dismisses MeterMainActivity's infoDialog. The activity field is declared
 * below the methods and set in the constructor.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

final class MeterDialogDismissListener implements android.view.View.OnClickListener {
    MeterDialogDismissListener(MeterMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        activity.infoDialog.dismiss();
    }

    final MeterMainActivity activity;


}
