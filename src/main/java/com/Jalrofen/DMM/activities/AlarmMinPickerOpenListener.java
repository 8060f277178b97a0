package com.Jalrofen.DMM.activities;

import android.view.View;

/**
 * Selects mode B and moves the three wheels to the indices saved for mode B.
 */
final class AlarmMinPickerOpenListener  implements android.view.View.OnClickListener {
	final AlarmActivity activity;
	AlarmMinPickerOpenListener(AlarmActivity a){
		activity = a;
	}
	@Override
	public void onClick(View arg0) {
		activity.modeA = false;
		activity.modeB = true;
		// Picker is updated before the wheels move, so the wheel listeners see modeB already set.
		activity.updatePicker(false);
		activity.firstWheel.a(activity.modeBFirst); 
		activity.secondWheel.a(activity.modeBSecond); 
		activity.thirdWheel.a(activity.modeBThird); 
	}
}
