package com.zenrolix.urbanactive.av2lib;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Base64;

import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.consumer.JwtConsumer;
import org.jose4j.jwt.consumer.JwtConsumerBuilder;

/**
 * Manages the connection to a single Bluetooth Low Energy (BLE) accessory. Bluetooth accessory features should be
 * controlled and monitored via this class.
 */
public class AV2ConnectionManager {

    /**
     * AV2AccessoryState is an enum describing the current state of a Bluetooth accessory from the connection
     * manager's perspective. The states will indicate when a device is connected and ready to accept commands.
     *
     */
    public enum AV2AccessoryState
    {
        Disconnected,
        Connecting,
        Connected,
        ReadyForCommands,
        CommandInTransit,
        Scanning,
        Timeout
    }


    /**
     * AV2ConnectionManagerCallbackReceiver must be implemented by an application to receive connection manager events
     * and respond accordingly. An instance of this listener may be registered with the connection manager using
     * AV2ConnectionManager.registerCallbackListener(AV2ConnectionManagerCallbackReceiver listener)
     */
    public interface AV2ConnectionManagerCallbackReceiver
    {
        void accessoryStateChanged(String accessoryIdentifier, AV2AccessoryState newState);
        void accessoryCommandResponded(String accessoryIdentifier, Cmd.CmdResult result);
        void accessoryBluetoothSystemError(int error);
        void accessoryLogMessage(String message);
        void accessoryBluetoothActivityLogMessage(int result, String message);
        void accessoryLogError(String error);
    }

    private int COMMAND_RETRY_DELAY = 1000;

    private Context context = null;

    private PrivateKey privateKey = null;
    private String identifier = null;
    private BluetoothDevice BTDevice = null;
    private String currentReservationID = null;

    private ArrayList<AV2ConnectionManagerCallbackReceiver> callbackReceivers =
            new ArrayList<AV2ConnectionManagerCallbackReceiver>();

    private Cmd activeCommand = null;
    private AV2AccessoryState currentState = AV2AccessoryState.Disconnected;
    private Timer commandTimeoutTimer = null;
    private int rssi = 0;
    private String accessoryVersion = "";

    private AV2DigitalKey currentDigitalKey = null;
    private String currentChallengeResponse = null;
    private boolean holdingForConnectResponse;
    private boolean holdingForCommandAuthorizationResponse;

    private boolean transmittedDisconnect = false;

    private AV2BLEService bluetoothService;

    private boolean waitingToConnect = false;

    private static final String authSuccess = "#Auth:SUCCESS";
    private static final String authFailure = "#Auth:FAILURE";
    /*************************** Initialization/Destruction Methods ***************************************************/
    /**
     * This is the constructor for the AVConnectionManager class
     * @param context   - an instance of the Context object
     * @param currentReservationID - The active reservation ID
     * @param currentDigitalKey - The current digitalKey
     * @param privateKey - The current privateKey
     */
    public AV2ConnectionManager(Context context, String currentReservationID, AV2DigitalKey currentDigitalKey,
                                PrivateKey privateKey)
    {
        super();
        this.context = context;

        this.currentReservationID = currentReservationID;

        this.currentDigitalKey = currentDigitalKey;
        this.identifier = this.currentDigitalKey.uuid;
        this.privateKey = privateKey;

    }

    /**
     * This method implements the callback functionality that will be used to notify interested parties about
     * changes in Bluetooth and Accessory state. Locking mechanisms are not necessary since all callbacks will
     * be invoked by the main thread.
     * @param receiver  The receiver of the callback
     */
    public void registerCallbackListener(AV2ConnectionManagerCallbackReceiver receiver) {

        if(this.bluetoothService == null) {
            // On the service binding, the onServiceConnected method will attempt to connect to the selected device.
            this.context.bindService(new Intent(this.context, AV2BLEService.class), this.serviceConnection,
                    this.context.BIND_AUTO_CREATE);
            transmitAccessoryLogMessage("Binding to AV2BLEService");
        }

        if(!this.callbackReceivers.contains(receiver)) {

            this.callbackReceivers.add(receiver);
            transmitAccessoryLogMessage("Adding Callback Receiver");
        }

    }

