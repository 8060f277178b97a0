/*
 * Turns the ones wheel position into its digit, recomputes the edited limit, and records the
 * position so MAX or MIN can restore it.
 */
package com.Jalrofen.DMM.activities.Tools;

final class OnesWheelListener implements kankan.wheel.widget.OnWheelChangedListener {
	final ToolsAddActivity activity;

	OnesWheelListener(ToolsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(int newValue) {
		activity.onesDigit = Integer.parseInt(activity.onesValues[newValue]);
		activity.refreshValue();
		if (activity.editingMax == true) {
			activity.maxDigits[2] = newValue;
		}
		if (activity.editingMin == true) {
			activity.minDigits[2] = newValue;
		}
	}
}
