package com.Jalrofen.DMM.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.TextView;

import com.Jalrofen.DMM.activities.BluetoothActivity;
import com.Jalrofen.DMM.manager.BluetoothConnection;
import com.Jalrofen.DMM.manager.DataManager;
import com.derek.test.bluetooth.BluetoothService;
import com.derek.test.model.DeviceItem;

import devices.StandInMeter;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Test helper for every area: connect(model) pairs a stand-in meter with the host's Bluetooth
 * adapter and opens the app's link to it through BluetoothActivity.connectDevice (BluetoothConnection
 * reading into DataManager). Readings are decoded on the link's worker thread: await() each one
 * before the meter shows the next. sink() holds the bytes the app writes to the meter.
 */
public final class MeterLink {
	public static StandInMeter connect(String model) throws Exception {
		BluetoothConnection link = BluetoothConnection.getInstance(RuntimeEnvironment.getApplication());
		// Closes a link left by an earlier test before connecting again.
		link.close();
		// DataManager keeps the stream's last header between links; a new link starts clean.
		((java.util.List<?>) dataManager("frames").get(DataManager.getInstance(RuntimeEnvironment.getApplication()))).clear();
		BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(device).setName(model);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
		BluetoothActivity activity = Robolectric.buildActivity(BluetoothActivity.class).setup().get();
		activity.connectDevice(new DeviceItem(device), new TextView(activity));
		// The meter writes into the socket connectDevice just opened, so it can only be built
		// after that call.
		return new StandInMeter(model, shadowOf(BluetoothService.getInstance().getSocket()).getInputStreamFeeder());
	}

	/** A field of DataManager (package-private there), made accessible. */
	static Field dataManager(String name) throws Exception {
		Field field = DataManager.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	public static InputStream sink() {
		return shadowOf(BluetoothService.getInstance().getSocket()).getOutputStreamSink();
	}

	/** Waits until the app has read every byte written so far, so the next write is a read of its own. */
	public static void drain() throws Exception {
		InputStream input = BluetoothService.getInstance().getSocket().getInputStream();
		await(() -> {
			try {
				// available() at 0 means the app's reader has taken every byte written so far.
				return input.available() == 0;
			} catch (java.io.IOException e) {
				throw new AssertionError(e);
			}
		});
	}

	/** Waits up to 5 s for done, running the main looper meanwhile. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 200 rounds with a 50 ms sleep each, 10 s of sleeping in all.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			// The main looper is idled each round, so callbacks posted from the worker thread run
			// while waiting.
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// Checked once more after the last sleep, so a condition met in the final round still
		// passes.
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}
}
