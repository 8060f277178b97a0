// Stand-in for the meter Bluetooth SDK: turns received bytes into unsigned values (0..255)
// and hands them to the receiver set with a(receiver).
package com.xpg.bluetooth.b;

import com.xpg.bluetooth.listener.DataListener;

public final class a_2 implements DataListener {
    private com.xpg.bluetooth.a.a_2 receiver;

    public final void a(com.xpg.bluetooth.a.a_2 receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onDataReceived(byte[] data) {
        long[] values = new long[data.length];
        for (int i = 0; i < data.length; i++) {
            values[i] = data[i] & 0xFF;
        }
        if (receiver != null) {
            receiver.a(values);
        }
    }
}
