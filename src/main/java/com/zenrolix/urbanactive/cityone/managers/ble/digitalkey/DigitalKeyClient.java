/*
 * Obtains a digital key for a reservation from the backend on a background thread and keeps the
 * newest one as the shared current key. The accessory version in the response decides whether a
 * Keypass key, set up on the shared Keypass connection manager, or a Gen X key is built. After
 * either kind, a refresh halfway to the key's end is scheduled for one-way reservations, and the
 * callbacks queued by getNewDigitalKey are completed on the main thread. Rejected responses and
 * errors are retried on timers from a request budget. Errors whose message mentions 404 instead go
 * through device registration, which asks for the key again when it succeeds. All requests,
 * retries and refreshes read the singleton's fields, so the reservation set most recently wins.
 */
package com.zenrolix.urbanactive.cityone.managers.ble.digitalkey;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.GraphRequest;
import com.zenrolix.urbanactive.av2lib.AV2DigitalKey;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.api.PostRegisterDeviceRequest;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyReservationsEvent;
import com.zenrolix.urbanactive.cityone.managers.ble.AccessoryManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.PostDigitalKeyV2Request;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.kcmlib.KCMDigitalKey;
import com.zenrolix.urbanactive.kcmlib.KeypassConnectionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.PublicKey;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Single shared client. Retries and scheduled refreshes read reservationId and reservationGuid
 * when they run, not when they were scheduled, so a getNewDigitalKey call made while a retry is
 * waiting sends that retry for the new reservation.
 */
public class DigitalKeyClient {
    private static DigitalKeyClient singletonInstance;
    /**
     * Overwritten by each getNewDigitalKey call and read each time a request is built, including
     * timer retries and scheduled refreshes.
     */
    String reservationId;
    String reservationGuid;
    /**
     * Null until the first successful fetch. Each success replaces it with a new object of the
     * matching kind. The early return on the Gen X path leaves the previous key in place.
     */
    DigitalKey currentDigitalKey = null;
    /**
     * Callbacks wait here until some fetch succeeds. Every access is synchronized on the queue
     * itself, because callers add to it on their own threads and it is drained on the main thread.
     */
    private Queue<DigitalKeyClientCallback> callbackQueue = new LinkedList<>();
    /**
     * End time of the key from the previous success. It is assigned only after
     * scheduleAutoFetchNextKey has run, so isFinalKey compares against the older key, not the new
     * one.
     */
    Date prevKeyEndDate;
    /**
     * Set on the worker thread just before the request is sent and cleared at the start of both
     * response handlers.
     */
    boolean inProgress = false;
    /**
     * Retry budget for failed key requests, shared by the rejected-status path and the non-404
     * error path. It starts at 3, is refilled to 10 after a success and is not touched by
     * getNewDigitalKey, so once spent, new requests get no retries until some fetch succeeds.
     */
    int digitalKeyFailureRetries = 3;

    /**
     * Attempts left for device registration. It is reset to 3 for every new key request and after
     * every successful key fetch, not for the re-fetches that follow a registration.
     */
    int keypassDigitalKeyFailureDeviceRegistrationRetries = 3;

    private DigitalKeyClient() {
    }

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards.
     */
    public static DigitalKeyClient getInstance() {
        if (singletonInstance == null) {
            singletonInstance = new DigitalKeyClient();
        }
        return singletonInstance;
    }

    /**
     * Returns null until a fetch has succeeded.
     */
    public DigitalKey getCurrentDigitalKey() {
        return this.currentDigitalKey;
    }

    /**
     * Stores the reservation used by this and later fetches, queues the callback and starts a
     * fetch. The callback is called only when some fetch succeeds, and then with the key that
     * fetch produced. Returns this so calls can be chained.
     */
    public DigitalKeyClient getNewDigitalKey(
            String reservationId,
            String reservationGuid,
            boolean forceFetch,
            DigitalKeyClientCallback callback) {
        this.reservationId = reservationId;
        this.reservationGuid = reservationGuid;
        synchronized (callbackQueue) {
            callbackQueue.add(callback);
        }
        // Only the registration budget is refreshed here; digitalKeyFailureRetries keeps whatever
        // value it has.
        keypassDigitalKeyFailureDeviceRegistrationRetries = 3;
        fetchDigitalKey(forceFetch);
        return this;
    }

