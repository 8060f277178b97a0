package com.Jalrofen.DMM.activities;

import android.view.View;

/**
 * Selects Max for editing and moves the three wheels to the indices saved for Max.
 */
final class AlarmMaxPickerOpenListener  implements android.view.View.OnClickListener {
	final AlarmActivity activity;
	AlarmMaxPickerOpenListener(AlarmActivity a){
		activity = a;
	}
	@Override
	public void onClick(View v) {
		// Only one flag is set, so the wheel listeners and refreshValues store into Max alone.
		activity.editingMax = true;
		activity.editingMin = false;
		// Picker is updated before the wheels move, so the wheel listeners see editingMax already set.
		activity.updatePicker(false);
		activity.firstWheel.setCurrentItem(activity.maxFirstIndex);
		activity.secondWheel.setCurrentItem(activity.maxSecondIndex);
		activity.thirdWheel.setCurrentItem(activity.maxThirdIndex);
	}
}
