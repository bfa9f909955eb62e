/*
 * Gathers in one package-private class the sizes, timings, defaults, protocol byte codes,
 * Bluetooth LE UUIDs and string keys used by this package's key-communication code. There are no
 * methods, so no call order applies; the class only shares values. The plain public static fields
 * without final are mutable: any class in the package can reassign them, and every later reader in
 * the process sees the change.
 */
package com.zenrolix.urbanactive.kcmlib;

import java.util.UUID;

class KCMConfiguration {

    /**
     * Three bytes of each write go to the ATT header, so the default 20-byte chunk fits the
     * 23-byte default ATT MTU (20 + 3), while a 60-byte chunk needs an MTU of at least 63.
     */
    public static final int numBluetoothMTUHeaderBytes = 3;
    public static final int MinPacketSize = 20;
    public static final int MaxPacketSize = 60;
    public static final int defaultBluetoothChunkSize = 20;
    public static final int desiredBluetoothChunkSize = 60;

    /**
     * Byte lengths of fixed-size protocol fields; vinLength is 17 because a vehicle identification
     * number has 17 characters.
     */
    public static final int cuidSize = 8;
    public static final int cidSize = 4;
    public static final int vinLength = 17;
    public static final int HMACSize = 8;
    public static final int RSSIRateOffset = 1000;

    public static final int immediateConnectionFailureRetryDelay = 1000;
    public static final int MaxImmediateDisconnectRetries = 3;

    public static final int consecutivePacketSendDelay = 50  ;
    public static final boolean pauseBetweenChunks = false;

    /**
     * The challenge spans 8 bytes from offset 12, that is indices 12 through 19, so a buffer read
     * this way must hold at least 20 bytes.
     */
    public static final int challengeOffset = 12;
    public static final int challengeSize = 8;

    public static final boolean defaultSafeguardValue = true;
    public static final boolean defaultRSSIScalingValue = true;
    public static final boolean defaultAverageRSSIValues = false;
    public static final boolean defaultAttemptBackgroundConnection = false;

    /**
     * Declared double, so the literal 136 is stored as 136.0.
     */
    public static final double currentFirmwareVersion = 136;

    public static final long bluetoothScanCyclePeriod = 600000;
    public static final long bluetoothScanCycleRestartDelay = 3000;
    public static final long bluetoothScanFailureToleranceTime = 3000;
    public static final long bluetoothScanFailureCheckDelay = 3000;
    public static final long bluetoothScanStartDelay = 1000;

    /**
     * 127 equals Byte.MAX_VALUE and is positive, so it lies outside the -105 to -50 scaling window
     * below.
     */
    public static final int defaultRSSIValue = 127;
    /**
     * Authentication status codes run 0 through 15 with no gaps or repeats; a new status needs the
     * next free byte value.
     */
    public static final byte vehicleResponseAuthStatusNoAction = 0;
    public static final byte vehicleResponseAuthStatusTooEarly = 1;
    public static final byte vehicleResponseAuthStatusTooLate = 2;
    public static final byte vehicleResponseAuthStatusInvalidIntermediateCertificate = 3;
    public static final byte vehicleResponseAuthStatusIntermediateCertificateExpired = 4;
    public static final byte vehicleResponseAuthStatusDigitalKeyValid = 5;
    public static final byte vehicleResponseAuthStatusDigitalKeyInvalid = 6;
    public static final byte vehicleResponseAuthStatusDigitalKeyExpired = 7;
    public static final byte vehicleResponseAuthStatusDigitalKeyRevoked = 8;
    public static final byte vehicleResponseAuthStatusReservationEnded = 9;
    public static final byte vehicleResponseAuthStatusEncryptedSecretVerified = 10;
    public static final byte vehicleResponseAuthStatusEncryptedSecretNotVerified = 11;
    public static final byte vehicleResponseAuthStatusIncorrectFleetID = 12;
    public static final byte vehicleResponseAuthStatusSendIntermediateCertificateIdentifier = 13;
    public static final byte vehicleResponseAuthStatusSendUserTokenIdentifier = 14;
    public static final byte vehicleResponseAuthStatusInvalidVIN = 15;

    public static final byte challengeTypeZoneChallenge = 1;

