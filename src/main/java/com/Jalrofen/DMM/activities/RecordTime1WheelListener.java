/*
 * Listener for the second wheel of the start-record picker. It stores the chosen index in slot 1
 * of startRecordSelection and takes the time string from the option row that matches the type on
 * the first wheel. It then rewrites startRecordText with that value and the current
 * startRecordTime2.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

final class RecordTime1WheelListener implements OnWheelChangedListener {
    final RecordTypePickerOpenListener owner;

    RecordTime1WheelListener(RecordTypePickerOpenListener recordTypePickerOpenListener) {
        this.owner = recordTypePickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        this.owner.activity.startRecordSelection[1] = newValue;
        // The row comes from the first wheel's current item: item 1 with newValue 3 reads
        // startRecordTime1Options[1][3].
        this.owner.activity.startRecordTime1 = this.owner.activity.startRecordTime1Options[this.owner.activity.firstWheel.getCurrentItem()][newValue];
        // Type 0 labels the values as hours and minutes and type 1 as minutes and seconds. For any
        // other type the label stays as RecordTypeWheelListener set it.
        if (this.owner.activity.startRecordSelection[0] == 0) {
            this.owner.activity.startRecordText.setText(this.owner.activity.startRecordTypes[this.owner.activity.startRecordSelection[0]] + ": " + this.owner.activity.startRecordTime1 + "h " + this.owner.activity.startRecordTime2 + "min");
        }
        if (this.owner.activity.startRecordSelection[0] == 1) {
            this.owner.activity.startRecordText.setText(this.owner.activity.startRecordTypes[this.owner.activity.startRecordSelection[0]] + ": " + this.owner.activity.startRecordTime1 + "min " + this.owner.activity.startRecordTime2 + "s");
        }
    }
}
