/*
 * Countdown that takes one sample per interval during a timed recording, numbering and naming each
 * sample and building its detail through the manager. It ends recording when the time runs out or
 * the range changes.
 */
package com.Jalrofen.DMM.manager;

import android.os.CountDownTimer;

final class RecordTimer extends CountDownTimer {
    final RecordManager manager;

    RecordTimer(RecordManager manager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.manager = manager;
    }

    @Override
    public final void onFinish() {
        // recordSeconds and recordMinutes are in milliseconds here. An extra final sample is taken
        // when the seconds do not divide evenly into intervals, when minutes are set, when the
        // rate is 1 s, or when the seconds are shorter than one interval. So 10 s at 2 s adds
        // none, and 11 s adds one.
        if ((manager.recordSeconds / 1000) % (manager.intervalMs / 1000) != 0 || manager.recordMinutes != 0 || manager.intervalMs == 1000 || manager.recordSeconds / 1000 < manager.intervalMs / 1000) {
            ++manager.recordNumber;

            if (manager.recordNumber < 10)
                manager.valueName = manager.fileName + "_0" + manager.recordNumber;
            else
                manager.valueName = manager.fileName + "_" + manager.recordNumber;

            manager.tipMessage = "Record(" + manager.recordNumber + ")";
            manager.addDetail();
        }
        manager.recording = false;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ++manager.recordNumber;
        manager.displayValue = manager.currentType + manager.reading + manager.unit;

        if (manager.recordNumber < 10)
            manager.valueName = manager.fileName + "_0" + manager.recordNumber;
        else
            manager.valueName = manager.fileName + "_" + manager.recordNumber;

        manager.tipMessage = "Record(" + manager.recordNumber + ")";
        manager.addDetail();
        // A range change ends recording at once and cancels the countdown.
        if (manager.rangeChanged) {
            cancel();
            onFinish();
        }
    }
}
