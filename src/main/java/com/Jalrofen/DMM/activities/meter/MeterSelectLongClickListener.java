/*
 * A long click on select sends a LONG_PRESS select and returns true, so no short click fires for
 * the same touch.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

import com.Jalrofen.DMM.manager.DmmCommander;

final class MeterSelectLongClickListener implements android.view.View.OnLongClickListener {
    final MeterMainActivity activity;

    MeterSelectLongClickListener(MeterMainActivity activity) {
        this.activity = activity;
    }

    public final boolean onLongClick(View view) {
        activity.commander.select(DmmCommander.LONG_PRESS);
        // Each long press installs a new follow-up listener on selectButton, so later short clicks
        // go through MeterSelectFollowUpClickListener.
        activity.selectButton.setOnClickListener(new MeterSelectFollowUpClickListener(this));
        return true;
    }

}
