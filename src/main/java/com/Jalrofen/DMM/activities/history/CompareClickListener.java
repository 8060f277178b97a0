package com.Jalrofen.DMM.activities.history;

import android.view.View;

/**
 * Opens the color chooser for compare line 0.
 */
final class CompareClickListener implements View.OnClickListener {
	@Override
	public final void onClick(final View v) {
		// A new chooser view is created on every click and then assigned to the activity.
		this.activity.colorDialog = ColorChooserDialog.getInstance();
		this.activity.colorViews = this.activity.colorDialog.showColorChooser(this.activity);
		this.activity.bindColorChoices(0, v);
	}

	final HistoryCompareActivity activity;

	CompareClickListener(final HistoryCompareActivity activity) {
		this.activity = activity;
	}
}
