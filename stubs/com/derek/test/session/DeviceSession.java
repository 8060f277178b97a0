// Stand-in for the meter Bluetooth SDK session: the connected device, set on connect.
package com.derek.test.session;

import com.derek.test.model.DeviceItem;

public final class DeviceSession {
    private static final DeviceSession instance = new DeviceSession();
    private DeviceItem device;

    public static DeviceSession getInstance() {
        return instance;
    }

    public DeviceItem getDevice() {
        return device;
    }

    public void setDevice(DeviceItem device) {
        this.device = device;
    }
}
