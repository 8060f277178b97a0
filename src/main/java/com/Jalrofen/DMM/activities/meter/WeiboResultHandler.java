/*
 * Turns a Weibo send result into UI feedback on the looper it is given, which is the main looper
 * in WeiboPostTask.
 */
package com.Jalrofen.DMM.activities.meter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.Jalrofen.DMM.R;

final class WeiboResultHandler extends Handler {
    final WeiboActivity activity;

    public WeiboResultHandler(WeiboActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The progress dialog is dismissed only if it exists and is showing. After that, what 0
        // shows the send_secuss string as a long toast, 1 shows send_faild as a short toast, and
        // any other value shows nothing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 0:
                Toast.makeText(activity, R.string.send_secuss, Toast.LENGTH_LONG)
                        .show();
                break;
            case 1:
                Toast.makeText(activity, R.string.send_faild, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

}
