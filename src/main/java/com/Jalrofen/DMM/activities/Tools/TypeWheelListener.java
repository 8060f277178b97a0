/*
 * Applies a new measurement type: it sets the AC/DC prefix, resets the unit and range wheel to
 * that type's first unit, and relabels both limits and the type text.
 */
package com.Jalrofen.DMM.activities.Tools;

final class TypeWheelListener implements kankan.wheel.widget.OnWheelChangedListener {
	final ToolsAddActivity activity;

	TypeWheelListener(ToolsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(int newValue) {
		// Positions 0 and 2 are DC, 1 and 3 are AC, and 4 to 6 take no prefix.
		if (newValue == 0 || newValue == 2) {
			activity.acdc = "DC";
		}
		if (newValue == 1 || newValue == 3) {
			activity.acdc = "AC";
		}
		if (newValue == 4 || newValue == 5 || newValue == 6) {
			activity.acdc = "";
		}
		activity.unit = activity.unitTable[newValue][0];
		// maxValue and minValue are unchanged and shown with the new prefix and unit.
		activity.minText.setText(activity.acdc + activity.minValue + activity.unit);
		activity.maxText.setText(activity.acdc + activity.maxValue + activity.unit);
		activity.typeText.setText(activity.typeLabels[newValue]);
		activity.rangeWheel.setAdapter(new kankan.wheel.widget.ArrayWheelAdapter(activity.unitTable[newValue]));
		activity.rangeWheel.setCurrentItem(0);
	}
}
