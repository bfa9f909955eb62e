/*
 * Handles incoming broadcasts by logging the intent and asking ConnectionManager to re-check
 * connectivity.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrolix.urbanactive.cityone.managers.ConnectionManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

public class ConnectivityReceiver extends BroadcastReceiver {

    private static final String TAG = "ConnectivityReceiver";

    public ConnectivityReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogManager.getInstance().d2(TAG, "received broadcast: " + intent.toString());
        // Any received broadcast triggers the check, whatever its action.
        ConnectionManager.getInstance().checkForConnectivityChange();
    }
}
