/*
 * Worker thread started by FacebookSendClickListener that posts contentEdit's text to the user's
 * feed through the Facebook SDK and, when picPath is set, uploads that file as a photo. The
 * outcome goes to a new FacebookResultHandler on the main looper: what 0 on success, what 1 on any
 * exception. That handler dismisses the progress dialog and shows the toast on the UI thread.
 */
package com.Jalrofen.DMM.activities.meter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;

final class FacebookPostThread extends Thread {
    final FacebookSendClickListener owner;

    FacebookPostThread(FacebookSendClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        Message msg;
        try {
            // 通过facebook共享内容
            com.facebook.android.Facebook session = new com.facebook.android.Facebook(owner.activity, "YOUR_FACEBOOK_APP_ID",
                    "YOUR_FACEBOOK_APP_SECRET");
            // The feed post runs before the photo upload, so if only the photo step throws, the
            // text is already posted but what 1 is still reported.
            session.request("me/feed", "message", owner.activity.contentEdit.getText().toString());
            Log.w("facebook", owner.activity.contentEdit.getText().toString());
            Log.w("facebook", String.valueOf(owner.activity.picPath));
            // Null and empty paths both skip the photo step.
            if (owner.activity.picPath != null && !"".equals(owner.activity.picPath)) {
                // The stream is closed once the upload returns or throws.
                try (FileInputStream picture = new FileInputStream(new File(owner.activity.picPath))) {
                    session.request("me/photos", "photo", picture);
                }

            }

            // The handler is bound to the main looper, so the UI work it does runs on the main
            // thread and not on this worker.
            Handler messageHandler = new FacebookResultHandler(owner.activity, owner.activity.getMainLooper());
            msg = Message.obtain();
            msg.what = 0;
            messageHandler.sendMessage(msg);
        } catch (Exception e) {
            // Exceptions from either request, or from opening the picture file, end up here and
            // are reported as what 1.
            e.printStackTrace();

            Handler messageHandler = new FacebookResultHandler(owner.activity, owner.activity.getMainLooper());
            msg = Message.obtain();
            msg.what = 1;
            messageHandler.sendMessage(msg);

        }
    }
}
