package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.b_2;

/**
 * Keeps the index, the label and the saved string in step with the sample rate wheel.
 */
final class SampleRateWheelListener implements b_2 {
    final SampleRatePickerOpenListener owner;

    SampleRateWheelListener(SampleRatePickerOpenListener sampleRatePickerOpenListener) {
        this.owner = sampleRatePickerOpenListener;
    }

    @Override
    public final void a(int newValue) {
        this.owner.activity.sampleRateIndex = newValue;
        this.owner.activity.sampleRateText.setText(this.owner.activity.sampleRates[newValue]);
        // The saved value is the displayed string itself, not a number.
        this.owner.activity.sampleRate = this.owner.activity.sampleRates[newValue];
    }
}
