/*
 * Opens the name-entry dialog. The dialog is built on the first click and kept in
 * activity.nameDialog.
 */
package com.Jalrofen.DMM.activities.meter;

import android.app.AlertDialog;
import android.view.View;

import com.Jalrofen.DMM.R;

final class NameInputDialogClickListener implements android.view.View.OnClickListener
{
	final MeterMainActivity activity;
	NameInputDialogClickListener(MeterMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// Later clicks reshow the same dialog, so nameInput stays its view and only one
		// NameInputConfirmListener is ever created. Cancel has no listener and just closes the
		// dialog.
		if(activity.nameDialog==null)
			activity.nameDialog=new AlertDialog.Builder(activity)
			.setTitle(R.string.inputName)
			.setIcon(android.R.drawable.ic_dialog_info)
			.setView(activity.nameInput)
			.setPositiveButton(R.string.sure_to_exit, new NameInputConfirmListener(this))
			.setNegativeButton(R.string.cancel,null).show();
		else
		{
			activity.nameDialog.show();
		}
	}
}
