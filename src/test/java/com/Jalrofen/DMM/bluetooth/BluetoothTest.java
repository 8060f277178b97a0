/*
 * Tests the app's Bluetooth link under Robolectric. It covers the device search and tap-to-connect
 * flow in BluetoothActivity, and the decoding of bytes pushed through the host socket's input
 * feeder into ReadingListener calls. It also covers how the link handles a second connect, end of
 * stream and a failing write. The decode tests connect through MeterLink and replace DataManager's
 * readingListener with one that records every callback as a joined line in readings. That list is
 * copy-on-write because the link's worker thread appends to it while the test thread polls it.
 */
package com.Jalrofen.DMM.bluetooth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.BluetoothActivity;
import com.Jalrofen.DMM.manager.BluetoothConnection;
import com.Jalrofen.DMM.manager.DataManager;
import com.Jalrofen.DMM.manager.DmmCommander;
import com.Jalrofen.DMM.util.ReadingListener;
import com.derek.test.bluetooth.BluetoothService;

import devices.StandInMeter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<String> readings = new CopyOnWriteArrayList<>();

	private StandInMeter connect(String model) throws Exception {
		StandInMeter meter = MeterLink.connect(model);
		// All ten arguments are joined with '|' and the booleans are written as true/false, so
		// each empty argument leaves adjacent pipes. For example, a reading -1.234 in mVAC with
		// HOLD and REL becomes "-1.234|mVAC|||HOLD REL|ACmV|false|false||".
		MeterLink.dataManager("readingListener").set(DataManager.getInstance(app), (ReadingListener)
				(r, type, max, min, extra, fun, normal, ccc, limit, second) -> readings.add(String.join("|",
						r, type, max, min, extra, fun, "" + normal, "" + ccc, limit, second)));
		return meter;
	}

	private ListView searchedList() {
		ListView list = Robolectric.buildActivity(BluetoothActivity.class).setup().get().findViewById(R.id.bluetooth_list);
		// The search lists the devices after 10 × 500 ms.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
		// Checks both sides of the timing: there is still no adapter at 4.9 s, and the last 100 ms
		// lets the search set one.
		assertNull(list.getAdapter());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		return list;
	}

	@Test
	public void searchListsMeterAndTapConnectsOnce() {
		// Starts from a closed link, so the first tap connects instead of reaching the
		// duplicate-connection path.
		BluetoothConnection.getInstance(app).close();
		BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(device).setName("QM1576");
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
		ListView list = searchedList();
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		list.performItemClick(row, 0, 0);
		assertTrue(((BluetoothActivity) list.getContext()).isFinishing());
		assertTrue(BluetoothConnection.getInstance(app).isConnected());
		assertEquals("QM1576", com.derek.test.session.DeviceSession.getInstance().getDevice().getName());

		// A second search and tap on the device that is already connected must keep the activity
		// open and show the duplicate-connection toast, which starts with the device name.
		list = searchedList();
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertFalse(((BluetoothActivity) list.getContext()).isFinishing());
		assertEquals("QM1576,不要重复连接。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shortFramesReachListenerDecoded() throws Exception {
		StandInMeter meter = connect("DT-9939");
		meter.show("-1.234", "mVAC", StandInMeter.HOLD | StandInMeter.REL, "", "");
		// Waiting for the count to rise before the next show keeps the readings in the order they
		// were shown.
		MeterLink.await(() -> readings.size() == 1);
		meter.show("OL", "K\u2126");
		MeterLink.await(() -> readings.size() == 2);
		// The HOLD and REL flags give the extra "HOLD REL". The overload text OL reaches the
		// listener unchanged, and max, min, limit and second stay empty.
		assertEquals(Arrays.asList("-1.234|mVAC|||HOLD REL|ACmV|false|false||",
				"OL|K\u2126||||OHM|false|false||"), readings);
	}

	@Test
	public void streamFramesReachListenerAfterPartialFrame() throws Exception {
		StandInMeter meter = connect("iDMM-S");
		// A link opened mid-stream: the partial frame before the first header is dropped. Its
		// failed decode holds the next frame back until more bytes come; then every complete
		// frame in the buffer is decoded.
		shadowOf(BluetoothService.getInstance().getSocket()).getInputStreamFeeder().write(new byte[] {0x31, 7});
		// drain() after each write makes the partial bytes and each later frame arrive in separate
		// reads.
		MeterLink.drain();
		meter.show("12.5", "VDC");
		MeterLink.drain();
		meter.show("3.3", "uAAC");
		MeterLink.await(() -> readings.size() == 2);
		// Only the reading prefixes are checked; their order shows that the partial bytes produced
		// no reading and lost no frame.
		assertTrue(readings.get(0).startsWith("12.5|") && readings.get(1).startsWith("3.3|"));
	}

	@Test
	public void connectingAgainLeavesOneReader() throws Exception {
		StandInMeter meter = connect("DT-9939");
		// Read by reflection because the field is private; at this point it holds the first link's
		// reader.
		Thread firstReader = readThread();
		// The host hands out the same socket again, so both links read one stream; the first
		// link's reader ends with the first bytes it takes.
		BluetoothActivity activity = Robolectric.buildActivity(BluetoothActivity.class).setup().get();
		activity.connectDevice(com.derek.test.session.DeviceSession.getInstance().getDevice(), new TextView(activity));
		// Keeps feeding frames for up to 50 rounds of about 20 ms each, draining each one, because
		// the first reader only ends after it takes some bytes.
		for (int i = 0; i < 50 && firstReader.isAlive(); i++) {
			meter.show("1.0", "VDC");
			MeterLink.drain();
			Thread.sleep(20);
		}
		assertFalse(firstReader.isAlive());
		// The field now refers to the second link's reader, which must still be running.
		assertTrue(readThread().isAlive());
	}

	private Thread readThread() throws Exception {
		Field field = BluetoothConnection.class.getDeclaredField("readThread");
		field.setAccessible(true);
		return (Thread) field.get(BluetoothConnection.getInstance(app));
	}

	@Test
	public void endOfStreamTakesFailurePath() throws Exception {
		connect("DT-9939");
		// Closing the feeder gives the reader end of stream, and that alone must disconnect the
		// link.
		shadowOf(BluetoothService.getInstance().getSocket()).getInputStreamFeeder().close();
		MeterLink.await(() -> !BluetoothConnection.getInstance(app).isConnected());
	}

	@Test
	public void writeFailureTakesFailurePath() throws Exception {
		connect("DT-9939");
		// Closing the sink makes the app's next write fail; the short-press command then writes,
		// and the failure must disconnect the link.
		MeterLink.sink().close();
		DmmCommander.getInstance(app).start(DmmCommander.SHORT_PRESS);
		MeterLink.await(() -> !BluetoothConnection.getInstance(app).isConnected());
	}
}
