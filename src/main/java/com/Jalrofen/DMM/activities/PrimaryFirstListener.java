/*
 * Listener for the first digit wheel of the minimum. It stores the index for reopening, parses the
 * shown digit into digit1 and calls updateLimitValue. parseInt needs every digits1 entry to be
 * integer text.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

final class PrimaryFirstListener implements OnWheelChangedListener {
    final NumericPickerOpenListener owner;

    PrimaryFirstListener(NumericPickerOpenListener numericPickerOpenListener) {
        this.owner = numericPickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        this.owner.activity.minDigit1Index = newValue;
        this.owner.activity.digit1 = Integer.parseInt(this.owner.activity.digits1[newValue]);
        this.owner.activity.updateLimitValue();
    }
}
