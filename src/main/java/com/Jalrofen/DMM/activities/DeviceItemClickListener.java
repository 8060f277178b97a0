/*
 * Handles a tap on a device row. It reads the DeviceItem from the row's tag and the text of its
 * connect_status view. It then either warns that the device is already connected or asks the
 * activity to connect it, handing over that status view.
 */
package com.Jalrofen.DMM.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.Jalrofen.DMM.R;
import com.derek.test.model.DeviceItem;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener {
	final BluetoothActivity activity;
	DeviceItemClickListener(BluetoothActivity a){
		activity = a;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	  TextView status = (TextView) view.findViewById(R.id.connect_status);
	  // Appending an empty string turns the view's CharSequence into a String for the toast.
	  String deviceName = status.getText() + "";
	  DeviceItem device = (DeviceItem) view.getTag();
	  if(device.isConnected()){
		  // An item that is already connected gets only a short toast naming it and is not
		  // connected again.
		  Toast.makeText(activity, deviceName+",不要重复连接。", Toast.LENGTH_SHORT).show();
	  }else{
		  activity.connectDevice(device,status);
	  }
	
	}

}
