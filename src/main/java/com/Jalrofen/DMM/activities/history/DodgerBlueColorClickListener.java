/*
 * Applies one chooser swatch to the chart line at selectedIndex, sets the selected button's color
 * index to 1, redraws and closes the dialog.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class DodgerBlueColorClickListener implements View.OnClickListener {
	final HistoryCompareActivity activity;

	DodgerBlueColorClickListener(HistoryCompareActivity p) {
		activity = p;
	}

	@Override
	public final void onClick(View v) {
		// 1e90ff 道奇藍
		activity.lineColors[activity.selectedIndex] = "#1e90ff";

		//และเป็นสีใหม่  รูปภาพบนจอ
		activity.selectedColorBtn.setColorIndex(1);
		// The redraw must come after lineColors is updated.
		activity.refreshChart();
		activity.chartView.setOnTouchListener(activity.chartTouchListener);
		activity.colorDialog.dismissDialog();
	}
}
