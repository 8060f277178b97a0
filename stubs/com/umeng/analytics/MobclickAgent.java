// Stand-in for the Umeng analytics SDK: the screens report resume/pause; nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	/**
	 * Empty here; the Umeng agent records the screen's session start.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
