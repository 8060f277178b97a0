/*
 * Click handler that opens a one-wheel popup. It hides the other three wheels, fills the first
 * with sampleRates, places it at sampleRateIndex and attaches SampleRateWheelListener, which
 * writes each choice back to the screen.
 */
package com.Jalrofen.DMM.activities;

import android.view.Gravity;
import android.view.View;

import kankan.wheel.widget.ArrayWheelAdapter;

final class SampleRatePickerOpenListener implements View.OnClickListener {
    final SettingActivity activity;

    SampleRatePickerOpenListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setPickerShown(false);
        this.activity.preparePicker();
        this.activity.signWheel.setVisibility(View.GONE);
        this.activity.secondWheel.setVisibility(View.GONE);
        this.activity.thirdWheel.setVisibility(View.GONE);
        this.activity.firstWheel.setAdapter(new ArrayWheelAdapter(this.activity.sampleRates));
        // sampleRateIndex was stored by SampleRateWheelListener from this same array, so it is a
        // position inside sampleRates.
        this.activity.firstWheel.setCurrentItem(this.activity.sampleRateIndex);
        this.activity.firstWheel.setChangedListener(new SampleRateWheelListener(this));
        this.activity.pickerPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        this.activity.setPickerShown(true);
    }
}
