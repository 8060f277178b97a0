/*
 * Reacts to the type wheel. It derives a DC or AC prefix from the selected index and shows the
 * prefix plus that type's first unit in both unit views. It also shows the type name and reloads
 * the unit wheel with that type's unit list.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.OnWheelChangedListener;

final class AlarmPowerWheelListener implements OnWheelChangedListener  {
	final AlarmActivity activity;
	AlarmPowerWheelListener(AlarmActivity a){
		activity = a;
	}
	  @Override
	  public void onChanged(int newValue) {
		  // Indices 0 and 2 give DC, 1 and 3 give AC, and 4 gives no prefix; any other index keeps
		  // the previous prefix.
		  if(newValue==0||newValue==2){
			  activity.currentType = "DC";
		  }
		  if(newValue==1||newValue==3){
			  activity.currentType = "AC";
		  }
		  if(newValue==4){
			  activity.currentType = "";
		  }
		  activity.currentUnit = activity.unitOptions[newValue][0];
		  activity.unitText.setText(activity.currentType + activity.currentUnit);
		  activity.unitLabel.setText(activity.currentType + activity.currentUnit);
		  activity.typeText.setText(activity.typeNames[newValue]); 
		  // The new adapter is reset to item 0, which matches currentUnit, set from element 0 of
		  // the same list above.
		  activity. unitWheel.setAdapter(new ArrayWheelAdapter(activity.unitOptions[newValue]));
          activity.unitWheel.setCurrentItem (0);
	  }
	}
