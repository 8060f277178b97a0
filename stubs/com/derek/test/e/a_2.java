// Stand-in for the meter Bluetooth SDK: the session's connected device; h().f() is its name.
package com.derek.test.e;

import com.derek.test.model.DeviceItem;

public final class a_2 {
    private static final a_2 instance = new a_2();
    private DeviceItem device;

    public static a_2 a() {
        return instance;
    }

    public DeviceItem h() {
        return device;
    }

    public void a(DeviceItem device) {
        this.device = device;
    }
}
