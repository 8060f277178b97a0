/*
 * Listener for the second digit wheel of the maximum. It stores the index for reopening, parses
 * the shown digit into digit2 and calls updateLimitValue. parseInt needs every digits2 entry to be
 * integer text.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

final class SecondarySecondListener implements OnWheelChangedListener {
    final ModePickerOpenListener owner;

    SecondarySecondListener(ModePickerOpenListener modePickerOpenListener) {
        this.owner = modePickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        this.owner.activity.maxDigit2Index = newValue;
        this.owner.activity.digit2 = Integer.parseInt(this.owner.activity.digits2[newValue]);
        this.owner.activity.updateLimitValue();
    }
}
