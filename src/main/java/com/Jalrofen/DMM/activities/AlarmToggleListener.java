/*
 * Click listener that calls the activity's updatePicker with true, where the Min and Max open
 * listeners pass false.
 */
package com.Jalrofen.DMM.activities;

import android.view.View;

final class AlarmToggleListener implements android.view.View.OnClickListener {
	final AlarmActivity activity;

	AlarmToggleListener(AlarmActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.updatePicker(true);

	}
}
