// Stand-in for the meter Bluetooth SDK: receives each block of bytes read from the link.
package com.xpg.bluetooth.listener;

public interface DataListener {
    void onDataReceived(byte[] data);
}
