package com.Jalrofen.DMM.activities;

import android.view.Gravity;
import android.view.View;

import kankan.wheel.widget.a_2;

/**
 * Three-wheel picker for the record timer: the type plus minute and second lists that depend on
 * the type.
 */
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
        this.activity.firstWheel.a(new a_2(this.activity.recordTimerTypes, (byte) 0));
        // The time wheels are bound to the lists for the saved type, so the saved positions stay
        // in range.
        this.activity.secondWheel.a(new a_2(this.activity.recordTime1Options[this.activity.recordTimerSelection[0]], (byte) 0));
        this.activity.thirdWheel.a(new a_2(this.activity.recordTime2Options[this.activity.recordTimerSelection[0]], (byte) 0));
        this.activity.firstWheel.a(this.activity.recordTimerSelection[0]);
        this.activity.secondWheel.a(this.activity.recordTimerSelection[1]);
        this.activity.thirdWheel.a(this.activity.recordTimerSelection[2]);
        this.activity.firstWheel.a(new TimerTypeWheelListener(this));
        this.activity.secondWheel.a(new TimerTime1WheelListener(this));
        this.activity.thirdWheel.a(new TimerTime2WheelListener(this));
        this.activity.pickerPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        this.activity.setPickerShown(true);
    }
}
