/*
 * Applies one swatch from the color chooser to the chart line at selectedIndex, sets the selected
 * button's color index to 2, redraws and closes the dialog.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class AquamarineColorClickListener implements View.OnClickListener {
	final HistoryCompareActivity activity;

	AquamarineColorClickListener(HistoryCompareActivity p) {
		activity = p;
	}

	@Override
	public final void onClick(View v) {
		// 7fffd4 碧綠
		activity.lineColors[activity.selectedIndex] = "#7fffd4";
		
		//และเป็นสีใหม่  รูปภาพบนจอ
		activity.selectedColorBtn.setColorIndex(2);
		// The redraw comes after the color is stored so the new line color is used.
		activity.refreshChart();
		activity.chartView.setOnTouchListener(activity.chartTouchListener);
		activity.colorDialog.dismissDialog();
	}
}
