/*
 * Click handler that flips the screen's lightEnabled flag and then passes the new value to
 * updateLightButton, so the button always follows the flag.
 */
package com.Jalrofen.DMM.activities;

import android.view.View;

final class LightToggleListener implements View.OnClickListener {
    final SettingActivity activity;

    LightToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.lightEnabled = !this.activity.lightEnabled;
        this.activity.updateLightButton(this.activity.lightEnabled);
    }
}
