package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.b_2;

/**
 * One wheel serves both alarm digits; whichever selection flag is set decides which index the
 * value is stored in.
 */
final class AlarmSecondWheelListener implements b_2 {
    final AlarmActivity activity;

    AlarmSecondWheelListener(AlarmActivity alarmActivity) {
        this.activity = alarmActivity;
    }

    @Override
    public final void a(int newValue) {
        if (this.activity.firstSelected) {
            this.activity.firstDigitIndex = newValue;
        }
        if (this.activity.secondSelected) {
            this.activity.secondDigitIndex = newValue;
        }
        // The wheel entry must parse as an integer.
        this.activity.digit = Integer.parseInt(this.activity.digits[newValue]);
        this.activity.updateValue();
    }
}
