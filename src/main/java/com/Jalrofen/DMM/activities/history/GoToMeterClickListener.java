/*
 * Asks the parent group activity to replace this tab's screen with MeterMainActivity. The cast
 * requires the history screen to run inside an IDMMGroupActivity, and otherwise it throws
 * ClassCastException.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

import com.Jalrofen.DMM.activities.IDMMGroupActivity;
import com.Jalrofen.DMM.activities.meter.MeterMainActivity;

final class GoToMeterClickListener implements View.OnClickListener {
    final HistoryMainActivity activity;

    GoToMeterClickListener(HistoryMainActivity p) {
		activity = p;
	}

    @Override
    public final void onClick(View v) {
        // 由上層群組切換到電表頁面
        ((IDMMGroupActivity) activity.getParent())
                .switchActivity(-1, MeterMainActivity.class);
    }
}
