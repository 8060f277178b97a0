/*
 * Applies one chooser swatch to the chart line at selectedIndex. Color index 4 goes both on the
 * button at that index in colorBtns and on selectedColorBtn, and then the chart is redrawn and the
 * dialog closed.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class DarkOrangeColorClickListener implements View.OnClickListener {
	final HistoryCompareActivity activity;

	DarkOrangeColorClickListener(HistoryCompareActivity p) {
		activity = p;
	}

	@Override
	public final void onClick(View v) {
		((ColorBtn) activity.colorBtns.get(activity.selectedIndex)).setColorIndex(4);
		// #ff8c00 深橙色
		activity.lineColors[activity.selectedIndex] = "#ff8c00";
		
		//และเป็นสีใหม่  รูปภาพบนจอ
		activity.selectedColorBtn.setColorIndex(4);
		// The redraw follows the color write so the line shows the new value.
		activity.refreshChart();
		activity.chartView.setOnTouchListener(activity.chartTouchListener);
		activity.colorDialog.dismissDialog();
	}
}
