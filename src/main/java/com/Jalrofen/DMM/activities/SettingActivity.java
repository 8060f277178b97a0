/*
 * Reads the "Setting" and "Alarm" preferences into fields, turns each stored string into wheel
 * indices, fills the labels and wires each label or switch to its listener. All pickers share one
 * popup and four wheels: preparePicker resets them before each picker, and updateLimitValue turns
 * a sign index and three place-value digit indices back into a limit. GPS address lookups run
 * through locationHandler, where a fix starts a repeating Timer whose ticks post back to the
 * handler, which starts a LocateTask on its own thread.
 */
package com.Jalrofen.DMM.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.util.LocationHelper;
import com.Jalrofen.DMM.util.ProgressHelper;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import kankan.wheel.widget.WheelView;

/**
 * The Setting tab: record mode, sample rate, start type and times, record timer, sample size, the
 * alarm unit and limits (each picked on the wheels of the picker popup) and the GPS, voice, tip
 * and light switches. The values shown come from the "Setting" and "Alarm" preferences, which
 * SaveSettingsListener writes.
 */
public class SettingActivity extends BaseActivity {
	LinearLayout autoLayout, manualLayout;
	TextView sampleRateText, startRecordText, recordTimerText, sampleSizeText, unitTypeText, minText, maxText;
	Button modeButton, gpsButton, voiceButton, tipButton, lightButton, pickerConfirmButton;
	PopupWindow pickerPopup;
	WheelView signWheel, firstWheel, secondWheel, thirdWheel;
	SharedPreferences.Editor editor;

	String[] sampleRates = { "1s", "2s", "5s", "10s", "30s", "60s" };
	String[] sampleSizes = { "5", "10", "20", "50", "100", "200", "500" };
	// Indices follow the start types "Alarm" (hours, minutes), "Timer" (minutes, seconds) and
	// "Manual" (no time).
	String[] startRecordTypes = { "Alarm", "Timer", "Manual" };
	/**
	 * Rows follow startRecordTypes; numbers(1) is just "0", so Manual keeps both times at "0".
	 */
	String[][] startRecordTime1Options = { numbers(24), numbers(60), numbers(1) };
	String[][] startRecordTime2Options = { numbers(60), numbers(60), numbers(1) };
	String[] recordTimerTypes = { "OFF", "Timer" };
	/**
	 * Row 0 is "OFF" with only "0"; row 1 is "Timer" with 0 to 59 for both parts.
	 */
	String[][] recordTime1Options = { numbers(1), numbers(60) };
	String[][] recordTime2Options = { numbers(1), numbers(60) };
	/**
	 * Sign index 1 makes a limit negative.
	 */
	String[] signs = { "+", "-" };
	// The digit wheels hold place values, so their sum is the limit: 300 + 40 + 5 = 345.
	String[] digits1 = { "0", "100", "200", "300", "400", "500", "600", "700", "800", "900" };
	String[] digits2 = { "0", "10", "20", "30", "40", "50", "60", "70", "80", "90" };
	String[] digits3 = numbers(10);
	/**
	 * Seven types, each with its row in units; Temp has only two units.
	 */
	String[] unitTypes = { "V-", "V~", "A-", "A~", "\u03a9", "Cap", "Temp" };
	String[][] units = { { "mV", "V", "KV" }, { "mV", "V", "KV" }, { "uA", "mA", "A" }, { "uA", "mA", "A" },
			{ "\u2126", "K\u2126", "M\u2126" }, { "nF", "uF", "mF" }, { "\u00b0F", "\u00b0C" } };

	String sampleRate, sampleSize, startRecordType, startRecordTime1, startRecordTime2, recordTimerType, recordTime1,
			recordTime2, acdc, unit, address;
	int sampleRateIndex, sampleSizeIndex, unitTypeIndex, unitIndex;
	/**
	 * [type index, first time index, second time index]; the time indices point into the option
	 * rows of that type.
	 */
	int[] startRecordSelection = new int[3];
	int[] recordTimerSelection = new int[3];
	int maxValue, minValue, digit1, digit2, digit3;
	/**
	 * Per-limit sign and digit positions, so each limit reopens its picker at its own digits.
	 */
	int maxSignIndex, maxDigit1Index, maxDigit2Index, maxDigit3Index;
	int minSignIndex, minDigit1Index, minDigit2Index, minDigit3Index;
	boolean isAuto, editingMax, editingMin, alarmEnabled, gpsEnabled, voiceEnabled, tipEnabled, lightEnabled, locating;

