/*
 * Restores the full chart view: both axes return to the whole data range, and any open popup is
 * closed. Overview mode is switched on so the next touch-down zooms around the touched point.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class ResetViewClickListener implements View.OnClickListener {
	@Override
	public final void onClick(final View v) {

		// Started first, so its loading dialog covers the repaint for loadingDelay milliseconds.
		new ResetDelayTask(this).execute((Void[]) null);
		this.activity.overviewMode = true;
		this.activity.fullRangeShown = true;
		this.activity.chart.renderer.setYAxisMin(this.activity.minValue - this.activity.valueMargin);
		this.activity.chart.renderer.setYAxisMax(this.activity.maxValue + this.activity.valueMargin);
		this.activity.chart.renderer.setXAxisMin(0);
		this.activity.chart.renderer.setXAxisMax(this.activity.pointCount + 1);
		this.activity.chartView.repaint();
		try {
			this.activity.dismissPopup();
		} catch (final Exception e) {
			// ignore
		}
	}

	final HistoryDetailActivity activity;

	ResetViewClickListener(final HistoryDetailActivity activity) {
		this.activity = activity;
	}

}
