/*
 * Leaves overview and full-range mode, re-enables zoom and zooms out only while the y-axis maximum
 * is under 7000. Any open popup is closed, and any failure doing so is ignored.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class ZoomOutClickListener implements View.OnClickListener {
	@Override
	public final void onClick(final View v) {
		this.activity.overviewMode = false;
		this.activity.chart.renderer.setZoomEnabled(true, true);
		this.activity.fullRangeShown = false;
		if (this.activity.chart.renderer.getYAxisMax() < 7000) {
			this.activity.chartView.zoomOut();
		}
		try {
			this.activity.dismissPopup();
		} catch (final Exception e) {
			// ignore
		}
	}

	final HistoryDetailActivity activity;

	ZoomOutClickListener(final HistoryDetailActivity activity) {
		this.activity = activity;
	}

}
