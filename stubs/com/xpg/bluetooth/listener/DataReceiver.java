// Stand-in for the meter Bluetooth SDK: takes received bytes as unsigned values (0..255).
package com.xpg.bluetooth.listener;

public interface DataReceiver {
    void onDataReceived(long[] frame);
}
