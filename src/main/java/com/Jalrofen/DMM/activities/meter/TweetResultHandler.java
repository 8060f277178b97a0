/*
 * Turns a tweet result into UI feedback on the looper it is given, which is the main looper in
 * TweetPostThread.
 */
package com.Jalrofen.DMM.activities.meter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

final class TweetResultHandler extends Handler {
    final TweetActivity activity;

    public TweetResultHandler(TweetActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The progress dialog is dismissed only if it exists and is showing. After that, what 0
        // gives a long success toast, 1 a short failure toast, and any other value nothing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 0:
                Toast.makeText(activity, "Succeed!", Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(activity, "Faild!", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

}
