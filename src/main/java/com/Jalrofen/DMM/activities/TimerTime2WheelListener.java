/*
 * Listener for the seconds wheel of the record-timer picker. It stores the index in
 * recordTimerSelection[2] and reads recordTime2 from the row of the first wheel's current type. It
 * then rewrites the label with the current recordTime1 followed by this value.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

final class TimerTime2WheelListener implements OnWheelChangedListener {
    final TimerPickerOpenListener owner;

    TimerTime2WheelListener(TimerPickerOpenListener timerPickerOpenListener) {
        this.owner = timerPickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        this.owner.activity.recordTimerSelection[2] = newValue;
        // First-wheel item 1 with newValue 2 reads recordTime2Options[1][2].
        this.owner.activity.recordTime2 = this.owner.activity.recordTime2Options[this.owner.activity.firstWheel.getCurrentItem()][newValue];
        this.owner.activity.recordTimerText.setText(this.owner.activity.recordTimerTypes[this.owner.activity.recordTimerSelection[0]] + ":" + this.owner.activity.recordTime1 + "min " + this.owner.activity.recordTime2 + "s");
    }
}
