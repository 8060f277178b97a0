/*
 * Main-thread handler that starts the timed recording countdown when it receives message 1.
 */
package com.Jalrofen.DMM.manager;

import android.os.Handler;
import android.os.Message;

final class RecordTimerHandler extends Handler {

    final RecordManager manager;

    RecordTimerHandler(RecordManager mgr) {
        manager = mgr;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Converts both fields in place to milliseconds, so 1 min 30 s gives a 90000 ms
                // timer that ticks every intervalMs.
                manager.recordMinutes = 60 * manager.recordMinutes * 1000;
                manager.recordSeconds = manager.recordSeconds * 1000;
                manager.countdown = (new RecordTimer(manager, manager.recordMinutes + manager.recordSeconds, manager.intervalMs)).start();
        }
        super.handleMessage(msg);
    }
}
