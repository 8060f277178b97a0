/*
 * Ends the compare screen by finishing HistoryCompareActivity when its button is tapped.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final HistoryCompareActivity activity;

	CloseClickListener(HistoryCompareActivity p) {
		activity = p;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
