/*
 * Leaves compare mode. It empties the static compare list, gives the adapter fresh check flags and
 * restores the meter and compare buttons, then redraws the list.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

import com.Jalrofen.DMM.R;

import java.util.ArrayList;

final class ClearSelectionClickListener implements View.OnClickListener {
    final HistoryMainActivity activity;

    ClearSelectionClickListener(HistoryMainActivity p) {
		activity = p;
	}

    @Override
    public final void onClick(View v) {
        HistoryMainActivity.compareMode = false;
        HistoryMainActivity.compareList = new ArrayList<>();
        // The array is sized from the full historyList, and a new boolean array starts all false,
        // so every row is unchecked.
        activity.adapter.checkedItems = new boolean[HistoryMainActivity.historyList.size()];
        // 按鈕換回兩大主功能
        activity.setLeftButton(R.drawable.meter_btn, activity.meterListener);
        activity.setRightButton(R.drawable.compare_btn, activity.compareListener);
        // 切換回來清空後改
        HistoryMainActivity.resetChecks = true;
        // The redraw runs last, after resetChecks and the new flags are in place.
        activity.adapter.notifyDataSetChanged();
    }
}
