package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.b_2;

/**
 * Unit wheel: reads the unit from the row picked on the type wheel.
 */
final class AlarmRangeWheelListener implements b_2 {
	final AlarmActivity activity;
	AlarmRangeWheelListener(AlarmActivity a){
		activity = a;
	}
	  @Override
	  public void a(int newValue) {
		  // newValue must be within the unit list of the current type.
		  activity.currentUnit = activity.unitOptions[activity.typeWheel.b()][newValue];
		  activity.unitText.setText(activity.currentType + activity.currentUnit);
		  activity.unitLabel.setText(activity.currentType + activity.currentUnit);
	  }
	}
