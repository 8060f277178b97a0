/*
 * Acts as the meter screen's Handler.Callback and click listener around the static meterData. Each
 * onResume may replace meterData and, when connected and the threads are not running, starts the
 * polling, speech and heartbeat threads with running set. Messages reach handleMessage through
 * pollHandler, and updateDisplay draws the reading and checks the alarm limits that refresh loads
 * from the "Alarm" and "Setting" preferences. Recording follows logging and runStarted: record
 * opens a recording and takes samples or starts an auto run, updateDisplay ends it on a range
 * change or when an auto run stops, and stopLogging finishes it and swaps in a fresh meterData.
 */
package com.Jalrofen.DMM.activities.meter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.AlarmActivity;
import com.Jalrofen.DMM.activities.BaseActivity;
import com.Jalrofen.DMM.manager.BluetoothConnection;
import com.Jalrofen.DMM.manager.DmmCommander;
import com.Jalrofen.DMM.manager.RecordManager;
import com.Jalrofen.DMM.vo.AlarmRecord;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Meter screen: live reading of the connected meter, its buttons, recording, alarm check, voice
 * readout, rename and sharing.
 */
public class MeterMainActivity extends BaseActivity implements Handler.Callback, View.OnClickListener {
    /** Latest reading and recording state; replaced by a fresh one for each new session. */
    public static RecordManager meterData;

    /**
     * Set before the worker threads start and cleared by stopThreads; volatile so a change made on
     * one thread is seen on the others.
     */
    volatile boolean running;
    /**
     * Its callback is this activity, so its messages arrive in handleMessage.
     */
    Handler pollHandler;
    Handler handler;
    /**
     * The volatile texts: statusValue goes to modeText, auxValue to auxText, and displayValue is
     * spoken when voice is switched on.
     */
    volatile String statusValue = "";
    volatile String displayValue = "";
    volatile String auxValue = "";
    DmmCommander commander;
    TextToSpeech textToSpeech;
    volatile boolean voiceEnabled;
    boolean speakTurn;

    EditText nameInput;
    AlertDialog nameDialog;
    AlertDialog disconnectDialog;
    Dialog infoDialog;
    TextView nameText, readingText, unitText, auxText, modeText, tipText;
    TextView maxIndicator, minIndicator, alarmIndicator;
    Button connectButton, selectButton, voiceButton, recordButton;
    View menuPanel;
    ImageView menuArrow;
    boolean panelExpanded;

    /** Emptied by a disconnect; the link's bytes go to DataManager. */
    ByteArrayOutputStream mainBuffer = new ByteArrayOutputStream();
    ByteArrayOutputStream auxBuffer = new ByteArrayOutputStream();
    /** Set by a disconnect: the next session starts with a fresh meterData. */
    boolean pendingReset;
    boolean displayCleared;
    /** No meter session: late readings are not shown. */
    boolean idle = true;
    /** A recording is open (manual samples or an auto run, also while it waits to start). */
    boolean logging;
    /** The auto run has started taking samples. */
    boolean runStarted;

