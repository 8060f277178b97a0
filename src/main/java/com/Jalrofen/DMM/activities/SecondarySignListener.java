/*
 * Listener for the sign wheel of the maximum. It changes the sign of maxValue directly, without
 * calling updateLimitValue, and then redraws maxText as acdc followed by the value and the unit.
 * The index is kept so that ModePickerOpenListener can reopen the wheel at it.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

final class SecondarySignListener implements OnWheelChangedListener {
    final ModePickerOpenListener owner;

    SecondarySignListener(ModePickerOpenListener modePickerOpenListener) {
        this.owner = modePickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        this.owner.activity.maxSignIndex = newValue;
        // index 0 is the positive sign, index 1 the negative one
        if (newValue == 0) {
            // abs turns -8 into 8 and leaves a positive value as it is.
            this.owner.activity.maxValue = Math.abs(this.owner.activity.maxValue);
        }
        if (newValue == 1) {
            // Negation flips the current sign: 8 becomes -8, and 0 stays 0.
            this.owner.activity.maxValue = -this.owner.activity.maxValue;
        }
        this.owner.activity.maxText.setText(this.owner.activity.acdc + this.owner.activity.maxValue + this.owner.activity.unit);
    }
}
