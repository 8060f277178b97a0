/*
 * Picks the unit from the current type's row at the range position, e.g. type 2 and range 1 give
 * "mA", then relabels both limits without rescaling them.
 */
package com.Jalrofen.DMM.activities.Tools;

final class RangeWheelListener implements kankan.wheel.widget.OnWheelChangedListener {
	final ToolsAddActivity activity;

	RangeWheelListener(ToolsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(int newValue) {
		activity.unit = activity.unitTable[activity.typeWheel.getCurrentItem()][newValue];
		activity.minText.setText(activity.acdc + activity.minValue + activity.unit);
		activity.maxText.setText(activity.acdc + activity.maxValue + activity.unit);
	}
}
