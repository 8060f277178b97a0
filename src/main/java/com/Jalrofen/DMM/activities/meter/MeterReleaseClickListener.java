/*
 * A short click on the release button sends a SHORT_PRESS release through the activity's
 * DmmCommander; long presses are handled by MeterReleaseLongClickListener.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

import com.Jalrofen.DMM.manager.DmmCommander;

final class MeterReleaseClickListener implements android.view.View.OnClickListener
{
	final MeterMainActivity activity;
	MeterReleaseClickListener(MeterMainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view)
	{
		activity.commander.release(DmmCommander.SHORT_PRESS);
	}
}
