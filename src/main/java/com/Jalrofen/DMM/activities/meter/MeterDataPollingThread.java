/*
 * Polls readings for MeterMainActivity about every 900 ms while its running flag is true. Each
 * pass copies the status, display and aux values from the shared meterData into activity fields
 * and posts message 1 to pollHandler. When the Bluetooth link is down, the thread posts 444
 * instead and stops.
 */
package com.Jalrofen.DMM.activities.meter;

import android.os.Message;

import com.Jalrofen.DMM.manager.BluetoothConnection;

final class MeterDataPollingThread implements Runnable {
    final MeterMainActivity activity;

    MeterDataPollingThread(MeterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        while (activity.running) {
            try {
                // An interrupted sleep is only logged; the loop goes on and checks running again.
                Thread.sleep(900L);
            } catch (Exception exception) {

                exception.printStackTrace();
            }

            // When the link is lost, message 444 is posted to pollHandler and the loop exits
            // for good. A new thread is needed to resume polling.
            if (!BluetoothConnection.getInstance(activity).isConnected()) {
                Message msg = new Message();
                msg.what = 444;
                activity.pollHandler.sendMessage(msg);
                break;
            }

            // Only for these two device names is meterData.update called, with an empty string,
            // before the values are read.
            if (BluetoothConnection.deviceName.equals("DT-9939B")
                    || BluetoothConnection.deviceName.equals("QM1576")) {
                MeterMainActivity.meterData.update("");
            }
            // 更新读数
            activity.statusValue = MeterMainActivity.meterData.getStatusValue();
            activity.displayValue = MeterMainActivity.meterData.getDisplayValue();
            activity.auxValue = MeterMainActivity.meterData.getAuxValue();
            // A fresh Message is built on each pass; what 1 tells pollHandler that the three
            // activity fields were just set.
            Message newReading = new Message();
            newReading.what = 1;
            activity.pollHandler.sendMessage(newReading);
        }

    }

}
