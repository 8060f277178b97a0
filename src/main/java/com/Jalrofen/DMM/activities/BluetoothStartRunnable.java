/*
 * Runnable that calls BluetoothService.prepare and then start, in that order, on whatever thread
 * runs it.
 */
package com.Jalrofen.DMM.activities;

import com.derek.test.bluetooth.BluetoothService;

final class BluetoothStartRunnable implements Runnable {
	final BluetoothActivity activity;
	BluetoothStartRunnable(BluetoothActivity a){
		activity = a;
	}
	 
	@Override
	public void run() {
		BluetoothService.prepare();
		BluetoothService.start();
	}
	 
}
