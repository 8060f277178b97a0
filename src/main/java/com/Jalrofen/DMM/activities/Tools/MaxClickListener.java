/*
 * Makes MAX the field that the sign and digit wheels edit, shows those wheels, and moves them to
 * MAX's stored sign and digit positions.
 */
package com.Jalrofen.DMM.activities.Tools;

import android.view.View;

final class MaxClickListener implements View.OnClickListener {
	final ToolsAddActivity activity;

	MaxClickListener(ToolsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideKeyboard();
		// SignWheelListener and refreshValue write only to the field whose flag is set.
		activity.editingMax = true;
		activity.editingMin = false;
		activity.showTypeWheels(false);
		activity.signWheel.setCurrentItem(activity.maxSignIndex);// 初始化;
		activity.hundredsWheel.setCurrentItem(activity.maxDigits[0]);
		activity.tensWheel.setCurrentItem(activity.maxDigits[1]);
		activity.onesWheel.setCurrentItem(activity.maxDigits[2]);
	}
}
