/*
 * Handles a long press on a device row by opening a DeviceDialog. A connected item gets the
 * connected options and a bonded but unconnected one gets the bonded options. Any other item gets
 * no dialog.
 */
package com.Jalrofen.DMM.activities;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.AdapterView;

import com.derek.test.dialog.DeviceDialog;
import com.derek.test.model.DeviceItem;

final class DeviceItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final BluetoothActivity activity;
	DeviceItemLongClickListener(BluetoothActivity a){
		activity = a;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,long id) {
	  DeviceItem device = (DeviceItem) view.getTag();
	  if(device.isConnected()){
		  new DeviceDialog(device).showConnectedOptions(activity);
	  }else{
	      if(device.getDevice().getBondState()==BluetoothDevice.BOND_BONDED){
	    	  new DeviceDialog(device).showBondedOptions(activity);
	         }
	  }
	  // Returning true marks the long press as consumed in every case, so no ordinary item click
	  // follows it.
	  return true;
	}

}
