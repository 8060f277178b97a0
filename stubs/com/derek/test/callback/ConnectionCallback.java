// Stand-in for the meter Bluetooth SDK: callback type for link events (the app only holds one).
package com.derek.test.callback;

public interface ConnectionCallback {
}
