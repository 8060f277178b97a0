/*
 * Closes the add-alarm screen from the left button without saving anything.
 */
package com.Jalrofen.DMM.activities.Tools;

import android.view.View;

// 关闭
final class CloseClickListener implements View.OnClickListener {
	final ToolsAddActivity activity;

	CloseClickListener(ToolsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
