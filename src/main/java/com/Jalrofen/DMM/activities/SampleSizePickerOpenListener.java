/*
 * Click handler that opens a one-wheel picker for the sample size and, just by opening, switches
 * the record timer off. It shows sampleSizes at sampleSizeIndex, attaches SampleSizeWheelListener
 * and displays the popup.
 */
package com.Jalrofen.DMM.activities;

import android.view.Gravity;
import android.view.View;

import com.Jalrofen.DMM.R;

import kankan.wheel.widget.ArrayWheelAdapter;

final class SampleSizePickerOpenListener implements View.OnClickListener {
    final SettingActivity activity;

    SampleSizePickerOpenListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setPickerShown(false);
        this.activity.preparePicker();
        this.activity.signWheel.setVisibility(View.GONE);
        this.activity.secondWheel.setVisibility(View.GONE);
        this.activity.thirdWheel.setVisibility(View.GONE);
        this.activity.firstWheel.setAdapter(new ArrayWheelAdapter(this.activity.sampleSizes));
        this.activity.firstWheel.setCurrentItem(this.activity.sampleSizeIndex);
        // The label is refreshed from the stored index before any wheel change, so it matches the
        // wheel even if the popup closes without scrolling.
        this.activity.sampleSizeText.setText(this.activity.sampleSizes[this.activity.sampleSizeIndex]);
        this.activity.recordTimerText.setText(R.string.setting_off);
        // The two settings exclude each other. Opening this picker sets the timer to OFF, type
        // index 0, with empty times, and choosing the timer in TimerTypeWheelListener sets
        // sampleSize to "0".
        this.activity.recordTimerSelection[0] = 0;
        this.activity.recordTime1 = "";
        this.activity.recordTime2 = "";
        this.activity.recordTimerType = "OFF";
        this.activity.firstWheel.setChangedListener(new SampleSizeWheelListener(this));
        this.activity.pickerPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        this.activity.setPickerShown(true);
    }
}