    /**
     * Pairing states run 0 through 5 in their own numbering, so the same byte value means
     * different things here and in the status group above.
     */
    public static final byte pairingResponseStateNoFailure = 0;
    public static final byte pairingResponseStateTimeout = 1;
    public static final byte pairingResponseStateAuthInProgress = 2;
    public static final byte pairingResponseStateDuplicateReservation = 3;
    public static final byte pairingResponseStateMismatchedCID = 4;
    public static final byte pairingResponseStateNotAuthenticated = 5;

    /**
     * Zone and command verification results share one numbering, 0 through 4, so each result keeps
     * a distinct value across both kinds.
     */
    public static final byte responseVerificationNoAction = 0;
    public static final byte responseVerificationZoneVerified = 1;
    public static final byte responseVerificationZoneNotVerified = 2;

    public static final byte responseVerificationCommandVerified = 3;
    public static final byte responseVerificationCommandNotVerified = 4;

    public static final byte mobileDeviceQueryAutheticationStatus = 1;
    public static final byte mobileDeviceQueryVehicleStatus = 2;

    public static final byte authenticationStartStateAuthComplete = 0;
    public static final byte authenticationStartStateSerialNumber = 1;
    public static final byte authenticationStartStateIntermediateCertificate = 2;
    public static final byte authenticationStartStateDigitalKey = 3;
    public static final byte authenticationStartStateEncryptedSecret = 4;

    /**
     * Packet identifiers here and in the following blocks cover each value 0 through 15 exactly
     * once (certificate 0-2, digital key 3-5, vehicle response 6, encrypted secret 7-9, then
     * 10-12, serial number 13-14, authentication start 15), so a new packet type must take 16 or
     * above to stay unique.
     */
    public static final byte mobileDeviceResponsePacketIdentifier = 10;
    public static final byte vehicleRSSICollectionPacketIdentifier = 11;
    public static final byte timeSyncPacketIdentifier = 12;

    public static final byte authenticationStartPacketIdentifier = 15;

    public static final byte vehicleResponsePacketIdentifier = 6;
    public static final byte certificateStartPacketIdentifier = 0;
    public static final byte certificateIntermediatePacketIdentifier = 1;
    public static final byte certificateEndPacketIdentifier = 2;
    public static final byte digitalKeyStartPacketIdentifier = 3;
    public static final byte digitalKeyIntermediatePacketIdentifier = 4;
    public static final byte digitalKeyEndPacketIdentifier = 5;

    public static final byte encryptedSecretStartPacketIdentifier = 7;
    public static final byte encryptedSecretMiddlePacketIdentifier = 8;
    public static final byte encryptedSecretEndPacketIdentifier = 9;

    public static final byte serialNumberStartPacketIdentifier = 13;
    public static final byte serialNumberEndPacketIdentifier = 14;

    public final static UUID mavenAccessoryBluetoothUUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    public final static long keypassDeviceBluetoothUUIDLSB = 65096;
    public final static String keypassDeviceBluetoothUUID = "FE48";

    /**
     * These and the later timeout, logging, RSSI and sensor values lack final, so package code can
     * overwrite them at runtime and the change reaches every reader.
     */
    public static int rssiRefreshTimerDelay = 110;
    public static int rssiMonitorScanResetTimerDelay = 900000;
    public static int defaultConnectionTimeout = 10000;
    public static int defaultBackgroundConnectionTimeout = 60000;
    public static int defaultDisconnectDelay = 2000;

    //Service UUID
    public static final UUID keypassDeviceBluetoothServiceUUID               = UUID.fromString("0000fe48-0000-1000-8000-00805f9b34fb");
    //Transmission service and characteristic UUIDs
    public static final UUID keypassDeviceBluetoothTransmissionServiceUUID   = UUID.fromString("B994ACE8-2217-11E6-B67B-9E71128CAE77");
    /**
     * The read and write characteristic UUIDs share the transmission service UUID's last four
     * groups and differ only in the first.
     */
    public static final UUID keypassDeviceBluetoothReadCharacteristicUUID    = UUID.fromString("9C107012-2217-11E6-B67B-9E71128CAE77");
    public static final UUID keypassDeviceBluetoothWriteCharacteristicUUID   = UUID.fromString("9C1068C4-2217-11E6-B67B-9E71128CAE77");
    /**
     * This is the standard Bluetooth Client Characteristic Configuration descriptor, written on a
     * characteristic to turn on its notifications or indications.
     */
    public static final UUID keypassDeviceCharacteristicConfigUUID           = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * That descriptor holds a little-endian 16-bit field where bit 0 enables notifications and bit
     * 1 indications, so 0x03,0x00 sets both.
     */
    public static final byte[] ENABLE_NOTIFICATION_AND_INDICATION_DESCRIPTOR_VALUE = new byte[]{0x03,0x00};



