package com.Jalrofen.DMM.activities;

import android.view.Gravity;
import android.view.View;

import kankan.wheel.widget.a_2;

/**
 * Opens the four-wheel picker for the minimum alarm limit: a sign wheel and three digit wheels.
 */
final class NumericPickerOpenListener implements View.OnClickListener {
    final SettingActivity activity;

    NumericPickerOpenListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.autoLayout.setVisibility(View.GONE);
        this.activity.manualLayout.setVisibility(View.GONE);
        this.activity.setPickerShown(false);
        this.activity.preparePicker();
        // These flags route digit changes in updateLimitValue to the minimum rather than the
        // maximum.
        this.activity.editingMin = true;
        this.activity.editingMax = false;
        this.activity.alarmEnabled = true;
        this.activity.signWheel.a(new a_2(this.activity.signs, (byte) 0));
        this.activity.firstWheel.a(new a_2(this.activity.digits1, (byte) 0));
        this.activity.secondWheel.a(new a_2(this.activity.digits2, (byte) 0));
        this.activity.thirdWheel.a(new a_2(this.activity.digits3, (byte) 0));
        // The wheels start at the saved minimum positions, not at zero.
        this.activity.signWheel.a(this.activity.minSignIndex);
        this.activity.firstWheel.a(this.activity.minDigit1Index);
        this.activity.secondWheel.a(this.activity.minDigit2Index);
        this.activity.thirdWheel.a(this.activity.minDigit3Index);
        // The listeners are attached after the positions are set.
        this.activity.signWheel.a(new PrimarySignListener(this));
        this.activity.firstWheel.a(new PrimaryFirstListener(this));
        this.activity.secondWheel.a(new PrimarySecondListener(this));
        this.activity.thirdWheel.a(new PrimaryThirdListener(this));
        this.activity.pickerPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        this.activity.setPickerShown(true);
        this.activity.pickerConfirmButton.setOnClickListener(new NumericPanelShowListener(this));
    }
}
