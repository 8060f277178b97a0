// Stand-in for the meter Bluetooth SDK: release() marks the session's device disconnected and
// forgets it.
package com.xpg.device;

import com.derek.test.model.DeviceItem;

public final class DeviceManager {
    private static final DeviceManager instance = new DeviceManager();

    public static DeviceManager getInstance() {
        return instance;
    }

    public void release() {
        DeviceItem device = com.derek.test.session.DeviceSession.getInstance().getDevice();
        if (device != null) {
            device.setConnected(false);
        }
        com.derek.test.session.DeviceSession.getInstance().setDevice(null);
    }
}
