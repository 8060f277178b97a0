/*
 * Hides the keyboard and shows the type and range wheels, leaving the MAX and MIN edit flags as
 * they are.
 */
package com.Jalrofen.DMM.activities.Tools;

import android.view.View;

final class TypeClickListener implements View.OnClickListener {
	final ToolsAddActivity activity;

	TypeClickListener(ToolsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideKeyboard();
		activity.showTypeWheels(true);
	}
}
