/*
 * Click handler that starts IDMMGroupActivity with an explicit intent built against the setting
 * screen. Unlike SaveSettingsListener, which opens the same screen after writing preferences, it
 * saves nothing.
 */
package com.Jalrofen.DMM.activities;

import android.content.Intent;
import android.view.View;

final class OpenGroupListener implements View.OnClickListener {
    final SettingActivity activity;

    OpenGroupListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, IDMMGroupActivity.class);
        this.activity.startActivity(intent);
    }
}
