/*
 * Click listener that starts a new device scan through the static scanDevices method of
 * BluetoothActivity.
 */
package com.Jalrofen.DMM.activities;

import android.view.View;

final class BluetoothRefreshClickListener implements View.OnClickListener {
	final BluetoothActivity activity;
	BluetoothRefreshClickListener(BluetoothActivity a){
		activity  = a;
	}

	@Override
	public void onClick(View v) {
		BluetoothActivity.scanDevices();
		
	}

}
