/*
 * Click handler that opens the unit picker. It clears both limit-editing flags, sets the alarm
 * flag and hides the mode layouts. It then shows a two-wheel popup with the unit categories and
 * the units of the saved category. UnitCategoryWheelListener and UnitValueWheelListener write the
 * choices back, and the confirm button is rebound to UnitPanelShowListener, which restores the
 * layout.
 */
package com.Jalrofen.DMM.activities;

import android.view.Gravity;
import android.view.View;

import kankan.wheel.widget.ArrayWheelAdapter;

final class UnitPickerOpenListener implements View.OnClickListener {
    final SettingActivity activity;

    UnitPickerOpenListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // With both editingMax and editingMin false, neither limit is marked as being edited while
        // the unit is chosen.
        this.activity.editingMax = false;
        this.activity.editingMin = false;
        this.activity.alarmEnabled = true;
        this.activity.autoLayout.setVisibility(View.GONE);
        this.activity.manualLayout.setVisibility(View.GONE);
        this.activity.setPickerShown(false);
        this.activity.preparePicker();
        this.activity.signWheel.setVisibility(View.GONE);
        this.activity.thirdWheel.setVisibility(View.GONE);
        this.activity.firstWheel.setAdapter(new ArrayWheelAdapter(this.activity.unitTypes));
        // The unit wheel uses the row of unitTypeIndex, so unitIndex must be a position in that
        // row. UnitCategoryWheelListener moves the wheel back to 0 when the category changes.
        this.activity.secondWheel.setAdapter(new ArrayWheelAdapter(this.activity.units[this.activity.unitTypeIndex]));
        this.activity.firstWheel.setCurrentItem(this.activity.unitTypeIndex);
        this.activity.secondWheel.setCurrentItem(this.activity.unitIndex);
        this.activity.firstWheel.setChangedListener(new UnitCategoryWheelListener(this));
        this.activity.secondWheel.setChangedListener(new UnitValueWheelListener(this));
        // The popup slides up from the bottom of the screen.
        this.activity.pickerPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        this.activity.setPickerShown(true);
        this.activity.pickerConfirmButton.setOnClickListener(new UnitPanelShowListener(this));
    }
}
