/*
 * Click handler that opens the start-record picker with the sign wheel hidden. The first wheel
 * lists the record types, and the other two hold the time parts, whose option lists depend on the
 * type. All three positions come from startRecordSelection. The RecordType and RecordTime
 * listeners attached here keep that array, the startRecord strings and the label in step.
 */
package com.Jalrofen.DMM.activities;

import android.view.Gravity;
import android.view.View;

import kankan.wheel.widget.ArrayWheelAdapter;

final class RecordTypePickerOpenListener implements View.OnClickListener {
    final SettingActivity activity;

    RecordTypePickerOpenListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setPickerShown(false);
        this.activity.preparePicker();
        this.activity.signWheel.setVisibility(View.GONE);
        this.activity.firstWheel.setAdapter(new ArrayWheelAdapter(this.activity.startRecordTypes));
        // Both time wheels take the option rows of the saved type in slot 0. The indexes in slots
        // 1 and 2 are positions within those rows, so they must fit them.
        this.activity.secondWheel.setAdapter(new ArrayWheelAdapter(this.activity.startRecordTime1Options[this.activity.startRecordSelection[0]]));
        this.activity.thirdWheel.setAdapter(new ArrayWheelAdapter(this.activity.startRecordTime2Options[this.activity.startRecordSelection[0]]));
        this.activity.secondWheel.setCurrentItem(this.activity.startRecordSelection[1]);
        this.activity.thirdWheel.setCurrentItem(this.activity.startRecordSelection[2]);
        this.activity.firstWheel.setCurrentItem(this.activity.startRecordSelection[0]);
        // The listeners are attached only after the saved positions are set, and each one writes
        // back to the slot it read from.
        this.activity.firstWheel.setChangedListener(new RecordTypeWheelListener(this));
        this.activity.secondWheel.setChangedListener(new RecordTime1WheelListener(this));
        this.activity.thirdWheel.setChangedListener(new RecordTime2WheelListener(this));
        this.activity.pickerPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        this.activity.setPickerShown(true);
    }
}
