/*
 * Send button for TweetActivity: it shows a progress dialog titled with activity.title and then
 * starts a TweetPostThread, whose result handler later dismisses that dialog.
 */
package com.Jalrofen.DMM.activities.meter;

import android.app.ProgressDialog;
import android.view.View;

import com.Jalrofen.DMM.R;

final class TweetSendClickListener implements View.OnClickListener {
    final TweetActivity activity;

    TweetSendClickListener(TweetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.progressDialog = ProgressDialog.show(activity, activity.title, activity.getString(R.string.sending));
        new TweetPostThread(this).start();
    }
}
