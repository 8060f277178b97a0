/*
 * Listener for the third wheel of the start-record picker. It stores the index in slot 2 of
 * startRecordSelection and reads startRecordTime2 from the option row of the first wheel's current
 * type. It then rewrites the label using the current startRecordTime1.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.OnWheelChangedListener;

final class RecordTime2WheelListener implements OnWheelChangedListener {
    final RecordTypePickerOpenListener owner;

    RecordTime2WheelListener(RecordTypePickerOpenListener recordTypePickerOpenListener) {
        this.owner = recordTypePickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        this.owner.activity.startRecordSelection[2] = newValue;
        // The first wheel's item chooses the row: item 0 with newValue 2 reads
        // startRecordTime2Options[0][2].
        this.owner.activity.startRecordTime2 = this.owner.activity.startRecordTime2Options[this.owner.activity.firstWheel.getCurrentItem()][newValue];
        // Type 0 shows hours and minutes and type 1 shows minutes and seconds. Any other type
        // leaves the label unchanged.
        if (this.owner.activity.startRecordSelection[0] == 0) {
            this.owner.activity.startRecordText.setText(this.owner.activity.startRecordTypes[this.owner.activity.firstWheel.getCurrentItem()] + ": " + this.owner.activity.startRecordTime1 + "h " + this.owner.activity.startRecordTime2 + "min");
        }
        if (this.owner.activity.startRecordSelection[0] == 1) {
            this.owner.activity.startRecordText.setText(this.owner.activity.startRecordTypes[this.owner.activity.startRecordSelection[0]] + ": " + this.owner.activity.startRecordTime1 + "min " + this.owner.activity.startRecordTime2 + "s");
        }
    }
}
