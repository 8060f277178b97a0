/*
 * A short click on select sends a SHORT_PRESS select through the commander. After a long press,
 * MeterSelectLongClickListener replaces this listener on selectButton.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

import com.Jalrofen.DMM.manager.DmmCommander;

final class MeterSelectClickListener implements android.view.View.OnClickListener
{
	final MeterMainActivity activity;
	
	MeterSelectClickListener(MeterMainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		activity.commander.select(DmmCommander.SHORT_PRESS);
	}
}