    /**
     * This method implements the callback functionality that will be used to notify interested parties about
     * changes in Bluetooth and Accessory state. This API removes the callback receiver from this connection
     * manager. Once the last receiver is removed, the manager also unbinds from the AV2BLEService; a later
     * registerCallbackListener binds again.
     * @param receiver  The receiver of the callback
     */
    public void unregisterCallbackListener(AV2ConnectionManagerCallbackReceiver receiver) {

        if(this.callbackReceivers.contains(receiver)) {

            this.callbackReceivers.remove(receiver);
            transmitAccessoryLogMessage("Removing Callback Receiver");

        }

        if(this.callbackReceivers.isEmpty() && this.bluetoothService != null) {
            this.bluetoothService.unregisterCallbackListener(this.bluetoothCallbackReceiver);
            this.context.unbindService(this.serviceConnection);
            this.bluetoothService = null;
        }

    }

    /************************************End of Initialization/Destruction Methods ****************************************/


    /*******************************************Helper Methods***************************************************************/
    protected void scheduleTimeoutForCommand(final Cmd cmd)
    {
        this.commandTimeoutTimer = new Timer();
        this.commandTimeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (AV2ConnectionManager.this) {

                // Ensure that the active command remains the one that initiated the timer.
                if(activeCommand != null && activeCommand.uuid().equals(cmd.uuid())) {

                    transmitAccessoryLogMessage("Command: " + activeCommand + " timed out with " +
                            cmd.retriesRemaining() + " retries remaining");

                    if (cmd.retriesRemaining() > 0) {

                        // decrement the retries and resend
                        cmd.decrementRetries();

                        sendCommand(cmd);
                    }else{

                        if(activeCommand.name() != null && (activeCommand.name().contains("CNCT") || activeCommand.name().contains("WAKE"))) {

                            // The active command was CNCT or WAKE. Disconnect from the BLE layer.
                            transmitAccessoryLogMessage("CNCT command timed out. Forcing disconnect");
                            disconnect();
                        }else{

                            // The active command failed to execute or retry.
                            activeCommand = null;
                            transmitAccessoryCommandResponded(identifier, Cmd.CmdResult.Timeout);

                        }
                    }
                }
                }
            }
        }, cmd.timeoutInMilliseconds());
    }

    public Cmd getActiveCommand() {
        return activeCommand;
    }

    /*************************** Command Execution & Processing Methods ***************************************************/

    /**
     * This method will be used to set a digital key, where required.
     * @param currentDigitalKey    - The digitalKey to be submitted
     */
    public void setDigitalKey(AV2DigitalKey currentDigitalKey)
    {
        this.currentDigitalKey = currentDigitalKey;
    }

    /**
     * This method will be used to trigger a connection attempt against the bluetooth peripheral.
     */
    public void connect()
    {
        if(this.bluetoothService != null)
        {
            // Attempt connection against the specified device.
            this.bluetoothService.setDevice(this.currentDigitalKey.uuid);
            transmitAccessoryLogMessage("Attempting connection to device: " + this.currentDigitalKey.uuid);
        }else{

            this.waitingToConnect = true;
            transmitAccessoryLogMessage("Deferring device connection attempt");
        }

    }


    /**
     * This method will be used to trigger a disconnection from the bluetooth peripheral and will also stop
     * a device scan, if active.
     */
    public void disconnect()
    {
        transmitAccessoryLogMessage("Ordered to disconnect from device");
        if(this.commandTimeoutTimer != null)
            this.commandTimeoutTimer.cancel();
        this.commandTimeoutTimer = null;
        this.transmittedDisconnect = true;
        this.waitingToConnect = false;
        if(this.bluetoothService != null)
            this.bluetoothService.disconnectAndStopScanning();
        this.transmitAccessoryStateChanged(this.identifier, AV2AccessoryState.Disconnected);
    }

    public void setScanMode(int scanMode) {

        if(this.bluetoothService != null)
            this.bluetoothService.setScanMode(scanMode);

    }


    /**
     * This method stops the command timeout timer and marks the disconnect as already reported. It does not
     * disconnect from the peripheral.
     */
    public void abort()
    {
        transmitAccessoryLogMessage("Ordered to abort");
        if(this.commandTimeoutTimer != null)
            this.commandTimeoutTimer.cancel();
        this.commandTimeoutTimer = null;
        this.transmittedDisconnect = true;
    }

    public void sendCommand(Cmd cmd)
    {
        // Ensure that this is a valid command. If not, Exit.
        if(cmd == null)
        {
            transmitAccessoryCommandResponded(identifier, Cmd.CmdResult.Failure);
            return;
        }
        else if(this.currentState == AV2AccessoryState.Disconnected)
        {
            if(this.commandTimeoutTimer != null)
            {
                this.commandTimeoutTimer.cancel();
                this.commandTimeoutTimer = null;
            }

            this.transmittedDisconnect = true;
            transmitAccessoryStateChanged(this.identifier, AV2AccessoryState.Disconnected);
            return;
        }

        transmitAccessoryBluetoothActivityLogMessage(0, "Bluetooth command issued - " + cmd.name());


        try
        {
            ProductionAccessoryCmdFormatter cmdFormatter = null;

            transmitAccessoryLogMessage("Already have digital key for cmd " + cmd);

            HashMap<String, Object> params = new HashMap<String,Object>();

            if(this.currentDigitalKey.getSharedSecret() == null)
            {
                params.put("digitalKey", this.currentDigitalKey.key);
                transmitAccessoryLogMessage("Signing command with digital key for command: " + cmd);
            }
            else
            {
                params.put("sharedSecret", this.currentDigitalKey.getSharedSecret());
                params.put("resID", this.currentReservationID);
                transmitAccessoryLogMessage("Signing command with shared secret for command:" + cmd);

            }

            if(this.currentChallengeResponse  != null)
            {
                // We have a challenge response to append to the command.
                params.put("challengeResponse", this.currentChallengeResponse);

                transmitAccessoryLogMessage("Adding challenge response to command: " + cmd);
            }
            else if(this.currentDigitalKey.getSharedSecret() != null)
            {
                // With a challenge request, the digital key stays the same and the challenge response is set to null.
                transmitAccessoryLogMessage("Requesting challenge for command: " + cmd);
            }

            // Use ProductionAccessoryCmdFormatter to format the command - then call the writeBytes here.
            try{

                cmdFormatter = new ProductionAccessoryCmdFormatter();

                String commandToWrite = cmdFormatter.format(this.privateKey, cmd, params);

                this.currentState = AV2AccessoryState.CommandInTransit;
                this.transmitAccessoryStateChanged(this.identifier, AV2AccessoryState.CommandInTransit);

                // The command was submitted, so set it as the active command.
                this.activeCommand = cmd;

                this.bluetoothService.writeBytes(commandToWrite.getBytes());

            }catch (Exception e) {

                transmitAccessoryLogError("Attempt to write " + cmd.name() + " command failed with exception: " + e.toString() + "  Resetting connection...");

                // Reset the challenge state so the next attempt requests a new challenge.
                holdingForCommandAuthorizationResponse = true;
                currentChallengeResponse = null;

                if(activeCommand != null && activeCommand.name() != null && !activeCommand.name().contains("CNCT")) {

                    transmitAccessoryCommandResponded(identifier, Cmd.CmdResult.Failure);
                }
                if (commandTimeoutTimer != null) {
                    commandTimeoutTimer.cancel();
                    commandTimeoutTimer = null;
                }
            }

        }
        catch (Exception e) {

            transmitAccessoryLogError("Attempt to generate " + cmd + " command failed with exception: " + e.toString() + "  Resetting connection...");

            if(activeCommand != null && activeCommand.name() != null && !activeCommand.name().contains("CNCT")) {
                transmitAccessoryCommandResponded(identifier, Cmd.CmdResult.Failure);
            }
            if (commandTimeoutTimer != null) {
                commandTimeoutTimer.cancel();
                commandTimeoutTimer = null;
            }
        }
    }

    private boolean processSharedSecret(byte[] data)
    {
        boolean returnValue = false;

        try
        {
            try
            {
                byte[] sharedSecretBytes = null;

                // Trim the shared secret bytes of the last character we write to indicate the end of the command.
                if(data[data.length - 1] == '\0')
                {
                    sharedSecretBytes = new byte[data.length - 1];
                    System.arraycopy( data, 0, sharedSecretBytes, 0, data.length - 1);
                }
                else
                {
                    sharedSecretBytes = new byte[data.length];
                    System.arraycopy( data, 0, sharedSecretBytes, 0, data.length);
                }

                String sharedSecret = new String(sharedSecretBytes);

                if(!sharedSecret.contains("CNCT:"))
                {
                    // This shared secret does not contain the required header, so it's not going to work
                    transmitAccessoryLogError("Shared secret missing CNCT header");
                    return false;
                }
                else
                {
                    // Trim any leading '0' characters from the data.
                    while(sharedSecret.startsWith("0"))
                    {
                        sharedSecret = sharedSecret.substring(1,sharedSecret.length());
                    }

                }
                sharedSecret = sharedSecret.replace("#CNCT:","");

                // Now that we have the shared secret, let's decode the base64 string into a byte array.
                // Then, decrypt the byte array with the private key.
                byte[] encryptedSecretBytes = Base64.decode(sharedSecret, android.util.Base64.NO_WRAP);

                // Decrypt the shared secret
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE,this.privateKey);

                byte[] decryptedBytes = cipher.doFinal(encryptedSecretBytes);

                if(decryptedBytes.length == 8)
                {

                    transmitAccessoryLogMessage("Retrieved shared secret");

                    this.currentDigitalKey.setSharedSecret(decryptedBytes);
                    returnValue = true;

                }
                else
                    transmitAccessoryLogError("Shared secret failed to validate");


            }
            catch (Exception e) {

                transmitAccessoryLogError("Attempt to decode/decrypt shared secret resulted in exception: " + e.toString());

                returnValue = false;
            }

        }
        catch (Throwable t)
        {
            returnValue = false;    // Any error will result in fallthrough of the function.
        }

        return  returnValue;
    }


    private boolean processChallengeResponse(byte[] data)
    {
        boolean returnValue = false;
        String accessoryResponse = new String(data);

        try
        {

            JwtConsumerBuilder builder = new JwtConsumerBuilder();
            byte[] secretBytes = this.currentDigitalKey.getSharedSecret();

            // Create a SecretKeySpec from the shared secret for the JWT verification.
            SecretKeySpec skeySpec = new SecretKeySpec(secretBytes, "HS256");

            // Set the verification key
            builder.setRelaxVerificationKeyValidation();
            builder.setVerificationKey(skeySpec);

            // We don't need some of the normal claim validation
            builder.setSkipAllValidators();

            // Be on the lenient side with regard to the content header.
            builder.setEnableLiberalContentTypeHandling();

            // Invalid JWT's will throw and exception and will not return a JWT.
            JwtConsumer validator = builder.build();

            JwtClaims claims = validator.processToClaims(accessoryResponse);

            this.currentChallengeResponse = claims.getStringClaimValue("jti");

            transmitAccessoryLogMessage("Retrieved challenge response: " + this.currentChallengeResponse);

            returnValue = true;

        }
        catch (Exception e)
        {
            // Something went terribly wrong when trying to validate the JWT.
            transmitAccessoryLogError("Attempt to process challenge response resulted in exception: " + e.toString() + "\nAccessory responded with: " + accessoryResponse);
            returnValue = false;
        }
        catch (Throwable t)
        {
            returnValue = false;    // Any error will result in fallthrough of the function.

        }

        return returnValue;

    }

    /*************************************End of Command Execution & Processing Methods ****************************************/

    /******************************************Callbacks**********************************************************/

    private void transmitBluetoothSystemError(final int error)
    {
        if(this.callbackReceivers.size() > 0)
        {
            ArrayList<AV2ConnectionManagerCallbackReceiver> receiversCopy = new ArrayList(this.callbackReceivers);
            for(final AV2ConnectionManagerCallbackReceiver nextReceiver : receiversCopy)
            {
                try
                {
                    new Handler(this.context.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.accessoryBluetoothSystemError(error);
                        }
                    });
                }
                catch(Exception ex)
                {
                    this.callbackReceivers.remove(nextReceiver);
                }
            }
        }
    }

    private void transmitAccessoryStateChanged(final String identifier, final AV2AccessoryState newState)
    {
        if(this.callbackReceivers.size() > 0)
        {
            ArrayList<AV2ConnectionManagerCallbackReceiver> receiversCopy = new ArrayList(this.callbackReceivers);
            for(final AV2ConnectionManagerCallbackReceiver nextReceiver : receiversCopy)
            {
                try
                {
                    new Handler(this.context.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.accessoryStateChanged(identifier, newState);
                        }
                    });
                }
                catch(Exception ex)
                {
                    this.callbackReceivers.remove(nextReceiver);
                }
            }
        }

    }


    private void transmitAccessoryCommandResponded(final String identifier, final Cmd.CmdResult result)
    {
        if(this.callbackReceivers.size() > 0)
        {
            ArrayList<AV2ConnectionManagerCallbackReceiver> receiversCopy = new ArrayList(this.callbackReceivers);
            for(final AV2ConnectionManagerCallbackReceiver nextReceiver : receiversCopy)
            {
                try
                {
                    new Handler(this.context.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.accessoryCommandResponded(identifier, result);
                        }
                    });
                }
                catch(Exception ex)
                {
                    this.callbackReceivers.remove(nextReceiver);
                }
            }
        }

    }


    private void transmitAccessoryLogMessage(final String msg)
    {
        if(this.callbackReceivers.size() > 0)
        {
            ArrayList<AV2ConnectionManagerCallbackReceiver> receiversCopy = new ArrayList(this.callbackReceivers);
            for(final AV2ConnectionManagerCallbackReceiver nextReceiver : receiversCopy)
            {
                try
                {
                    new Handler(this.context.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.accessoryLogMessage(msg);
                        }
                    });
                }
                catch(Exception ex)
                {
                    this.callbackReceivers.remove(nextReceiver);
                }
            }
        }

    }

    private void transmitAccessoryBluetoothActivityLogMessage(final int result, final String msg)
    {
        if(this.callbackReceivers.size() > 0)
        {
            ArrayList<AV2ConnectionManagerCallbackReceiver> receiversCopy = new ArrayList(this.callbackReceivers);
            for(final AV2ConnectionManagerCallbackReceiver nextReceiver : receiversCopy)
            {
                try
                {
                    new Handler(this.context.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.accessoryBluetoothActivityLogMessage(result, msg);
                        }
                    });
                }
                catch(Exception ex)
                {
                    this.callbackReceivers.remove(nextReceiver);
                }
            }
        }

    }


    private void transmitAccessoryLogError(final String msg)
    {
        if(this.callbackReceivers.size() > 0)
        {
            ArrayList<AV2ConnectionManagerCallbackReceiver> receiversCopy = new ArrayList(this.callbackReceivers);
            for(final AV2ConnectionManagerCallbackReceiver nextReceiver : receiversCopy)
            {
                try
                {
                    new Handler(this.context.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            nextReceiver.accessoryLogError(msg);
                        }
                    });
                }
                catch(Exception ex)
                {
                    this.callbackReceivers.remove(nextReceiver);
                }
            }
        }

    }

    /****************************************End of Bluetooth Helper Methods******************************************************************/

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Once the service is bound, use the IBinder object to get an instance of the service.
            bluetoothService = ((AV2BLEService.AV2BLEServiceBinder) iBinder).getService();
            // Register our callback receiver with the service.
            bluetoothService.registerCallbackListener(bluetoothCallbackReceiver);

            transmitAccessoryLogMessage("Connected to AV2BLEService");

            if(waitingToConnect) {
                bluetoothService.setDevice(currentDigitalKey.uuid);
                transmitAccessoryLogMessage("Attempting connection to device: " + currentDigitalKey.uuid);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

            bluetoothService = null;

            transmitAccessoryLogMessage("Disconnected from AV2BLEService");

        }
    };

    private AV2BLEService.AV2BLEServiceCallbackReceiver bluetoothCallbackReceiver = new AV2BLEService.AV2BLEServiceCallbackReceiver() {


        @Override
        public void AV2Error(Exception ex) {

            transmitAccessoryBluetoothActivityLogMessage(2, "AV2BLEService encountered an error: " + ex.toString() + " - " + identifier + " with most recent RSSI: " + rssi);
            transmitAccessoryLogError("Disconnecting due to error from AV2BLEService: " + ex.toString());

            if(commandTimeoutTimer != null) {

                commandTimeoutTimer.cancel();
                commandTimeoutTimer = null;

            }

        }

        @Override
        public void AV2ScanError(final int error) {

            transmitBluetoothSystemError(error);

        }

        @Override
        public void AV2RSSIUpdate(int rssi) {

            // Set the new RSSI
            AV2ConnectionManager.this.rssi = rssi;

        }

        @Override
        public void AV2DataUpdate(byte[] data) {
            synchronized (AV2ConnectionManager.this) {

            if(data == null)
            {
                return;
            }

            String strData = new String(data);

            String currentCommand = "";


            // Ensure the activeCommand and the name are not null
            if(activeCommand != null && activeCommand.name() != null)
                currentCommand = activeCommand.name();

            transmitAccessoryLogMessage("Accessory response: " + strData);

            // Immediately return if the data length is < 2 characters. We will never respond with a response shorter than this.
            if(data != null && data.length < 2)
            {
                return;
            }

            // Stop the command timeout timer, this is either processing a timeout event, or a successful completion.
            if(commandTimeoutTimer != null) {

                commandTimeoutTimer.cancel();
                commandTimeoutTimer = null;

            }


            // If we are waiting for a separate command response (ie: one that doesn't get a challenge response) then process that response.
            if(holdingForConnectResponse)
            {
                // Process the response from the connect command. This will contain the shared secret.
                if(processSharedSecret(data))
                {
                    if(currentCommand.contains("CNCT")) {
                        holdingForConnectResponse = false;
                        bluetoothService.verifyConnection();
                        currentState = AV2AccessoryState.ReadyForCommands;
                        transmitAccessoryStateChanged(identifier, AV2AccessoryState.ReadyForCommands);
                        transmitAccessoryBluetoothActivityLogMessage(1, "Bluetooth asymmetric CNCT command succeeded");
                    }else{
                        // Process the command that we attempted to send.
                        transmitAccessoryLogError("Resending command: " + currentCommand + " because previous attempt failed and we re-established shared secret");
                        sendCommand(activeCommand);
                    }

                }
                else
                {
                    String accessoryResponse = new String(data);

                    if (accessoryResponse.startsWith(authFailure)) {

                        transmitAccessoryBluetoothActivityLogMessage(2, "Bluetooth asymmetric CNCT attempt failed with response: " + accessoryResponse);

                        // Process the command that we attempted to send.
                        sendCommand(activeCommand);
                        return;

                    }else{

                        transmitAccessoryLogError("Resending CNCT command because we failed to validate the shared secret response. Response: " + accessoryResponse);

                    }

                    activeCommand = new Cmd("CNCT", 16000, 0, null);

                    sendCommand(activeCommand);
                }

                return;
            }

            if(holdingForCommandAuthorizationResponse)
            {
                // Process the challenge response from the accessory.
                if(processChallengeResponse(data))
                {
                    // Process the command that we attempted to send.
                    holdingForCommandAuthorizationResponse = false;
                    transmitAccessoryLogMessage("Sending command: " + currentCommand + " after successfully retrieving challenge response");

                    sendCommand(activeCommand);
                }
                else
                {
                    // The challenge response could not be processed, so wipe the shared secret.
                    holdingForConnectResponse = true;
                    holdingForCommandAuthorizationResponse = true;
                    currentChallengeResponse = null;

                    if(currentDigitalKey.getSharedSecret() != null) {
                        currentDigitalKey.setSharedSecret(null);
                        transmitAccessoryLogError("Sending command: " + currentCommand + " after failing to retrieve challenge response; clearing shared secret");
                        transmitAccessoryBluetoothActivityLogMessage(2, "Bluetooth command " + currentCommand + " failed to retrieve challenge response. Clearing shared secret and retrying.");
                    }else{


                        // No shared secret to check the challenge with: keep the digital key, which signs the CNCT retry.
                        transmitAccessoryLogError("Sending command: " + currentCommand + " after failing to retrieve challenge response; retrying with digital key");
                        transmitAccessoryBluetoothActivityLogMessage(2, "Bluetooth command " + currentCommand + " failed to retrieve challenge response. Retrying with digital key.");
                    }

                    final Timer commandRetryTimer = new Timer();
                    commandRetryTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            activeCommand = new Cmd("CNCT", 16000, 0, null);
                            sendCommand(activeCommand);
                        }
                    }, COMMAND_RETRY_DELAY);

                }

                return;
            }

            String accessoryResponse = "";

            try
            {
                accessoryResponse = new String(data);
            }
            catch (Exception e) {

                // Something went terribly wrong when trying to convert the incoming data to string.
                transmitAccessoryLogError("Encountered exception: " + e.toString());
                return;
            }

            transmitAccessoryLogMessage("Received response from accessory: " + accessoryResponse);

            // Is there an active command?
            if(activeCommand != null)
            {
                String[] strings;

                if (accessoryResponse.startsWith(authSuccess)) {

                    strings = accessoryResponse.split("@");

                    if (strings.length > 1)
                    {
                        accessoryVersion = strings[1];

                        String commandStatus = "undefined";
                        if (strings.length > 2)
                            commandStatus = strings[2];

                        transmitAccessoryBluetoothActivityLogMessage(1, "Bluetooth command executed - " + currentCommand + " v" + accessoryVersion + " command status:" + commandStatus);

                    } else {
                        transmitAccessoryBluetoothActivityLogMessage(1, "Bluetooth command executed - " + currentCommand);

                    }

                    // The accessory indicated that the command succeeded, so a challenge is required now.
                    holdingForCommandAuthorizationResponse = true;
                    currentChallengeResponse = null;

                    transmitAccessoryCommandResponded(identifier, Cmd.CmdResult.Success);
                    activeCommand = null;

                } else if (accessoryResponse.startsWith(authFailure)) {

                    strings = accessoryResponse.split("@");

                    if (strings.length > 1)
                    {
                        accessoryVersion = strings[1];

                        String commandStatus = "undefined";
                        if (strings.length > 2)
                            commandStatus = strings[2];

                        transmitAccessoryBluetoothActivityLogMessage(2, "Bluetooth command executed - " + currentCommand + " v" + accessoryVersion + " command status:" + commandStatus);

                    } else {
                        transmitAccessoryBluetoothActivityLogMessage(2, "Bluetooth command executed - " + currentCommand);

                    }

                    transmitAccessoryLogError("Command " + currentCommand + " failed. Retrying.");

                    holdingForConnectResponse = true;
                    holdingForCommandAuthorizationResponse = true;
                    currentChallengeResponse = null;

                    // Set the currentCommand to CNCT so we get the shared secret response
                    activeCommand = new Cmd("CNCT", 16000, 0, null);
                    sendCommand(activeCommand);

                } else {
                    // The response is neither a success nor a failure, so it is ignored.
                    transmitAccessoryLogError("Command responded " + accessoryResponse + " ignoring...");

                }
            }
            else
            {
                // There is no active command to match this response to.
                transmitAccessoryLogError("We got a timeout at some point. Accessory does not allows us to track commands.");
            }
            }
        }

        /**
         * Handles connection state changes reported by the BLE service.
         *
         * @param state - connection state reported by the BLE service
         */
        @Override
        public void AV2UpdateConnectionState(int state) {

            switch(state) {

                case (0):

                    transmitAccessoryBluetoothActivityLogMessage(0, "Bluetooth device disconnected - " + identifier);

                    if(commandTimeoutTimer != null) {

                        commandTimeoutTimer.cancel();
                        commandTimeoutTimer = null;

                    }

                    if ((activeCommand != null && activeCommand.name() != null && !activeCommand.name().contains("CNCT"))) {

                        transmitAccessoryCommandResponded(identifier, Cmd.CmdResult.Failure);
                        activeCommand = null;
                    } else if (activeCommand != null)
                        activeCommand = null;

                    if(!transmittedDisconnect) {
                        transmittedDisconnect = true;
                        transmitAccessoryStateChanged(identifier, AV2AccessoryState.Disconnected);
                    }

                    currentState = AV2AccessoryState.Disconnected;
                    holdingForConnectResponse = false;
                    holdingForCommandAuthorizationResponse = false;
                    currentChallengeResponse = null;
                    break;

                case (1):

                    transmitAccessoryStateChanged(identifier, AV2AccessoryState.Scanning);

                    String extendedInfo = "Hardware Model: " + getDeviceName() + "\n" +
                            "Android Version: " + Build.VERSION.RELEASE;

                    transmitAccessoryBluetoothActivityLogMessage(1, "Bluetooth scanning for accessory: " + identifier + " for device: " + extendedInfo);

                    break;

                case (2):

                    transmitAccessoryLogMessage("Bluetooth device connecting - " + identifier);
                    transmitAccessoryStateChanged(identifier, AV2AccessoryState.Connecting);

                    break;

                case (3):

                    // Reset the disconnect state.
                    transmittedDisconnect = false;
                    transmitAccessoryLogMessage("Bluetooth device connected - " + state);

                    break;
                case (4):

                    transmitAccessoryBluetoothActivityLogMessage(0, "Bluetooth device connection attempt timed out");

                    if(commandTimeoutTimer != null)
                    {
                        commandTimeoutTimer.cancel();
                        commandTimeoutTimer = null;
                    }

                    if(activeCommand != null)
                        activeCommand = null;

                    transmitAccessoryStateChanged(identifier, AV2AccessoryState.Timeout);

                    // If we have timed out, reset all state data.
                    currentState = AV2AccessoryState.Timeout;
                    holdingForConnectResponse = false;
                    holdingForCommandAuthorizationResponse = false;
                    currentChallengeResponse = null;
                    break;
                default:

                    transmitAccessoryLogMessage("Bluetooth device unknown state " + identifier);
                    break;

            }
        }

        @Override
        public void AV2UpdateDeviceState(int state) {

            transmitAccessoryLogMessage("State changed to " + state + " with most recent RSSI: " + rssi);

            if((state == 1) && (currentState == AV2AccessoryState.Disconnected))
            {
                Timer deviceConnectedTimer = new Timer();

                deviceConnectedTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {


                        transmitAccessoryBluetoothActivityLogMessage(1, "Bluetooth device connected - " + identifier);
                        currentState = AV2AccessoryState.Connected;
                        transmitAccessoryStateChanged(identifier, AV2AccessoryState.Connected);

                        holdingForConnectResponse = false;
                        holdingForCommandAuthorizationResponse = false;

                        if(currentDigitalKey.getSharedSecret() == null)
                        {
                            // No shared secret yet: wait for it in the CNCT response.
                            holdingForConnectResponse = true;
                            holdingForCommandAuthorizationResponse = true;
                        }
                        else
                        {
                            // Shared secret known: only a challenge is needed.
                            holdingForCommandAuthorizationResponse = true;

                        }
                        // Set the currentCommand to CNCT so we get the shared secret response
                        activeCommand = new Cmd("CNCT", 16000, 0, null);
                        sendCommand(activeCommand);

                    }
                }, 1);

            }
        }

        @Override
        public void AV2UpdateSendingState(boolean sending) {

        	transmitAccessoryLogMessage("Sending state change to " + (sending ? "started" : "stopped") + " with most recent RSSI: " + rssi);


            if(!sending) {
            	
            	if(activeCommand != null)
            	{
            		// Only start the timer if: an active command has been set
            		scheduleTimeoutForCommand(activeCommand);
            	}

                transmitAccessoryBluetoothActivityLogMessage(0, "AV2BLEService Sending Status - Command Sent");

                // If the BLE service has finished transmitting.
                if(!holdingForConnectResponse && !holdingForCommandAuthorizationResponse) {
                    currentState = AV2AccessoryState.ReadyForCommands;
                    transmitAccessoryStateChanged(identifier, AV2AccessoryState.ReadyForCommands);
                    bluetoothService.verifyConnection();
                }

            }
        }

        @Override
        public void AV2BluetoothServiceLogMessage(String message) {

            transmitAccessoryLogMessage(message);

        }
    };


    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /******************************************End of Callbacks********************************************************/

}
