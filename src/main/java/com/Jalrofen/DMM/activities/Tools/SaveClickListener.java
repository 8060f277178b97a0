/*
 * Checks the add-alarm form, then stores the alarm in the database, copies its limits into the
 * "Alarm" preferences, turns alarms on in "Setting" and closes the screen. Each failed check shows
 * its own toast, and saving needs every check to pass.
 */
package com.Jalrofen.DMM.activities.Tools;

import android.content.Context;
import android.view.View;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.dao.AlarmDao;
import com.Jalrofen.DMM.vo.AlarmRecord;

final class SaveClickListener implements View.OnClickListener {
	final ToolsAddActivity activity;

	SaveClickListener(ToolsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean valid = true;
		// Max must be strictly above min; both start at 0, so saving with untouched wheels fails
		// here.
		if (activity.maxValue <= activity.minValue) {
			valid = false;
			activity.showToast(activity.getString(R.string.tools_maxmin));
		}
		if (activity.unit.equals("")) {
			valid = false;
			activity.showToast(activity.getString(R.string.tools_type));
		}
		if (activity.nameInput.getText().toString().equals("")) {
			valid = false;
			activity.showToast(activity.getString(R.string.tools_name));
		}
		if (valid) {
			// The database is open only for the insert and is closed right after.
			activity.database.open();
			AlarmDao alarmDao = AlarmDao.getInstance();
			AlarmRecord alarm = new AlarmRecord();
			alarm.setAlarmMax(activity.maxValue);
			alarm.setAlarmMin(activity.minValue);
			alarm.setAlarmName(activity.nameInput.getText().toString());
			alarm.setAlarmType(activity.unit);
			alarm.setAlarmAcdc(activity.acdc);
			alarmDao.addAlarm(alarm);
			activity.database.close();

			activity.prefsEditor = activity.getSharedPreferences("Alarm", Context.MODE_PRIVATE).edit();
			// 这里仍然保存增加的数据，以便meter计算
			activity.prefsEditor.putInt("Max", activity.maxValue);
			activity.prefsEditor.putInt("Min", activity.minValue);
			activity.prefsEditor.putString("ACDC", activity.acdc);
			activity.prefsEditor.putString("Unit", activity.unit);
			// commit writes synchronously, so the values are stored before the screen finishes.
			activity.prefsEditor.commit();

			// 打开alarm
			activity.prefsEditor = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
			activity.prefsEditor.putBoolean("alarm", true);
			activity.prefsEditor.commit();
			activity.finish();
		}
	}
}
