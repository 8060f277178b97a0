/*
 * A long click on the release button sends a LONG_PRESS release through the commander and returns
 * true, which consumes the event so no short click follows.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

import com.Jalrofen.DMM.manager.DmmCommander;

final class MeterReleaseLongClickListener implements android.view.View.OnLongClickListener
{
	final MeterMainActivity activity;

	MeterReleaseLongClickListener(MeterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View view)
	{
		activity.commander.release(DmmCommander.LONG_PRESS);
		return true;
	}
}
