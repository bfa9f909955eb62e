/*
 * Keeps one process-wide digital key for the user's current reservation. At construction it
 * restores the key from encrypted persistent preferences; it asks DigitalKeyClient for a new key
 * when none is held or the held one is past its window, and stores each newly accepted key field
 * by field. Keys are either Keypass or GenX, chosen by the stored accessory version, and each kind
 * stores its own extra fields. Listeners hear of updates and request failures, and two Timers tell
 * them when the key's start and end times arrive. Static helpers turn dot-separated key tokens
 * into maps of their JSON body fields.
 */
package com.zenrolix.urbanactive.cityone.managers.ble.digitalkey;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;

import com.zenrolix.urbanactive.av2lib.AV2DigitalKey;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.managers.ble.AccessoryManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.log.ServerLogEntry;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.kcmlib.KCMDigitalKey;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

// manages interaction with the server for retrieving DigitalKey objects via DigitalKeyClient
public class DigitalKeyManager {

    /**
     * Built lazily by getInstance and dropped by reset; every instance method works on the state
     * of this one object.
     */
    private static DigitalKeyManager singletonInstance = null;
    /**
     * Public because the shared secret entry is written elsewhere. Here it is only removed: on a
     * forced refetch, after a key is saved, and in clearKey.
     */
    public static final String CUSTOM_PREF_ID_SHARED_SECRET = "CUSTOM_PREF_ID_SHARED_SECRET";

    // Keys for preferences
    private final String CUSTOM_PREF_ID_KEY = "CUSTOM_PREF_ID_KEY";
    /**
     * Each CUSTOM_PREF_ID_* value names a persistent preference holding one symmetrically
     * encrypted key field. The constructor reads them, retrieveDigitalKey writes them, and
     * clearKey removes them.
     */
    private final String CUSTOM_PREF_ID_CERTIFICATE = "CUSTOM_PREF_ID_CERTIFICATE";
    private final String CUSTOM_PREF_ID_ACCESSORY_VERSION = "CUSTOM_PREF_ID_ACCESSORY_VERSION";
    private final String CUSTOM_PREF_ID_UUID = "CUSTOM_PREF_ID_UUID";
    private final String CUSTOM_PREF_ID_RESID = "CUSTOM_PREF_ID_RESID";
    private final String CUSTOM_PREF_ID_MAC = "CUSTOM_PREF_ID_MAC";
    private final String CUSTOM_PREF_ID_PUBKEY = "CUSTOM_PREF_ID_PUBKEY";
    private final String CUSTOM_PREF_ID_STARTDATE = "CUSTOM_PREF_ID_STARTDATE";
    private final String CUSTOM_PREF_ID_ENDDATE = "CUSTOM_PREF_ID_ENDDATE";
    private final String CUSTOM_PREF_ID_VIN = "CUSTOM_PREF_ID_VIN";
    private final String CUSTOM_PREF_ID_CID = "CUSTOM_PREF_ID_CID";

    /**
     * With 2, the first invalidateCurrentKey call for the current key only counts, and the second
     * forces a refetch.
     */
    private final int MAX_NUM_KEY_FAILURES = 2;

    /**
     * Sent in the server log entries for key requests; "Unknown" when the package version cannot
     * be read.
     */
    private final String appVersion;

    /**
     * Null when no key is held; clearKey resets it to null. Both timer tasks read it when they
     * fire, not when they are scheduled.
     */
    private DigitalKey currentDigitalKey = null;

    /**
     * Set to the reservation whose key was last accepted. Methods that declare a local of the same
     * name do not touch this field.
     */
    private UserReservation currentReservation = null;

    /**
     * Counts invalidateCurrentKey hits on the current key. It is reset only when a new, different
     * key is accepted.
     */
    private int keyFailures = 0;
    /**
     * Fires digitalKeyBecameValid at the key's start time. It is null until scheduled, and set
     * back to null by its own task once that task runs.
     */
    private Timer keyValidTimer = null;
    /**
     * Fires digitalKeyBecameInvalid at the key's end time, in the same way as keyValidTimer.
     */
    private Timer keyInvalidTimer = null;

    // listens for key being updated
    public interface DigitalKeyManagerCallbackReceiver {
        /**
         * Called with the current key after a key is restored, accepted or set, which may be null
         * when set through setCurrentDigitalKey.
         */
        void digitalKeyUpdated(DigitalKey dKey);
        /**
         * Receives the result code DigitalKeyClient passed to onComplete, or 0 when the code was 0
         * but no key came back.
         */
        void digitalKeyRequestFailed(int reason);
        /**
         * Runs on the keyValidTimer thread, not the caller's thread.
         */
        void digitalKeyBecameValid(DigitalKey dKey);
        /**
         * Runs on the keyInvalidTimer thread when the key's end time is reached.
         */
        void digitalKeyBecameInvalid(DigitalKey dKey);
    }
    /**
     * Guarded by its own monitor. Broadcasts iterate over a copy, so receivers may register or
     * unregister from inside a callback.
     */
    private ArrayList<DigitalKeyManagerCallbackReceiver> listeners = new ArrayList<>();


