/*
 * Send button for WeiboActivity: it shows a progress dialog with the title "微博", then runs a
 * WeiboPostTask on a new thread, which ends the dialog through its result paths.
 */
package com.Jalrofen.DMM.activities.meter;

import android.app.ProgressDialog;
import android.view.View;

import com.Jalrofen.DMM.R;

final class WeiboSendClickListener implements
		android.view.View.OnClickListener {
	final WeiboActivity activity;

	WeiboSendClickListener(WeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.progressDialog = ProgressDialog.show(activity, "微博",
				activity.getString(R.string.sending));
		new Thread(new WeiboPostTask(this)).start();
	}
}
