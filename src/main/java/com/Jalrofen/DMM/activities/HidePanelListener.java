/*
 * Click handler that only calls setPickerShown(false) on the setting screen and changes no other
 * field there.
 */
package com.Jalrofen.DMM.activities;

import android.view.View;

final class HidePanelListener implements View.OnClickListener {
    final SettingActivity activity;

    HidePanelListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setPickerShown(false);
    }
}
