package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.b_2;

/**
 * Keeps the index, the value and the label in step with the sample size wheel.
 */
final class SampleSizeWheelListener implements b_2 {
    final SampleSizePickerOpenListener owner;

    SampleSizeWheelListener(SampleSizePickerOpenListener sampleSizePickerOpenListener) {
        this.owner = sampleSizePickerOpenListener;
    }

    @Override
    public final void a(int newValue) {
        this.owner.activity.sampleSizeIndex = newValue;
        this.owner.activity.sampleSize = this.owner.activity.sampleSizes[newValue];
        this.owner.activity.sampleSizeText.setText(this.owner.activity.sampleSizes[newValue]);
    }
}
