/*
 * Click handler that opens the bottom wheel popup for editing the maximum limit. It hides both
 * mode layouts and sets the flags so that the max side is the one being edited. It loads the sign
 * wheel and the three digit wheels, places them at the stored max indexes, and attaches the
 * Secondary listeners, which write each change back into the max fields. The popup's confirm
 * button is then bound to a ModePanelShowListener, which restores the layout.
 */
package com.Jalrofen.DMM.activities;

import android.view.Gravity;
import android.view.View;

import kankan.wheel.widget.ArrayWheelAdapter;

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
        // NumericPickerOpenListener sets the opposite pair, so exactly one of editingMax and
        // editingMin is true while a limit is being edited.
        this.activity.editingMax = true;
        this.activity.editingMin = false;
        this.activity.alarmEnabled = true;
        this.activity.signWheel.setAdapter(new ArrayWheelAdapter(this.activity.signs));
        this.activity.firstWheel.setAdapter(new ArrayWheelAdapter(this.activity.digits1));
        this.activity.secondWheel.setAdapter(new ArrayWheelAdapter(this.activity.digits2));
        this.activity.thirdWheel.setAdapter(new ArrayWheelAdapter(this.activity.digits3));
        // The wheels are placed from the max indexes that the Secondary listeners store, so
        // reopening shows the last max choice, for example sign 1 with digits 0, 5 and 2.
        this.activity.signWheel.setCurrentItem(this.activity.maxSignIndex);
        this.activity.firstWheel.setCurrentItem(this.activity.maxDigit1Index);
        this.activity.secondWheel.setCurrentItem(this.activity.maxDigit2Index);
        this.activity.thirdWheel.setCurrentItem(this.activity.maxDigit3Index);
        this.activity.signWheel.setChangedListener(new SecondarySignListener(this));
        this.activity.firstWheel.setChangedListener(new SecondaryFirstListener(this));
        this.activity.secondWheel.setChangedListener(new SecondarySecondListener(this));
        this.activity.thirdWheel.setChangedListener(new SecondaryThirdListener(this));
        this.activity.pickerPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        this.activity.setPickerShown(true);
        // The confirm button is rebound each time a picker opens, so it runs the panel-restoring
        // handler of whichever picker opened last.
        this.activity.pickerConfirmButton.setOnClickListener(new ModePanelShowListener(this));
    }
}