    // Singleton stuff
    private DigitalKeyManager() {
        //ensure that we try to restore our digitalKey from the encrypted key in our shared preferences
        String genXKey = null,
                genXUUID = null,
                genXResID = null,
                keypassCert = null,
                accessoryVersion = null,
                keypassVIN = null,
                keypassCID = null,
                genXMAC = null,
                genXPubKey = null,
                genXStartDate = null,
                genXEndDate = null;
        // The restore below reads only the fields for the kind named by the stored accessory
        // version. An exception at any step leaves the fields read so far, and the null checks
        // further down then decide between restoring and clearing.
        Context appContext = DataProviderApplication.getContext();

        // Try to restore the stored key
        try {
            // Read first because it picks the field set. If it or any later read throws, the catch
            // only logs.
            accessoryVersion = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_ACCESSORY_VERSION, GMPreferenceHelper.PrefType.persistent));
                if(accessoryVersion.equalsIgnoreCase("Keypass 2.0")){
                    // Keypass keys need a certificate, VIN and CID instead of the GenX UUID, MAC
                    // and public key.
                    genXKey = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_KEY, GMPreferenceHelper.PrefType.persistent));
                    keypassCert = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_CERTIFICATE, GMPreferenceHelper.PrefType.persistent));
                    genXResID = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_RESID, GMPreferenceHelper.PrefType.persistent));
                    keypassVIN = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_VIN, GMPreferenceHelper.PrefType.persistent));
                    keypassCID = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_CID, GMPreferenceHelper.PrefType.persistent));
                    genXStartDate = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_STARTDATE, GMPreferenceHelper.PrefType.persistent));
                    genXEndDate = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_ENDDATE, GMPreferenceHelper.PrefType.persistent));
                }else{
                    // The GenX field set; the key, reservation ID and dates are shared with
                    // Keypass.
                    genXKey = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_KEY, GMPreferenceHelper.PrefType.persistent));
                    genXUUID = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_UUID, GMPreferenceHelper.PrefType.persistent));
                    genXResID = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_RESID, GMPreferenceHelper.PrefType.persistent));
                    genXMAC = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_MAC, GMPreferenceHelper.PrefType.persistent));
                    genXPubKey = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_PUBKEY, GMPreferenceHelper.PrefType.persistent));
                    genXStartDate = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_STARTDATE, GMPreferenceHelper.PrefType.persistent));
                    genXEndDate = GeneralUtils.symmetricDecryptWithDefaultKey(GMPreferenceHelper.getCustomStringPref(CUSTOM_PREF_ID_ENDDATE, GMPreferenceHelper.PrefType.persistent));
                }

        } catch (Exception ex) {
            // No stored key, or a partly stored one, ends up here. The constructor carries on with
            // whatever values are non-null.
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "There wasn't a complete encrypted digital key to restore"));
        }

        // save app version
        String version = "Unknown";
        // Failures only leave the version as "Unknown", so a missing package version never stops
        // construction.
        try {
            String packageName = appContext.getPackageName();
            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
            version = pInfo.versionName;
        } catch (Exception ex) { }
        // Assigned after the restore attempt but before any broadcast, so the final field is set
        // before other code can see the instance.
        appVersion = version;

        // if the stored accessory version is keypass, then we need to use keypass protocol and set the accessory for it
        if(accessoryVersion != null && accessoryVersion.equalsIgnoreCase("Keypass 2.0") ){ // KEYPASS
            // Every Keypass field must be present. Otherwise clearKey below wipes the partial
            // storage so it is not half-restored on the next start.
            if(genXKey != null
                    && keypassCert != null
                    && accessoryVersion != null
                    && genXResID != null
                    && keypassVIN != null
                    && keypassCID != null
                    && genXStartDate != null && genXEndDate != null){
                LogManager.getInstance().writeDebugConsole( new LogEntry(this, LogManager.LogType.LogTypeInfo, "Successfully retrieved digital key from device storage"));
                LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo, "Successfully retrieved digital key from device storage"));
                // The stored dates are passed as they were saved (seconds since the epoch as
                // text), unlike the GenX path, which formats them.
                currentDigitalKey = new DigitalKey(DigitalKey.DigitalKeyType.DigitalKeyTypeKeypass, null, new KCMDigitalKey(genXKey,keypassCert,accessoryVersion,genXResID,keypassVIN,keypassCID, genXStartDate, genXEndDate));
                // Tells AccessoryManager to use the Keypass protocol and hands it the intermediate
                // certificate restored with the key.
                AccessoryManager.getInstance().setUseKeypass(true);
                AccessoryManager.getInstance().setKeypassIntermediateCertificate(keypassCert);
                // The listener list is still empty while the singleton is being built, so this
                // update reaches no receiver. The timers scheduled next are what later reach
                // listeners registered in the meantime.
                broadcastKeyUpdated();
                scheduleBroadcastKeyBecameValid();
                scheduleBroadcastKeyBecameInvalid();
            }else{
                clearKey();
            }
        } else if (accessoryVersion != null){ // GenX
            // GenX needs its own complete set. A stored accessory version with any GenX field
            // missing clears all stored key data.
            if(genXKey != null
                    && genXUUID != null
                    && genXResID != null
                    && genXMAC != null
                    && genXPubKey != null
                    && genXStartDate != null && genXEndDate != null){
                LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo, "Successfully retrieved digital key from device storage"));

                // Dates are stored in whole seconds, so they are scaled back to milliseconds:
                // "1700000000" becomes 1700000000000.
                Long startDate = Long.parseLong(genXStartDate) * 1000;
                Long endDate = Long.parseLong(genXEndDate) * 1000;

                // The millisecond values are formatted as ISO-style timestamps with a zone offset
                // for the AV2DigitalKey constructor.
                currentDigitalKey = new DigitalKey(DigitalKey.DigitalKeyType.DigitalKeyTypeGenX, new AV2DigitalKey(genXKey, accessoryVersion, genXUUID, genXResID, genXMAC, genXPubKey, TimeUtil.format(startDate, "yyyy-MM-dd'T'HH:mm:ssZ"), TimeUtil.format(endDate, "yyyy-MM-dd'T'HH:mm:ssZ")), null);
                AccessoryManager.getInstance().setUseKeypass(false);
                broadcastKeyUpdated();
                scheduleBroadcastKeyBecameValid();
                scheduleBroadcastKeyBecameInvalid();
            }else{
                clearKey();
            }
        }
    }

    /**
     * The first call runs the constructor, which restores any stored key and schedules its timers.
     */
    public static DigitalKeyManager getInstance() {
        if (singletonInstance == null) {
            singletonInstance = new DigitalKeyManager();
        }
        return singletonInstance;
    }

    // Supports resetting the singleton
    static public void reset() {
        // The next getInstance builds a new instance, which again restores the key from
        // preferences.
        singletonInstance = null;
    }

    // retrieve a new key if time is valid, but only if we don't already have a valid key
    // will use the current reservation in ReservationManager
    public boolean retrieveDigitalKeyForCurrentReservationIfNecessary() {
        // Returns true only when a request was actually passed on to retrieveDigitalKey. A
        // reservation that is not BLE enabled still returns true, although no request is sent.
        boolean askForKey = false;
        // Only the first current reservation is used; an empty list means nothing is requested.
        List<UserReservation> currentReservations = ReservationManager.getInstance().getCurrent();

        UserReservation currentReservation = null;
        if (currentReservations.size() > 0)
            currentReservation = currentReservations.get(0);

        if (currentReservation != null) {
            // A key whose window has not opened yet still counts as held. Only no key at all, or
            // one past its window, triggers a request.
            if (currentDigitalKey != null && !currentDigitalKey.isTooLateToConnect()) {
                LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Ignored digital key request because we already have one that's valid"));
            } else {
                askForKey = true;
                // A non-forced request; the same key may come back and is then ignored in the
                // callback.
                retrieveDigitalKey(currentReservation, false);
            }
        } else {
            LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Ignored digital key request because there is no current reservation"));
        }
        return askForKey;
    }


    // Retrieve a new key, even if we already have a valid key.
    public void forceRetrieveDigitalKeyForCurrentReservation() {
        // Unlike the non-forced path, this clears the stored key before checking for a
        // reservation. With no current reservation, the key is therefore gone and nothing replaces
        // it.
        List<UserReservation> currentReservations = ReservationManager.getInstance().getCurrent();

        // clear out the last key
        clearKey();
        // clearKey already removes this entry as well, so it is gone either way before the new
        // request.
        GMPreferenceHelper.removePreference(CUSTOM_PREF_ID_SHARED_SECRET);

        UserReservation currentReservation = null;
        if (currentReservations.size() > 0) {
            LogManager.getInstance().writeDebugConsole( new LogEntry(this, LogManager.LogType.LogTypeBT,"Forcing retrieval of new digital key"));
            LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Forcing retrieval of new digital key"));
            currentReservation = currentReservations.get(0);
        }
        if (currentReservation != null) {
            retrieveDigitalKey(currentReservation, true);
        } else {
            LogManager.getInstance().writeDebugConsole( new LogEntry(this, LogManager.LogType.LogTypeBT,"Ignored digital key request because there is no current reservation"));
            LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Ignored digital key request because there is no current reservation"));
        }
    }


    // retrieve a digital key from the server and save it in currentDigitalKey
    // will update key preferences on success
    private void retrieveDigitalKey(final UserReservation reservation, boolean withForce) {
        // Reservations without BLE get no request and no failure broadcast; only a log line
        // records the skip.
        if (reservation.isBleEnabled()) {
            LogManager.getInstance().writeDebugConsole( new LogEntry(this, LogManager.LogType.LogTypeBT,"Requesting digital key"));
            LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Requesting digital key"));

            // The result arrives through the callback. Everything below runs when DigitalKeyClient
            // calls onComplete, and changes state only then.
            DigitalKeyClient.getInstance().getNewDigitalKey(reservation.getReservationId(), reservation.getReservationGuid(), withForce, new DigitalKeyClient.DigitalKeyClientCallback() {
                @Override
                public void onComplete(int result, DigitalKey digitalKey) {
                    // A result of 0 with a non-null key counts as success. Any other combination
                    // falls through to the failure broadcast, with result as the reason.
                    if (result == 0 && digitalKey != null) { // retrieved new key
                        LogManager.getInstance().writeLog( new ServerLogEntry(this, LogManager.LogType.LogTypeBT, reservation.getReservationId(), appVersion, LogManager.LogLevel.LogLevelBluetooth.ordinal(), "API", ServerLogEntry.SUCCESS, "Digital Key Request"), 5, LogManager.LogOutputDetail.logOutputSimple);

                        // Only use this key if it is different from the existing key.
                        if ((currentDigitalKey != null) && (currentDigitalKey.getKey().equalsIgnoreCase(digitalKey.getKey()))) {
                            // A key equal to the held one, compared ignoring case, changes
                            // nothing: no broadcast, no timer reset, and the failure count is
                            // kept.
                            LogManager.getInstance().writeDebugConsole( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Ignoring retrieved digital key because it matches existing digital key"));
                            LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Ignoring retrieved digital key because it matches existing digital key"));
                        } else {
                            LogManager.getInstance().writeDebugConsole( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Saving new digital key"));
                            // The key is taken and broadcast before it is persisted. If saving
                            // then fails, the catch clears it without a second broadcast.
                            currentDigitalKey = digitalKey;
                            currentReservation = reservation;
                            // A fresh key starts with a clean failure count for
                            // invalidateCurrentKey.
                            keyFailures = 0;

                            // broadcast key value updated
                            broadcastKeyUpdated();

                            // schedule notices that it became valid or became invalid
                            scheduleBroadcastKeyBecameValid();
                            // Both timers restart from the new key's start and end times,
                            // cancelling any left from the previous key.
                            scheduleBroadcastKeyBecameInvalid();

                            //now store the encrypted key in our shared preferences
                            try {

                                // Type-specific fields are stored only when non-null. A null one
                                // leaves any older stored value in place.
                                if(currentDigitalKey.keyType == DigitalKey.DigitalKeyType.DigitalKeyTypeKeypass){
                                    if(currentDigitalKey.getKeypassDigitalKey().certificate != null){
                                        // store the encrypted certificate
                                        GMPreferenceHelper.setCustomPref(CUSTOM_PREF_ID_CERTIFICATE, GeneralUtils.symmetricEncryptWithDefaultKey(currentDigitalKey.getKeypassDigitalKey().certificate), GMPreferenceHelper.PrefType.persistent);
                                    }
                                    if(currentDigitalKey.getKeypassDigitalKey().vin != null){
                                        // store the encrypted VIN
                                        GMPreferenceHelper.setCustomPref(CUSTOM_PREF_ID_VIN, GeneralUtils.symmetricEncryptWithDefaultKey(currentDigitalKey.getKeypassDigitalKey().vin), GMPreferenceHelper.PrefType.persistent);
                                    }
                                    if(currentDigitalKey.getKeypassDigitalKey().cid != null){
                                        // store the encrypted CID
                                        GMPreferenceHelper.setCustomPref(CUSTOM_PREF_ID_CID, GeneralUtils.symmetricEncryptWithDefaultKey(currentDigitalKey.getKeypassDigitalKey().cid), GMPreferenceHelper.PrefType.persistent);
                                    }
                                }else{
                                    // The GenX fields mirror what the constructor needs to rebuild
                                    // an AV2DigitalKey.
                                    if(currentDigitalKey.getGenXDigitalKey().uuid != null){
                                        // store the encrypted UUID
                                        GMPreferenceHelper.setCustomPref(CUSTOM_PREF_ID_UUID, GeneralUtils.symmetricEncryptWithDefaultKey(currentDigitalKey.getGenXDigitalKey().uuid), GMPreferenceHelper.PrefType.persistent);
                                    }
                                    if(currentDigitalKey.getGenXDigitalKey().mac != null){
                                        // store the encrypted Mac
                                        GMPreferenceHelper.setCustomPref(CUSTOM_PREF_ID_MAC, GeneralUtils.symmetricEncryptWithDefaultKey(currentDigitalKey.getGenXDigitalKey().mac), GMPreferenceHelper.PrefType.persistent);
                                    }
                                    if(currentDigitalKey.getGenXDigitalKey().pubKey != null){
                                        // store the encrypted Public Key
                                        GMPreferenceHelper.setCustomPref(CUSTOM_PREF_ID_PUBKEY, GeneralUtils.symmetricEncryptWithDefaultKey(currentDigitalKey.getGenXDigitalKey().pubKey), GMPreferenceHelper.PrefType.persistent);
                                    }
                                }
                                // These fields are shared by both key types and are read back by
                                // the constructor for either kind.
                                if(currentDigitalKey.getKey() != null){
                                    // store the encrypted key
                                    GMPreferenceHelper.setCustomPref(CUSTOM_PREF_ID_KEY, GeneralUtils.symmetricEncryptWithDefaultKey(currentDigitalKey.getKey()), GMPreferenceHelper.PrefType.persistent);
                                }
                                if(currentDigitalKey.getAccessoryVersion() != null){
                                    // store the encrypted accessory version
                                    GMPreferenceHelper.setCustomPref(CUSTOM_PREF_ID_ACCESSORY_VERSION, GeneralUtils.symmetricEncryptWithDefaultKey(currentDigitalKey.getAccessoryVersion()), GMPreferenceHelper.PrefType.persistent);
                                }
                                if(currentDigitalKey.getReservationID() != null){
                                    // store the encrypted reservation ID
                                    GMPreferenceHelper.setCustomPref(CUSTOM_PREF_ID_RESID, GeneralUtils.symmetricEncryptWithDefaultKey(currentDigitalKey.getReservationID()), GMPreferenceHelper.PrefType.persistent);
                                }
                                // Stored in whole seconds: 1700000000123 ms is saved as
                                // "1700000000" and restored as 1700000000000, so the sub-second
                                // part is lost.
                                if(currentDigitalKey.getStartTime() != null){
                                    // store the encrypted start date
                                    GMPreferenceHelper.setCustomPref(CUSTOM_PREF_ID_STARTDATE, GeneralUtils.symmetricEncryptWithDefaultKey((currentDigitalKey.getStartTime().getTime() / 1000) + ""), GMPreferenceHelper.PrefType.persistent);
                                }
                                if(currentDigitalKey.getEndTime()!= null){
                                    // store the encrypted end date
                                    GMPreferenceHelper.setCustomPref(CUSTOM_PREF_ID_ENDDATE, GeneralUtils.symmetricEncryptWithDefaultKey((currentDigitalKey.getEndTime().getTime() / 1000) + ""), GMPreferenceHelper.PrefType.persistent);
                                }

                                // drop the shared secret
                                currentDigitalKey.setSharedSecret(null);
                                // Once the key is stored, the shared secret is dropped both from
                                // the key object and from preferences.
                                GMPreferenceHelper.removePreference(CUSTOM_PREF_ID_SHARED_SECRET);
                            } catch (Exception ex) {
                                // Any failure while saving makes clearKey remove every stored
                                // field and drop the in-memory key, so no partial set stays
                                // behind.
                                LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Encountered Exception attempting to save encrypted digital key:" + ex.toString()));
                                // unable to save preferences
                                clearKey();
                            }
                        }
                    } else {
                        // This branch also runs when the result was 0 but no key came back.
                        // Listeners then receive 0 as the reason.
                        LogManager.getInstance().writeDebugConsole( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Failed to retrieve digital key"));
                        LogManager.getInstance().writeLog( new ServerLogEntry(this, LogManager.LogType.LogTypeBT, reservation.getReservationId(), appVersion, LogManager.LogLevel.LogLevelBluetooth.ordinal(), "API", ServerLogEntry.FAIL, "Digital Key Request"), 5, LogManager.LogOutputDetail.logOutputSimple);
                        // Broadcast failure
                        broadcastKeyRetrieveFailure(result);
                    }
                }
            });
        }
        else {
            // No listener is told; callers see only that no new key appears.
            LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Ignored digital key request because current res is not ble enabled"));
        }
    }

    // gets the current digital key
    public DigitalKey getCurrentDigitalKey() {
        // if we're too late force an update
        if (currentDigitalKey != null && currentDigitalKey.isTooLateToConnect()) {
            // The forced refetch clears the key first. The value returned is whatever the client
            // callback has set by the time the request call returns, and null if it has not
            // completed yet.
            forceRetrieveDigitalKeyForCurrentReservation();
        }
        return currentDigitalKey;
    }

    /**
     * Replaces the key and notifies listeners. It neither persists the key nor reschedules the
     * valid and invalid timers.
     */
    public void setCurrentDigitalKey(DigitalKey digitalKey) {
        currentDigitalKey = digitalKey;
        broadcastKeyUpdated();
    }

    // register as a listener for the digital key being updated
    public void registerDigitalKeyListener(DigitalKeyManagerCallbackReceiver receiver) {
        // Duplicates are ignored, as contains uses equals, so a receiver is called once per
        // broadcast.
        synchronized (listeners) {
            if (!listeners.contains(receiver)) {
                LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Adding DigitalKey listener: " + receiver.toString()));
                listeners.add(receiver);
            }
        }
    }

    // unregister for notification
    public void unregisterDigitalKeyListener(DigitalKeyManagerCallbackReceiver receiver) {
        // Unknown receivers are ignored silently.
        synchronized (listeners) {
            if (listeners.contains(receiver)) {
                LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo, "Removing DigitalKey listener: " + receiver.toString()));
                listeners.remove(receiver);
            }
        }
    }

    // are we have a key that is valid now, or in theory will become valid soon?
    public boolean haveValidCurrentDigitalKey() {
        // True when inside the key's time window or before it opens; false when no key is held or
        // the window has passed.
        if (currentDigitalKey != null && (currentDigitalKey.isKeyTimeValid() || currentDigitalKey.isTooEarlyToConnect())) {
            return true;
        } else {
            return false;
        }
    }

    // ensures valid digital key for reservation ID
    public boolean haveValidCurrentDigitalKeyForReservationID(String reservationID) {
        // Fetched before the checks, so it is read on every call, even when no key is held.
        PublicKey publicKeyPass = EncryptionKeyManager.getInstance().getKeyPassPublicKey();
        // are we have a key that is valid now, or in theory will become valid soon?
        if (currentDigitalKey != null && (currentDigitalKey.isKeyTimeValid() || currentDigitalKey.isTooEarlyToConnect()) && currentDigitalKey.getReservationID().equals(reservationID) && (currentDigitalKey.keyType == DigitalKey.DigitalKeyType.DigitalKeyTypeKeypass || (currentDigitalKey.keyType == DigitalKey.DigitalKeyType.DigitalKeyTypeGenX && currentDigitalKey.getGenXDigitalKey().pubKey.equals(publicKeyPass.toString()))))  {
            return true;
        } else {
            return false;
        }
    }

    // is it too early to connect using the digital key we have?
    public boolean isDigitalKeyTooEarlyToConnect() {
        // False when no key is held, so callers cannot tell that case apart from a key already in
        // its window.
        return ((currentDigitalKey != null) ? currentDigitalKey.isTooEarlyToConnect() : false);
    }

    // is it too late to connect using the digital key we have?
    public boolean isDigitalKeyTooLateToConnect() {
        // Also false when no key is held.
        return currentDigitalKey != null && currentDigitalKey.isTooLateToConnect();

    }

    // returns true if DigitalKeyClient considers the current digital key final
    public boolean isCurrentDigitalKeyFinal() {
        // Delegates entirely to DigitalKeyClient, passing the current key even when it is null.
        return DigitalKeyClient.getInstance().isFinalKey(currentDigitalKey);
    }

    // returns true if DigitalKeyClient considers the specified digital key final
    public boolean isDigitalKeyFinal(DigitalKey dKey) {
        // Delegates to DigitalKeyClient for any key, not only the current one.
        return DigitalKeyClient.getInstance().isFinalKey(dKey);
    }

    // forces retrieval of a new key if the given key matches current one and we've failed too many times
    public boolean invalidateCurrentKey(DigitalKey dKey) {

        // only do the following if this is the current active digital key
        if (dKey == currentDigitalKey) {

            // The comparison is by reference, so only the exact object held now is counted. After
            // a forced refetch clears the key, stale references no longer match.
            keyFailures++;
            // With a maximum of 2, the second failure on the same key forces a refetch. The count
            // is not reset here, but clearKey drops the key, so the next matching key starts anew
            // once accepted.
            if (keyFailures >= MAX_NUM_KEY_FAILURES) {
                // force retrieval of new key
                forceRetrieveDigitalKeyForCurrentReservation();
                // True means a forced refetch was started; false means the failure was only
                // counted or the key was not current.
                return true;
            }
        }
        // Also returned for keys that are not the current one; nothing is counted then.
        return false;
    }

    // clear the currently saved key and local storage
    public void clearKey() {
        // Listeners are not notified here. A caller that needs them informed must broadcast
        // separately.
        LogManager.getInstance().writeDebugConsole( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Clearing Digital Key"));
        LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Clearing Digital Key"));

        // now remove all the encrypted stuff
        GMPreferenceHelper.removePreference(CUSTOM_PREF_ID_KEY);
        // All field entries for both key types are removed, whichever kind was stored.
        GMPreferenceHelper.removePreference(CUSTOM_PREF_ID_ACCESSORY_VERSION);
        GMPreferenceHelper.removePreference(CUSTOM_PREF_ID_VIN);
        GMPreferenceHelper.removePreference(CUSTOM_PREF_ID_CID);

        GMPreferenceHelper.removePreference(CUSTOM_PREF_ID_UUID);
        GMPreferenceHelper.removePreference(CUSTOM_PREF_ID_RESID);
        GMPreferenceHelper.removePreference(CUSTOM_PREF_ID_MAC);
        GMPreferenceHelper.removePreference(CUSTOM_PREF_ID_PUBKEY);
        GMPreferenceHelper.removePreference(CUSTOM_PREF_ID_STARTDATE);
        GMPreferenceHelper.removePreference(CUSTOM_PREF_ID_ENDDATE);

        // The shared secret goes with the key, so no stale secret outlives it.
        GMPreferenceHelper.removePreference(CUSTOM_PREF_ID_SHARED_SECRET);

        // Stop any timer that are set
        if (keyValidTimer != null) {
            // Cancelled timers are left referenced. The schedule methods cancel them again before
            // replacing them, which is harmless.
            keyValidTimer.cancel();
        }
        if (keyInvalidTimer != null) {
            keyInvalidTimer.cancel();
        }

        // Cleared last, after storage, so the in-memory key is never dropped while its stored copy
        // remains.
        currentDigitalKey = null;
    }


    //--------------------------------------------------------------------------------------------
    // Helpers to broadcast notifications

    private ArrayList<DigitalKeyManagerCallbackReceiver> copyListeners() {
        // Copied under the lock so broadcasts can call receivers without holding it.
        synchronized (listeners) {
            return new ArrayList<DigitalKeyManagerCallbackReceiver>(listeners);
        }
    }

    /**
     * Used by broadcasts to drop a receiver whose callback threw, so one failing receiver stops
     * getting later events.
     */
    private void removeListener(DigitalKeyManagerCallbackReceiver receiver) {
        synchronized (listeners) {
            listeners.remove(receiver);
        }
    }

    // broadcast that the digital key was updated
    private void broadcastKeyUpdated() {
        // The size check skips the copy when there are no listeners; the copy itself is taken
        // under the lock.
        if (listeners.size() > 0) {
            ArrayList<DigitalKeyManagerCallbackReceiver> copy = copyListeners();
            for (DigitalKeyManagerCallbackReceiver receiver : copy) {
                try {
                    receiver.digitalKeyUpdated(currentDigitalKey);
                } catch (Exception ex) {
                    // A receiver that throws is removed for good and must register again to hear
                    // further events.
                    removeListener(receiver);
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo,"Encountered Exception " + ex.toString() + " broadcasting digitalKeyUpdated to receiver:" + receiver));
                }
            }
        }
    }

    /**
     * Needs a non-null currentDigitalKey with a start time; it is only called right after a key is
     * set.
     */
    private void scheduleBroadcastKeyBecameValid() {
        Date currentDT = new Date();
        // Only one pending valid notice exists at a time; rescheduling cancels the earlier one.
        if (keyValidTimer != null) {
            keyValidTimer.cancel();
        }
        // A key whose start time has already passed gets no valid notice. Callers can query
        // haveValidCurrentDigitalKey instead.
        if (currentDT.before(currentDigitalKey.getStartTime())) {
            // Each schedule creates a new Timer, which has its own background thread.
            keyValidTimer = new Timer();
            keyValidTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cleared before notifying, so the field is null once the notice has fired.
                    keyValidTimer = null;
                    // notify anyone who cares that it is valid now
                    LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeBT, "Broadcasting digital key time now valid"));
                    if (listeners.size() > 0) {
                        ArrayList<DigitalKeyManagerCallbackReceiver> copy = copyListeners();
                        for (DigitalKeyManagerCallbackReceiver receiver : copy) {
                            try {
                                // Sends whatever key is current when the timer fires, which could
                                // differ from the key that scheduled it.
                                receiver.digitalKeyBecameValid(currentDigitalKey);
                            } catch (Exception ex) {
                                removeListener(receiver);
                                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo,"Encountered Exception " + ex.toString() + " broadcasting digital Key now valid to receiver:" + receiver));
                            }
                        }
                    }
                }
            }, currentDigitalKey.getStartTime());
        }
    }

    /**
     * Same pattern as the valid notice, but keyed to the end time and the invalid callback.
     */
    private void scheduleBroadcastKeyBecameInvalid() {
        Date currentDT = new Date();
        if (keyInvalidTimer != null) {
            keyInvalidTimer.cancel();
        }
        // A key already past its end time gets no invalid notice.
        if (currentDT.before(currentDigitalKey.getEndTime())) {
            keyInvalidTimer = new Timer();
            keyInvalidTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cleared before notifying, as with keyValidTimer.
                    keyInvalidTimer = null;
                    // notify anyone who cares that it is invalid now
                    LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeBT, "Broadcasting digital key time now invalid"));
                    if (listeners.size() > 0) {
                        ArrayList<DigitalKeyManagerCallbackReceiver> copy = copyListeners();
                        for (DigitalKeyManagerCallbackReceiver receiver : copy) {
                            try {
                                // Runs on the timer thread and passes the key current at that
                                // moment.
                                receiver.digitalKeyBecameInvalid(currentDigitalKey);
                            } catch (Exception ex) {
                                removeListener(receiver);
                                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo,"Encountered Exception " + ex.toString() + " broadcasting digital Key now invalid to receiver:" + receiver));
                            }
                        }
                    }
                }
            }, currentDigitalKey.getEndTime());
        }
    }

    // broadcast that we could not retrieve a new digital Key
    private void broadcastKeyRetrieveFailure(int reason) {
        // Same copy-and-drop pattern as broadcastKeyUpdated, passing the client's result code.
        if (listeners.size() > 0) {
            ArrayList<DigitalKeyManagerCallbackReceiver> copy = copyListeners();
            for (DigitalKeyManagerCallbackReceiver receiver : copy) {
                try {
                    receiver.digitalKeyRequestFailed(reason);
                } catch (Exception ex) {
                    removeListener(receiver);
                    LogManager.getInstance().writeLog( new LogEntry(this, LogManager.LogType.LogTypeInfo,"Encountered Exception " + ex.toString() + " broadcasting keyRetrieveFailure to receiver:" + receiver));
                }
            }
        }

    }

    //------------------------------------------------------------------------------------------
    // Parsing digital keys
    //------------------------------------------------------------------------------------------
    public static HashMap<String, String> parseKeypassDigitalKey(String encodedString) {

        // Returns an empty map if the token does not have three parts. If parsing fails partway,
        // the map holds the fields put before the failure.
        HashMap<String, String> hashMap = new HashMap<>();
        try {

            // The token is three dot-separated segments; only the middle one, the body, is read.
            String[] split = encodedString.split("\\.");

            if (split.length == 3) {
                String base64EncodedBody = split[1];

                // The body is in the URL-safe base64 alphabet and may lack padding; it is
                // converted before decoding.
                base64EncodedBody = fixServerBase64String(base64EncodedBody);

                byte[] data = Base64.decode(base64EncodedBody, Base64.DEFAULT);
                // Decoded with the platform default charset.
                String body = new String(data);

                // A body that is not valid JSON throws here and the empty map is returned.
                JSONObject jObject = new JSONObject(body);

                // Each claim is cast to String. A missing claim or a non-string value throws and
                // leaves only the fields already put.
                hashMap.put("nbf", (String) jObject.get("nbf"));
                hashMap.put("exp", (String) jObject.get("exp"));
                hashMap.put("otm", (String) jObject.get("otm"));
                hashMap.put("usr", (String) jObject.get("usr"));
                hashMap.put("cid", (String) jObject.get("cid"));
                hashMap.put("vin", (String) jObject.get("vin"));
                hashMap.put("pub", (String) jObject.get("pub"));



            }
        } catch (Exception ex) {
            // The exception is turned into text but not logged or rethrown; callers see only the
            // map.
            String error = ex.toString();
        }
        return hashMap;
    }

    //------------------------------------------------------------------------------------------
    // Parsing GenX digital keys
    //------------------------------------------------------------------------------------------
    public static HashMap<String, String> parseGEN2DigitalKey(String encodedString) {

        // Same token layout as the Keypass parser, but reads a different set of claims.
        HashMap<String, String> hashMap = new HashMap<>();
        try {

            String[] split = encodedString.split("\\.");

            if (split.length == 3) {
                String base64EncodedBody = split[1];

                base64EncodedBody = fixServerBase64String(base64EncodedBody);

                byte[] data = Base64.decode(base64EncodedBody, Base64.DEFAULT);
                String body = new String(data);

                JSONObject jObject = new JSONObject(body);

                // nbf, exp and iat are read with toString, so numeric values are accepted here,
                // unlike the String casts used for the other claims.
                hashMap.put("nbf", jObject.get("nbf").toString());
                hashMap.put("exp", jObject.get("exp").toString());
                hashMap.put("iat", jObject.get("iat").toString());
                // These claims must be strings; any other type stops parsing at that field.
                hashMap.put("iss", (String) jObject.get("iss"));
                hashMap.put("jti", (String) jObject.get("jti"));
                hashMap.put("vin", (String) jObject.get("vin"));
                hashMap.put("type", (String) jObject.get("type"));
                hashMap.put("cap", (String) jObject.get("cap"));
                hashMap.put("pub", (String) jObject.get("pub"));



            }
        } catch (Exception ex) {
            String error = ex.toString();
        }
        return hashMap;
    }

    /**
     * Turns URL-safe base64 into the standard alphabet and pads it by its length modulo 4. The
     * length is unchanged by the character swaps, so computing it first is fine.
     */
    public static String fixServerBase64String(String str) {
        int encodeIndex = (str.length()%4);

        // '-' becomes '+' and '_' becomes '/', giving the characters Base64.DEFAULT expects.
        String urlSafeReplace = str.replace('-', '+');
        urlSafeReplace = urlSafeReplace.replace('_', '/');

        // Examples: a length of 8 stays as is, a length of 6 gets "==", and a length of 7 gets
        // "=".
        switch (encodeIndex){
            case 0:
                return urlSafeReplace;
            case 1:
                // A length of 5 gets one "=" appended.
                return urlSafeReplace + '=';

            case 2:
                // Two missing characters, so two padding characters.
                return urlSafeReplace + "==";
            default:
                // Only remainder 3 reaches here and gets a single "=".
                return urlSafeReplace +"=";
        }
    }
}
