// Stand-in for the meter Bluetooth SDK: turns received bytes into unsigned values (0..255)
// and hands them to the receiver set with setReceiver(receiver).
package com.xpg.bluetooth.listener;


public final class UnsignedDataListener implements DataListener {
    private DataReceiver receiver;

    public final void setReceiver(DataReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onDataReceived(byte[] data) {
        long[] values = new long[data.length];
        for (int i = 0; i < data.length; i++) {
            values[i] = data[i] & 0xFF;
        }
        if (receiver != null) {
            receiver.onDataReceived(values);
        }
    }
}
