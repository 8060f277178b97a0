package com.Jalrofen.DMM.activities;

import android.view.View;

/**
 * Selects mode A and moves the three wheels to the indices saved for mode A.
 */
final class AlarmMaxPickerOpenListener  implements android.view.View.OnClickListener {
	final AlarmActivity activity;
	AlarmMaxPickerOpenListener(AlarmActivity a){
		activity = a;
	}
	@Override
	public void onClick(View arg0) {
		activity.modeA = true;
		activity.modeB = false;
		// Picker is updated before the wheels move, so the wheel listeners see modeA already set.
		activity.updatePicker(false);
		activity.firstWheel.a(activity.modeAFirst);
		activity.secondWheel.a(activity.modeASecond);
		activity.thirdWheel.a(activity.modeAThird);
	}
}
