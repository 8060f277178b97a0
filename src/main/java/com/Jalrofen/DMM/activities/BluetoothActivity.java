package com.Jalrofen.DMM.activities;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.manager.BluetoothConnection;
import com.Jalrofen.DMM.manager.DataManager;
import com.Jalrofen.DMM.manager.IDMMApplication;
import com.derek.test.bluetooth.BluetoothService;
import com.derek.test.model.DeviceItem;
import com.xpg.util.ToastUtils;

import java.io.IOException;

/**
 * Lists the paired meters after a search and opens the link to the one tapped, then returns to the
 * screen that opened it (the meter screen).
 */
public class BluetoothActivity extends Activity {
	// scanDevices is static, so it works on the last created screen.
	static BluetoothActivity current;
	int retryCount;
	/**
	 * 10 rounds of 500 ms: the list appears about 5 s after a scan starts.
	 */
	int maxRetries = 10;
	Handler retryHandler;
	ListView deviceList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((IDMMApplication) getApplication()).addActivity(this);
		setContentView(R.layout.bluetooth);
		current = this;
		retryHandler = new BluetoothRetryHandler(this);
		deviceList = (ListView) findViewById(R.id.bluetooth_list);
		deviceList.setOnItemClickListener(new DeviceItemClickListener(this));
		deviceList.setOnItemLongClickListener(new DeviceItemLongClickListener(this));
		findViewById(R.id.bluetooth_scan).setOnClickListener(new BluetoothScanClickListener(this));
		findViewById(R.id.bluetooth_refresh).setOnClickListener(new BluetoothRefreshClickListener(this));
		scanDevices();
	}

	/** Turns Bluetooth on and searches; the retry loop lists the devices after maxRetries × 500 ms. */
	static void scanDevices() {
		// Dropping pending 999 messages first keeps a second scan from running two retry loops.
		current.retryCount = 0;
		current.retryHandler.removeMessages(999);
		current.retryHandler.post(new BluetoothStartRunnable(current));
		current.retryHandler.sendEmptyMessage(999);
	}

	void stopSearch() {
		BluetoothService.stop();
		deviceList.setAdapter(new ArrayAdapter<DeviceItem>(this, R.layout.bluetooth_item,
				BluetoothService.getInstance().getDevices()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// convertView is not reused; each row is inflated anew and carries its DeviceItem
				// as tag.
				TextView row = (TextView) getLayoutInflater().inflate(R.layout.bluetooth_item, parent, false);
				DeviceItem device = getItem(position);
				row.setText(device.getName());
				row.setTag(device);
				if (device.isConnected()) {
					row.setBackgroundResource(R.color.bluetooth_connected);
				}
				return row;
			}
		});
	}

	/** Opens the link, hands its streams to the connection that feeds DataManager, and returns. */
	public void connectDevice(DeviceItem device, TextView status) {
		BluetoothConnection connection = BluetoothConnection.getInstance(getApplicationContext());
		DataManager.getInstance(getApplicationContext());
		try {
			// stopReading comes after a successful connect, so a failed connect leaves an earlier
			// link reading.
			BluetoothSocket socket = BluetoothService.getInstance().connect(device);
			// A reader of an earlier link may still wait on its old stream; the new link gets its own.
			connection.stopReading();
			connection.setStreams(socket.getInputStream(), socket.getOutputStream());
		} catch (IOException e) {
			e.printStackTrace();
			ToastUtils.show(this, getString(R.string.bluetooth_connect_failed));
			return;
		}
		// Reading starts only after both streams are set.
		connection.startReading();
		status.setBackgroundResource(R.color.bluetooth_connected);
		// finish returns to the screen that opened this one.
		finish();
	}
}
