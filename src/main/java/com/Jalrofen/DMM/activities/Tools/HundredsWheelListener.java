/*
 * Handles the hundreds wheel for ToolsAddActivity: it stores the chosen entry of hundredsValues as
 * hundredsDigit, redraws, then records the wheel index as digit 0 of each limit being edited.
 */
package com.Jalrofen.DMM.activities.Tools;

final class HundredsWheelListener implements kankan.wheel.widget.OnWheelChangedListener {
	final ToolsAddActivity activity;

	HundredsWheelListener(ToolsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(int newValue) {
		// The wheel index selects a hundreds value, so index 3 gives 300.
		activity.hundredsDigit = Integer.parseInt(activity.hundredsValues[newValue]);
		activity.refreshValue();
		// The two checks are independent, so with both flags set the index goes into maxDigits and
		// minDigits alike.
		if (activity.editingMax == true) {
			activity.maxDigits[0] = newValue;
		}
		if (activity.editingMin == true) {
			activity.minDigits[0] = newValue;
		}
	}
}
