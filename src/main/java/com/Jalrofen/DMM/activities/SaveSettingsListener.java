/*
 * Save-button handler that checks the limits and the unit, then writes the settings to two
 * SharedPreferences files, Alarm and Setting, and starts IDMMGroupActivity. Each failed check
 * shows its own message, so when max is not above min and the unit is empty, both messages appear.
 * Nothing is written unless both checks pass.
 */
package com.Jalrofen.DMM.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Jalrofen.DMM.R;

final class SaveSettingsListener implements View.OnClickListener {
    final SettingActivity activity;

    SaveSettingsListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Equal limits fail as well: max 5 with min 5 is rejected, while max 6 with min 5 passes.
        if (this.activity.maxValue <= this.activity.minValue) {
            this.activity.showMessage(this.activity.getString(R.string.tools_maxmin));
        }
        if (this.activity.unit.equals("")) {
            this.activity.showMessage(this.activity.getString(R.string.tools_type));
        }
        // This condition is the negation of both checks, so the settings are saved exactly when
        // neither message was shown.
        if (this.activity.maxValue > this.activity.minValue && !this.activity.unit.equals("")) {
            // The limits, the AC/DC prefix and the unit go to the Alarm file. The editor field is
            // then reused for the Setting file after the first commit.
            this.activity.editor = this.activity.getSharedPreferences("Alarm", Context.MODE_PRIVATE).edit();
            this.activity.editor.putInt("Max", this.activity.maxValue);
            this.activity.editor.putInt("Min", this.activity.minValue);
            this.activity.editor.putString("ACDC", this.activity.acdc);
            this.activity.editor.putString("Unit", this.activity.unit);
            this.activity.editor.commit();
            this.activity.editor = this.activity.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
            this.activity.editor.putString("sampleRate", this.activity.sampleRate);
            this.activity.editor.putBoolean("isAuto", this.activity.isAuto);
            this.activity.editor.putString("sampleSize", this.activity.sampleSize);
            this.activity.editor.putString("startRecordType", this.activity.startRecordType);
            this.activity.editor.putString("startRecordTime1", this.activity.startRecordTime1);
            this.activity.editor.putString("startRecordTime2", this.activity.startRecordTime2);
            this.activity.editor.putString("recordTimerType", this.activity.recordTimerType);
            this.activity.editor.putString("recordTime1", this.activity.recordTime1);
            this.activity.editor.putString("recordTime2", this.activity.recordTime2);
            this.activity.editor.putBoolean("GPS", this.activity.gpsEnabled);
            // The key string is vioce as written, so any code that reads the voice flag must use
            // that exact key.
            this.activity.editor.putBoolean("vioce", this.activity.voiceEnabled);
            this.activity.editor.putBoolean("tip", this.activity.tipEnabled);
            this.activity.editor.putBoolean("light", this.activity.lightEnabled);
            this.activity.editor.putBoolean("alarm", this.activity.alarmEnabled);
            this.activity.editor.putString("address", this.activity.address);
            this.activity.editor.commit();
            // The next screen starts only after both commits have returned.
            Intent intent = new Intent();
            intent.setClass(this.activity, IDMMGroupActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
