/*
 * Click handler that opens the record-timer picker with the sign wheel hidden. The first wheel
 * lists recordTimerTypes, and the other two hold the time options of the saved type. Positions
 * come from recordTimerSelection, and the TimerType and TimerTime listeners attached here update
 * that array, the record-timer strings and the label.
 */
package com.Jalrofen.DMM.activities;

import android.view.Gravity;
import android.view.View;

import kankan.wheel.widget.ArrayWheelAdapter;

final class TimerPickerOpenListener implements View.OnClickListener {
    final SettingActivity activity;

    TimerPickerOpenListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setPickerShown(false);
        this.activity.preparePicker();
        this.activity.signWheel.setVisibility(View.GONE);
        this.activity.firstWheel.setAdapter(new ArrayWheelAdapter(this.activity.recordTimerTypes));
        // The time wheels take the rows of the saved type in slot 0. SampleSizePickerOpenListener
        // resets slot 0 to 0 but leaves slots 1 and 2 as they were.
        this.activity.secondWheel.setAdapter(new ArrayWheelAdapter(this.activity.recordTime1Options[this.activity.recordTimerSelection[0]]));
        this.activity.thirdWheel.setAdapter(new ArrayWheelAdapter(this.activity.recordTime2Options[this.activity.recordTimerSelection[0]]));
        this.activity.firstWheel.setCurrentItem(this.activity.recordTimerSelection[0]);
        this.activity.secondWheel.setCurrentItem(this.activity.recordTimerSelection[1]);
        this.activity.thirdWheel.setCurrentItem(this.activity.recordTimerSelection[2]);
        // Listeners are attached after the saved positions are set, and each one writes back into
        // the slot it was placed from.
        this.activity.firstWheel.setChangedListener(new TimerTypeWheelListener(this));
        this.activity.secondWheel.setChangedListener(new TimerTime1WheelListener(this));
        this.activity.thirdWheel.setChangedListener(new TimerTime2WheelListener(this));
        this.activity.pickerPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        this.activity.setPickerShown(true);
    }
}
