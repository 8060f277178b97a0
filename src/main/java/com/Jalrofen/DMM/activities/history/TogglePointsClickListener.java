/*
 * Switches the point markers on every series of the chart on or off together, repaints, and swaps
 * the button image to match. Any open popup is closed first, and any failure doing so is ignored.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

import com.Jalrofen.DMM.R;

final class TogglePointsClickListener implements View.OnClickListener {
	@Override
	public final void onClick(final View v) {
		int index;
		try {
			this.activity.dismissPopup();
		} catch (final Exception e) {
			// ignore
		}
		this.activity.pointsShown = !this.activity.pointsShown;
		for (index = 0; index < this.activity.chart.renderer.getSeriesRendererCount(); index++) {
			this.activity.chart.renderer.getSeriesRendererAt(index).showPoints(this.activity.pointsShown);
		}

		this.activity.chartView.repaint();
		// icon2 marks points shown, icon1 marks them hidden.
		if (this.activity.pointsShown) {
			this.activity.pointsButton.setBackgroundResource(R.drawable.button_cure_icon2);
		} else {
			this.activity.pointsButton.setBackgroundResource(R.drawable.button_cure_icon1);
		}
	}

	final HistoryDetailActivity activity;

	TogglePointsClickListener(final HistoryDetailActivity activity) {
		this.activity = activity;
	}

}
