/*
 * Mirrors MaxClickListener for MIN: it sets the edit flags, shows the sign and digit wheels, and
 * restores MIN's stored wheel positions.
 */
package com.Jalrofen.DMM.activities.Tools;

import android.view.View;

final class MinClickListener implements View.OnClickListener {
	final ToolsAddActivity activity;

	MinClickListener(ToolsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideKeyboard();
		// Clearing editingMax keeps later wheel turns from overwriting the max value.
		activity.editingMax = false;
		activity.editingMin = true;
		activity.showTypeWheels(false);
		activity.signWheel.setCurrentItem(activity.minSignIndex);
		activity.hundredsWheel.setCurrentItem(activity.minDigits[0]);
		activity.tensWheel.setCurrentItem(activity.minDigits[1]);
		activity.onesWheel.setCurrentItem(activity.minDigits[2]);
	}
}
