/*
 * Runnable that shows a long toast with "Failed:" followed by the held WeiboException's message.
 * It keeps the exception until run is called, and run must happen on a thread with a looper, such
 * as through runOnUiThread.
 */
package com.Jalrofen.DMM.activities.meter;

import android.widget.Toast;

import com.weibo.net.WeiboException;

final class WeiboFailureToast implements Runnable {
    final WeiboActivity activity;

    private final WeiboException exception;

    WeiboFailureToast(WeiboActivity activity, WeiboException exception) {
        this.activity = activity;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, String.format("Failed:%s", exception.getMessage()),
                Toast.LENGTH_LONG).show();
    }
}
