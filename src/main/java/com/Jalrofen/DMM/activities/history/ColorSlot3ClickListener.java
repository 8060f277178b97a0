/*
 * Opens the shared chooser dialog, stores the returned swatches on the activity, then passes slot
 * 3 and the tapped button to bindColorChoices.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class ColorSlot3ClickListener implements View.OnClickListener {
	final HistoryCompareActivity activity;

	ColorSlot3ClickListener(HistoryCompareActivity p) {
		activity = p;
	}

	@Override
	public final void onClick(View v) {
		activity.colorDialog = ColorChooserDialog.getInstance();
		activity.colorViews = activity.colorDialog.showColorChooser(activity);
		activity.bindColorChoices(3, v);
	}
}
