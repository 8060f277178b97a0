// Stand-in for the meter Bluetooth SDK: one listed device and whether the link to it is open.
package com.derek.test.model;

import android.bluetooth.BluetoothDevice;

public final class DeviceItem {
    private final BluetoothDevice device;
    private boolean connected;

    public DeviceItem(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** The device name. */
    public String getName() {
        return device.getName();
    }
}
