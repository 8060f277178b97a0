/*
 * Listener for the unit wheel. It reads the unit from the row of the first wheel's current
 * category, redraws both limit labels with acdc and that unit, and stores the index for reopening.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

final class UnitValueWheelListener implements OnWheelChangedListener {
    final UnitPickerOpenListener owner;

    UnitValueWheelListener(UnitPickerOpenListener unitPickerOpenListener) {
        this.owner = unitPickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        // Category 2 with newValue 1 gives units[2][1].
        this.owner.activity.unit = this.owner.activity.units[this.owner.activity.firstWheel.getCurrentItem()][newValue];
        this.owner.activity.minText.setText(this.owner.activity.acdc + this.owner.activity.minValue + this.owner.activity.unit);
        this.owner.activity.maxText.setText(this.owner.activity.acdc + this.owner.activity.maxValue + this.owner.activity.unit);
        this.owner.activity.unitIndex = newValue;
    }
}
