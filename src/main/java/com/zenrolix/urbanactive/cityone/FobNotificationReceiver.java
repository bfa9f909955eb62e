/*
 * Turns a broadcast carrying a FOB_COMMAND extra into a start request for
 * VehicleConnectionStatusService. The values HORN, LOCK and UNLOCK each map to their own action
 * string. A missing, null or unrecognised command still starts the service, but with no action
 * set.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenrolix.urbanactive.cityone.managers.ble.VehicleConnectionStatusService;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class FobNotificationReceiver extends BroadcastReceiver {
    private static final String TAG = FobNotificationReceiver.class.getName();



    @Override
    public void onReceive(Context context, Intent intent) {
        String command = null;
        Intent actionIntent = new Intent(DataProviderApplication.getContext(), VehicleConnectionStatusService.class);
        if (intent.getExtras() != null) {
            command = intent.getExtras().getString("FOB_COMMAND");
        }

        if (command != null) {
            switch (command) {
                case "HORN":
                    actionIntent.setAction("ACTION_SEND_HORN_COMMAND");
                    break;
                case "LOCK":
                    actionIntent.setAction("ACTION_SEND_LOCK_COMMAND");

                    break;
                case "UNLOCK":
                    actionIntent.setAction("ACTION_SEND_UNLOCK_COMMAND");
                    break;
            }
        }
        // From Android O onward a background start must go through startForegroundService. Older
        // releases use plain startService. Both calls use the application context rather than the
        // receiver's context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DataProviderApplication.getContext().startForegroundService(actionIntent);
        } else {
            DataProviderApplication.getContext().startService(actionIntent);
        }
    }
}
