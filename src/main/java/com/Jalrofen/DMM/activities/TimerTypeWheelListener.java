/*
 * Listener for the record-timer type wheel. It reloads both time wheels with the new type's rows
 * at item 0. Index 1 turns the timer on and the sample size off, setting it to "0". Index 0 turns
 * the timer off and restores the sample size to "5".
 */
package com.Jalrofen.DMM.activities;

import com.Jalrofen.DMM.R;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.OnWheelChangedListener;

final class TimerTypeWheelListener implements OnWheelChangedListener {
    final TimerPickerOpenListener owner;

    TimerTypeWheelListener(TimerPickerOpenListener timerPickerOpenListener) {
        this.owner = timerPickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        // Both adapters are replaced before the setCurrentItem(0) calls, so the reset positions
        // refer to the new rows.
        this.owner.activity.secondWheel.setAdapter(new ArrayWheelAdapter(this.owner.activity.recordTime1Options[newValue]));
        this.owner.activity.thirdWheel.setAdapter(new ArrayWheelAdapter(this.owner.activity.recordTime2Options[newValue]));
        this.owner.activity.secondWheel.setCurrentItem(0);
        this.owner.activity.thirdWheel.setCurrentItem(0);
        if (newValue == 1) {
            this.owner.activity.sampleSizeText.setText(R.string.setting_off);
            this.owner.activity.sampleSize = "0";
            this.owner.activity.recordTimerType = "Timer";
            this.owner.activity.recordTimerText.setText(this.owner.activity.getString(R.string.setting_Timer) + ": 0min0s");
        }
        if (newValue == 0) {
            this.owner.activity.sampleSizeText.setText("5");
            this.owner.activity.sampleSize = "5";
            this.owner.activity.recordTimerType = "OFF";
            this.owner.activity.recordTimerText.setText(this.owner.activity.recordTimerTypes[newValue]);
        }
        // The index is stored whatever its value. For an index other than 0 or 1, only the wheels
        // and this slot change.
        this.owner.activity.recordTimerSelection[0] = newValue;
    }
}
