/*
 * Handler bound to the looper of the thread that creates it. It calls updateDisplay for message
 * 787 after the super call has already run any callback or handleMessage.
 */
package com.Jalrofen.DMM.activities.meter;

import android.os.Handler;
import android.os.Message;

final class MeterMainMessageHandler extends Handler {
    final MeterMainActivity activity;

    MeterMainMessageHandler(MeterMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {

        super.dispatchMessage(msg);

        switch (msg.what) {
            case 787:
                activity.updateDisplay();
                break;
        }
    }

}
