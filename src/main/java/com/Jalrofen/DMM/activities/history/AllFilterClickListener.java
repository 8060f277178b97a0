/*
 * Handles a tap on the "all" tab: it highlights only that tab and clears the filter code. It also
 * ends compare mode and rebinds the list view to a new adapter over the full historyList, whether
 * or not categorization has finished.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.adapter.HistoryListAdapter;

final class AllFilterClickListener implements View.OnClickListener {
    final HistoryMainActivity activity;

    AllFilterClickListener(HistoryMainActivity p) {
		activity = p;
	}

    @Override
    public final void onClick(final View v) {
        activity.allTab.setBackgroundResource(R.drawable.history_bg2);
        activity.currentTab.setBackgroundResource(android.R.color.transparent);
        activity.voltageTab.setBackgroundResource(android.R.color.transparent);
        activity.ohmTab.setBackgroundResource(android.R.color.transparent);
        activity.capacitanceTab.setBackgroundResource(android.R.color.transparent);
        activity.frequencyTab.setBackgroundResource(android.R.color.transparent);
        activity.temperatureTab.setBackgroundResource(android.R.color.transparent);
        // An empty filter code marks the unfiltered view, while each category tab stores its own
        // code.
        activity.filterType = "";
        // Category tabs put the compare button here, but this tab passes no drawable and no
        // listener.
        activity.setRightButton(0, null);
        activity.setLeftButton(R.drawable.meter_btn, activity.meterListener);
        // compareMode is static, so clearing it also decides which left button the category tabs
        // pick next.
        HistoryMainActivity.compareMode = false;
        activity.adapter = new HistoryListAdapter(activity, HistoryMainActivity.historyList);
        activity.historyListView.setAdapter(activity.adapter);
    }
}