    /**
     * A key counts as final when its end time equals the previous key's. Example: the first key
     * ends at 10:00 while prevKeyEndDate is still null, so it is not final. If the refresh then
     * returns a key that also ends at 10:00, that key is final and no further refresh is
     * scheduled.
     */
    public Boolean isFinalKey(DigitalKey key) {
        if (prevKeyEndDate != null && this.prevKeyEndDate.compareTo(key.getEndTime()) == 0) {
            return true;
        }
        return false;
    }

    /**
     * A reservation that ReservationManager cannot find counts as not one-way, so no refresh is
     * scheduled for it.
     */
    private Boolean isOneWay(String resIDString) {

        UserReservation res = ReservationManager.getInstance().getReservationById(resIDString);
        if (res != null) {
            return res.isOneWay();
        }
        return false;
    }

    /**
     * Schedules a refresh halfway between now and the key's end, but only for keys that are not
     * final and belong to one-way reservations. The refresh calls fetchDigitalKey(false) directly,
     * so it queues no callback and does not refill the registration budget. Callbacks already
     * waiting are completed by the refresh if it succeeds.
     */
    final void scheduleAutoFetchNextKey(DigitalKey digitalKey) {
        if (!isFinalKey(digitalKey) && isOneWay(digitalKey.getReservationID())) {
            Date now = new Date();
            // Example: a key ending in 40 minutes gives 1,200,000 ms, a 20-minute wait. A key that
            // has already ended gives a negative delay, which Handler clamps to zero, so the
            // refresh runs at once.
            Long delayInMS = (digitalKey.getEndTime().getTime() - now.getTime()) / 2;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchDigitalKey(false);
                }
            }, delayInMS);
        }
    }

    /**
     * True from the moment the worker thread sends a request until its success or error handler
     * starts. It reads false before the thread starts and during the waits between retries.
     */
    public boolean inProgress() {
        return this.inProgress;
    }

    /**
     * Requests a key on a new thread and handles the answer. On success it installs the key,
     * schedules a refresh and completes the queued callbacks. On a rejected status or an error it
     * schedules a retry from one of two budgets. Retries, refreshes and re-registrations all come
     * back here, each time reading the current reservation fields.
     */
    final void fetchDigitalKey(final boolean forceFetch) {
        DataProviderApplication.registerForEvents(this);
        new Thread(new Runnable() {
            @Override
            public void run() {

                final String basePublicKey = EncryptionKeyManager.getInstance().getBasePublicKeyFormatted();

                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Attempting to retrieve digital key for RESID: " +
                        reservationId + " - RESGUID: " + reservationGuid + " - USERGUID: " + GMPreferenceHelper.getUserGuid() + " - DEVICEID: " + GMPreferenceHelper.getDeviceId()));
                inProgress = true;

                LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Sending digital key request"));
                // forceFetch goes to the server unchanged and is passed to every retry that this
                // call schedules.
                PostDigitalKeyV2Request request = new PostDigitalKeyV2Request(
                        basePublicKey,
                        GMPreferenceHelper.getUserGuid(),
                        GMPreferenceHelper.getDeviceId(),
                        reservationGuid,
                        reservationId,
                        forceFetch);
                // doOnSuccess and doOnError come before observeOn, so they run on the thread that
                // delivers the response, not the main thread. That is why the callbacks are posted
                // to the main looper separately. An exception thrown inside the success handler is
                // passed by RxJava to the doOnError below and handled like a failed request.
                GMApi.getInstance().postDigitalKeyV2(GMPreferenceHelper.getUserGuid(), "MAVEN", request)
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess(digitalKeyResponse -> {
                            inProgress = false;
                            // A response is accepted only when its status is "success" or "true";
                            // any other value goes to the retry branch below.
                            if (digitalKeyResponse.getStatus().equals("success") ||
                                    digitalKeyResponse.getStatus().equals("true")) {
                                // A success gives the request budget ten retries again.
                                digitalKeyFailureRetries = 10;
                                keypassDigitalKeyFailureDeviceRegistrationRetries = 3;
                                // The accessory version decides the key kind. "Keypass 2.0", in
                                // any letter case, builds a KCMDigitalKey; any other value takes
                                // the Gen X branch.
                                if (digitalKeyResponse.getAccessoryVersion().equalsIgnoreCase("Keypass 2.0")) {
                                    // Keypass accessory
                                    ReservationManager.getInstance().getCurrentRes().setBLEEnabled(true);
                                    AccessoryManager.getInstance().setUseKeypass(true);
                                    AccessoryManager.getInstance().setKeypassIntermediateCertificate(digitalKeyResponse.getDigitalKeyServerCert());

                                    KeypassConnectionManager sharedKeypassConnectionManager = KeypassConnectionManager.getSharedManager(DataProviderApplication.getContext(), EncryptionKeyManager.getInstance().getKeyPassPrivateKey());
                                    sharedKeypassConnectionManager.toggleSafeguards(true);
                                    sharedKeypassConnectionManager.setAutoreconnect(true);

                                    // Scaling is set only when both factors are present and
                                    // non-empty. Each string is parsed as a double, so "1.5" and
                                    // "2" become 1.5 and 2.0.
                                    if (digitalKeyResponse.getAvalueFactor() != null && digitalKeyResponse.getAvalueFactor().length() > 0 && digitalKeyResponse.getNvalueFactor() != null && digitalKeyResponse.getNvalueFactor().length() > 0) {
                                        sharedKeypassConnectionManager.setRSSIDeviceScalingParameters(new Double(digitalKeyResponse.getAvalueFactor()), new Double(digitalKeyResponse.getNvalueFactor()));
                                    }

                                    String signedToken = digitalKeyResponse.getSignedToken();
                                    // The token is decoded only when it has exactly three
                                    // dot-separated parts. Otherwise the key is built with null
                                    // car and cart IDs and empty nbf and exp strings.
                                    String[] tokenArray = signedToken.split("\\.");
                                    String car_id = null;
                                    String cartid = null;
                                    String nbfTS = "";
                                    String expTS = "";
                                    if (tokenArray.length == 3) {
                                        String payload1 = tokenArray[1];

                                        // Claims are read by name from the decoded map: cid
                                        // becomes the cart ID, vin becomes the car ID, and nbf and
                                        // exp are passed on as raw strings.
                                        HashMap<String, String> decodedSignedTokenMap = DigitalKeyManager.getInstance().parseKeypassDigitalKey(signedToken);

                                        final String cartHash = reservationId;
                                        if (decodedSignedTokenMap.get("cid") != null) {
                                            cartid = decodedSignedTokenMap.get("cid");
                                        }
                                        if (decodedSignedTokenMap.get("vin") != null) {
                                            car_id = decodedSignedTokenMap.get("vin");
                                        }

                                        DateFormat formatter = new SimpleDateFormat("MM/dd/yy, HH:mm:ss");
                                        nbfTS = decodedSignedTokenMap.get("nbf");
                                        expTS = decodedSignedTokenMap.get("exp");

                                        String unpackedNBF = formatter.format(new Date(0));
                                        String unpackedEXP = formatter.format(new Date(0));
                                        HashMap<String, String> indexMap = new HashMap<>();
                                        indexMap.put("line1", "Hash: " + cartHash + " - CID: " + cartid);
                                        indexMap.put("line2", "nbf: " + unpackedNBF + " exp: " + unpackedEXP);
                                    }

                                    final KCMDigitalKey kcmDigitalKey = new KCMDigitalKey(digitalKeyResponse.getSignedToken(), digitalKeyResponse.getDigitalKeyServerCert(), digitalKeyResponse.getAccessoryVersion(),
                                            reservationId,
                                            car_id,
                                            cartid,
                                            nbfTS,
                                            expTS);

                                    Log.d(GraphRequest.TAG, "fetched key: " + kcmDigitalKey);
                                    // Clears the user certificate and the shared secret held by
                                    // the connection manager, so nothing set for the previous key
                                    // is carried over to the new one.
                                    KeypassConnectionManager.getSharedManager(DataProviderApplication.getContext(), EncryptionKeyManager.getInstance().getKeyPassPrivateKey()).setUserCertificate(null);
                                    KeypassConnectionManager.getSharedManager(DataProviderApplication.getContext(), EncryptionKeyManager.getInstance().getKeyPassPrivateKey()).setSharedSecret(null);

                                    //drop our shared secret if the key has changed
                                    if (currentDigitalKey == null || currentDigitalKey.currentKeypassDigitalKey == null || !currentDigitalKey.currentKeypassDigitalKey.key.equalsIgnoreCase(kcmDigitalKey.key)) {
                                        // The stored secret is kept only when the previous key was
                                        // also a Keypass key and its key string matches the new
                                        // one, ignoring case. A first key, or a switch from a Gen
                                        // X key, removes it.
                                        GMPreferenceHelper.removePreference("CUSTOM_PREF_ID_SHARED_SECRET");
                                    }
                                    currentDigitalKey = new DigitalKey(DigitalKey.DigitalKeyType.DigitalKeyTypeKeypass, null, kcmDigitalKey);
                                    LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Request for key succeeded"));
                                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Request for key succeeded for vin: " + kcmDigitalKey.vin));
                                } else {
                                    // Gen X accessory
                                    String signedToken = digitalKeyResponse.getSignedToken();
                                    // Both times stay 0, the epoch, when the token does not have
                                    // three parts.
                                    long nbfInMilli = 0;
                                    long expInMilli = 0;
                                    String[] tokenArray = signedToken.split("\\.");
                                    HashMap<String, String> decodedSignedTokenMap = null;
                                    if (tokenArray.length == 3) {
                                        decodedSignedTokenMap = DigitalKeyManager.getInstance().parseGEN2DigitalKey(signedToken);
                                        // The claims are in seconds; for example, an nbf of 1500
                                        // becomes 1,500,000 ms.
                                        nbfInMilli = Long.parseLong(decodedSignedTokenMap.get("nbf")) * 1000;// time in seconds so multiply by 1000
                                        expInMilli = Long.parseLong(decodedSignedTokenMap.get("exp")) * 1000;// time in seconds so multiply by 1000

                                    }
                                    String mac = digitalKeyResponse.getMac();
                                    // A missing MAC becomes an empty string so that toUpperCase
                                    // below does not fail.
                                    if (mac == null) {mac = "";}

                                    final PublicKey keyPassPublicKey = EncryptionKeyManager.getInstance().getKeyPassPublicKey();

                                    // Without the public key the handler stops here. The current
                                    // key, prevKeyEndDate and the callback queue stay as they
                                    // were, and no refresh or retry is scheduled.
                                    if (keyPassPublicKey == null) {
                                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Can't create digital key because we can't retrieve PublicKey."));
                                        return;
                                    }

                                    final AV2DigitalKey av2DigitalKey = new AV2DigitalKey(
                                            digitalKeyResponse.getSignedToken(),
                                            digitalKeyResponse.getAccessoryVersion(),
                                            digitalKeyResponse.getUUID(),
                                            reservationId,
                                            mac.toUpperCase(),
                                            keyPassPublicKey.toString(),
                                            TimeUtil.format(nbfInMilli , "yyyy-MM-dd'T'HH:mm:ssZ"),
                                            TimeUtil.format(expInMilli , "yyyy-MM-dd'T'HH:mm:ssZ"));
                                    currentDigitalKey = new DigitalKey(DigitalKey.DigitalKeyType.DigitalKeyTypeGenX, av2DigitalKey, null);
                                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Request for key succeeded for accessory: " + av2DigitalKey.uuid));
                                }

                                // Scheduling must run before prevKeyEndDate is updated, so that
                                // isFinalKey compares the new key with the previous one. Swapping
                                // these two lines would compare each key with itself, mark every
                                // key final and stop all refreshes.
                                scheduleAutoFetchNextKey(currentDigitalKey);
                                prevKeyEndDate = currentDigitalKey.getEndTime();
                                DataProviderApplication.postEvent(new NotifyReservationsEvent().success());

                                //callback
                                final DigitalKey completedKey = currentDigitalKey;
                                // The key is held in a final local, so the callbacks receive this
                                // success's key even if another fetch replaces currentDigitalKey
                                // before the posted task runs.
                                new Handler(Looper.getMainLooper()).post(() -> completeCallbacks(0, completedKey));
                            }
                            else {
                                //log that we failed to get our key
                                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Request for key failed"));
                                // The current count is tested and then decremented. The wait is
                                // 10000 minus the remaining count times 1000 ms. From the initial
                                // 3 the retries wait 8000, 9000 and 10000 ms; after a refill to 10
                                // they wait 1000 ms up to 10000 ms. Once the budget is spent, each
                                // further failure pushes the counter further below zero.
                                if ((digitalKeyFailureRetries--) > 0) {
                                    Timer timer = new Timer();
                                    int sleepDuration = 10000 - (digitalKeyFailureRetries * 1000);
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Retrying digital key request"));
                                            fetchDigitalKey(forceFetch);
                                        }
                                    }, sleepDuration);
                                } else {
                                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Out of digital key request retries"));
                                }
                            }
                        })
                        .doOnError(e -> {
                            inProgress = false;
                            LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeError, "Request for key failed"));
                            // An error whose message contains "404" is taken to mean the device ID
                            // is unknown and leads to re-registration from the registration
                            // budget. Any other error draws on the same request budget as a
                            // rejected status.
                            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Request for key failed: " + e.getMessage()));
                            //Now try to register the device and re-request a key
                            if (e.getLocalizedMessage().contains("404")) {
                                //try re-calling with existing device ID
                                if ((keypassDigitalKeyFailureDeviceRegistrationRetries--) > 0) {
                                    Timer timer = new Timer();
                                    // The registration counter is reset to 3 for every new key
                                    // request and after every successful key fetch. The waits are
                                    // therefore 1000, 2000 and 3000 ms (3000 - 2*1000, then 1, then
                                    // 0). The re-fetches after a registration share one budget of
                                    // three attempts.
                                    int sleepDuration = 3000 - (keypassDigitalKeyFailureDeviceRegistrationRetries * 1000);
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Believe the device ID wasn't found, trying to re-register existing one"));
                                            retryRegisterDevice(forceFetch);
                                        }
                                    }, sleepDuration);
                                } else {
                                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Out of device registration request retries"));
                                }
                            } else {
                                //log that we failed to get our key
                                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Request for key failed"));

                                if ((digitalKeyFailureRetries--) > 0) {
                                    Timer timer = new Timer();
                                    // Here the wait is the square of the remaining count, in
                                    // seconds, so it shrinks. From 3 the waits are 4000, 1000 and
                                    // 0 ms. After a refill to 10 they are 81000 ms, then 64000 ms
                                    // and so on, down to 0.
                                    int sleepDuration = digitalKeyFailureRetries * digitalKeyFailureRetries * 1000;
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Retrying digital key request"));
                                            fetchDigitalKey(forceFetch);
                                        }
                                    }, sleepDuration);
                                } else {
                                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Out of digital key request retries"));
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                        }, e -> LogManager.e(GraphRequest.TAG, e));
            }
        }).start();
    }

    /**
     * Registers the device again with its existing ID; on failure either updates the existing
     * registration (304) or registers a new device ID, then re-requests the digital key.
     */
    final void retryRegisterDevice(final boolean forceFetch) {
        // The certificate request is built from the current key pair and sent with the device
        // model, the manufacturer and the stored device ID. The same request object is reused for
        // the update sent after a 304.
        final String certificate = AccessoryManager.getInstance().getCertificateRequestBase64Encoded(
                EncryptionKeyManager.getInstance().getKeyPassPair());
        final String deviceModel = Build.MODEL;
        final String deviceManufacturer = Build.MANUFACTURER;
        final String deviceId = GMPreferenceHelper.getDeviceId();
        PostRegisterDeviceRequest request = new PostRegisterDeviceRequest(
                certificate,
                deviceId,
                deviceManufacturer,
                deviceModel,
                "Android");
        // This is called from a Timer thread, and the HTTP call moves to the io scheduler. On
        // success the registration ID and signed certificate are stored before the key is
        // requested again.
        GMApi.getInstance().postRegisterDevice(GMPreferenceHelper.getUserGuid(), deviceId, request)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(postRegisterDeviceResponse -> {
                    GMPreferenceHelper.setRegistrationId(deviceId);
                    GMPreferenceHelper.setKeypassRegistrationCertificate(postRegisterDeviceResponse.getSignedCert());
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "Request to re-register device succeeded. Re-requesting digital key."));
                    GMPreferenceHelper.setKeypassRegistrationCertificate(postRegisterDeviceResponse.getSignedCert());
                    fetchDigitalKey(forceFetch);
                })
                .doOnError(e -> {
                    // A "304" in the error message means the device is already registered, so the
                    // existing registration is patched instead.
                    if (e.getLocalizedMessage().contains("304")) {
                        // Device is already registered, update its registration
                        LogManager.getInstance().writeLog(new LogEntry(DigitalKeyClient.this, LogManager.LogType.LogTypeTransmission, "Updating registration for device with MANUFACTURER: " + deviceManufacturer + " - MODEL: " + deviceModel + " - UUID: "
                                + GMPreferenceHelper.getDeviceId() + " - CSR: " + certificate + " - USERID: " + GMPreferenceHelper.getUserGuid()));
                        // The patch addresses the device by the ID read from preferences at this
                        // point. On success it saves only the signed certificate, not the
                        // registration ID, before fetching the key again.
                        GMApi.getInstance()
                                .patchUpdateDevice(GMPreferenceHelper.getUserGuid(), GMPreferenceHelper.getDeviceId(), request)
                                .subscribeOn(Schedulers.io())
                                .doOnSuccess(postRegisterDeviceResponse -> {
                                    LogManager.getInstance().writeLog(new LogEntry(DigitalKeyClient.this, LogManager.LogType.LogTypeReception, "Request to update device registration succeeded. Re-requesting digital key."));
                                    LogManager.getInstance().writeDebugConsole(new LogEntry(DigitalKeyClient.this, LogManager.LogType.LogTypeReception, "Request to update device registration succeeded. Re-requesting digital key."));
                                    GMPreferenceHelper.setKeypassRegistrationCertificate(postRegisterDeviceResponse.getSignedCert());
                                    fetchDigitalKey(forceFetch);
                                })
                                .doOnError(e1 -> {
                                    //log that we failed to register our device
                                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Device registration update failed: " + e1.getMessage()));
                                    LogManager.getInstance().writeDebugConsole(new LogEntry(this, LogManager.LogType.LogTypeError, "Device registration update failed: " + e1.getMessage()));

                                    // Each failed update uses one attempt from the registration
                                    // budget shared with the 404 path. The retry starts again with
                                    // the plain registration, not with the patch.
                                    if ((keypassDigitalKeyFailureDeviceRegistrationRetries--) > 0) {
                                        Timer timer = new Timer();
                                        int sleepDuration = 3000 - (keypassDigitalKeyFailureDeviceRegistrationRetries * 1000);
                                        timer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Retrying registration of existing device ID"));
                                                retryRegisterDevice(forceFetch);
                                            }
                                        }, sleepDuration);
                                    } else {
                                        LogManager.getInstance().writeLog(new LogEntry(DigitalKeyClient.this, LogManager.LogType.LogTypeInfo, "Out of device registration request retries"));
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {
                                }, e1 -> LogManager.e(GraphRequest.TAG, e1));
                        // Stops here so that the new-ID registration below runs only for errors
                        // without "304".
                        return;
                    }
                    // Clears the stored device ID and reads it back. Whatever getDeviceId returns
                    // after clearing is sent as the ID to register and, on success, is saved as
                    // the registration ID.
                    GMPreferenceHelper.setDeviceId(null);
                    String deviceId2 = GMPreferenceHelper.getDeviceId();
                    PostRegisterDeviceRequest request2 = new PostRegisterDeviceRequest(
                            certificate,
                            deviceId2,
                            deviceManufacturer,
                            deviceModel,
                            "Android");
                    LogManager.getInstance().writeLog(new LogEntry(DigitalKeyClient.this, LogManager.LogType.LogTypeTransmission, "Updating registration for device with MANUFACTURER: " + deviceManufacturer + " - MODEL: " + deviceModel + " - UUID: "
                            + GMPreferenceHelper.getDeviceId() + " - CSR: " + certificate + " - USERID: " + GMPreferenceHelper.getUserGuid()));
                    GMApi.getInstance().postRegisterDevice(GMPreferenceHelper.getUserGuid(), deviceId2, request2)
                            .subscribeOn(Schedulers.io())
                            .doOnSuccess(postRegisterDeviceResponse -> {
                                LogManager.getInstance().writeLog(new LogEntry(DigitalKeyClient.this, LogManager.LogType.LogTypeReception, "Request to register new device ID succeeded. Re-requesting digital key."));
                                GMPreferenceHelper.setRegistrationId(deviceId2);
                                GMPreferenceHelper.setKeypassRegistrationCertificate(postRegisterDeviceResponse.getSignedCert());
                                fetchDigitalKey(forceFetch);
                            })
                            .doOnError(e2 -> {
                                //log that we failed to register our device
                                LogManager.getInstance().writeLog(new LogEntry(DigitalKeyClient.this, LogManager.LogType.LogTypeError, "New device ID registration failed: " + e2.getMessage()));

                                // This failure draws on the same budget as the 404 path and the
                                // update path. Example from a full budget: the 404 takes it from 3
                                // to 2, this failure from 2 to 1, and the next from 1 to 0. After
                                // that, no attempt is made until a key fetch succeeds or
                                // getNewDigitalKey refills the budget.
                                if ((keypassDigitalKeyFailureDeviceRegistrationRetries--) > 0) {
                                    Timer timer = new Timer();
                                    int sleepDuration = 3000 - (keypassDigitalKeyFailureDeviceRegistrationRetries * 1000);
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Retrying registration of existing device ID"));
                                            retryRegisterDevice(forceFetch);
                                        }
                                    }, sleepDuration);
                                } else {
                                    LogManager.getInstance().writeLog(new LogEntry(DigitalKeyClient.this, LogManager.LogType.LogTypeInfo, "Out of device registration request retries"));
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> {
                            }, e2 -> LogManager.e(GraphRequest.TAG, e2));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, e -> LogManager.e(GraphRequest.TAG, e));
    }

    /**
     * Drains the queue in the order the callbacks were added, calling each once with the same code
     * and key; this class only ever passes 0. It runs on the main thread while holding the queue
     * lock. Because the lock is re-entrant, a callback that calls getNewDigitalKey from onComplete
     * adds a new callback to the queue, and that callback is completed in this same loop with this
     * key while its own fetch still runs.
     */
    final void completeCallbacks(int respCode, DigitalKey digitalKey) {
        synchronized (callbackQueue) {
            while (!callbackQueue.isEmpty()) {
                DigitalKeyClientCallback callback = callbackQueue.remove();
                callback.onComplete(respCode, digitalKey);
            }
        }
    }

    /**
     * Receives the result of a key request on the main thread. Every call made in this class
     * passes 0 as respCode and the newly installed key as response.
     */
    public interface DigitalKeyClientCallback {
        void onComplete(int respCode, DigitalKey response);
    }
}
