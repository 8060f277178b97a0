/*
 * Close button for FacebookActivity; a click finishes that activity and does nothing else.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

final class FacebookCloseClickListener implements
		android.view.View.OnClickListener {
	final FacebookActivity activity;

	FacebookCloseClickListener(FacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
