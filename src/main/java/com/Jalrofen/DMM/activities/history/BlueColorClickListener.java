/*
 * Applies one chooser swatch to the chart line at selectedIndex, sets the selected button's color
 * index to 8, redraws and closes the dialog.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class BlueColorClickListener implements View.OnClickListener {
	final HistoryCompareActivity activity;

	BlueColorClickListener(HistoryCompareActivity p) {
		activity = p;
	}

	@Override
	public final void onClick(View v) {
		// 深藍色
		activity.lineColors[activity.selectedIndex] = "#0000c6";

		activity.selectedColorBtn.setColorIndex(8);
		// The redraw follows the array write so it picks up this color.
		activity.refreshChart();
		activity.chartView.setOnTouchListener(activity.chartTouchListener);
		activity.colorDialog.dismissDialog();
	}
}
