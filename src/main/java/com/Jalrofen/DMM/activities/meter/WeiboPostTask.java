/*
 * Sends a Weibo post on a worker thread started by WeiboSendClickListener. With a non-empty access
 * token it calls upload when picPath is set, or update when it is not, both with contentEdit's
 * text, and then calls follow. Without a token it dismisses the progress dialog and shows a
 * "please login" toast on the UI thread. URL, I/O and Weibo exceptions each post what 1 to a
 * WeiboResultHandler on the main looper.
 */
package com.Jalrofen.DMM.activities.meter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.weibo.net.WeiboException;

import java.io.IOException;
import java.net.MalformedURLException;

final class WeiboPostTask implements Runnable {
    final WeiboSendClickListener owner;

    WeiboPostTask(WeiboSendClickListener owner) {
        this.owner = owner;

    }

    @Override
    public final void run() {
        try {
            // TextUtils.isEmpty treats both null and "" as empty, so either one takes the login
            // branch.
            if (!TextUtils.isEmpty(owner.activity.weibo.getAccessToken().getToken())) {
                String content = owner.activity.contentEdit.getText().toString();
                // upload is used when a picture path is set, and update when there is
                // none.
                if (!TextUtils.isEmpty(owner.activity.picPath)) {
                    // Both upload and update get the app key from the Weibo class and two empty
                    // strings after the content.
                    owner.activity.upload(
                            owner.activity.weibo, com.weibo.net.Weibo.getAppKey(),
                            owner.activity.picPath, content, "", "");
                } else {
                    owner.activity.update(owner.activity.weibo, com.weibo.net.Weibo
                            .getAppKey(), content, "", "");
                }
                // The follow call with "Meterbox" runs after either send.
                owner.activity.follow(owner.activity.weibo, "Meterbox");
            } else {
                // 当前在后台线程，提示需在主线程显示
                owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This branch sends no result message, so the progress dialog is dismissed
                        // here directly.
                        owner.activity.progressDialog.dismiss();
                        Toast.makeText(owner.activity.getApplicationContext(),
                                "please login", Toast.LENGTH_LONG)
                                .show();
                    }
                });
            }

        } catch (MalformedURLException e) {
            // The three catch blocks behave the same way: print the trace and send what 1. Nothing
            // in this task sends what 0.
            e.printStackTrace();

            Handler messageHandler = new WeiboResultHandler(owner.activity, owner.activity.getMainLooper());
            Message msg = Message.obtain();
            msg.what = 1;
            messageHandler.sendMessage(msg);

        } catch (IOException e) {
            e.printStackTrace();

            Handler messageHandler = new WeiboResultHandler(owner.activity, owner.activity.getMainLooper());
            Message msg = Message.obtain();
            msg.what = 1;
            messageHandler.sendMessage(msg);

        } catch (WeiboException e) {
            e.printStackTrace();

            Handler messageHandler = new WeiboResultHandler(owner.activity, owner.activity.getMainLooper());
            Message msg = Message.obtain();
            msg.what = 1;
            messageHandler.sendMessage(msg);
        }
    }
}
