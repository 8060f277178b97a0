package com.Jalrofen.DMM.activities.Tools;

final class SignWheelListener implements kankan.wheel.widget.OnWheelChangedListener {
	final ToolsAddActivity activity;

	SignWheelListener(ToolsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(int newValue) {
		if (activity.editingMax == true) {
			activity.maxSignIndex = newValue;
			if (newValue == 0) {

				// abs, not negation, so choosing "+" twice stays positive.
				activity.maxValue = Math.abs(activity.maxValue);
			}
			if (newValue == 1) {

				// Negative of the absolute value, so choosing "-" again (e.g. when the wheel is
				// set back to max's sign) keeps it negative.
				activity.maxValue = -Math.abs(activity.maxValue);
			}
			activity.maxText.setText(activity.acdc + activity.maxValue + activity.unit);
		}
		if (activity.editingMin == true) {

			activity.minSignIndex = newValue;
			if (newValue == 0) {
				activity.minValue = Math.abs(activity.minValue);
			}
			if (newValue == 1) {
				activity.minValue = -Math.abs(activity.minValue);
			}

			activity.minText.setText(activity.acdc + activity.minValue + activity.unit);
		}
	}
}
