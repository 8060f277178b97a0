package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.b_2;

/**
 * Third wheel: stores the index for whichever mode is active, then parses its option text.
 */
final class AlarmThirdWheelListener  implements b_2 {
	final AlarmActivity activity;
	AlarmThirdWheelListener(AlarmActivity a){
		activity = a;
	}
	  @Override
	  public void a(int newValue) {
		  if(activity.modeA)
			  activity.modeAThird = newValue;
		  if(activity.modeB)
			  activity.modeBThird = newValue;
		  // thirdOptions entries must be integer text, or parseInt throws.
		  activity.thirdValue = Integer.parseInt(activity.thirdOptions[newValue]);
		  activity.refreshValues();
	  }
	}
