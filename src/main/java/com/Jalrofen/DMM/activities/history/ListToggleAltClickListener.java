/*
 * Flips the detail list between shown and hidden through showList, setting pointsShown first.
 * LoadDataTask installs it on the toggle button for mixed-function records.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class ListToggleAltClickListener implements View.OnClickListener {
	@Override
	public final void onClick(final View v) {
		this.loadTask.activity.pointsShown = true;
		this.loadTask.activity.listShown = !this.loadTask.activity.listShown;
		this.loadTask.activity.showList(this.loadTask.activity.listShown);
	}

	final LoadDataTask loadTask;

	ListToggleAltClickListener(final LoadDataTask ldtk) {
		this.loadTask = ldtk;
	}
}
