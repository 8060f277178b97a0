package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.a_2;
import kankan.wheel.widget.b_2;

/**
 * A new start type resets both time wheels to their first option.
 */
final class RecordTypeWheelListener implements b_2 {
    final RecordTypePickerOpenListener owner;

    RecordTypeWheelListener(RecordTypePickerOpenListener recordTypePickerOpenListener) {
        this.owner = recordTypePickerOpenListener;
    }

    @Override
    public final void a(int newValue) {
        // The type is recorded first; the time listeners that the wheel resets below call read it
        // to pick their label format.
        this.owner.activity.startRecordSelection[0] = newValue;
        // Type 0 shows hours and minutes, type 1 shows minutes and seconds, and type 2 clears both
        // times.
        if (newValue == 0) {
            this.owner.activity.startRecordType = "Alarm";
            this.owner.activity.startRecordText.setText(new StringBuilder(String.valueOf(this.owner.activity.startRecordTypes[newValue])).append(": 0h 0min").toString());
        }
        if (newValue == 1) {
            this.owner.activity.startRecordType = "Timer";
            this.owner.activity.startRecordText.setText(new StringBuilder(String.valueOf(this.owner.activity.startRecordTypes[newValue])).append(": 0mins 0s").toString());
        }
        if (newValue == 2) {
            this.owner.activity.startRecordType = "Manual";
            this.owner.activity.startRecordText.setText(this.owner.activity.startRecordTypes[newValue]);
            this.owner.activity.startRecordTime1 = "0";
            this.owner.activity.startRecordTime2 = "0";
        }
        // The option lists are swapped before each wheel is reset to position 0.
        this.owner.activity.secondWheel.a(new a_2(this.owner.activity.startRecordTime1Options[newValue], (byte) 0));
        this.owner.activity.secondWheel.a(0);
        this.owner.activity.thirdWheel.a(new a_2(this.owner.activity.startRecordTime2Options[newValue], (byte) 0));
        this.owner.activity.thirdWheel.a(0);
    }
}