    /**
     * Limits from the "Alarm" preferences, reloaded by every refresh.
     */
    int alarmMax, alarmMin;
    String alarmAcdc, alarmUnit;
    boolean alarmOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.meter_main);
        setTitleText(R.string.meter_title);
        // Session 0; newMeterData later replaces this object but carries its name over.
        meterData = new RecordManager(getApplicationContext(), 0);
        commander = DmmCommander.getInstance(getApplicationContext());
        textToSpeech = new TextToSpeech(getApplicationContext(), null);
        pollHandler = new Handler(this);
        handler = new MeterMainMessageHandler(this);

        nameText = (TextView) findViewById(R.id.meter_name);
        readingText = (TextView) findViewById(R.id.meter_reading);
        unitText = (TextView) findViewById(R.id.meter_unit);
        auxText = (TextView) findViewById(R.id.meter_aux);
        modeText = (TextView) findViewById(R.id.meter_mode);
        tipText = (TextView) findViewById(R.id.meter_tip);
        maxIndicator = (TextView) findViewById(R.id.meter_max);
        minIndicator = (TextView) findViewById(R.id.meter_min);
        alarmIndicator = (TextView) findViewById(R.id.meter_alarm);
        connectButton = (Button) findViewById(R.id.meter_connect);
        selectButton = (Button) findViewById(R.id.meter_select);
        voiceButton = (Button) findViewById(R.id.meter_voice);
        recordButton = (Button) findViewById(R.id.meter_record);
        menuPanel = findViewById(R.id.meter_menu);
        menuArrow = (ImageView) findViewById(R.id.meter_menu_arrow);
        nameInput = new EditText(this);

        nameText.setText(meterData.getName());
        nameText.setOnClickListener(new NameInputDialogClickListener(this));
        connectButton.setOnClickListener(new MeterDisconnectController(this));
        selectButton.setOnClickListener(new MeterSelectClickListener(this));
        selectButton.setOnLongClickListener(new MeterSelectLongClickListener(this));
        View start = findViewById(R.id.meter_start);
        start.setOnClickListener(new MeterStartClickListener(this));
        start.setOnLongClickListener(new MeterStartLongClickListener(this));
        View release = findViewById(R.id.meter_release);
        release.setOnClickListener(new MeterReleaseClickListener(this));
        release.setOnLongClickListener(new MeterReleaseLongClickListener(this));
        menuArrow.setOnClickListener(new PanelToggleClickListener(this));
        findViewById(R.id.meter_refresh).setOnClickListener(new MeterMainRefreshClickListener(this));
        // These go to onClick in this class; the record button also gets the long press below.
        int[] ids = {R.id.meter_voice, R.id.meter_alarm_set, R.id.meter_info, R.id.meter_email,
                R.id.meter_facebook, R.id.meter_twitter, R.id.meter_weibo, R.id.meter_record, R.id.meter_stop};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        recordButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                renameSample();
                return true;
            }
        });
        // Read once from "Setting" under the key "vioce"; setVoice changes only the field and the
        // button image.
        voiceEnabled = getSharedPreferences("Setting", MODE_PRIVATE).getBoolean("vioce", false);
        setVoice(voiceEnabled);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean connected = BluetoothConnection.getInstance(this).isConnected();
        // A fresh meterData reads the settings saved meanwhile, and starts clean after a disconnect.
        if (!logging || (connected && pendingReset)) {
            // Example: a recording is open and the link is still up without a disconnect, so
            // meterData and its samples are kept; once a disconnect has set pendingReset, the next
            // connected resume replaces meterData even mid-recording.
            newMeterData();
        }
        setConnectedState(connected);
        refresh(false);
        // The running check stops a second resume from starting another set of threads; after
        // stopThreads a connected resume starts fresh ones.
        if (connected && !running) {
            running = true;
            new Thread(new MeterDataPollingThread(this)).start();
            new Thread(new MeterSpeechThread(this)).start();
            new Thread(new MeterHeartbeatThread(this)).start();
        }
    }

    @Override
    protected void onDestroy() {
        stopThreads();
        textToSpeech.shutdown();
        super.onDestroy();
    }

    /** Message 1: a new reading was polled; 444: the link is lost (not told after a disconnect). */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            updateDisplay();
        } else if (msg.what == 444 && !idle) {
            // The threads are told to stop before the button shows the unconnected state.
            stopThreads();
            setConnectedState(false);
            new AlertDialog.Builder(this).setMessage(R.string.meter_link_lost)
                    .setPositiveButton(R.string.sure_to_exit, null).show();
        }
        return true;
    }

    final void stopThreads() {
        running = false;
    }

    final void setConnectedState(boolean connected) {
        connectButton.setText(connected ? R.string.meter_disconnect : R.string.meter_connect);
        connectButton.setBackgroundResource(connected ? R.drawable.meter_connected : R.drawable.blue_btn);
        // Only clears idle; nothing in this method sets it back.
        if (connected) {
            idle = false;
        }
    }

    /** Makes a fresh meterData that keeps the meter's name. */
    final void newMeterData() {
        String name = meterData.getName();
        meterData = new RecordManager(getApplicationContext(), 0);
        meterData.setName(name);
        // The fresh object starts clean, so no reset is pending any more.
        pendingReset = false;
    }

    /** Reads the settings and the alarm limits again and redraws the screen with them. */
    final void refresh(boolean clear) {
        if (clear) {
            clearScreen();
        }
        SharedPreferences alarm = getSharedPreferences("Alarm", MODE_PRIVATE);
        // Missing keys read as 0 or "", so with no saved limits a non-negative reading in a
        // matching unit is above max.
        alarmMax = alarm.getInt("Max", 0);
        alarmMin = alarm.getInt("Min", 0);
        alarmAcdc = alarm.getString("ACDC", "");
        alarmUnit = alarm.getString("Unit", "");
        alarmOn = getSharedPreferences("Setting", MODE_PRIVATE).getBoolean("alarm", false);
        // Reloads meterData's own alarm, which updateDisplay checks through getAlarmRecord.
        meterData.loadAlarms(getApplicationContext());
        // Light: a shown view that keeps the screen on works inside the tab group's window too.
        readingText.setKeepScreenOn(meterData.isLightOn());
        // Message 787 goes to MeterMainMessageHandler, not to handleMessage.
        handler.sendEmptyMessage(787);
    }

    /** Shows the last polled reading, the tip and the recording state, and checks the alarm. */
    final void updateDisplay() {
        if (idle) {
            return;
        }
        RecordManager data = meterData;
        // Until the first reading arrives the reading views keep what they showed.
        if (data.getReceivedCount() > 0) {
            readingText.setText(data.getReading());
            unitText.setText(data.getCurrentType() + " " + data.getUnit());
            modeText.setText(statusValue);
            auxText.setText(auxValue);
            maxIndicator.setVisibility(data.isMax() ? View.VISIBLE : View.INVISIBLE);
            minIndicator.setVisibility(data.isMin() ? View.VISIBLE : View.INVISIBLE);
            // Raised when the alarm is on and either the preference limits or meterData's alarm
            // record is exceeded: with unit "V", AC/DC "DC", max 10 and min 0, a reading of 12 V
            // DC is outside.
            boolean alarmRaised = alarmOn && (outside(alarmAcdc, alarmUnit, alarmMax, alarmMin)
                    || outside(data.getAlarmRecord()));
            alarmIndicator.setVisibility(alarmRaised ? View.VISIBLE : View.INVISIBLE);
        }
        if (logging) {
            // runStarted latches the first time recording is seen, so an auto run still waiting to
            // start is not taken for one that has ended.
            if (data.isRecording()) {
                runStarted = true;
            }
            // An auto run ends by itself after its samples or a range change; a range change
            // also ends manual sampling.
            if ((runStarted && !data.isRecording()) || (!data.isAuto() && data.isRangeChanged())) {
                stopLogging();
            }
        }
        tipText.setText(data.isTipEnabled() ? data.getTipMessage() : "");
        // During a manual recording the button reads "next", since each tap takes one more sample.
        recordButton.setText(logging && !data.isAuto() ? R.string.meter_next : R.string.meter_record);
    }

    private boolean outside(AlarmRecord record) {
        // A record with no alarm type has no alarm set and never counts as outside.
        return record.getAlarmType() != null
                && outside(record.getAlarmAcdc(), record.getAlarmType(), record.getAlarmMax(), record.getAlarmMin());
    }

    /** True when the reading has this unit and AC/DC and lies above max or below min. */
    private boolean outside(String acdc, String unit, int max, int min) {
        RecordManager data = meterData;
        // The unit must match exactly; a null or empty AC/DC matches either current type.
        if (!unit.equals(data.getUnit()) || (acdc != null && !acdc.equals("") && !acdc.equals(data.getCurrentType()))) {
            return false;
        }
        // Strict comparisons: a reading equal to max or min is not outside.
        return data.getValue() > max || data.getValue() < min;
    }

    /** Empties what the reading views show once the meter is gone. */
    final void clearScreen() {
        // readingText and modeText are left as they are.
        unitText.setText("");
        auxText.setText("");
        tipText.setText("");
    }

    final void resetState() {
        statusValue = "";
        displayValue = "";
        auxValue = "";
    }

    private void setVoice(boolean on) {
        voiceEnabled = on;
        voiceButton.setBackgroundResource(on ? R.drawable.meter_voice_on : R.drawable.home_meter_menu_icon_voice);
    }

    /** Record button: opens a recording, then takes a sample per tap (manual) or starts the run. */
    private void record() {
        // Local copy, so every step acts on one object even if another thread replaces meterData.
        RecordManager data = meterData;
        if (!logging) {
            String name = nameText.getText().toString();
            if (name.equals("")) {
                // An empty name falls back to the app name, so the saved history always has a
                // name.
                name = getString(R.string.app_name);
            }
            data.setFileName(name);
            data.saveHistory(name);
            // Only a range change during this recording ends it.
            data.clearRangeChanged();
            logging = true;
            runStarted = false;
            if (data.isAuto()) {
                // An auto run starts by its own type; a manual recording takes its first sample on
                // the opening tap.
                data.startByType();
            } else {
                data.nextRecord();
            }
        } else if (!data.isAuto()) {
            data.nextRecord();
        } else if (data.isManualStart()) {
            data.clearManualStart();
            data.startRecording();
        }
        // Redrawn at once so the button label follows the new state.
        updateDisplay();
    }

    /** Ends the open recording and keeps what it took. */
    final void stopLogging() {
        if (!meterData.isAuto()) {
            // Manual samples were all taken before a range change, so none is dropped for it.
            meterData.clearRangeChanged();
        }
        // Recording is stopped and the alarm start cleared before finishRecording keeps the
        // samples.
        meterData.stopRecording();
        meterData.clearAlarmStarted();
        meterData.finishRecording();
        logging = false;
        runStarted = false;
        // The name carries over, so the next recording starts on a fresh object under the same
        // name.
        newMeterData();
    }

    /** Renames the last manual sample. */
    private void renameSample() {
        if (!logging || meterData.isAuto()) {
            return;
        }
        // Held in finals so OK renames the sample of the recording open when the dialog appeared,
        // even if meterData has been replaced since.
        final RecordManager data = meterData;
        final EditText input = new EditText(this);
        input.setText(data.getValueName());
        new AlertDialog.Builder(this).setTitle(R.string.meter_rename_sample).setView(input)
                .setPositiveButton(R.string.sure_to_exit, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        data.updateDetailName(input.getText().toString());
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    private void showInfo() {
        // The dialog is built once and its text refreshed on every show.
        if (infoDialog == null) {
            infoDialog = new Dialog(this, R.style.testdialog);
            infoDialog.setContentView(R.layout.meter_info);
            infoDialog.findViewById(R.id.meter_info_ok).setOnClickListener(new MeterDialogDismissListener(this));
        }
        // Run before getAddressMessage so the message reflects the resolved address.
        meterData.resolveAddress();
        ((TextView) infoDialog.findViewById(R.id.meter_info_text)).setText(getString(R.string.meter_info_text,
                BluetoothConnection.deviceName, meterData.getReceivedCount(), meterData.getAddressMessage()));
        infoDialog.show();
    }

    /** Writes a PNG of the screen and returns its path. */
    public String saveScreenshot() {
        View view = getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // One fixed name in the app's external files directory, so each share overwrites the last
        // screenshot.
        File file = new File(getExternalFilesDir(null), "meter_screenshot.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    private void share(Class<?> screen, String via) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("share_via", via);
        // The share screen gets the path under "pic_uri", the key FacebookActivity documents for
        // its picture.
        intent.putExtra("pic_uri", saveScreenshot());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.meter_voice) {
            setVoice(!voiceEnabled);
            // Switching voice on speaks the current displayValue at once, flushing anything
            // queued.
            if (voiceEnabled) {
                textToSpeech.speak(displayValue, TextToSpeech.QUEUE_FLUSH, null);
            }
        } else if (id == R.id.meter_alarm_set) {
            startActivity(new Intent(this, AlarmActivity.class));
        } else if (id == R.id.meter_info) {
            showInfo();
        } else if (id == R.id.meter_email) {
            share(MeterShareEmail.class, "email");
        } else if (id == R.id.meter_facebook) {
            share(FacebookActivity.class, "facebook");
        } else if (id == R.id.meter_twitter) {
            share(TweetActivity.class, "twitter");
        } else if (id == R.id.meter_weibo) {
            // Weibo goes through authorisation, not through share, so no screenshot is taken.
            com.weibo.net.Weibo.getInstance().authorize(this, new WeiboAuthListener(this));
        } else if (id == R.id.meter_record) {
            record();
        } else if (id == R.id.meter_stop && logging) {
            stopLogging();
            updateDisplay();
        }
    }
}
