/*
 * Handles the confirm button of the disconnect dialog held by a MeterDisconnectController,
 * returning the meter screen to an idle state and then opening the Bluetooth screen. All work goes
 * through owner.activity. Worker threads stop first. Buffers, flags, indicators, logging and voice
 * output are reset next. The session and the shared Bluetooth connection are then closed, and
 * BluetoothActivity is started last.
 */
package com.Jalrofen.DMM.activities.meter;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.BluetoothActivity;
import com.Jalrofen.DMM.manager.BluetoothConnection;

final class DisconnectConfirmListener implements
        android.content.DialogInterface.OnClickListener {
    final MeterDisconnectController owner;

    DisconnectConfirmListener(MeterDisconnectController owner) {
        this.owner = owner;

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Threads are stopped first, ahead of the buffer resets and the Bluetooth close further
        // down.
        owner.activity.stopThreads();
        owner.activity.connectButton.setBackgroundResource(R.drawable.blue_btn);
        owner.activity.setConnectedState(false);
        owner.activity.disconnectDialog.dismiss();
        com.xpg.util.ToastUtils.show(owner.activity, owner.activity.getString(R.string.disconnectedString));
        owner.activity.mainBuffer.reset();
        owner.activity.auxBuffer.reset();
        owner.activity.pendingReset = true;
        owner.activity.displayCleared = true;
        // Logging is stopped only when it is active, and the flag is cleared right after.
        if (owner.activity.logging) {
            owner.activity.stopLogging();
            owner.activity.logging = false;
        }
        owner.activity.readingText.setText("");
        owner.activity.minIndicator.setVisibility(View.INVISIBLE);
        owner.activity.alarmIndicator.setVisibility(View.INVISIBLE);
        owner.activity.maxIndicator.setVisibility(View.INVISIBLE);
        owner.activity.modeText.setText("");
        owner.activity.displayCleared = true;
        owner.activity.idle = true;
        owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The session is stopped before the shared BluetoothConnection instance is closed.
        com.derek.test.session.SessionManager.getInstance().stop();
        BluetoothConnection.getInstance(owner.activity.getApplicationContext()).close();
        owner.activity.voiceEnabled = false;
        owner.activity.voiceButton.setBackgroundResource(R.drawable.home_meter_menu_icon_voice);
        owner.activity.runStarted = false;
        owner.activity.resetState();
        owner.activity.clearScreen();
        // The Bluetooth screen is started only after every reset above has run; this listener does
        // not finish the current activity.
        Intent intent = new Intent();
        intent.setClass(owner.activity, BluetoothActivity.class);
        owner.activity.startActivity(intent);
    }
}
