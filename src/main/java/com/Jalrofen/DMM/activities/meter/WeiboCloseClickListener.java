/*
 * Close button for WeiboActivity; a click finishes that activity and does nothing else.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

final class WeiboCloseClickListener implements
		android.view.View.OnClickListener {
	final WeiboActivity activity;

	WeiboCloseClickListener(WeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
