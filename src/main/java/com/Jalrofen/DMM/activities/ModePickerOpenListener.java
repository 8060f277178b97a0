package com.Jalrofen.DMM.activities;

import android.view.Gravity;
import android.view.View;

import kankan.wheel.widget.a_2;

/**
 * Opens the same four-wheel picker as the minimum picker, but for the maximum alarm limit.
 */
final class ModePickerOpenListener implements View.OnClickListener {
    final SettingActivity activity;

    ModePickerOpenListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.autoLayout.setVisibility(View.GONE);
        this.activity.manualLayout.setVisibility(View.GONE);
        this.activity.setPickerShown(false);
        this.activity.preparePicker();
        // These flags route digit changes in updateLimitValue to the maximum.
        this.activity.editingMax = true;
        this.activity.editingMin = false;
        this.activity.alarmEnabled = true;
        this.activity.signWheel.a(new a_2(this.activity.signs, (byte) 0));
        this.activity.firstWheel.a(new a_2(this.activity.digits1, (byte) 0));
        this.activity.secondWheel.a(new a_2(this.activity.digits2, (byte) 0));
        this.activity.thirdWheel.a(new a_2(this.activity.digits3, (byte) 0));
        // The wheels start at the saved maximum positions.
        this.activity.signWheel.a(this.activity.maxSignIndex);
        this.activity.firstWheel.a(this.activity.maxDigit1Index);
        this.activity.secondWheel.a(this.activity.maxDigit2Index);
        this.activity.thirdWheel.a(this.activity.maxDigit3Index);
        // The listeners are attached after the positions are set.
        this.activity.signWheel.a(new SecondarySignListener(this));
        this.activity.firstWheel.a(new SecondaryFirstListener(this));
        this.activity.secondWheel.a(new SecondarySecondListener(this));
        this.activity.thirdWheel.a(new SecondaryThirdListener(this));
        this.activity.pickerPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        this.activity.setPickerShown(true);
        this.activity.pickerConfirmButton.setOnClickListener(new ModePanelShowListener(this));
    }
}
