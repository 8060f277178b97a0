// Stand-in for the meter Bluetooth SDK, on android.bluetooth: prepare() turns the adapter on,
// start() searches, getDevices() lists the paired devices, connect() opens a serial-port (RFCOMM) socket.
package com.derek.test.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.derek.test.model.DeviceItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class BluetoothService {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final BluetoothService instance = new BluetoothService();
    private BluetoothSocket socket;

    public static BluetoothService getInstance() {
        return instance;
    }

    public static void prepare() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) {
            adapter.enable();
        }
    }

    public static void start() {
        BluetoothAdapter.getDefaultAdapter().startDiscovery();
    }

    public static void stop() {
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
    }

    /** The paired devices, as items; the session's device keeps its item. */
    public List<DeviceItem> getDevices() {
        List<DeviceItem> devices = new ArrayList<DeviceItem>();
        Set<BluetoothDevice> bonded = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        DeviceItem current = com.derek.test.session.DeviceSession.getInstance().getDevice();
        if (bonded != null) {
            for (BluetoothDevice device : bonded) {
                devices.add(current != null && current.getDevice().equals(device)
                        ? current : new DeviceItem(device));
            }
        }
        return devices;
    }

    /** Opens the link to the item's device, which becomes the session's device. */
    public BluetoothSocket connect(DeviceItem item) throws IOException {
        socket = item.getDevice().createRfcommSocketToServiceRecord(SERIAL_PORT);
        socket.connect();
        item.setConnected(true);
        com.derek.test.session.DeviceSession.getInstance().setDevice(item);
        return socket;
    }

    public BluetoothSocket getSocket() {
        return socket;
    }

    public void disconnect() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        socket = null;
    }
}
