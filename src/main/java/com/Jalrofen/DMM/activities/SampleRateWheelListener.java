/*
 * Stores the chosen sample-rate index for reopening, shows that entry, and keeps the same string
 * in sampleRate, which SaveSettingsListener writes under the key sampleRate.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

final class SampleRateWheelListener implements OnWheelChangedListener {
    final SampleRatePickerOpenListener owner;

    SampleRateWheelListener(SampleRatePickerOpenListener sampleRatePickerOpenListener) {
        this.owner = sampleRatePickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        this.owner.activity.sampleRateIndex = newValue;
        this.owner.activity.sampleRateText.setText(this.owner.activity.sampleRates[newValue]);
        this.owner.activity.sampleRate = this.owner.activity.sampleRates[newValue];
    }
}
