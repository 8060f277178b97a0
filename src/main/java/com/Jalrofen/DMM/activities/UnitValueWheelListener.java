package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.b_2;

/**
 * Handles a unit change within the current category.
 */
final class UnitValueWheelListener implements b_2 {
    final UnitPickerOpenListener owner;

    UnitValueWheelListener(UnitPickerOpenListener unitPickerOpenListener) {
        this.owner = unitPickerOpenListener;
    }

    @Override
    public final void a(int newValue) {
        // The category comes from the first wheel's live position, not from unitTypeIndex.
        this.owner.activity.unit = this.owner.activity.units[this.owner.activity.firstWheel.b()][newValue];
        this.owner.activity.minText.setText(new StringBuilder(String.valueOf(this.owner.activity.acdc)).append(this.owner.activity.minValue).append(this.owner.activity.unit).toString());
        this.owner.activity.maxText.setText(new StringBuilder(String.valueOf(this.owner.activity.acdc)).append(this.owner.activity.maxValue).append(this.owner.activity.unit).toString());
        this.owner.activity.unitIndex = newValue;
    }
}
