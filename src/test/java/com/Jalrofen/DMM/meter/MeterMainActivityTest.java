/*
 * Drives the meter screen under Robolectric. Most tests connect a meter model through MeterLink,
 * push readings with show() and check the views, dialogs, database rows, started intents, bytes
 * sent and spoken text that follow. The controller and activity fields are set by startScreen()
 * and the meter field by start(). Every test calls one of them, because stop() tears down the
 * controller after each test. Readings land asynchronously, so show() polls until the reading view
 * changes, and click() idles the main looper so work posted by a tap runs before the assertions.
 * Values written with prefs() before start, or between pause and resume, are the settings the
 * screen reads.
 */
package com.Jalrofen.DMM.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.AlarmActivity;
import com.Jalrofen.DMM.activities.BluetoothActivity;
import com.Jalrofen.DMM.activities.meter.MeterMainActivity;
import com.Jalrofen.DMM.activities.meter.MeterShareEmail;
import com.Jalrofen.DMM.bluetooth.MeterLink;
import com.Jalrofen.DMM.dao.AlarmDao;
import com.Jalrofen.DMM.dao.DatabaseManager;
import com.Jalrofen.DMM.dao.HistoryDao;
import com.Jalrofen.DMM.dao.HistoryDatabase;
import com.Jalrofen.DMM.manager.BluetoothConnection;
import com.Jalrofen.DMM.vo.AlarmRecord;
import com.Jalrofen.DMM.vo.History;
import com.Jalrofen.DMM.vo.HistoryDetail;

