/*
 * Tracks whether the network is reachable and posts a NotifyConnectivityChangeEvent whenever that
 * state flips. The constructor and isNetworkAvailable both compare the current state with the last
 * one seen, so the event is raised as a side effect of a query. When the offline-detection feature
 * is off, the network always counts as available.
 */
package com.zenrolix.urbanactive.cityone.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenrolix.urbanactive.cityone.events.NotifyConnectivityChangeEvent;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class ConnectionManager {
    private static ConnectionManager singletonInstance;
    /**
     * Starts as true, so building the instance while offline posts a change event at once.
     */
    private boolean previousConnectionStatus = true;

    private ConnectionManager() {
        checkForConnectivityChange();
    }

    /**
     * Creates the instance on first call, and the constructor runs a connectivity check right
     * away.
     */
    public static ConnectionManager getInstance() {
        if (singletonInstance == null) {
            singletonInstance = new ConnectionManager();
        }
        return singletonInstance;
    }

    private boolean getNetworkAvailable() {
        // With offline detection off this always returns true, so no change event ever fires.
        if (!DataProviderApplication.getConfigManager().isFeatureOfflineDetection()) {
            return true;
        }

        ConnectivityManager cm = (ConnectivityManager) DataProviderApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as offline.
        return (activeNetwork != null &&
                activeNetwork.isConnected());
    }

    public boolean isNetworkAvailable() {
        checkForConnectivityChange();
        return getNetworkAvailable();
    }

    public void checkForConnectivityChange() {
        // check for change in connectivity
        boolean currentConnectionStatus = getNetworkAvailable();
        if (currentConnectionStatus != previousConnectionStatus) {
            // The new state is stored before posting, so a handler that queries again sees no
            // change and does not post a second event.
            previousConnectionStatus = currentConnectionStatus;
            // post change event
            DataProviderApplication.postEvent(new NotifyConnectivityChangeEvent(currentConnectionStatus));
        }
    }

    /**
     * True only when there is at least one current reservation and the current digital key has a
     * shared secret. The key is fetched separately for each check.
     */
    public boolean offlineModeIsAvailable() {
        return (ReservationManager.getInstance().getCurrent().size() > 0 &&
                DigitalKeyManager.getInstance().getCurrentDigitalKey() != null &&
                DigitalKeyManager.getInstance().getCurrentDigitalKey().getSharedSecret() != null);
    }
}
