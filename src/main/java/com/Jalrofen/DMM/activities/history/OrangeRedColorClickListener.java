/*
 * Applies one chooser swatch to the chart line at selectedIndex, sets the selected button's color
 * index to 5, redraws the chart and dismisses the dialog.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class OrangeRedColorClickListener implements View.OnClickListener {
	final HistoryCompareActivity activity;

	OrangeRedColorClickListener(HistoryCompareActivity p) {
		activity = p;
	}

	@Override
	public final void onClick(View v) {
		// ff4500 橙红
		activity.lineColors[activity.selectedIndex] = "#ff4500";
		
		//และเป็นสีใหม่  รูปภาพบนจอ
		activity.selectedColorBtn.setColorIndex(5);
		// The redraw comes after the color is stored so it uses the new value.
		activity.refreshChart();
		activity.chartView.setOnTouchListener(activity.chartTouchListener);
		activity.colorDialog.dismissDialog();
	}
}
