package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

/**
 * Third wheel: stores the index for whichever limit is being edited, then parses its option text.
 */
final class AlarmThirdWheelListener  implements OnWheelChangedListener {
	final AlarmActivity activity;
	AlarmThirdWheelListener(AlarmActivity a){
		activity = a;
	}
	  @Override
	  public void onChanged(int newValue) {
		  // With neither flag set no index is kept, yet thirdValue still changes and counts in the
		  // next sum.
		  if(activity.editingMax)
			  activity.maxThirdIndex = newValue;
		  if(activity.editingMin)
			  activity.minThirdIndex = newValue;
		  // thirdOptions entries must be integer text, or parseInt throws.
		  activity.thirdValue = Integer.parseInt(activity.thirdOptions[newValue]);
		  activity.refreshValues();
	  }
	}
