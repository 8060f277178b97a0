package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.b_2;

/**
 * Second digit wheel of the maximum limit; the digit fields are shared.
 */
final class SecondarySecondListener implements b_2 {
    final ModePickerOpenListener owner;

    SecondarySecondListener(ModePickerOpenListener maxPickerOpenListener) {
        this.owner = maxPickerOpenListener;
    }

    @Override
    public final void a(int newValue) {
        this.owner.activity.maxDigit2Index = newValue;
        // The entry must parse as an integer, or parseInt throws.
        this.owner.activity.digit2 = Integer.parseInt(this.owner.activity.digits2[newValue]);
        this.owner.activity.updateLimitValue();
    }
}
