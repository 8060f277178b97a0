/*
 * Loads a record's details off the UI thread, then builds the chart and the detail list from them
 * behind a loading dialog. Records of type X are marked as mixed-function, and the positions where
 * their function changes are collected before the chart is drawn. For other records, readings
 * equal to the overload markers 10000 and -10000 are also counted. Both paths fill values, set
 * pointCount before drawChart and turn each detail into a row of five strings for DetailAdapter.
 * An empty list hides the chart and shows the empty view.
 */
package com.Jalrofen.DMM.activities.history;

import android.os.AsyncTask;
import android.view.View;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.vo.HistoryDetail;

import java.util.ArrayList;

final class LoadDataTask extends AsyncTask<Void, Void, Void> {
	@Override
	protected final Void doInBackground(final Void... params) {
		this.activity.loadDetails();
		return null;
	}

	@Override
	protected final void onPostExecute(final Void result) {
		super.onPostExecute(result);
		if (!this.activity.record.getRecordType().equals("X")) {
			this.activity.prepareChart();
			// A null or empty list hides the chart, its controls and the toggle button, after
			// prepareChart has already run.
			if (this.activity.details == null || this.activity.details.size() <= 0) {
				this.activity.chartLayout.setVisibility(View.GONE);
				this.activity.emptyView.setVisibility(View.VISIBLE);
				this.activity.chartControls.setVisibility(View.GONE);
				this.activity.toggleButton.setBackgroundResource(R.drawable.button_curve_down);
				this.activity.toggleButton.setVisibility(View.INVISIBLE);
			} else {
				// count overload readings (OL / -OL)
				for (final HistoryDetail hd : this.activity.details) {
					this.activity.values.add(hd.getValue());
					// Only a value exactly equal to the marker is counted. Overload readings are
					// still added to values for the chart.
					if (hd.getValue() == 10000.0f) {
						this.activity.hasOverload = true;
						this.activity.overloadCount++;
					}
					if (hd.getValue() == -10000.0f) {
						this.activity.hasNegativeOverload = true;
						this.activity.negativeOverloadCount++;
					}

				}

				// pointCount must be set before drawChart. The touch and reset listeners use it
				// for the visible range.
				this.activity.pointCount = this.activity.values.size();
				this.activity.drawChart();
				this.activity.rows = new ArrayList<String[]>();
				String[] row = null;
				for (int r = 0; r < this.activity.details.size(); r++) {
					final HistoryDetail hd = this.activity.details.get(r);
					row = new String[] { String.valueOf(hd.getRecordNumber()), hd.getValueName(), hd.getFun(), null, null };
					if (hd.getValue() == 10000.0f) {
						// Marker values show as OL or -OL in the list instead of a number and
						// unit.
						row[3] = "OL";
					} else if (hd.getValue() == -10000.0f) {
						row[3] = "-OL";
					} else {
						row[3] = this.activity.valueFormat.format(hd.getValue()) + hd.getRecordUnit();
					}

					row[4] = hd.getRecordTime();
					this.activity.rows.add(row);
				}

				this.activity.detailList.setAdapter(new DetailAdapter(this.activity, this.activity, this.activity.rows));

			}
			this.activity.toggleButton.setOnClickListener(new ListToggleClickListener(this));
		} else {
			this.activity.mixedFunctions = true;
			this.activity.prepareChart();
			if (this.activity.details != null) {

				// remember where the measuring function changes
				this.activity.functionStarts.add(0);
				// Example: functions A, A, B, B, A give functionStarts 0, 2, 4 and add 2 to
				// functionCount.
				for (int i = 1; i < this.activity.details.size(); i++) {
					if (!this.activity.details.get(i).getFun().equals(this.activity.details.get(i - 1).getFun())) {
						this.activity.functionCount++;
						this.activity.functionStarts.add(i);
					}
				}
				if (this.activity.details != null && this.activity.details.size() > 0) {
					for (final HistoryDetail hd : this.activity.details) {
						this.activity.values.add(hd.getValue());
					}

					this.activity.pointCount = this.activity.values.size();
					this.activity.drawChart();
					this.activity.rows = new ArrayList<String[]>();
					String[] row;
					for (int r = 0; r < this.activity.details.size(); r++) {
						final HistoryDetail hd = this.activity.details.get(r);
						row = new String[] { String.valueOf(hd.getRecordNumber()), hd.getValueName(), hd.getFun(), null, null };
						if (hd.getValue() == 10000.0f) {
							row[3] = "OL";
						} else if (hd.getValue() == -10000.0f) {
							row[3] = "-OL";
						} else {
							row[3] = this.activity.valueFormat.format(hd.getValue()) + hd.getRecordUnit();
						}

						row[4] = hd.getRecordTime();
						this.activity.rows.add(row);
					}

					this.activity.detailList.setAdapter(new DetailAdapter(this.activity, this.activity, this.activity.rows));

				} else {
					this.activity.chartLayout.setVisibility(View.GONE);
					this.activity.emptyView.setVisibility(View.VISIBLE);
					this.activity.chartControls.setVisibility(View.GONE);
					this.activity.toggleButton.setBackgroundResource(R.drawable.button_curve_down);
					this.activity.toggleButton.setVisibility(View.INVISIBLE);
				}
				// Set for an empty list too, where the toggle button is hidden.
				this.activity.toggleButton.setOnClickListener(new ListToggleAltClickListener(this));
			}

		}

		this.activity.loadingDialog.dismissDialog();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		try {
			// Dismissing first avoids stacking a second loading dialog. Any exception from
			// dismissing is ignored, so the dialog is still shown.
			this.activity.loadingDialog.dismissDialog();
		} catch (final Exception e) {
			// ignore
		}
		this.activity.loadingDialog.showDialog(this.activity, this.activity.loadingMessage, false, null);
	}

	final HistoryDetailActivity activity;

	LoadDataTask(final HistoryDetailActivity activity) {
		this.activity = activity;
	}

}
