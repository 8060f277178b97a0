/*
 * Confirm-button handler that UnitPickerOpenListener installs. The opener hid both mode layouts,
 * so this makes the auto or the manual one visible again, chosen by isAuto, and then calls
 * setPickerShown(false).
 */
package com.Jalrofen.DMM.activities;

import android.view.View;

final class UnitPanelShowListener implements View.OnClickListener {
    final UnitPickerOpenListener owner;

    UnitPanelShowListener(UnitPickerOpenListener unitPickerOpenListener) {
        this.owner = unitPickerOpenListener;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.activity.isAuto) {
            this.owner.activity.autoLayout.setVisibility(View.VISIBLE);
        } else {
            this.owner.activity.manualLayout.setVisibility(View.VISIBLE);
        }
        this.owner.activity.setPickerShown(false);
    }
}