	LocationHelper locationHelper;
	// The listener registered for GPS updates, which the stop requests must name.
	LocationUpdateListener gpsListener;
	/**
	 * The Timer is replaced, never reused, once cancelled.
	 */
	ProgressHelper progress = new ProgressHelper();
	Timer locationTimer = new Timer();
	LocateTask locateTask;
	double latitude, longitude;
	/**
	 * what 1 (a usable fix) starts the lookup now and again every 30 s until one finds an address;
	 * what 2 runs one lookup on the UI thread.
	 */
	Handler locationHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				// A cancelled java.util.Timer rejects new tasks, so a fresh one is made; this also
				// drops any earlier 30 s schedule.
				locationTimer.cancel();
				locationTimer = new Timer();
				// Delay 0 gives a lookup at once, then one every 30 s.
				locationTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						// The Timer runs on its own thread, so it posts a message and lets the
						// handler's thread start the lookup.
						locationHandler.sendEmptyMessage(2);
					}
				}, 0, 30 * 1000);
			} else if (msg.what == 2) {
				locateTask = new LocateTask(SettingActivity.this);
				locateTask.execute();
			}
		}
	};

	/**
	 * Returns "0" to count-1; since entry i is "i", a stored number's index equals its value when
	 * in range.
	 */
	static String[] numbers(int count) {
		String[] values = new String[count];
		for (int i = 0; i < count; i++) {
			values[i] = String.valueOf(i);
		}
		return values;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.setting);
		setTitleText(R.string.frame_tab_setting);
		setLeftButton(R.drawable.meter_btn, 1, new OpenGroupListener(this), R.string.frame_tab_meter);
		setRightButton(R.drawable.done_btn, 1, new SaveSettingsListener(this), R.string.settings_save);
		autoLayout = (LinearLayout) findViewById(R.id.setting_auto);
		manualLayout = (LinearLayout) findViewById(R.id.setting_manual);
		modeButton = (Button) findViewById(R.id.setting_mode);
		sampleRateText = (TextView) findViewById(R.id.setting_sample_rate);
		startRecordText = (TextView) findViewById(R.id.setting_start);
		recordTimerText = (TextView) findViewById(R.id.setting_timer);
		sampleSizeText = (TextView) findViewById(R.id.setting_sample_size);
		unitTypeText = (TextView) findViewById(R.id.setting_unit);
		minText = (TextView) findViewById(R.id.setting_min);
		maxText = (TextView) findViewById(R.id.setting_max);
		gpsButton = (Button) findViewById(R.id.setting_gps);
		voiceButton = (Button) findViewById(R.id.setting_voice);
		tipButton = (Button) findViewById(R.id.setting_tip);
		lightButton = (Button) findViewById(R.id.setting_light);
		// Inflated with no parent because the popup, not the activity layout, owns this view.
		View picker = getLayoutInflater().inflate(R.layout.setting_picker, null);
		pickerPopup = new PopupWindow(picker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pickerConfirmButton = (Button) picker.findViewById(R.id.setting_picker_ok);
		signWheel = (WheelView) picker.findViewById(R.id.setting_wheel_sign);
		firstWheel = (WheelView) picker.findViewById(R.id.setting_wheel_first);
		secondWheel = (WheelView) picker.findViewById(R.id.setting_wheel_second);
		thirdWheel = (WheelView) picker.findViewById(R.id.setting_wheel_third);

		SharedPreferences setting = getSharedPreferences("Setting", MODE_PRIVATE);
		isAuto = setting.getBoolean("isAuto", false);
		sampleRate = setting.getString("sampleRate", sampleRates[0]);
		// An unknown stored string gives indexOf -1, which falls back to index 0; the label still
		// shows the stored string.
		sampleRateIndex = Math.max(0, Arrays.asList(sampleRates).indexOf(sampleRate));
		sampleSize = setting.getString("sampleSize", sampleSizes[0]);
		sampleSizeIndex = Math.max(0, Arrays.asList(sampleSizes).indexOf(sampleSize));
		startRecordType = setting.getString("startRecordType", "Manual");
		startRecordTime1 = setting.getString("startRecordTime1", "0");
		startRecordTime2 = setting.getString("startRecordTime2", "0");
		startRecordSelection[0] = Math.max(0, Arrays.asList(startRecordTypes).indexOf(startRecordType));
		// Looked up in the rows of the chosen type, e.g. Timer with "45" gives 45, while "30"
		// under Manual gives 0.
		startRecordSelection[1] = Math.max(0, Arrays.asList(startRecordTime1Options[startRecordSelection[0]]).indexOf(startRecordTime1));
		startRecordSelection[2] = Math.max(0, Arrays.asList(startRecordTime2Options[startRecordSelection[0]]).indexOf(startRecordTime2));
		recordTimerType = setting.getString("recordTimerType", "OFF");
		recordTime1 = setting.getString("recordTime1", "0");
		recordTime2 = setting.getString("recordTime2", "0");
		// Any stored value other than "Timer" counts as OFF.
		recordTimerSelection[0] = "Timer".equals(recordTimerType) ? 1 : 0;
		recordTimerSelection[1] = Math.max(0, Arrays.asList(recordTime1Options[recordTimerSelection[0]]).indexOf(recordTime1));
		recordTimerSelection[2] = Math.max(0, Arrays.asList(recordTime2Options[recordTimerSelection[0]]).indexOf(recordTime2));
		gpsEnabled = setting.getBoolean("GPS", false);
		voiceEnabled = setting.getBoolean("vioce", false);
		tipEnabled = setting.getBoolean("tip", false);
		lightEnabled = setting.getBoolean("light", false);
		alarmEnabled = setting.getBoolean("alarm", false);
		address = setting.getString("address", "");

		SharedPreferences alarm = getSharedPreferences("Alarm", MODE_PRIVATE);
		maxValue = alarm.getInt("Max", 0);
		minValue = alarm.getInt("Min", 0);
		acdc = alarm.getString("ACDC", "");
		unit = alarm.getString("Unit", "");
		// Runs backwards and overwrites on each match, so the lowest matching type wins; types
		// above 3 need an empty prefix. With the "" defaults nothing matches and both indices stay
		// 0.
		for (int type = units.length - 1; type >= 0; type--) {
			int index = Arrays.asList(units[type]).indexOf(unit);
			if (index >= 0 && acdc.equals(type > 3 ? "" : type % 2 == 0 ? "DC" : "AC")) {
				unitTypeIndex = type;
				unitIndex = index;
			}
		}
		// The sign is kept apart and % 10 keeps each digit in 0..9, e.g. -345 gives sign 1 and
		// digits 3, 4, 5.
		int abs = Math.abs(maxValue);
		maxSignIndex = maxValue < 0 ? 1 : 0;
		maxDigit1Index = abs / 100 % 10;
		maxDigit2Index = abs / 10 % 10;
		maxDigit3Index = abs % 10;
		abs = Math.abs(minValue);
		minSignIndex = minValue < 0 ? 1 : 0;
		minDigit1Index = abs / 100 % 10;
		minDigit2Index = abs / 10 % 10;
		minDigit3Index = abs % 10;

		sampleRateText.setText(sampleRate);
		// The time units follow the type: hours and minutes for Alarm, minutes and seconds for
		// Timer, none for Manual.
		if (startRecordSelection[0] == 0) {
			startRecordText.setText(startRecordType + ": " + startRecordTime1 + "h " + startRecordTime2 + "min");
		} else if (startRecordSelection[0] == 1) {
			startRecordText.setText(startRecordType + ": " + startRecordTime1 + "min " + startRecordTime2 + "s");
		} else {
			startRecordText.setText(startRecordType);
		}
		// When the record timer is on, sample size shows off, and the other way round.
		if (recordTimerSelection[0] == 1) {
			recordTimerText.setText(recordTimerType + ":" + recordTime1 + "min " + recordTime2 + "s");
			sampleSizeText.setText(R.string.setting_off);
		} else {
			recordTimerText.setText(R.string.setting_off);
			sampleSizeText.setText(sampleSize);
		}
		// With no stored unit the type label is left blank rather than showing type 0.
		unitTypeText.setText(unit.equals("") ? "" : unitTypes[unitTypeIndex]);
		minText.setText(acdc + minValue + unit);
		maxText.setText(acdc + maxValue + unit);
		showMode();
		updateGpsButton(gpsEnabled);
		showSwitch(voiceButton, voiceEnabled);
		updateTipButton(tipEnabled);
		updateLightButton(lightEnabled);

		modeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Changes only the field and the layouts; nothing is written to preferences here.
				isAuto = !isAuto;
				showMode();
			}
		});
		sampleRateText.setOnClickListener(new SampleRatePickerOpenListener(this));
		startRecordText.setOnClickListener(new RecordTypePickerOpenListener(this));
		recordTimerText.setOnClickListener(new TimerPickerOpenListener(this));
		sampleSizeText.setOnClickListener(new SampleSizePickerOpenListener(this));
		unitTypeText.setOnClickListener(new UnitPickerOpenListener(this));
		minText.setOnClickListener(new NumericPickerOpenListener(this));
		maxText.setOnClickListener(new ModePickerOpenListener(this));
		gpsButton.setOnClickListener(new GpsToggleListener(this));
		voiceButton.setOnClickListener(new VoiceToggleListener(this));
		tipButton.setOnClickListener(new TipToggleListener(this));
		lightButton.setOnClickListener(new LightToggleListener(this));
	}

	/**
	 * Exactly one of the two layouts is visible at a time.
	 */
	private void showMode() {
		autoLayout.setVisibility(isAuto ? View.VISIBLE : View.GONE);
		manualLayout.setVisibility(isAuto ? View.GONE : View.VISIBLE);
		modeButton.setText(isAuto ? R.string.settings_mode_auto : R.string.settings_mode_manual);
	}

	private void showSwitch(Button button, boolean on) {
		button.setBackgroundResource(on ? R.drawable.setting_button_on : R.drawable.setting_button_off);
	}

	final void updateGpsButton(boolean on) {
		showSwitch(gpsButton, on);
	}

	final void updateTipButton(boolean on) {
		showSwitch(tipButton, on);
	}

	final void updateLightButton(boolean on) {
		showSwitch(lightButton, on);
	}

	final void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/** Closes the picker popup; opening is done by the caller's showAtLocation. */
	final void setPickerShown(boolean shown) {
		// true does nothing; the popup is shown by the caller.
		if (!shown) {
			pickerPopup.dismiss();
		}
	}

	/**
	 * Shows all four wheels, detaches the last picker's wheel listeners and makes the confirm
	 * button just close the popup; each picker then hides, fills and listens to the wheels it uses.
	 */
	final void preparePicker() {
		for (WheelView wheel : new WheelView[] { signWheel, firstWheel, secondWheel, thirdWheel }) {
			wheel.setVisibility(View.VISIBLE);
			// A wheel filled or moved by the next picker can no longer reach a listener of the
			// previous one.
			wheel.setChangedListener(null);
		}
		pickerConfirmButton.setOnClickListener(new HidePanelListener(this));
	}

	/**
	 * Recomputes the limit being edited (editingMin or editingMax) from its sign and digit wheel
	 * positions and shows it.
	 */
	final void updateLimitValue() {
		// Each flagged limit is rebuilt on its own, e.g. sign 1 with indices 3, 4, 5 gives -(300 +
		// 40 + 5) = -345, shown as acdc + "-345" + unit.
		if (editingMin) {
			digit1 = Integer.parseInt(digits1[minDigit1Index]);
			digit2 = Integer.parseInt(digits2[minDigit2Index]);
			digit3 = Integer.parseInt(digits3[minDigit3Index]);
			minValue = (minSignIndex == 1 ? -1 : 1) * (digit1 + digit2 + digit3);
			minText.setText(acdc + minValue + unit);
		}
		// Not else-if, so with both flags set both limits are recomputed; the digit fields then
		// hold Max's place values.
		if (editingMax) {
			digit1 = Integer.parseInt(digits1[maxDigit1Index]);
			digit2 = Integer.parseInt(digits2[maxDigit2Index]);
			digit3 = Integer.parseInt(digits3[maxDigit3Index]);
			maxValue = (maxSignIndex == 1 ? -1 : 1) * (digit1 + digit2 + digit3);
			maxText.setText(acdc + maxValue + unit);
		}
	}
}
