/*
 * Switches the tools screen into edit mode by rebuilding it in mode 1, then turning the edit
 * button into a done button.
 */
package com.Jalrofen.DMM.activities.Tools;

import android.view.View;
import android.widget.LinearLayout;

import com.Jalrofen.DMM.R;

// 编辑按钮监听器
final class EditClickListener implements View.OnClickListener {
	final ToolsActivity activity;

	EditClickListener(ToolsActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		activity.buildLayout(1);
		// buildLayout inflates new views and reassigns editBtn and meterBtn, so these changes must
		// come after it.
		activity.editBtn.setText(R.string.tools_done);
		activity.editBtn.setBackgroundResource(R.drawable.done_btn);
		activity.editBtn.setOnClickListener(activity.doneListener);
		activity.meterBtn.setVisibility(LinearLayout.INVISIBLE);
	}
}
