package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

/**
 * First wheel: stores the index for whichever limit is being edited, then parses its option text.
 */
final class AlarmMinuteWheelListener  implements OnWheelChangedListener {
	final AlarmActivity activity;
	AlarmMinuteWheelListener(AlarmActivity a){
		activity = a;
	}
	  @Override
	  public void onChanged(int newValue) {
		  if(activity.editingMax)
			  activity.maxFirstIndex = newValue;
		  if(activity.editingMin)
			  activity.minFirstIndex = newValue;
		  // firstOptions entries must be integer text, or parseInt throws.
		  activity.firstValue = Integer.parseInt(activity.firstOptions[newValue]);
		  activity.refreshValues();
	  }
	}
