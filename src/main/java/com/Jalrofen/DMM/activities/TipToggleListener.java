/*
 * Click handler that flips the screen's tipEnabled flag and then passes the new value to
 * updateTipButton, so the button always follows the flag.
 */
package com.Jalrofen.DMM.activities;

import android.view.View;

final class TipToggleListener implements View.OnClickListener {
    final SettingActivity activity;

    TipToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.tipEnabled = !this.activity.tipEnabled;
        this.activity.updateTipButton(this.activity.tipEnabled);
    }
}
