/*
 * Handles a tap on the current tab and highlights that tab alone. After categorization, it
 * installs the compare button, chooses the left button from compare mode, and rebinds the list to
 * currentList, which holds the A, mA and uA records. The filter code becomes "A" every time.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.adapter.HistoryListAdapter;

final class CurrentFilterClickListener implements View.OnClickListener {
    final HistoryMainActivity activity;

    CurrentFilterClickListener(HistoryMainActivity p) {
		activity = p;
	}

    @Override
    public final void onClick(final View v) {
        activity.allTab.setBackgroundResource(android.R.color.transparent);
        activity.currentTab.setBackgroundResource(R.drawable.history_bg2);
        activity.voltageTab.setBackgroundResource(android.R.color.transparent);
        activity.ohmTab.setBackgroundResource(android.R.color.transparent);
        activity.capacitanceTab.setBackgroundResource(android.R.color.transparent);
        activity.frequencyTab.setBackgroundResource(android.R.color.transparent);
        activity.temperatureTab.setBackgroundResource(android.R.color.transparent);
        // Until HistoryCategorizeRunnable.run has set categorized, only the highlight changes and
        // the list keeps its old adapter.
        if (activity.categorized) {
            // 更換選單按鈕
            activity.setRightButton(R.drawable.compare_btn, activity.compareListener);
            // The static compareMode survives tab switches, so a comparison started on another tab
            // keeps the cancel listener here.
            if (HistoryMainActivity.compareMode) {
            	activity.setLeftButton(R.drawable.cancle1_btn, activity.cancelListener);
            } else {
            	activity.setLeftButton(R.drawable.meter_btn, activity.meterListener);
            }
            activity.adapter = new HistoryListAdapter(activity, HistoryMainActivity.currentList);
            activity.historyListView.setAdapter(activity.adapter);
        }
        // This is set outside the check, so the filter code changes even before categorization.
        activity.filterType = "A";
    }
}
