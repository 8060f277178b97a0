/*
 * Click handler that flips voiceEnabled and sets the voice button's on or off background itself,
 * instead of calling an update helper as the light and tip toggles do. SaveSettingsListener saves
 * the flag under the key vioce.
 */
package com.Jalrofen.DMM.activities;

import android.view.View;

import com.Jalrofen.DMM.R;

final class VoiceToggleListener implements View.OnClickListener {
    final SettingActivity activity;

    VoiceToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.voiceEnabled = !this.activity.voiceEnabled;
        if (this.activity.voiceEnabled) {
            this.activity.voiceButton.setBackgroundResource(R.drawable.setting_button_on);
        } else {
            this.activity.voiceButton.setBackgroundResource(R.drawable.setting_button_off);
        }
    }
}
