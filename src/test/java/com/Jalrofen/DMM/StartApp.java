/*
 * Runs the app's launch path under Robolectric with native graphics. start() registers a bonded
 * device and a local geocoding server, then startSplash() drives the splash activity until it
 * finishes. It checks that the splash started the group screen, builds that screen from the same
 * intent, and writes a PNG of its window. The geocoding server is stopped in a finally block, so
 * it is stopped even when an assertion fails.
 */
package com.Jalrofen.DMM;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.Jalrofen.DMM.activities.FirstActivity;
import com.Jalrofen.DMM.activities.IDMMGroupActivity;

import geocoding.GeocodingServer;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Starts the app on the host: a stand-in meter (QM1576) is paired with the host's Bluetooth
 * adapter and the geocoding stand-in answers on the port that settings_geocoder_url names (two
 * places in its table, for GPS in the Setting tab); then the splash hands over to the group screen,
 * drawn to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        BluetoothDevice meter = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(meter).setName("QM1576");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(meter));
        // The server listens on the port of the app's configured geocoder URL, so the app's
        // requests reach it without any change to resources.
        GeocodingServer geocoder = new GeocodingServer(
                Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.settings_geocoder_url)).getPort());
        try {
            geocoder.place(22.5431, 114.0579, "Futian, Shenzhen");
            geocoder.place(48.8584, 2.2945, "Champ de Mars, Paris");
            startSplash();
        } finally {
            geocoder.stop();
        }
    }

    private void startSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Polls up to 60 times, sleeping 100 ms each time and then running the main looper's due
        // work, and stops once the splash is finishing. If the splash takes longer than about 6 s,
        // no activity has been started and next is null below.
        for (int i = 0; i < 60 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IDMMGroupActivity.class.getName(), next.getComponent().getClassName());
        // The group screen is built from the intent the splash sent, so it receives the same
        // extras.
        Activity group = Robolectric.buildActivity(IDMMGroupActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = group.getWindow().getDecorView();
        assertTrue(root.findViewById(R.id.frame_tabs).isShown());
        // Draws the decor view into an ARGB bitmap of its laid-out size; createBitmap throws if
        // the root still has a zero width or height.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, so a target folder must exist there or
        // the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
