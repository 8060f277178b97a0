/*
 * Confirm button of the name dialog. It takes nameInput's text and applies it three ways: setName
 * on the shared meterData, the nameText label, and saveName.
 */
package com.Jalrofen.DMM.activities.meter;

import android.content.DialogInterface;

final class NameInputConfirmListener implements android.content.DialogInterface.OnClickListener
{
	final NameInputDialogClickListener	owner;
	
	NameInputConfirmListener(NameInputDialogClickListener owner)
	{
		this.owner = owner;
		
	}
	public final void onClick(DialogInterface dialogInterface, int i)
	{
		MeterMainActivity.meterData.setName(owner.activity.nameInput.getText().toString());
		owner.activity.nameText.setText(owner.activity.nameInput.getText().toString());
		MeterMainActivity.meterData.saveName(owner.activity.nameInput.getText().toString());
	}
}