    /**
     * The authentication timeout value is six times the command and zone verification values
     * (30000 / 5000).
     */
    public static int defaultAuthenticationTimeout = 30000;
    public static int defaultCommandTimeout = 5000;
    public static int defaultZoneVerificationTimeout = 5000;

    public static boolean defaultLogTransmissionsValue = false;
    public static boolean defaultLogReceptionsValue = false;
    public static boolean defaultLogRSSITransmissionsValue = false;
    public static boolean defaultAutoReconnectValue = true;

    public static double defaultReferenceRSSI = -60.8;
    public static double defaultSignalPropogationConstant = 1.6;

    public static int rssiMinScalingBoundary = -105;
    public static int rssiMaxScalingBoundary = -50;



    public static int androidHardwareSensorReportRate = 20000000;
    /**
     * Same value as rssiMonitorScanResetTimerDelay above.
     */
    public static int rssiTransmitInactivityThreshold = 900000;
    public static double hardwareSensorAccelerationThreshold = 6; //accelerometer threshold in m/s/s

    public static int bluetoothServiceConnectionWaitDelay = 1000;

    /**
     * Each key string equals its own field name, so the keys stay unique as long as the field
     * names do.
     */
    public final static String keypassSerialNumber = "keypassSerialNumber";
    public final static String keypassVIN = "keypassVIN";
    public final static String keypassResponseVerification = "keypassResponseVerification";
    public final static String keypassHMAC = "keypassHMAC";
    public final static String keypassVehicleResponseResponseType = "keypassVehicleResponseResponseType";
    public final static String keypassResumeStartByte = "keypassResumeStartByte";
    public final static String keypassChallenge = "keypassChallenge";
    public final static String keypassChallengeType = "keypassChallengeType";
    public final static String keypassZoneIndication = "keypassZoneIndication";
    public final static String keypassRSSInactive = "keypassRSSInactive";
    public final static String keypassChallengeIndex = "keypassChallengeIndex";
    public final static String keypassPairingState = "keypassPairingState";
    public final static String keypassApplicationCommand = "keypassApplicationCommand";
    public final static String keypassCID = "keypassCID";
    public final static String keypassFOBStatus = "keypassFOBStatus";
    public final static String keypassEncryptedSecret = "keypassEncryptedSecret";
    public final static String keypassAuthenticationState = "keypassAuthenticationState";
    public final static String keypassAuthenticationActionRequest = "keypassAuthenticationActionRequest";
    public final static String keypassPhoneRSSICalibration = "keypassPhoneRSSICalibration";
    /**
     * Eight numbered VKS RSSI keys, 1 to 8, followed by the VKM and last-transmitted VKM keys.
     */
    public final static String keypassVKS1RSSI = "keypassVKS1RSSI";
    public final static String keypassVKS2RSSI = "keypassVKS2RSSI";
    public final static String keypassVKS3RSSI = "keypassVKS3RSSI";
    public final static String keypassVKS4RSSI = "keypassVKS4RSSI";
    public final static String keypassVKS5RSSI = "keypassVKS5RSSI";
    public final static String keypassVKS6RSSI = "keypassVKS6RSSI";
    public final static String keypassVKS7RSSI = "keypassVKS7RSSI";
    public final static String keypassVKS8RSSI = "keypassVKS8RSSI";
    public final static String keypassVKMRSSI = "keypassVKMRSSI";
    public final static String keypassLastTransmittedVKMRSSI = "keypassLastTransmittedVKMRSSI";
    public final static String keypassConnectionRSSI = "keypassConnectionRSSI";
    public final static String keypassPhoneLocationOnBody = "keypassPhoneLocationOnBody";
    public final static String keypassMobileDeviceQuery = "keypassMobileDeviceQuery";
    public final static String keypassLatitude = "keypassLatitude";
    public final static String keypassLongitude = "keypassLongitude";

    /**
     * In this pattern 'T' is a quoted literal and Z stands for a numeric offset written without a
     * colon, such as +0000.
     */
    public final static String DATE_FORMAT_DIGITAL_KEY = "yyyy-MM-dd'T'HH:mm:ssZ";
}
