/*
 * Listener for the third digit wheel of the maximum. It stores the index for reopening, parses the
 * shown digit into digit3 and calls updateLimitValue. parseInt needs every digits3 entry to be
 * integer text.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

final class SecondaryThirdListener implements OnWheelChangedListener {
    final ModePickerOpenListener owner;

    SecondaryThirdListener(ModePickerOpenListener modePickerOpenListener) {
        this.owner = modePickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        this.owner.activity.maxDigit3Index = newValue;
        this.owner.activity.digit3 = Integer.parseInt(this.owner.activity.digits3[newValue]);
        this.owner.activity.updateLimitValue();
    }
}
