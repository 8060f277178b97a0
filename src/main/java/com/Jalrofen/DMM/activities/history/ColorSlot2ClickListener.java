/*
 * Shows the color chooser, keeps its fresh swatch list on the activity, and calls bindColorChoices
 * with slot 2 and the view that was tapped.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class ColorSlot2ClickListener implements View.OnClickListener {
	final HistoryCompareActivity activity;

	ColorSlot2ClickListener(HistoryCompareActivity p) {
		activity = p;
	}

	@Override
	public final void onClick(View v) {
		activity.colorDialog = ColorChooserDialog.getInstance();
		activity.colorViews = activity.colorDialog.showColorChooser(activity);
		activity.bindColorChoices(2, v);
	}
}
