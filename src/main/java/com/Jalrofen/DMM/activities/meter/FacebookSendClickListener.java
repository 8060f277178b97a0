/*
 * Send button for FacebookActivity: it shows a progress dialog titled with activity.title and then
 * starts a FacebookPostThread, whose result handler later dismisses that dialog.
 */
package com.Jalrofen.DMM.activities.meter;

import android.app.ProgressDialog;
import android.view.View;

import com.Jalrofen.DMM.R;

final class FacebookSendClickListener implements
		android.view.View.OnClickListener {
	final FacebookActivity activity;

	FacebookSendClickListener(FacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.progressDialog = ProgressDialog.show(activity, activity.title,
				activity.getString(R.string.sending));
		new FacebookPostThread(this).start();
	}
}
