/*
 * Stores the chosen index for reopening, copies the entry into sampleSize, which is saved under
 * the key sampleSize, and shows it in sampleSizeText.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

final class SampleSizeWheelListener implements OnWheelChangedListener {
    final SampleSizePickerOpenListener owner;

    SampleSizeWheelListener(SampleSizePickerOpenListener sampleSizePickerOpenListener) {
        this.owner = sampleSizePickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        this.owner.activity.sampleSizeIndex = newValue;
        this.owner.activity.sampleSize = this.owner.activity.sampleSizes[newValue];
        this.owner.activity.sampleSizeText.setText(this.owner.activity.sampleSizes[newValue]);
    }
}
