/*
 * Click handler that opens the bottom wheel popup for editing the minimum limit, mirroring
 * ModePickerOpenListener for the maximum. It hides both mode layouts, sets editingMin and clears
 * editingMax, and loads the sign wheel and the three digit wheels at the stored min indexes. It
 * then attaches the Primary listeners, which write each change back into the min fields. The
 * confirm button is bound to a NumericPanelShowListener, which restores the layout when the user
 * is done.
 */
package com.Jalrofen.DMM.activities;

import android.view.Gravity;
import android.view.View;

import kankan.wheel.widget.ArrayWheelAdapter;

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
        // These are the opposite of the pair that ModePickerOpenListener sets, so while this popup
        // is open the minimum is the limit being edited.
        this.activity.editingMin = true;
        this.activity.editingMax = false;
        this.activity.alarmEnabled = true;
        this.activity.signWheel.setAdapter(new ArrayWheelAdapter(this.activity.signs));
        this.activity.firstWheel.setAdapter(new ArrayWheelAdapter(this.activity.digits1));
        this.activity.secondWheel.setAdapter(new ArrayWheelAdapter(this.activity.digits2));
        this.activity.thirdWheel.setAdapter(new ArrayWheelAdapter(this.activity.digits3));
        // The wheels are placed from the min indexes that the Primary listeners store, so the
        // picker reopens at the last minimum chosen.
        this.activity.signWheel.setCurrentItem(this.activity.minSignIndex);
        this.activity.firstWheel.setCurrentItem(this.activity.minDigit1Index);
        this.activity.secondWheel.setCurrentItem(this.activity.minDigit2Index);
        this.activity.thirdWheel.setCurrentItem(this.activity.minDigit3Index);
        this.activity.signWheel.setChangedListener(new PrimarySignListener(this));
        this.activity.firstWheel.setChangedListener(new PrimaryFirstListener(this));
        this.activity.secondWheel.setChangedListener(new PrimarySecondListener(this));
        this.activity.thirdWheel.setChangedListener(new PrimaryThirdListener(this));
        this.activity.pickerPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        this.activity.setPickerShown(true);
        // This replaces whatever handler an earlier picker left on the confirm button, so closing
        // this popup restores the layout through the handler installed here.
        this.activity.pickerConfirmButton.setOnClickListener(new NumericPanelShowListener(this));
    }
}
