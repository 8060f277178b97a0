/*
 * Delayed-start countdown that ticks once a second and writes the seconds left into the manager's
 * tip message. When it ends, it starts recording the same way RecordManager.startRecording does.
 */
package com.Jalrofen.DMM.manager;

import android.os.CountDownTimer;

import java.util.Locale;

final class RecordCountdown extends CountDownTimer {

    final RecordManager manager;

    RecordCountdown(RecordManager manager, long millisInFuture) {
        super(millisInFuture, 1000L);

        this.manager = manager;
    }

    @Override
    public final void onFinish() {
        manager.timerDone = false;
        manager.recording = true;

        if (manager.recordTimerType.equals("Timer")) {
            // A timed run records one sample per interval, rounded up. For example, 125 s at a
            // 2000 ms interval gives 62 with a remainder, so 63 samples.
            manager.sampleSize = Math.abs((manager.recordMinutes * 60 + manager.recordSeconds) / (manager.intervalMs / 1000));

            if ((manager.recordMinutes * 60 + manager.recordSeconds) % (manager.intervalMs / 1000) != 0)
                ++manager.sampleSize;

            (new Thread(new RecordTask(manager))).start();
            (new Thread(new HistoryFlushTask(manager))).start();
        } else {
            (new Thread(new RecordTask(manager))).start();
            (new Thread(new HistoryFlushTask(manager))).start();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        String tip;

        if (Locale.getDefault().getLanguage().equals("zh"))
            tip = "\u79D2\u540E\u5F00\u59CB";
        else
            tip = "second,Record will start";

        // Whole seconds left, truncated, so 4999 ms shows as 4.
        manager.tipMessage = String.valueOf(millisUntilFinished / 1000L) + tip;
    }
}
