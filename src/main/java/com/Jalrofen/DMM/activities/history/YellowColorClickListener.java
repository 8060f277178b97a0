/*
 * Applies one chooser swatch to the chart line at selectedIndex, sets the selected button's color
 * index to 3, redraws and closes the dialog.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class YellowColorClickListener implements View.OnClickListener {
	final HistoryCompareActivity activity;

	YellowColorClickListener(HistoryCompareActivity p) {
		activity = p;
	}

	@Override
	public final void onClick(View v) {
		// #ffff00 黃色
		activity.lineColors[activity.selectedIndex] = "#ffff00";
		
		//และเป็นสีใหม่  รูปภาพบนจอ
		activity.selectedColorBtn.setColorIndex(3);
		// The redraw follows the array write so the chart reads this color.
		activity.refreshChart();
		activity.chartView.setOnTouchListener(activity.chartTouchListener);
		activity.colorDialog.dismissDialog();
	}
}
