/*
 * Listener for the unit-category wheel. It swaps the second wheel to that category's units,
 * derives the acdc prefix from the category index and selects the first unit. It then redraws both
 * limit labels and the category label, and stores the category index.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.OnWheelChangedListener;

final class UnitCategoryWheelListener implements OnWheelChangedListener {
    final UnitPickerOpenListener owner;

    UnitCategoryWheelListener(UnitPickerOpenListener unitPickerOpenListener) {
        this.owner = unitPickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        this.owner.activity.secondWheel.setAdapter(new ArrayWheelAdapter(this.owner.activity.units[newValue]));
        // Indexes 0 and 2 give DC, 1 and 3 give AC, and 4 to 6 give no prefix. Any other index
        // keeps the previous acdc.
        if (newValue == 0 || newValue == 2) {
            this.owner.activity.acdc = "DC";
        }
        if (newValue == 1 || newValue == 3) {
            this.owner.activity.acdc = "AC";
        }
        if (newValue == 4 || newValue == 5 || newValue == 6) {
            this.owner.activity.acdc = "";
        }
        // The unit becomes the first entry of the new row, which matches setCurrentItem(0) below.
        // For example, category 1 with limits -5 and 10 shows AC-5 and AC10, each followed by that
        // unit.
        this.owner.activity.unit = this.owner.activity.units[newValue][0];
        this.owner.activity.minText.setText(this.owner.activity.acdc + this.owner.activity.minValue + this.owner.activity.unit);
        this.owner.activity.maxText.setText(this.owner.activity.acdc + this.owner.activity.maxValue + this.owner.activity.unit);
        this.owner.activity.unitTypeText.setText(this.owner.activity.unitTypes[newValue]);
        this.owner.activity.secondWheel.setCurrentItem(0);
        // UnitPickerOpenListener reads unitTypeIndex when it reopens, to choose the second wheel's
        // row.
        this.owner.activity.unitTypeIndex = newValue;
    }
}
