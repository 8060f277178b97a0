/*
 * Loops while MeterMainActivity.running is true, printing "running" to standard output every 4
 * seconds. An interrupt is only logged, and the loop goes on until the flag clears.
 */
package com.Jalrofen.DMM.activities.meter;

final class MeterHeartbeatThread implements Runnable {
    final MeterMainActivity activity;

    MeterHeartbeatThread(MeterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        while (activity.running) {
            System.out.println("running");
            try {
                Thread.sleep(4000L);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        }
    }

}
