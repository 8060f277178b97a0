// Stand-in for the meter Bluetooth SDK: takes received bytes as unsigned values (0..255).
package com.xpg.bluetooth.a;

public interface a_2 {
    void a(long[] frame);
}
