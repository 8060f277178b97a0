/*
 * Item click handler that ignores taps; ToolsActivity gives it to every grid page, then replaces
 * it on the last page.
 */
package com.Jalrofen.DMM.activities.Tools;

import android.view.View;
import android.widget.AdapterView;

/**
 * 网格视图默认的点击监听器，不做任何处理
 */
final class NoOpItemClickListener implements AdapterView.OnItemClickListener {
	final ToolsActivity activity;

	NoOpItemClickListener(ToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
