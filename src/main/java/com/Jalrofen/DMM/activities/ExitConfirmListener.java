/*
 * Dialog button listener that shuts the app down: it closes the BluetoothConnection instance got
 * with the application context, then asks the IDMMApplication to exit.
 */
package com.Jalrofen.DMM.activities;

import android.content.DialogInterface;

import com.Jalrofen.DMM.manager.BluetoothConnection;
import com.Jalrofen.DMM.manager.IDMMApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener{
	final BaseActivityGroup group;
	ExitConfirmListener(BaseActivityGroup g){
		group = g;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The connection is closed before exitApp is called.
		BluetoothConnection.getInstance(group.getApplicationContext()).close();
		((IDMMApplication)group.getApplication()).exitApp();
	}

}
