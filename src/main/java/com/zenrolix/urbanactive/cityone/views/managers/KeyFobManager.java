/*
 * Provides one shared key-fob manager whose concrete type depends on configuration. getInstance
 * creates a LiveKeyFobManager when key fobs are supported, and otherwise this base class, whose
 * methods all do nothing. It also defines the command status values and the loading command kinds
 * used with it. reset drops the shared instance so the next getInstance re-reads the config.
 */
package com.zenrolix.urbanactive.cityone.views.managers;

import android.content.Intent;

import com.zenrolix.urbanactive.av2lib.Cmd;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.views.KeyFobLayout;

public class KeyFobManager implements Cmd.CmdCallback {

    /**
     * Created on the first getInstance call and kept until reset.
     */
    private static KeyFobManager singletonInstance = null;

    public enum CommandStatus {
        success,
        fail,
        connected,
        disconnected,
        authError,
        retrying,
        bluetoothOff,
        mustBeNearby,
        timeout,
        OVER_DUE,
        NOT_STARTED,
        SCANNING,
        STOPPED_SCAN,
        connecting,
        bluetoothUnavailable,
        bluetoothSystemFailure,
        VEHICLE_ALREADY_IN_RESERVATION,
        DIGITAL_KEY_ERROR,
        locationOff,
        locationPermissionDenied,
        TOO_SOON_FOR_DIGITAL_KEY,

        ;

        /**
         * Maps true to success and false to fail.
         */
        public static CommandStatus getSuccessOrFailStatus(boolean success) {
            return success ? CommandStatus.success : CommandStatus.fail;
        }
    }

    public enum KeyFobLoading {
        lock,
        unlock,
        remoteStart,
        horn
    }

    /**
     * Protected so subclasses can be built while other callers go through getInstance.
     */
    protected KeyFobManager() {
    }

    /**
     * The concrete type is fixed at the first call, so a later config change only takes effect
     * after reset.
     */
    public static KeyFobManager getInstance() {
        if (singletonInstance == null) {
            if (DataProviderApplication.getConfigManager().isSupportKeyFob())
            {
                singletonInstance = new LiveKeyFobManager();
            } else {
                singletonInstance = new KeyFobManager();
            }
        }
        return singletonInstance;
    }

    public static void reset() {
        singletonInstance = null;
    }

    /**
     * These empty bodies let callers use the manager without checks when key fobs are unsupported.
     */
    public void onClick(UserReservation reservation, int action)
    {

    }
    public void setCurrentReservation(UserReservation currentReservation)
    {

    }
    public void setDisabled(boolean isDisabled)
    {

    }

    public void setLayout(KeyFobLayout layout) {

    }

    public void sendKeyfobCommand(String command) {

    }

    public void receivedAccessoryCommandResponse(Cmd.CmdResult result, String command) {

    }

    public void onActivityStart()
    {

    }

    public void onActivityStop()
    {

    }

    public void onReceiveBroadcast(Intent intent)
    {

    }

    @Override
    public void onComplete(Cmd o, Cmd.CmdResult cmdResult)
    {
    }
}
