package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

/**
 * Second wheel: serves both limits; whichever of pickingMax and pickingMin is set decides which
 * index the value is stored in.
 */
final class AlarmWheelListener implements OnWheelChangedListener {
    final AlarmActivity activity;

    AlarmWheelListener(AlarmActivity alarmActivity) {
        this.activity = alarmActivity;
    }

    @Override
    public final void onChanged(int newValue) {
        if (this.activity.pickingMax) {
            this.activity.pickedMaxSecond = newValue;
        }
        if (this.activity.pickingMin) {
            this.activity.pickedMinSecond = newValue;
        }
        // The wheel entry must parse as an integer.
        this.activity.secondValue = Integer.parseInt(this.activity.secondOptions[newValue]);
        this.activity.updateValue();
    }
}
