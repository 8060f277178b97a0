/*
 * Click listener that starts a device scan through the static scanDevices method of
 * BluetoothActivity.
 */
package com.Jalrofen.DMM.activities;

import android.view.View;

final class BluetoothScanClickListener implements View.OnClickListener {
	final BluetoothActivity activity;
	BluetoothScanClickListener(BluetoothActivity a){
		activity = a;
	}

	@Override
	public void onClick(View v) {
		BluetoothActivity.scanDevices();
		
	}

}
