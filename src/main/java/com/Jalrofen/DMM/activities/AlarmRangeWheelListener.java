/*
 * Reacts to the unit wheel by taking the unit at the new index from the list of the type now
 * selected on the type wheel, then showing it after the current prefix.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

final class AlarmRangeWheelListener implements OnWheelChangedListener {
	final AlarmActivity activity;
	AlarmRangeWheelListener(AlarmActivity a){
		activity = a;
	}
	  @Override
	  public void onChanged(int newValue) {
		  // Example: type wheel at 1 and unit index 2 gives unitOptions[1][2].
		  activity.currentUnit = activity.unitOptions[activity.typeWheel.getCurrentItem()][newValue];
		  activity.unitText.setText(activity.currentType + activity.currentUnit);
		  activity.unitLabel.setText(activity.currentType + activity.currentUnit);
	  }
	}
