/*
 * Checks SettingActivity's wheel pickers and its save under Robolectric. Each picker is a popup of
 * up to four wheels: open() taps a row and checks the wheel positions the popup opens at, and
 * turn() moves one wheel and checks the text of a row. Saving through frame_right writes the
 * "Alarm" and "Setting" preferences and starts IDMMGroupActivity. Invalid limits or a missing unit
 * show toasts and save nothing. The GPS test answers address lookups from a local geocoding server
 * on port 8085 and feeds simulated fixes to the shadow LocationManager.
 */
package com.Jalrofen.DMM.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.IDMMGroupActivity;
import com.Jalrofen.DMM.activities.SettingActivity;
import com.Jalrofen.DMM.manager.RecordManager;

import geocoding.GeocodingServer;
import java.time.Duration;
import kankan.wheel.widget.WheelView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The application context reaches the same preference files that the activity reads and
     * writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private SettingActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private WheelView wheel(int id) {
        // Fails unless the latest popup is still showing, so a picker closed too early shows up
        // here.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (WheelView) popup.getContentView().findViewById(id);
    }

    /** Taps a row and checks the positions its picker opens at (sign, first, second, third). */
    private void open(int row, int... positions) {
        activity.findViewById(row).performClick();
        int[] wheels = {R.id.setting_wheel_sign, R.id.setting_wheel_first, R.id.setting_wheel_second, R.id.setting_wheel_third};
        for (int i = 0; i < positions.length; i++) {
            // A negative position skips that wheel: open(row, -1, 3) checks only the first wheel
            // at 3. More than four positions would run past the array.
            if (positions[i] >= 0) assertEquals(positions[i], wheel(wheels[i]).getCurrentItem());
        }
    }

    private void turn(int wheel, int to, int row, String shown) {
        // Turning a wheel alone updates the text, and the row checked can differ from the row
        // whose picker is open.
        wheel(wheel).setCurrentItem(to);
        assertEquals(shown, text(row));
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, 0);
    }

    @Test
    public void pickersOpenAtSavedValuesTurnAndSaveWhatRecordManagerReads() {
        // Saved values that the pickers should open at: a 10 s rate, a timer of 3 min 7 s, and an
        // AC alarm from -12 to 345 V.
        prefs("Setting").edit().putBoolean("isAuto", true).putString("sampleRate", "10s").putString("sampleSize", "20")
                .putString("startRecordType", "Timer").putString("startRecordTime1", "3").putString("startRecordTime2", "7").commit();
        prefs("Alarm").edit().putInt("Max", 345).putInt("Min", -12).putString("ACDC", "AC").putString("Unit", "V").commit();
        activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("OFF", text(R.id.setting_timer));
        assertEquals("V~", text(R.id.setting_unit));

        // A rate of "10s" opens the first wheel at 3, and position 1 shows "2s". RecordManager
        // later reads that rate back as "2".
        open(R.id.setting_sample_rate, -1, 3);
        turn(R.id.setting_wheel_first, 1, R.id.setting_sample_rate, "2s");
        open(R.id.setting_start, -1, 1, 3, 7);
        assertEquals("Timer: 3min 7s", text(R.id.setting_start));
        turn(R.id.setting_wheel_third, 9, R.id.setting_start, "Timer: 3min 9s");
        // First-wheel position 0 switches the start mode from Timer to Alarm and resets both times
        // to 0.
        turn(R.id.setting_wheel_first, 0, R.id.setting_start, "Alarm: 0h 0min");
        turn(R.id.setting_wheel_second, 5, R.id.setting_start, "Alarm: 5h 0min");
        open(R.id.setting_timer, -1, 0, 0, 0);
        // Turning the record timer on shows the sample size as OFF.
        turn(R.id.setting_wheel_first, 1, R.id.setting_sample_size, "OFF");
        turn(R.id.setting_wheel_second, 2, R.id.setting_timer, "Timer:2min 0s");
        // Choosing a sample size turns the record timer off again.
        open(R.id.setting_sample_size, -1, 2);
        assertEquals("OFF", text(R.id.setting_timer));
        turn(R.id.setting_wheel_first, 4, R.id.setting_sample_size, "100");

        open(R.id.setting_unit, -1, 1, 1);
        // Changing the unit rewrites both limit rows. Ω drops the AC prefix, and the saved ACDC
        // becomes "".
        turn(R.id.setting_wheel_second, 2, R.id.setting_max, "AC345KV");
        turn(R.id.setting_wheel_first, 4, R.id.setting_min, "-12\u2126");
        // -12 opens with sign 1 and digits 0, 1, 2. Turning the first digit to 3 gives -312, and
        // sign 0 makes it 312.
        open(R.id.setting_min, 1, 0, 1, 2);
        turn(R.id.setting_wheel_first, 3, R.id.setting_min, "-312\u2126");
        turn(R.id.setting_wheel_sign, 0, R.id.setting_min, "312\u2126");
        open(R.id.setting_max, 0, 3, 4, 5);
        turn(R.id.setting_wheel_third, 0, R.id.setting_max, "340\u2126");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.setting_picker_ok).performClick();
        assertFalse(popup.isShowing());
        // These taps turn on voice, tip and light. Voice is saved under the key "vioce", as read
        // below.
        for (int id : new int[] {R.id.setting_voice, R.id.setting_tip, R.id.setting_light}) {
            activity.findViewById(id).performClick();
        }

        // A valid save starts IDMMGroupActivity and writes what the assertions below read. GPS
        // stays false because it was never switched on.
        activity.findViewById(R.id.frame_right).performClick();
        assertEquals(IDMMGroupActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences alarm = prefs("Alarm");
        assertEquals(340, alarm.getInt("Max", 0));
        assertEquals(312, alarm.getInt("Min", 0));
        assertEquals("\u2126", alarm.getString("Unit", null));
        assertEquals("", alarm.getString("ACDC", null));
        SharedPreferences setting = prefs("Setting");
        assertEquals("100", setting.getString("sampleSize", null));
        assertEquals("Alarm", setting.getString("startRecordType", null));
        assertEquals("5", setting.getString("startRecordTime1", null));
        assertEquals("OFF", setting.getString("recordTimerType", null));
        assertTrue(setting.getBoolean("vioce", false) && setting.getBoolean("alarm", false));
        assertFalse(setting.getBoolean("GPS", true));
        // RecordManager reads the same "Setting" file, so its view of the save is checked too.
        RecordManager manager = new RecordManager(context, 0);
        assertEquals("2", manager.getSampleRate());
        assertTrue(manager.isAuto() && manager.isTipEnabled() && manager.isLightOn());
    }

    @Test
    public void badLimitsOrNoUnitShowMessagesAndSaveNothing() {
        activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.frame_right).performClick();
        // With nothing saved, one save shows both messages: limits and unit type.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast(context.getString(R.string.tools_maxmin)));
        assertTrue(ShadowToast.showedToast(context.getString(R.string.tools_type)));

        open(R.id.setting_max, 0, 0, 0, 0);
        // A max of 5 with no unit still fails, now only on the type (third toast).
        turn(R.id.setting_wheel_third, 5, R.id.setting_max, "5");
        activity.findViewById(R.id.frame_right).performClick();
        assertEquals(context.getString(R.string.tools_type), ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());

        open(R.id.setting_unit, -1, 0, 0);
        turn(R.id.setting_wheel_first, 1, R.id.setting_max, "AC5mV");
        open(R.id.setting_min, 0, 0, 0, 0);
        // With AC mV chosen, a max of 5 below a min of 7 fails the limit check (fourth toast).
        turn(R.id.setting_wheel_third, 7, R.id.setting_min, "AC7mV");
        activity.findViewById(R.id.frame_right).performClick();
        assertEquals(context.getString(R.string.tools_maxmin), ShadowToast.getTextOfLatestToast());
        assertEquals(4, ShadowToast.shownToastCount());

        // Both preference files stay empty, and no activity is started.
        assertTrue(prefs("Alarm").getAll().isEmpty());
        assertTrue(prefs("Setting").getAll().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void fixAt(double latitude, double longitude, String toast) throws InterruptedException {
        // Clears earlier toasts, so the loop below waits for this fix's toast alone.
        ShadowToast.reset();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The GPS updates were asked for at most once a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Stamped after the clock advance, so the fix carries the current elapsed time.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Polls up to 500 × 20 ms, idling the looper each time, for the lookup result to arrive as
        // a toast.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A null address expects the failure toast. Otherwise it expects success, then saves and
        // checks that the stored address equals the name the server returned.
        assertEquals(context.getString(toast == null ? R.string.gps_search_failed : R.string.gps_search_success),
                ShadowToast.getTextOfLatestToast());
        if (toast != null) {
            activity.findViewById(R.id.frame_right).performClick();
            assertEquals(toast, prefs("Setting").getString("address", null));
        }
    }

    @Test
    public void gpsGivesEachPlaceItsAddressFromTheGeocodingServer() throws Exception {
        prefs("Alarm").edit().putInt("Max", 10).putInt("Min", 0).putString("ACDC", "DC").putString("Unit", "V").commit();
        // The server knows only the one place set below, so the fix at 10, 10 fails.
        GeocodingServer server = new GeocodingServer(8085);
        try {
            server.place(22.5431, 114.0579, "Futian, Shenzhen");
            activity = Robolectric.setupActivity(SettingActivity.class);
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            activity.findViewById(R.id.setting_gps).performClick();
            fixAt(10.0, 10.0, null);
            // Switching GPS off ends the search; a found address ends it too.
            activity.findViewById(R.id.setting_gps).performClick();
            // Switching GPS off removes every location listener.
            assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
            activity.findViewById(R.id.setting_gps).performClick();
            fixAt(22.5431, 114.0579, "Futian, Shenzhen");
            assertTrue(prefs("Setting").getBoolean("GPS", false));
            // A found address also ends the search, leaving no listeners. The server is stopped
            // even if an assertion fails.
            assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        } finally {
            server.stop();
        }
    }
}