import devices.StandInMeter;
import kankan.wheel.widget.WheelView;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MeterMainActivityTest {
    private ActivityController<MeterMainActivity> controller;
    private MeterMainActivity activity;
    /**
     * Set only by start(); it stays null in newNameSurvivesRestart, so show() cannot be used
     * there.
     */
    private StandInMeter meter;

    private void start(String model) throws Exception {
        meter = MeterLink.connect(model);
        startScreen();
    }

    private void startScreen() {
        // setup() runs the whole launch sequence through resume, so views are laid out and the
        // resume-time setup has run before any assertion.
        controller = Robolectric.buildActivity(MeterMainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        // Tears down whichever controller is current; a test that rebuilds the screen leaves its
        // second controller here.
        controller.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns once the reading view shows exactly this text, so two calls in a row need different
     * readings, or the second returns before its reading arrives.
     */
    private void show(String reading, String type, int flags) throws Exception {
        meter.show(reading, type, flags, "", "");
        MeterLink.await(() -> text(R.id.meter_reading).equals(reading));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs the handlers the click posted, such as dialogs and view updates, before the caller
        // looks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Takes alternating key/value pairs. Integer and Boolean values get their own setters and
     * anything else is cast to String, so another type throws. For example, "Max", 12, "ACDC",
     * "DC" stores one int and one string. commit() writes synchronously, so the values are in
     * place before the screen reads them.
     */
    private void prefs(String file, Object... pairs) {
        android.content.SharedPreferences.Editor e =
                RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Integer) e.putInt((String) pairs[i], (Integer) pairs[i + 1]);
            else if (pairs[i + 1] instanceof Boolean) e.putBoolean((String) pairs[i], (Boolean) pairs[i + 1]);
            else e.putString((String) pairs[i], (String) pairs[i + 1]);
        }
        e.commit();
    }

    @Test
    public void showsReadingsAndLinkLoss() throws Exception {
        start("UT61E");
        // The unit view reorders the type text: "VDC" shows as "DC V" and "mAAC" as "AC mA". The
        // MAX and MIN flags each light only their own indicator.
        show("1.234", "VDC", 0);
        assertEquals("DC V", text(R.id.meter_unit));
        assertFalse(shown(R.id.meter_max));
        show("5.67", "mAAC", StandInMeter.MAX);
        assertEquals("AC mA", text(R.id.meter_unit));
        assertTrue(shown(R.id.meter_max));
        assertFalse(shown(R.id.meter_min));
        show("OL", "K\u2126", StandInMeter.MIN);
        assertTrue(shown(R.id.meter_min));
        assertFalse(shown(R.id.meter_max));

        // Closing the shared connection drops the link; the loss dialog appears asynchronously,
        // hence the wait.
        BluetoothConnection.getInstance(activity).close();
        MeterLink.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(activity.getString(R.string.meter_link_lost),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void buttonsSendCommands() throws Exception {
        start("QM1576");
        show("0.001", "VDC", 0);
        click(R.id.meter_select);
        activity.findViewById(R.id.meter_select).performLongClick();
        click(R.id.meter_select);
        click(R.id.meter_start);
        activity.findViewById(R.id.meter_start).performLongClick();
        click(R.id.meter_release);
        activity.findViewById(R.id.meter_release).performLongClick();
        InputStream sink = MeterLink.sink();
        // Waits for all 105 bytes, so that a single read takes every frame.
        MeterLink.await(() -> available(sink) >= 7 * 15);
        byte[] sent = new byte[7 * 15];
        sink.read(sent);
        StringBuilder hex = new StringBuilder();
        for (byte b : sent) hex.append(String.format("%02x", b));
        String rest = "0000000000000000";
        assertEquals("a5faaa020000fd" + rest + "a5faaa220000fd" + rest + "a5faaa020000fd" + rest
                + "a5faaa020000fe" + rest + "a5faaa220000fe" + rest
                + "a5faaa020000fb" + rest + "a5faaa220000fb" + rest, hex.toString());
    }

    /**
     * Turns a failing available() into 0, so the await keeps polling instead of throwing.
     */
    private static int available(InputStream in) {
        try {
            return in.available();
        } catch (Exception e) {
            return 0;
        }
    }

    @Test
    public void newNameSurvivesRestart() throws Exception {
        // No meter link is needed; only the name dialog is used. Its custom view holds the text
        // field as its first child.
        startScreen();
        click(R.id.meter_name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText("Bench 2");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Bench 2", text(R.id.meter_name));
        // Destroying and rebuilding the screen shows that the name is persisted rather than kept
        // in the view.
        controller.pause().stop().destroy();
        startScreen();
        assertEquals("Bench 2", text(R.id.meter_name));
    }

    /**
     * Opens the database around each query and closes it after, even when the query throws.
     */
    private List<History> histories() {
        DatabaseManager.getInstance().open();
        try {
            return HistoryDao.getInstance().findAll();
        } finally {
            DatabaseManager.getInstance().close();
        }
    }

    private List<HistoryDetail> details(History h) {
        DatabaseManager.getInstance().open();
        try {
            return HistoryDatabase.getInstance().findByHistoryId(h.getHistoryRecordID());
        } finally {
            DatabaseManager.getInstance().close();
        }
    }

    @Test
    public void manualAndAutoRecordingsLeaveRows() throws Exception {
        start("UT61E");
        show("1.5", "VDC", 0);
        // Two manual presses record 1.5 then 2.5; the button then reads "next". A long press
        // renames the last value.
        click(R.id.meter_record);
        show("2.5", "VDC", 0);
        click(R.id.meter_record);
        assertEquals(activity.getString(R.string.meter_next), text(R.id.meter_record));
        activity.findViewById(R.id.meter_record).performLongClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) ((ViewGroup) rename.findViewById(android.R.id.custom)).getChildAt(0)).setText("peak");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        show("9", "mADC", 0); // a range change ends the run
        assertEquals(activity.getString(R.string.meter_record), text(R.id.meter_record));
        // Expects one history with mode MANUAL, type V, two values, and the second value 2.5 named
        // "peak".
        History manual = histories().get(0);
        assertEquals("MANUAL", manual.getRecordMode());
        assertEquals("V", manual.getRecordType());
        assertEquals(2, manual.getRealySize());
        List<HistoryDetail> rows = details(manual);
        assertEquals(2, rows.size());
        assertEquals(2.5f, rows.get(1).getValue(), 0f);
        assertEquals("peak", rows.get(1).getValueName());

        // Settings written between pause and resume are read on resume: light keeps the screen on,
        // tip shows a hint, and sampleSize "2" makes an auto run of two samples at one per second.
        controller.pause(); // the Setting tab saves, then the meter tab shows again
        prefs("Setting", "isAuto", true, "sampleRate", "1s", "startRecordType", "Manual", "sampleSize", "2",
                "tip", true, "light", true);
        controller.resume();
        assertTrue(activity.findViewById(R.id.meter_reading).getKeepScreenOn());
        show("3.5", "VDC", 0);
        click(R.id.meter_record);
        assertTrue(text(R.id.meter_tip).contains("record button"));
        click(R.id.meter_record);
        // Auto samples come on a timer, so the test polls until the second history holds two
        // values; each poll opens the database twice.
        MeterLink.await(() -> histories().size() == 2 && histories().get(1).getRealySize() == 2);
        History auto = histories().get(1);
        assertEquals("AUTO", auto.getRecordMode());
        assertEquals(2, details(auto).size());
    }

    @Test
    public void alarmScreenLimitsReachTheCheck() throws Exception {
        // A negative saved limit opens the digit picker at its absolute digits.
        prefs("Alarm", "Max", 12, "Min", -3, "ACDC", "DC", "Unit", "V");
        start("UT61E");
        click(R.id.meter_alarm_set);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the intent the meter screen sent, so the alarm screen is built
        // from it here.
        ActivityController<AlarmActivity> alarm = Robolectric.buildActivity(AlarmActivity.class, intent).setup();
        AlarmActivity screen = alarm.get();
        // The saved Min of -3 shows as "DC-3V", while the min picker opens its third wheel at 3,
        // the absolute digit.
        assertEquals("DC-3V", ((TextView) screen.findViewById(R.id.alarm_min)).getText().toString());
        screen.findViewById(R.id.alarm_switch).performClick();
        screen.findViewById(R.id.alarm_first_row).performClick();
        ((WheelView) screen.findViewById(R.id.alarm_unit_wheel)).setCurrentItem(1);
        screen.findViewById(R.id.alarm_max_row).performClick();
        ((WheelView) screen.findViewById(R.id.alarm_second_wheel)).setCurrentItem(1);
        ((WheelView) screen.findViewById(R.id.alarm_third_wheel)).setCurrentItem(5);
        screen.findViewById(R.id.alarm_min_row).performClick();
        assertEquals(3, ((WheelView) screen.findViewById(R.id.alarm_third_wheel)).getCurrentItem());
        ((WheelView) screen.findViewById(R.id.alarm_third_wheel)).setCurrentItem(2);
        // After the wheel turns, the max limit reads "DC15V". Saving through frame_right finishes
        // the alarm screen.
        assertEquals("DC15V", ((TextView) screen.findViewById(R.id.alarm_max)).getText().toString());
        screen.findViewById(R.id.frame_right).performClick();
        assertTrue(screen.isFinishing());
        // Pause and resume make the meter screen take up the limits just saved.
        controller.pause().resume();

        // 14.9 VDC stays under the 15 V max and 15.1 is over it. A reading with another AC/DC kind
        // or unit (VAC, mVDC) clears the indicator even above 15.
        show("14.9", "VDC", 0);
        assertFalse(shown(R.id.meter_alarm));
        show("15.1", "VDC", 0);
        assertTrue(shown(R.id.meter_alarm));
        show("1.9", "VDC", 0);
        assertTrue(shown(R.id.meter_alarm));
        show("15.2", "VAC", 0);
        assertFalse(shown(R.id.meter_alarm));
        show("15.3", "mVDC", 0);
        assertFalse(shown(R.id.meter_alarm));

        // A Tools alarm is checked for its own type once a reading of that type arrives.
        AlarmRecord tools = new AlarmRecord();
        tools.setAlarmType("mA");
        tools.setAlarmAcdc("DC");
        tools.setAlarmMax(50);
        DatabaseManager.getInstance().open();
        prefs("AlarmID", "alarm", String.valueOf(AlarmDao.getInstance().addAlarm(tools)));
        DatabaseManager.getInstance().close();
        click(R.id.meter_refresh);
        show("60", "mADC", 0);
        assertTrue(shown(R.id.meter_alarm));
        show("40", "mADC", 0);
        assertFalse(shown(R.id.meter_alarm));
    }

    @Test
    public void voiceSpeaksTheReading() throws Exception {
        start("UT61E");
        show("7.25", "VDC", 0);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The first utterance flushes the queue. The loop then waits up to 240 × 50 ms, about 12
        // s, for the same text to be queued again with QUEUE_ADD.
        click(R.id.meter_voice);
        assertEquals("DC7.25V", shadowOf(tts).getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, shadowOf(tts).getQueueMode());
        for (int i = 0; i < 240 && shadowOf(tts).getQueueMode() != TextToSpeech.QUEUE_ADD; i++) {
            Thread.sleep(50);
        }
        assertEquals("DC7.25V", shadowOf(tts).getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_ADD, shadowOf(tts).getQueueMode());
    }

    @Test
    public void disconnectClearsTheScreenAndOpensBluetooth() throws Exception {
        start("UT61E");
        show("9.99", "VDC", StandInMeter.MAX);
        click(R.id.meter_connect);
        // Confirming the disconnect clears the reading, the unit and the max flag, closes the link
        // and opens BluetoothActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", text(R.id.meter_reading));
        assertEquals("", text(R.id.meter_unit));
        assertFalse(shown(R.id.meter_max));
        assertFalse(BluetoothConnection.getInstance(activity).isConnected());
        assertEquals(BluetoothActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With no link, the same button opens BluetoothActivity at once, with no confirmation
        // dialog.
        click(R.id.meter_connect);
        assertEquals(BluetoothActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuInfoAndShare() throws Exception {
        start("UT61E");
        show("3.3", "VDC", 0);
        click(R.id.meter_menu_arrow);
        assertTrue(shown(R.id.meter_menu));
        click(R.id.meter_info);
        android.app.Dialog info = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The info dialog names the connected model, and its OK button dismisses it.
        assertTrue(((TextView) info.findViewById(R.id.meter_info_text)).getText().toString().contains("UT61E"));
        info.findViewById(R.id.meter_info_ok).performClick();
        assertFalse(info.isShowing());
        click(R.id.meter_email);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeterShareEmail.class.getName(), mail.getComponent().getClassName());
        assertEquals("email", mail.getStringExtra("share_via"));
        // pic_uri holds a plain file path. Bytes 1 to 3 of any PNG file are the ASCII letters
        // "PNG".
        byte[] png = Files.readAllBytes(Paths.get(mail.getStringExtra("pic_uri")));
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
    }
}
