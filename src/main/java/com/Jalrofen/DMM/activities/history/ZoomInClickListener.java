/*
 * Leaves overview and full-range mode, then zooms in only while more than four x units are
 * visible, so an axis from 10 to 14 stays as it is. Any open popup is closed.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class ZoomInClickListener implements View.OnClickListener {
	@Override
	public final void onClick(final View v) {
		this.activity.fullRangeShown = false;
		this.activity.overviewMode = false;
		if (this.activity.chart.renderer.getXAxisMax() - this.activity.chart.renderer.getXAxisMin() > 4) {
			this.activity.chartView.zoomIn();
		}
		try {
			this.activity.dismissPopup();
		} catch (final Exception e) {
			// ignore
		}
	}

	final HistoryDetailActivity activity;

	ZoomInClickListener(final HistoryDetailActivity activity) {
		this.activity = activity;
	}

}
