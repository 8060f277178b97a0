/*
 * Confirm-button handler that ModePickerOpenListener installs. The opener hid both mode layouts,
 * so this makes the auto or the manual one visible again, chosen by isAuto, and then calls
 * setPickerShown(false).
 */
package com.Jalrofen.DMM.activities;

import android.view.View;

final class ModePanelShowListener implements View.OnClickListener {
    final ModePickerOpenListener owner;

    ModePanelShowListener(ModePickerOpenListener modePickerOpenListener) {
        this.owner = modePickerOpenListener;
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
