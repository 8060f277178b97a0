package com.Jalrofen.DMM.activities.Tools;

import android.view.View;

/**
 * 完成按钮监听器
 */
final class ViewModeClickListener implements View.OnClickListener {
	final ToolsActivity activity;

	ViewModeClickListener(ToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Rebuilding in view mode (mode 0) resets the buttons and brings back the add item.
		activity.buildLayout(0);
	}
}
