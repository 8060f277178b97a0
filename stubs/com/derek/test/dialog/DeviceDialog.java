// Stand-in for the meter Bluetooth SDK: long-press options for a listed device.
package com.derek.test.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.derek.test.bluetooth.BluetoothService;
import com.derek.test.model.DeviceItem;
import com.xpg.device.DeviceManager;

public final class DeviceDialog {
    private final DeviceItem device;

    public DeviceDialog(DeviceItem device) {
        this.device = device;
    }

    /** Connected device: "Disconnect" closes its link. */
    public void showConnectedOptions(Context context) {
        show(context, "Disconnect", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                BluetoothService.getInstance().disconnect();
                DeviceManager.getInstance().release();
            }
        });
    }

    /** Paired device: "Bluetooth settings" opens the system screen where it can be unpaired. */
    public void showBondedOptions(final Context context) {
        show(context, "Bluetooth settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }
        });
    }

    private void show(Context context, String option, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(device.getName() + " " + device.getDevice().getAddress())
                .setItems(new String[] {option}, listener)
                .show();
    }
}
