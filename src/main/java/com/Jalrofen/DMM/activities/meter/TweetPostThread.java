/*
 * Worker thread from TweetSendClickListener that calls TweetActivity.postTweet with the picture
 * file, or with null when there is none. It then reports to a TweetResultHandler on the main
 * looper: what 0 on success, what 1 on any exception.
 */
package com.Jalrofen.DMM.activities.meter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;

final class TweetPostThread extends Thread {
    final TweetSendClickListener owner;

    TweetPostThread(TweetSendClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        Message msg;
        try {
            // The picture goes with the text only when its path is set; without one the text
            // goes alone.
            File picture = null;
            if (owner.activity.picPath != null && !"".equals(owner.activity.picPath)) {
                picture = new File(owner.activity.picPath);
            }
            owner.activity.postTweet(picture);
            Handler messageHandler = new TweetResultHandler(owner.activity, owner.activity.getMainLooper());
            msg = Message.obtain();
            msg.what = 0;
            messageHandler.sendMessage(msg);
        } catch (Exception exception) {
            // Only the exception's text is logged, at info level, before the failure message is
            // sent.
            Log.i("twitter", exception.toString());
            new TweetResultHandler(owner.activity, owner.activity.getMainLooper()).sendEmptyMessage(1);
        }
    }
}
