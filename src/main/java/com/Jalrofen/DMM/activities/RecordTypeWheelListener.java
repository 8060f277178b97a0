/*
 * Listener for the type wheel of the start-record picker. It stores the type index, sets
 * startRecordType and a zeroed label for indexes 0 to 2, and reloads both time wheels with that
 * type's option rows at item 0.
 */
package com.Jalrofen.DMM.activities;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.OnWheelChangedListener;

final class RecordTypeWheelListener implements OnWheelChangedListener {
    final RecordTypePickerOpenListener owner;

    RecordTypeWheelListener(RecordTypePickerOpenListener recordTypePickerOpenListener) {
        this.owner = recordTypePickerOpenListener;
    }

    @Override
    public final void onChanged(int newValue) {
        // The type is recorded first; the time listeners that the wheel resets below call read it
        // to pick their label format.
        this.owner.activity.startRecordSelection[0] = newValue;
        // Index 0 is Alarm with hours and minutes, and index 1 is Timer with minutes and seconds.
        // An index above 2 changes neither the type string nor the label.
        if (newValue == 0) {
            this.owner.activity.startRecordType = "Alarm";
            this.owner.activity.startRecordText.setText(this.owner.activity.startRecordTypes[newValue] + ": 0h 0min");
        }
        if (newValue == 1) {
            this.owner.activity.startRecordType = "Timer";
            this.owner.activity.startRecordText.setText(this.owner.activity.startRecordTypes[newValue] + ": 0mins 0s");
        }
        if (newValue == 2) {
            // Manual has no times, so both time strings are set to "0" instead of keeping the
            // values from the previous type.
            this.owner.activity.startRecordType = "Manual";
            this.owner.activity.startRecordText.setText(this.owner.activity.startRecordTypes[newValue]);
            this.owner.activity.startRecordTime1 = "0";
            this.owner.activity.startRecordTime2 = "0";
        }
        // Each time wheel gets its new row before it is reset to item 0, so the index points into
        // the new list. The option arrays need one row for each type index.
        this.owner.activity.secondWheel.setAdapter(new ArrayWheelAdapter(this.owner.activity.startRecordTime1Options[newValue]));
        this.owner.activity.secondWheel.setCurrentItem(0);
        this.owner.activity.thirdWheel.setAdapter(new ArrayWheelAdapter(this.owner.activity.startRecordTime2Options[newValue]));
        this.owner.activity.thirdWheel.setCurrentItem(0);
    }
}
