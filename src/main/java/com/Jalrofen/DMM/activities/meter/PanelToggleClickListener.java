/*
 * Toggles the menu panel between shown and hidden on each click, with panelExpanded recording
 * which state is current.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

import com.Jalrofen.DMM.R;

final class PanelToggleClickListener implements
		android.view.View.OnClickListener {
	final MeterMainActivity activity;

	PanelToggleClickListener(MeterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// 判断面板是否展开
		if (activity.panelExpanded) {
			activity.menuPanel.setVisibility(View.GONE);
			activity.menuArrow
					.setImageResource(R.drawable.home_meter_menu_icon_down);
			activity.panelExpanded = false;
		} else {
			activity.menuPanel.setVisibility(View.VISIBLE);
			activity.menuArrow.setImageResource(R.drawable.home_meter_menu_icon_up);
			activity.panelExpanded = true;
		}
	}
}
