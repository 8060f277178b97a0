/*
 * Leaves the tools screen for the meter screen through the parent activity.
 */
package com.Jalrofen.DMM.activities.Tools;

import android.view.View;

import com.Jalrofen.DMM.activities.IDMMGroupActivity;
import com.Jalrofen.DMM.activities.meter.MeterMainActivity;

final class MeterTabClickListener implements View.OnClickListener {
	final ToolsActivity activity;

	MeterTabClickListener(ToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Requires ToolsActivity to be hosted in a parent implementing IDMMGroupActivity;
		// otherwise the cast throws ClassCastException.
		IDMMGroupActivity parent = (IDMMGroupActivity) activity.getParent();
		parent.switchActivity(-1, MeterMainActivity.class);
	}
}
