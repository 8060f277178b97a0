/*
 * Applies one chooser swatch to the chart line at selectedIndex, sets the selected button's color
 * index to 7, redraws the chart and closes the dialog.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class AzureColorClickListener implements View.OnClickListener {
	final HistoryCompareActivity activity;

	AzureColorClickListener(HistoryCompareActivity p) {
		activity = p;
	}

	@Override
	public final void onClick(View v) {
		// 0080ff 天藍色
		activity.lineColors[activity.selectedIndex] = "#0080ff";

		// และเป็นสีใหม่ รูปภาพบนจอ
		activity.selectedColorBtn.setColorIndex(7);
		// The color must be stored in lineColors before this redraw reads it.
		activity.refreshChart();
		activity.chartView.setOnTouchListener(activity.chartTouchListener);
		activity.colorDialog.dismissDialog();
	}
}
