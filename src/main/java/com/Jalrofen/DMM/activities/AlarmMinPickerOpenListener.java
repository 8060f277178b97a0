package com.Jalrofen.DMM.activities;

import android.view.View;

/**
 * Selects Min for editing and moves the three wheels to the indices saved for Min.
 */
final class AlarmMinPickerOpenListener  implements android.view.View.OnClickListener {
	final AlarmActivity activity;
	AlarmMinPickerOpenListener(AlarmActivity a){
		activity = a;
	}
	@Override
	public void onClick(View v) {
		// Only one flag is set, so the wheel listeners and refreshValues store into Min alone.
		activity.editingMax = false;
		activity.editingMin = true;
		// Picker is updated before the wheels move, so the wheel listeners see editingMin already set.
		activity.updatePicker(false);
		activity.firstWheel.setCurrentItem(activity.minFirstIndex); 
		activity.secondWheel.setCurrentItem(activity.minSecondIndex); 
		activity.thirdWheel.setCurrentItem(activity.minThirdIndex); 
	}
}
