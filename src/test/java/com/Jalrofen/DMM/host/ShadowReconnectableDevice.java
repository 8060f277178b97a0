package com.Jalrofen.DMM.host;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Host shadow: ShadowBluetoothDevice hands out one socket for the whole run, so a link that was
 * closed could never open again; as on a device, a new RFCOMM socket replaces a closed one.
 */
@Implements(BluetoothDevice.class)
public class ShadowReconnectableDevice extends ShadowBluetoothDevice {

    @Implementation
    @Override
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        BluetoothSocket socket = super.createRfcommSocketToServiceRecord(uuid);
        // A connected socket is still in use, so it is handed out again.
        if (socket.isConnected()) {
            return socket;
        }
        // Only a socket that is not connected is dropped here, so the next call hands out a new
        // one.
        reset();
        return super.createRfcommSocketToServiceRecord(uuid);
    }
}
