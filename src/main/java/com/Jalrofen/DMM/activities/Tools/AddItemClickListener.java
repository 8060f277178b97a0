/*
 * Opens the add-alarm screen when the add cell on the last grid page is tapped, using the alarms
 * and totalPage that ToolsActivity filled in.
 */
package com.Jalrofen.DMM.activities.Tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 网格视图监听器，只有最后一页有可能被激活——add页面的点击响应
 */
final class AddItemClickListener implements AdapterView.OnItemClickListener {
	final ToolsActivity activity;

	AddItemClickListener(ToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Index of the add cell: 10 alarms give totalPage 2, so 10 - 8 = 2.
		if (position == activity.alarms.size() - (activity.totalPage - 1) * 8) {
			Intent intent = new Intent();
			intent.setClass(activity, ToolsAddActivity.class);
			activity.startActivity(intent);
		}
	}
}
