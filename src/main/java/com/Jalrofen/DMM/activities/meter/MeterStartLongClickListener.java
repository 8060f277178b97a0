/*
 * A long click on start sends a LONG_PRESS start through the commander and returns true, which
 * consumes the event so no short click follows.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

import com.Jalrofen.DMM.manager.DmmCommander;

final class MeterStartLongClickListener implements android.view.View.OnLongClickListener
{

	final MeterMainActivity activity;
	
	MeterStartLongClickListener(MeterMainActivity activity)
	{  
		this.activity = activity;
	}
	
	@Override
	public final boolean onLongClick(View view)
	{
		activity.commander.start(DmmCommander.LONG_PRESS);
		return true;
	}
}
