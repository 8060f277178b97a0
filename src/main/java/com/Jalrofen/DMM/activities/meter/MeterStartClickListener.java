/*
 * A short click on start sends a SHORT_PRESS start through the activity's DmmCommander; long
 * presses are handled by MeterStartLongClickListener.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

import com.Jalrofen.DMM.manager.DmmCommander;

final class MeterStartClickListener implements android.view.View.OnClickListener
{
	final MeterMainActivity activity;
	
	MeterStartClickListener(MeterMainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		activity.commander.start(DmmCommander.SHORT_PRESS);
	}
}
