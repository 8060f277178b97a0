/*
 * Turns touches on the history chart into view changes and value popups, reading and writing
 * shared state on the detail activity. While the activity is in overview mode, the first
 * touch-down zooms to a quarter-wide window around the touched point, and then overview mode ends.
 * Otherwise a short tap shows a popup for the selected point and starts a DelayedRedrawTask that
 * closes it later, while a move closes it at once. Returning false leaves each event unconsumed,
 * so the chart view still runs its own pan and zoom handling.
 */
package com.Jalrofen.DMM.activities.history;

import android.os.AsyncTask;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.vo.HistoryDetail;

import java.util.Locale;

import org.achartengine.model.SeriesSelection;

final class ChartTouchListener implements View.OnTouchListener {
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		// ResetViewClickListener sets overview mode. It is cleared after any event here, even when
		// the touch falls outside the plot or there are fewer than 100 points.
		if (this.activity.overviewMode) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// zoom into a window of a quarter of all points around the touched position
				if (this.activity.pointCount >= 100 && (event.getX() >= this.activity.leftMargin)
						&& event.getX() <= v.getMeasuredWidth() - this.activity.rightMargin) {
					this.activity.dismissPopup();
					// Maps the touch x to a point index by its share of the plot width. Example:
					// leftMargin 40, rightMargin 20 and width 460 give a 400 px plot, so x 240
					// becomes (200 / 400) * 200 points = index 100.
					this.activity.touchedIndex = (int) (((event.getX() - this.activity.leftMargin) / (v.getMeasuredWidth()
							- this.activity.leftMargin - this.activity.rightMargin)) * this.activity.pointCount);
					// Half-width of the zoom window. With 200 points halfWindow is 50, so index 100 shows
					// points 50 to 150. The window may extend below 0 or past the last point near
					// the edges.
					final int halfWindow = this.activity.pointCount / 4;
					this.activity.visibleMinX = -halfWindow + this.activity.touchedIndex;
					this.activity.visibleMaxX = halfWindow + this.activity.touchedIndex;

					this.activity.chart.renderer.setXAxisMin(this.activity.visibleMinX);
					// The extra 1 keeps the last point of the window inside the axis range.
					this.activity.chart.renderer.setXAxisMax(this.activity.visibleMaxX + 1);
					this.activity.chart.renderer.setYAxisMin(this.activity.minValue - this.activity.valueMargin);
					this.activity.chart.renderer.setYAxisMax(this.activity.maxValue + this.activity.valueMargin);
				}
				break;
			default:
				break;
			}
			this.activity.overviewMode = false;
		} else {
			int[] location;
			int x;
			int y;
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				this.activity.downX = event.getX();
				this.activity.downY = event.getY();
				// Re-enables zoom, which ZoomChangeListener turns off once fewer than four points
				// are visible, so each new gesture may zoom again.
				this.activity.chart.renderer.setZoomEnabled(true, true);
				this.activity.chartView.repaint();
				break;
			case MotionEvent.ACTION_UP:
				// only a tap, not a drag, shows the popup
				if (Math.abs(this.activity.downX - event.getX()) > 10 || Math.abs(this.activity.downY - event.getY()) > 10) {
					break;
				}

				this.activity.dismissPopup();

				final SeriesSelection seriesSelection = this.activity.chartView.getCurrentSeriesAndPoint();
				if (seriesSelection != null) {
					this.activity.chartView.toRealPoint(0);

					location = new int[2];
					v.getLocationOnScreen(location);
					x = ((int) seriesSelection.getPointX() + location[0]);
					y = ((int) seriesSelection.getPointY() + location[1]);

					// Only a running redraw task is cancelled. cancel(true) interrupts its sleep,
					// and a cancelled task does not call onPostExecute, so it cannot close the
					// popup opened below.
					if (this.activity.delayedRedrawTask != null && this.activity.delayedRedrawTask.getStatus() == AsyncTask.Status.RUNNING) {
						this.activity.delayedRedrawTask.cancel(true);
						this.activity.delayedRedrawTask = null;
					}
					// X values of the series start at 1, so x value 1 maps to element 0 of
					// details.
					final HistoryDetail historyDetail = this.activity.details.get((int) (seriesSelection.getXValue() - 1.0));

					this.activity.popupValueText.setText(this.activity.valueFormat.format(historyDetail.getValue()) + historyDetail.getRecordUnit());
					this.activity.popupNameText.setText(historyDetail.getValueName());
					this.activity.popupFunText.setText(historyDetail.getFun());
					// English locales get the time reformatted by the activity; other locales show
					// the stored string.
					if (Locale.getDefault().getLanguage().equals("en")) {
						this.activity.popupTimeText.setText(this.activity.changeTimeFormat(historyDetail.getRecordTime()));
					} else {
						this.activity.popupTimeText.setText(historyDetail.getRecordTime());
					}
					this.activity.popupTitleText.setText(this.activity.recordTitle);

					// popup size depends on the screen width; it opens to the left of the point when it would not fit on the right
					final int screenWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
					// Widths over 200 go through these branches. Widths of 200 or less match none
					// of them, so no popup window is created for them.
					if (screenWidth >= 400 && screenWidth <= 600) {
						// Example: a screen width of 480 and a touch at 400 leave 80 px on the
						// right. That is under the 150 px popup width, so the popup is drawn left
						// of the point with the other background.
						if ((screenWidth - this.activity.downX) < 150) {
							this.activity.popupView.setBackgroundResource(R.drawable.home_name_bg2);
							this.activity.popupWindow = new PopupWindow(this.activity.popupView, 150, 170);
							this.activity.popupWindow.showAtLocation(this.activity.chartView, Gravity.NO_GRAVITY, x - 150, y - 170);
						} else {
							this.activity.popupView.setBackgroundResource(R.drawable.home_name_bg1);
							this.activity.popupWindow = new PopupWindow(this.activity.popupView, 150, 170);
							this.activity.popupWindow.showAtLocation(this.activity.chartView, Gravity.NO_GRAVITY, x, y - 170);
						}

					} else if (screenWidth > 200 && screenWidth < 400) {
						if ((screenWidth - this.activity.downX) < 110) {
							this.activity.popupView.setBackgroundResource(R.drawable.home_name_bg2);
							this.activity.popupWindow = new PopupWindow(this.activity.popupView, 110, 130);
							this.activity.popupWindow.showAtLocation(this.activity.chartView, Gravity.NO_GRAVITY, x - 110, y - 130);

						} else {
							this.activity.popupView.setBackgroundResource(R.drawable.home_name_bg1);
							this.activity.popupWindow = new PopupWindow(this.activity.popupView, 110, 130);
							this.activity.popupWindow.showAtLocation(this.activity.chartView, Gravity.NO_GRAVITY, x, y - 130);
						}
					} else if (screenWidth > 600) {
						if ((screenWidth - this.activity.downX) < 220) {
							this.activity.popupView.setBackgroundResource(R.drawable.home_name_bg2);
							this.activity.popupWindow = new PopupWindow(this.activity.popupView, 220, 250);
							this.activity.popupWindow.showAtLocation(this.activity.chartView, Gravity.NO_GRAVITY, x - 220, y - 250);
						} else {
							this.activity.popupView.setBackgroundResource(R.drawable.home_name_bg1);
							this.activity.popupWindow = new PopupWindow(this.activity.popupView, 220, 250);
							this.activity.popupWindow.showAtLocation(this.activity.chartView, Gravity.NO_GRAVITY, x, y - 250);
						}
					}

					// A fresh task is started for each popup. It closes the popup after its delay
					// unless a move or another tap cancels it first.
					this.activity.delayedRedrawTask = new DelayedRedrawTask(this.activity);
					this.activity.delayedRedrawTask.execute((Void[]) null);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (this.activity.delayedRedrawTask != null && this.activity.delayedRedrawTask.getStatus() == AsyncTask.Status.RUNNING) {
					this.activity.delayedRedrawTask.cancel(true);
					this.activity.delayedRedrawTask = null;
				}
				this.activity.dismissPopup();
				break;
			default:
				break;
			}
		}

		return false;
	}

	final HistoryDetailActivity activity;

	ChartTouchListener(final HistoryDetailActivity activity) {
		this.activity = activity;
	}

}
