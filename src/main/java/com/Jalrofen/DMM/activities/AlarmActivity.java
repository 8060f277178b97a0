/*
 * Loads the stored alarm limits, type string and unit, finds the type and unit wheel rows that
 * match them, splits each limit's absolute value into hundreds, tens and ones indices, and fills
 * the labels. When a picker opens, updatePicker seeds firstValue, secondValue and thirdValue from
 * the limit being edited, and refreshValues sums those three place values into maxValue or
 * minValue. The save button writes limits, type and unit to "Alarm" and the switch state to
 * "Setting", but refuses while the alarm is on and Max is not above Min.
 */
package com.Jalrofen.DMM.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.Jalrofen.DMM.R;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.ArrayWheelAdapter;

/**
 * Alarm limits of the meter screen (prefs "Alarm": Max, Min, ACDC, Unit, and the "alarm" switch of
 * "Setting"): a type and unit picker, and Max and Min picked as hundreds, tens and ones on three
 * wheels.
 */
public class AlarmActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Saved as the "alarm" switch of "Setting"; the Max above Min check on save applies only while
     * it is true.
     */
    boolean alarmEnabled;
    View alarmSwitch, firstRow, secondRow, pickerPanel;
    WheelView typeWheel, unitWheel, firstWheel, secondWheel, thirdWheel;
    TextView unitText, unitLabel, typeText, maxText, minText;

    /**
     * Index 4 has no AC/DC prefix; indices 0 to 3 alternate DC and AC, the same mapping the
     * loading loop tests.
     */
    String[] typeNames = {"V-", "V~", "A-", "A~", "\u03a9"};
    /** Rows follow typeNames by index. */
    String[][] unitOptions = {{"mV", "V", "KV"}, {"mV", "V", "KV"}, {"uA", "mA", "A"}, {"uA", "mA", "A"},
            {"\u2126", "K\u2126", "M\u2126"}};
    /**
     * Place values, so one pick per wheel sums to 0..999, e.g. 300 + 40 + 5 = 345.
     */
    String[] firstOptions = {"0", "100", "200", "300", "400", "500", "600", "700", "800", "900"};
    String[] secondOptions = {"0", "10", "20", "30", "40", "50", "60", "70", "80", "90"};
    String[] thirdOptions = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * currentType is the stored "DC", "AC" or "" prefix, not the wheel label; it starts every
     * shown value.
     */
    String currentType, currentUnit;

    /** Which limit the digit wheels edit; each limit keeps its three wheel indices. */
    boolean editingMax, editingMin, pickingMax, pickingMin;
    /**
     * Each limit keeps its own wheel positions, so switching between Max and Min restores that
     * limit's digits.
     */
    int maxFirstIndex, maxSecondIndex, maxThirdIndex, minFirstIndex, minSecondIndex, minThirdIndex;
    int pickedMaxSecond, pickedMinSecond;
    /**
     * The place values of the current wheel positions (e.g. 300, 40, 5) and the two limits they
     * add up to.
     */
    int firstValue, secondValue, thirdValue, maxValue, minValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.alarm_edit);
        setTitleText(R.string.meter_alarm_set);
        setLeftButton(R.drawable.back_btn, 1, new AlarmCancelListener(this), R.string.cancel);
        setRightButton(R.drawable.done_btn, 1, this, R.string.alarm_save);
        alarmSwitch = findViewById(R.id.alarm_switch);
        firstRow = findViewById(R.id.alarm_first_row);
        secondRow = findViewById(R.id.alarm_second_row);
        pickerPanel = findViewById(R.id.alarm_picker);
        typeWheel = (WheelView) findViewById(R.id.alarm_type_wheel);
        unitWheel = (WheelView) findViewById(R.id.alarm_unit_wheel);
        firstWheel = (WheelView) findViewById(R.id.alarm_first_wheel);
        secondWheel = (WheelView) findViewById(R.id.alarm_second_wheel);
        thirdWheel = (WheelView) findViewById(R.id.alarm_third_wheel);
        unitText = (TextView) findViewById(R.id.alarm_unit);
        unitLabel = (TextView) findViewById(R.id.alarm_unit_label);
        typeText = (TextView) findViewById(R.id.alarm_type);
        maxText = (TextView) findViewById(R.id.alarm_max);
        minText = (TextView) findViewById(R.id.alarm_min);

        // With nothing stored, the defaults "DC" and "mV" select type 0 and unit 0.
        SharedPreferences alarm = getSharedPreferences("Alarm", MODE_PRIVATE);
        maxValue = alarm.getInt("Max", 0);
        minValue = alarm.getInt("Min", 0);
        currentType = alarm.getString("ACDC", "DC");
        currentUnit = alarm.getString("Unit", "mV");
        // The switch listener flips the stored state back and shows the rows to match it.
        alarmEnabled = !getSharedPreferences("Setting", MODE_PRIVATE).getBoolean("alarm", false);
        new AlarmEnableListener(this).onClick(alarmSwitch);

        // Stays 0, 0 when no row matches; a match needs both the unit and the prefix of its type,
        // e.g. "AC" with "mA" gives type 3, unit 1.
        int type = 0, unit = 0;
        for (int i = 0; i < unitOptions.length; i++) {
            for (int j = 0; j < unitOptions[i].length; j++) {
                if (unitOptions[i][j].equals(currentUnit) && currentType.equals(i == 4 ? "" : i % 2 == 0 ? "DC" : "AC")) {
                    type = i;
                    unit = j;
                }
            }
        }
        typeWheel.setAdapter(new ArrayWheelAdapter(typeNames));
        typeWheel.setCurrentItem(type);
        // The unit wheel shows only the row of the matched type.
        unitWheel.setAdapter(new ArrayWheelAdapter(unitOptions[type]));
        unitWheel.setCurrentItem(unit);
        firstWheel.setAdapter(new ArrayWheelAdapter(firstOptions));
        secondWheel.setAdapter(new ArrayWheelAdapter(secondOptions));
        thirdWheel.setAdapter(new ArrayWheelAdapter(thirdOptions));
        // The wheels hold no sign, so digits come from the absolute value: 345 gives 3, 4, 5.
        maxFirstIndex = Math.abs(maxValue) / 100;
        maxSecondIndex = Math.abs(maxValue) / 10 % 10;
        maxThirdIndex = Math.abs(maxValue) % 10;
        minFirstIndex = Math.abs(minValue) / 100;
        minSecondIndex = Math.abs(minValue) / 10 % 10;
        minThirdIndex = Math.abs(minValue) % 10;
        typeText.setText(typeNames[type]);
        // The prefix and unit are joined bare, e.g. "DC" and "V" show as "DCV" and a limit of 12
        // as "DC12V".
        unitText.setText(currentType + currentUnit);
        unitLabel.setText(currentType + currentUnit);
        maxText.setText(currentType + maxValue + currentUnit);
        minText.setText(currentType + minValue + currentUnit);

        typeWheel.setChangedListener(new AlarmPowerWheelListener(this));
        unitWheel.setChangedListener(new AlarmRangeWheelListener(this));
        firstWheel.setChangedListener(new AlarmMinuteWheelListener(this));
        secondWheel.setChangedListener(new AlarmWheelListener(this));
        thirdWheel.setChangedListener(new AlarmThirdWheelListener(this));
        alarmSwitch.setOnClickListener(new AlarmEnableListener(this));
        firstRow.setOnClickListener(new AlarmToggleListener(this));
        findViewById(R.id.alarm_max_row).setOnClickListener(new AlarmMaxPickerOpenListener(this));
        findViewById(R.id.alarm_min_row).setOnClickListener(new AlarmMinPickerOpenListener(this));
    }

    /** Opens the picker: the type and unit wheels (true) or the digit wheels of the limit being edited. */
    final void updatePicker(boolean typePicker) {
        // The panel is shown for both pickers; only the set of visible wheels differs.
        pickerPanel.setVisibility(View.VISIBLE);
        int types = typePicker ? View.VISIBLE : View.GONE;
        int values = typePicker ? View.GONE : View.VISIBLE;
        typeWheel.setVisibility(types);
        unitWheel.setVisibility(types);
        firstWheel.setVisibility(values);
        secondWheel.setVisibility(values);
        thirdWheel.setVisibility(values);
        // Which limit this picker edits is fixed when it opens, so updateValue stores tens indices
        // for that limit only.
        pickingMax = editingMax;
        pickingMin = editingMin;
        // The digits start from the limit's own indices, so moving only some wheels keeps the rest.
        firstValue = Integer.parseInt(firstOptions[editingMax ? maxFirstIndex : minFirstIndex]);
        secondValue = Integer.parseInt(secondOptions[editingMax ? maxSecondIndex : minSecondIndex]);
        thirdValue = Integer.parseInt(thirdOptions[editingMax ? maxThirdIndex : minThirdIndex]);
    }

    /** Second wheel moved: keeps its index for the limit, then recomputes the value. */
    final void updateValue() {
        // Copies the tens index last picked into the limit's own index so reopening the picker
        // starts from it.
        if (pickingMax) {
            maxSecondIndex = pickedMaxSecond;
        }
        if (pickingMin) {
            minSecondIndex = pickedMinSecond;
        }
        refreshValues();
    }

    /** Hundreds + tens + ones give the limit being edited. */
    final void refreshValues() {
        // No range check here: the sum of three place values is always 0..999.
        int value = firstValue + secondValue + thirdValue;
        if (editingMax) {
            maxValue = value;
            maxText.setText(currentType + value + currentUnit);
        }
        // Not else-if: with both flags set, both limits take the same value.
        if (editingMin) {
            minValue = value;
            minText.setText(currentType + value + currentUnit);
        }
    }

    /** Save button: keeps the limits for the meter's alarm check, then closes. */
    @Override
    public void onClick(View view) {
        // Equal limits count as invalid too; with the alarm off any pair is saved.
        if (alarmEnabled && maxValue <= minValue) {
            Toast.makeText(this, R.string.tools_maxmin, Toast.LENGTH_SHORT).show();
            return;
        }
        // The four alarm keys go in one commit, so the type, unit and limits stored never come
        // from different saves.
        getSharedPreferences("Alarm", MODE_PRIVATE).edit().putInt("Max", maxValue).putInt("Min", minValue)
                .putString("ACDC", currentType).putString("Unit", currentUnit).commit();
        // The switch lives in "Setting", the preferences the Setting tab reads it from.
        getSharedPreferences("Setting", MODE_PRIVATE).edit().putBoolean("alarm", alarmEnabled).commit();
        finish();
    }
}
