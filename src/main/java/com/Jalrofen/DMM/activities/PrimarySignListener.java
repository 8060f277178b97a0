/*
 * Listener for the sign wheel of the minimum. It changes the sign of minValue directly, without
 * calling updateLimitValue, and then redraws minText as acdc followed by the value and the unit.
 * The index is kept so that NumericPickerOpenListener can reopen the wheel at it.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

final class PrimarySignListener implements OnWheelChangedListener {
    final NumericPickerOpenListener owner;

    PrimarySignListener(NumericPickerOpenListener numericPickerOpenListener) {
        this.owner = numericPickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        this.owner.activity.minSignIndex = newValue;
        // index 0 is the positive sign, index 1 the negative one
        if (newValue == 0) {
            // abs turns -12 into 12 and leaves a positive value as it is.
            this.owner.activity.minValue = Math.abs(this.owner.activity.minValue);
        }
        if (newValue == 1) {
            // Negation flips the current sign: 12 becomes -12, and 0 stays 0.
            this.owner.activity.minValue = -this.owner.activity.minValue;
        }
        this.owner.activity.minText.setText(this.owner.activity.acdc + this.owner.activity.minValue + this.owner.activity.unit);
    }
}
