/*
 * Applies one chooser swatch to the chart line at selectedIndex, sets the selected button's color
 * index to 6, redraws the chart and dismisses the dialog.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class CyanColorClickListener implements View.OnClickListener {
	final HistoryCompareActivity activity;

	CyanColorClickListener(HistoryCompareActivity p) {
		activity = p;
	}

	@Override
	public final void onClick(View v) {
		// #00ffff 藍綠色
		activity.lineColors[activity.selectedIndex] = "#00ffff";
		
		//และเป็นสีใหม่  รูปภาพบนจอ
		activity.selectedColorBtn.setColorIndex(6);
		// The redraw runs after the array write so the chart reads the new color.
		activity.refreshChart();
		activity.chartView.setOnTouchListener(activity.chartTouchListener);
		activity.colorDialog.dismissDialog();
	}
}
