/*
 * Click listener that flips the activity's alarm-enabled flag and makes the switch background and
 * the two setting rows match the new state. Only turning the alarm off touches the picker panel,
 * hiding it along with the rows. Turning it on shows the rows and leaves the panel as it was.
 */
package com.Jalrofen.DMM.activities;

import android.view.View;

import com.Jalrofen.DMM.R;

final class AlarmEnableListener implements android.view.View.OnClickListener {
	final AlarmActivity activity;

	AlarmEnableListener(AlarmActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.alarmEnabled = !activity.alarmEnabled;
		if (activity.alarmEnabled) {
			activity.alarmSwitch.setBackgroundResource(R.drawable.setting_button_on);
			activity.firstRow.setVisibility(View.VISIBLE);
			activity.secondRow.setVisibility(View.VISIBLE);
		} else {
			activity.alarmSwitch.setBackgroundResource(R.drawable.setting_button_off);
			activity.firstRow.setVisibility(View.GONE);
			activity.secondRow.setVisibility(View.GONE);
			activity.pickerPanel.setVisibility(View.GONE);
		}
	}
}
