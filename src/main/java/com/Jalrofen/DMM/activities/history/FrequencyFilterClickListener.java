/*
 * Handles a tap on the frequency tab and highlights that tab alone. Once categorization has
 * finished, it shows the compare button, picks the left button from compare mode, and rebinds the
 * list to frequencyList, which holds the records whose unit is exactly "Hz". The filter code
 * becomes "H".
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.adapter.HistoryListAdapter;

final class FrequencyFilterClickListener implements View.OnClickListener {
    final HistoryMainActivity activity;

    FrequencyFilterClickListener(HistoryMainActivity p) {
		activity = p;
	}

    @Override
    public final void onClick(final View v) {
        activity.allTab.setBackgroundResource(android.R.color.transparent);
        activity.currentTab.setBackgroundResource(android.R.color.transparent);
        activity.voltageTab.setBackgroundResource(android.R.color.transparent);
        activity.ohmTab.setBackgroundResource(android.R.color.transparent);
        activity.capacitanceTab.setBackgroundResource(android.R.color.transparent);
        activity.frequencyTab.setBackgroundResource(R.drawable.history_bg2);
        activity.temperatureTab.setBackgroundResource(android.R.color.transparent);
        // Before categorization ends, the category lists are not yet built for this load, so only
        // the highlight changes.
        if (activity.categorized) {
            // 更換選單按鈕
            activity.setRightButton(R.drawable.compare_btn, activity.compareListener);
            // compareMode is static and shared. If it is set, the left button gets the cancel
            // listener, and otherwise the meter listener.
            if (HistoryMainActivity.compareMode) {
            	activity.setLeftButton(R.drawable.cancle1_btn, activity.cancelListener);
            } else {
            	activity.setLeftButton(R.drawable.meter_btn, activity.meterListener);
            }
            activity.adapter = new HistoryListAdapter(activity, HistoryMainActivity.frequencyList);
            activity.historyListView.setAdapter(activity.adapter);
        }
        // The code is stored regardless of categorization.
        activity.filterType = "H";
    }
}
