/*
 * Does the same toggle as for mixed-function records: it sets pointsShown, flips listShown and
 * passes the new state to showList. LoadDataTask installs it for other record types.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class ListToggleClickListener implements View.OnClickListener {
	@Override
	public final void onClick(final View v) {
		this.loadTask.activity.pointsShown = true;
		this.loadTask.activity.listShown = !this.loadTask.activity.listShown;
		this.loadTask.activity.showList(this.loadTask.activity.listShown);
	}

	final LoadDataTask loadTask;

	ListToggleClickListener(final LoadDataTask loadDataTask) {
		this.loadTask = loadDataTask;
	}
}
