/*
 * Works like the ones wheel, for tens: position 4 parses "40" into tensDigit, refreshValue adds it
 * in, and index 4 goes into slot 1 of the edited field's digits.
 */
package com.Jalrofen.DMM.activities.Tools;

final class TensWheelListener implements kankan.wheel.widget.OnWheelChangedListener {
	final ToolsAddActivity activity;

	TensWheelListener(ToolsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(int newValue) {
		activity.tensDigit = Integer.parseInt(activity.tensValues[newValue]);
		activity.refreshValue();
		if (activity.editingMax == true) {
			activity.maxDigits[1] = newValue;
		}
		if (activity.editingMin == true) {
			activity.minDigits[1] = newValue;
		}
	}
}
