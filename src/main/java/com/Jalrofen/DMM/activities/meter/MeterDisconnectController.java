/*
 * Shares its dialog through MeterMainActivity.disconnectDialog, building it on first use. The
 * confirm button's DisconnectConfirmListener is given this controller; the cancel button only
 * closes the dialog.
 */
package com.Jalrofen.DMM.activities.meter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.BluetoothActivity;
import com.Jalrofen.DMM.manager.BluetoothConnection;

/**
 * Connect button: while a meter is connected it asks whether to disconnect; otherwise it opens the
 * Bluetooth device screen.
 */
final class MeterDisconnectController implements View.OnClickListener {
    final MeterMainActivity activity;

    MeterDisconnectController(MeterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (BluetoothConnection.getInstance(activity).isConnected()) {
            // Built once and kept on the activity, so later presses show the same dialog.
            if (activity.disconnectDialog == null) {
                activity.disconnectDialog = new AlertDialog.Builder(activity)
                        .setMessage(R.string.meter_disconnect_ask)
                        .setPositiveButton(R.string.sure_to_exit, new DisconnectConfirmListener(this))
                        .setNegativeButton(R.string.cancel, null).create();
            }
            activity.disconnectDialog.show();
        } else {
            activity.startActivity(new Intent(activity, BluetoothActivity.class));
        }
    }
}
