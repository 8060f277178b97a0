/*
 * Turns a post result into UI feedback on the looper it is given, which is the main looper in
 * FacebookPostThread.
 */
package com.Jalrofen.DMM.activities.meter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

// 发送结果提示
final class FacebookResultHandler extends Handler {
	final FacebookActivity activity;

	public FacebookResultHandler(FacebookActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The progress dialog is dismissed only when it exists and is showing. After that, what 0
		// shows a long success toast, 1 shows a short failure toast, and any other value shows
		// nothing.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		switch (msg.what) {
		case 0:
			Toast.makeText(activity, "Succeed!", Toast.LENGTH_LONG)
					.show();
			break;
		case 1:
			Toast.makeText(activity, "Faild!", Toast.LENGTH_SHORT)
					.show();
			break;
		default:
			break;
		}
	}
}
