/*
 * Limits zooming in on the chart: when a zoom-in leaves fewer than four x units visible, zoom is
 * switched off, and any other zoom event turns it back on. Example: an axis from 10 to 13 after a
 * zoom rate of 1.5 disables zoom. A reset is only logged.
 */
package com.Jalrofen.DMM.activities.history;

import android.util.Log;

import org.achartengine.tools.ZoomEvent;
import org.achartengine.tools.ZoomListener;

final class ZoomChangeListener implements ZoomListener {
	@Override
	public final void zoomApplied(final ZoomEvent zoomEvent) {
		// stop zooming in once fewer than four points are visible
		if (Math.abs(this.activity.chart.renderer.getXAxisMax() - this.activity.chart.renderer.getXAxisMin()) < 4 && zoomEvent.getZoomRate() > 1) {
			this.activity.chart.renderer.setZoomEnabled(false, false);
			this.activity.chartView.repaint();
		} else {
			this.activity.chart.renderer.setZoomEnabled(true, true);
			this.activity.chartView.repaint();
		}
	}

	@Override
	public final void zoomReset() {
		Log.w("ZoomListener", "ZoomReset");
	}

	final HistoryDetailActivity activity;

	ZoomChangeListener(final HistoryDetailActivity activity) {
		this.activity = activity;
	}
}
