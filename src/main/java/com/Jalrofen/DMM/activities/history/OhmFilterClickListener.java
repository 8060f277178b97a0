/*
 * Handles a tap on the resistance tab. It sets filter code "O" first, then highlights that tab
 * alone. After categorization, it installs the compare button, picks the left button from compare
 * mode, and rebinds the list to resistanceList, which holds units written with the ohm sign.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.adapter.HistoryListAdapter;

final class OhmFilterClickListener implements View.OnClickListener {
    final HistoryMainActivity activity;

    OhmFilterClickListener(HistoryMainActivity p) {
		activity = p;
	}

    @Override
    public final void onClick(final View v) {
        activity.filterType = "O";
        activity.allTab.setBackgroundResource(android.R.color.transparent);
        activity.currentTab.setBackgroundResource(android.R.color.transparent);
        activity.voltageTab.setBackgroundResource(android.R.color.transparent);
        activity.ohmTab.setBackgroundResource(R.drawable.history_bg2);
        activity.capacitanceTab.setBackgroundResource(android.R.color.transparent);
        activity.frequencyTab.setBackgroundResource(android.R.color.transparent);
        activity.temperatureTab.setBackgroundResource(android.R.color.transparent);
        // categorized turns true only when HistoryCategorizeRunnable.run finishes, so earlier taps
        // change the highlight and filter code but not the list.
        if (activity.categorized) {
            // 更換選單按鈕
            activity.setRightButton(R.drawable.compare_btn, activity.compareListener);
            // compareMode is a static flag shared by all tabs, so the cancel listener stays while
            // a comparison is active.
            if (HistoryMainActivity.compareMode) {
                activity.setLeftButton(R.drawable.cancle1_btn, activity.cancelListener);
            } else {
                activity.setLeftButton(R.drawable.meter_btn, activity.meterListener);
            }
            // Each tap builds a new adapter over the same static list.
            activity.adapter = new HistoryListAdapter(activity, HistoryMainActivity.resistanceList);
            activity.historyListView.setAdapter(activity.adapter);
        }
    }
}
