/*
 * Listener for the first digit wheel of the maximum. It stores the index for reopening, parses the
 * shown digit into digit1 and calls updateLimitValue. parseInt needs every digits1 entry to be
 * integer text.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

final class SecondaryFirstListener implements OnWheelChangedListener {
    final ModePickerOpenListener owner;

    SecondaryFirstListener(ModePickerOpenListener modePickerOpenListener) {
        this.owner = modePickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        this.owner.activity.maxDigit1Index = newValue;
        this.owner.activity.digit1 = Integer.parseInt(this.owner.activity.digits1[newValue]);
        this.owner.activity.updateLimitValue();
    }
}
