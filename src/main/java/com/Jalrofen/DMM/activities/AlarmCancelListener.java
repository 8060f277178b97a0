/*
 * Click listener that closes the alarm screen by finishing the AlarmActivity it was built with.
 */
package com.Jalrofen.DMM.activities;

import android.view.View;

final class AlarmCancelListener implements android.view.View.OnClickListener {
	final AlarmActivity activity;
	AlarmCancelListener(AlarmActivity a){
		activity = a;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
