// Stand-in for the meter Bluetooth SDK: stop() ends the search session (cancels discovery).
package com.derek.test.session;

public final class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    public void stop() {
        com.derek.test.bluetooth.BluetoothService.stop();
    }
}
