/*
 * Keeps the user's current, upcoming and past reservations in three synchronized in-memory lists
 * and refreshes them from the server through the app event bus. A refresh starts in build, which
 * setDirty calls. The reply arrives in getReservationsListener, which refills and sorts the lists,
 * clears isDirty, schedules the next refresh, sets notifications, posts NotifyReservationsEvent
 * and saves current and upcoming, encrypted, to session preferences. The constructor registers for
 * events and loads those saved lists once, so callers have data before the first fetch. Create,
 * start, end and update calls go to the API, and their replies come back as Request*Event
 * subscriptions that post Notify*Event success or failure bundles, sometimes opening the consent
 * screen instead. extendReservation also installs a fresh digital key from its response, and other
 * methods quote trip costs and show the end-trip dialog.
 */
package com.zenrolix.urbanactive.cityone.managers.reservation;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrolix.urbanactive.av2lib.AV2DigitalKey;
import com.zenrolix.urbanactive.cityone.ConsentActivity;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.api.UpdateReservationV2Request;
import com.zenrolix.urbanactive.cityone.events.NotifyConnectivityChangeEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyCreateReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyEndReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyReservationsEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyStartReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyUpdateReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestCreateReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestEndReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestReservationsEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestStartReservationEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.RequestUpdateReservationEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.EndTripDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.ble.AccessoryManager;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKey;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.log.ServerLogEntry;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.updates.UpdateManager;
import com.zenrolix.urbanactive.cityone.models.EndReservationRequest;
import com.zenrolix.urbanactive.cityone.models.EndReservationResponse;
import com.zenrolix.urbanactive.cityone.models.GetUserReservationsResponse;
import com.zenrolix.urbanactive.cityone.models.PostEstimateReservationCostRequest;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationRequest;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationResponse;
import com.zenrolix.urbanactive.cityone.models.PostStartTripResponse;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.models.UpdateReservationRequest2;
import com.zenrolix.urbanactive.cityone.models.UpdateReservationResponse2;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.kcmlib.KCMDigitalKey;
import com.zenrolix.urbanactive.kcmlib.KeypassConnectionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.squareup.otto.Subscribe;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

/**
 * This singleton class acts as a repository or reservations
 */
@Singleton
public class ReservationManager {

    /**
     * Bundle key under which createReservationListener stores the whole parcelable create
     * response, next to the individual fields it also copies out.
     */
    public static final String EXTRA_POST_RESERVATION_RESPONSE = "ReservationManager.extra.postReservationResponse";

    private final String TAG = "ReservationManager";
    /**
     * Key prefixes for saved lists. persistReservations and restorePersistedReservations append
     * "." and the app mode, so each mode keeps separate copies; for app mode 2 the current list
     * lives under "ReservationManager.current.2".
     */
    private static final String PREFS_KEY_CURRENT = "ReservationManager.current";
    private static final String PREFS_KEY_UPCOMING = "ReservationsManager.upcoming";
    private static final String PREFS_KEY_PAST = "ReservationsManager.past";
    private static final String PREFS_KEY_IMMEDIATE = "ReservationsManager.immediate";

    /**
     * Makes restorePersistedReservations load storage at most once; only reset sets it back to
     * false.
     */
    private boolean hasRestored;
    /**
     * True when the lists may be stale, so build fetches from the server instead of just reporting
     * success. It starts true so the first build always fetches, and only a successful
     * getReservationsListener clears it.
     */
    private boolean isDirty = true;
    /**
     * Main-thread handler that carries the delayed refresh scheduled by setUpUpdater; build
     * removes all its pending callbacks before each fetch.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper;

    /**
     * Dagger Lazy providers: each dependency is created on its first get() and the same instance
     * is returned afterwards.
     */
    private Lazy<EncryptionKeyManager> encryptionKeyManagerLazy;
    private Lazy<LogManager> logManagerLazy;
    private Lazy<UpdateManager> updateManagerLazy;
    private Lazy<NotificationHelper> notificationHelperLazy;
    private Lazy<GMApi> gmApiLazy;

    private ConfigManager configManager;

    /**
     * Handles for the background save and extend subscriptions, kept so reset can dispose them.
     */
    private Disposable persistDisposable;
    private Disposable extendDisposable;

    /**
     * synchronizedList makes single calls thread-safe, but iteration and clear-then-addAll
     * sequences must hold the list's own monitor, as getReservationById, persistReservations and
     * getReservationsListener do.
     */
    private final List<UserReservation> current = Collections.synchronizedList(new ArrayList<UserReservation>());
    private final List<UserReservation> upcoming = Collections.synchronizedList(new ArrayList<UserReservation>());
    private final List<UserReservation> past = Collections.synchronizedList(new ArrayList<UserReservation>());

    /**
     * Milliseconds extendReservation waits after installing a new key before clearing it and
     * reloading reservations.
     */
    private long extendReservationRestartDelay = 6000L;

    @Inject
    public ReservationManager(ConfigManager configManager, GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper,
                              Lazy<UpdateManager> updateManagerLazy, Lazy<GMApi> gmApiLazy, Lazy<LogManager> logManagerLazy,
                              Lazy<EncryptionKeyManager> encryptionKeyManagerLazy, Lazy<NotificationHelper> notificationHelperLazy) {

        // Puts this object on the event bus so the @Subscribe methods below receive API replies
        // and connectivity changes.
        DataProviderApplication.registerForEvents(this);

        this.gmPreferenceHelperWrapper = gmPreferenceHelperWrapper;
        this.logManagerLazy = logManagerLazy;
        this.gmApiLazy = gmApiLazy;
        this.updateManagerLazy = updateManagerLazy;
        this.configManager = configManager;
        this.encryptionKeyManagerLazy = encryptionKeyManagerLazy;
        this.notificationHelperLazy = notificationHelperLazy;

        // Runs during construction and decrypts with blockingGet, so creating the manager waits
        // for any saved lists to be read.
        restorePersistedReservations();
    }

    /**
     * @return Singleton instance of this class.
     * @deprecated Use {@link DataProviderApplication#getAppComponent()}  instead.
     */
    @Deprecated
    public static ReservationManager getInstance() {
        // Returns the instance held by the application's component, the same singleton that
        // injection supplies.
        return DataProviderApplication.getInstance().getAppComponent().getReservationManager();
    }

    /**
     * Empties all three lists, marks the data dirty and not yet restored, and disposes the save
     * and extend subscriptions, so the next build fetches everything from the server.
     */
    public void reset() {
        isDirty = true;
        current.clear();
        upcoming.clear();
        past.clear();
        hasRestored = false;
        GeneralUtils.dispose(persistDisposable, extendDisposable);
    }

    /**
     * When dirty, cancels any pending scheduled refresh and asks the API for the user's
     * reservations for the gig-or-other program ids; the reply arrives later as
     * RequestReservationsEvent in getReservationsListener.
     */
    public void build() {
        if (isDirty) {
            // Remove the callback to the handler
            mHandler.removeCallbacksAndMessages(null);
            DataProviderApplication.registerForEvents(this);
            int[] programIds = GMPreferenceHelper.getGigOrOtherProgramIds();
            GMApi.getInstance().getUserReservations(GMPreferenceHelper.getUserGuid(), programIds);
        } else {
            // Not dirty: success is posted at once, so listeners waiting on
            // NotifyReservationsEvent read the cached lists without a network call.
            DataProviderApplication.postEvent(new NotifyReservationsEvent().success());
        }
    }

    /**
     * End reservation
     *
     * @param reservationId      reservation id
     * @param endReservationBody Body data for the request.
     */
    public void endReservation(String reservationId, EndReservationRequest endReservationBody) {
        // Records the request as a Bluetooth-level server log entry before calling the API; the
        // reply comes back as RequestEndReservationEvent in endReservationListener.
        logManagerLazy.get().writeLog(new ServerLogEntry(this,
                LogManager.LogType.LogTypeBT, reservationId, updateManagerLazy.get().getVersionName(),
                LogManager.LogLevel.LogLevelBluetooth.ordinal(), "API", ServerLogEntry.SUCCESS, "End Reservation"), 5,
                LogManager.LogOutputDetail.logOutputSimple);
        gmApiLazy.get().postEndReservation(reservationId, endReservationBody);
    }

    /**
     * Start reservation
     *
     * @param reservationId reservation id
     */
    public void startReservation(String reservationId) {
        // Logs, then posts the start request; the reply is handled by startReservationListener.
        logManagerLazy.get().writeLog(new ServerLogEntry(this, LogManager.LogType.LogTypeBT, reservationId,
                updateManagerLazy.get().getVersionName(), LogManager.LogLevel.LogLevelBluetooth.ordinal(), "API", ServerLogEntry.SUCCESS,
                "Start Reservation"), 5, LogManager.LogOutputDetail.logOutputSimple);
        gmApiLazy.get().postStartReservation(reservationId);
    }

    /**
     * Create a new reservation.
     *
     * @param request Contains data for making a new reservation.
     */
    public void createReservation(PostMakeReservationRequest request) {
        // The reply arrives as RequestCreateReservationEvent in createReservationListener, which
        // refreshes the lists and reports the outcome.
        GMApi.getInstance().postMakeReservation(request);
    }

    /**
     * Formats both times as UTC server strings and adds the device's formatted public key. The
     * final flag is true when a quoteId is given and null otherwise. The API Single is returned
     * unsubscribed, so nothing is sent until the caller subscribes, and this path does not mark
     * the lists dirty.
     */
    public Single<UpdateReservationResponse2> rxUpdateReservation(String reservationId, Long startDateTime, Long endDateTime, String quoteId) {
        UpdateReservationRequest2 requestData = new UpdateReservationRequest2(
                TimeUtil.formatPostReservationUTCServerDateTime(startDateTime),
                TimeUtil.formatPostReservationUTCServerDateTime(endDateTime),
                EncryptionKeyManager.getInstance().getPublicKeyFormatted(),
                quoteId,
                quoteId == null ? null : true);
        logManagerLazy.get().writeLog(new ServerLogEntry(this, LogManager.LogType.LogTypeBT, reservationId, updateManagerLazy.get().getVersionName(), LogManager.LogLevel.LogLevelBluetooth.ordinal(), "API", ServerLogEntry.SUCCESS, "Extend Reservation"), 5, LogManager.LogOutputDetail.logOutputSimple);
        return gmApiLazy.get().rxPostUpdateReservation(gmPreferenceHelperWrapper.getUserGuid(), reservationId, requestData);
    }

    /**
     * Estimate reservation cost
     *
     * @param startDateTime start trip time
     * @param endDateTime   end trip time
     * @param vehicleId     Vehicle Id
     * @param discountId    user's promo code
     */
    public Single<ReservationQuoteResponse> rxEstimateReservationCost(Long startDateTime, Long endDateTime, String vehicleId,
                                                                      String discountId, int dropOffStationId,
                                                                      Boolean isImmediate, boolean isDropOff) {
        // Uses the signed-in user's guid when MyInfo is loaded, otherwise null, and passes a null
        // quoteId so a new estimate is always requested.
        MyInfoManager.MyInfo myInfo = MyInfoManager.getInstance().getInfo();
        return rxEstimateReservationCost(myInfo != null ? myInfo.getGuid() : null, null, startDateTime, endDateTime, vehicleId, discountId,
                dropOffStationId, isImmediate, isDropOff);
    }

    public Single<ReservationQuoteResponse> rxEstimateReservationCost(String userGuid, String quoteId, Long startDateTime,
                                                                      Long endDateTime, String vehicleId, String discountId,
                                                                      int dropOffStationId, Boolean isImmediate, boolean isDropOff) {
        // If pricing is turned off in config, a failed Single is returned instead of throwing, so
        // callers get it in onError. A non-null quoteId fetches that existing quote; otherwise a
        // fresh estimate request is built from the trip details.
        if (configManager.isFeaturePricing()) {
            if (quoteId == null) {
                return gmApiLazy.get().rxPostRetrieveEstimatedReservationCost(userGuid,
                        buildRequest(startDateTime, endDateTime, vehicleId, discountId, dropOffStationId, isImmediate, isDropOff));
            } else {
                return gmApiLazy.get().rxGetQuoteById(userGuid, quoteId);
            }
        }
        return Single.error(new IllegalStateException("Not support pricing"));
    }

    /**
     * Extend reservation
     *
     * @param reservationId
     * @param vehicleId
     * @param startDateTime
     * @param endDateTime
     * @param shortCode
     */
    public void extendReservation(String reservationId, String vehicleId, String startDateTime, String endDateTime,
                                  String shortCode, String deviceId,
                                  String previousHash,
                                  String hash) {

        // Sends the extend request on an io thread. A response with data carries a new digital
        // key: a Keypass key when the accessory version is "Keypass 2.0" (ignoring case),
        // otherwise an AV2 key. Either way, a timer then clears the key and reloads. On error, a
        // failure bundle is posted and DigitalKeyManager is asked to fetch a key again.
        UpdateReservationV2Request body = new UpdateReservationV2Request(reservationId, vehicleId, startDateTime, endDateTime, shortCode, deviceId, previousHash, hash);

        // The subscription is kept in extendDisposable so reset can dispose it; a later call
        // replaces the handle of an earlier one.
        extendDisposable = GMApi.getInstance()
                .postExtendReservation(GMPreferenceHelper.getUserGuid(), "MAVEN", body)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(response -> {
                    // No data means there is no key to install, so the lists are refreshed and
                    // success is posted at once, with no delay.
                    if (!response.hasData()) {
                        setDirty();
                        DataProviderApplication.postEvent(new NotifyUpdateReservationEvent().success());
                        return;
                    }

                    // if hash was valid then process key
                    GMPreferenceHelper.removePreference("CUSTOM_PREF_ID_SHARED_SECRET");
                    // Before the new key is used, the shared connection manager stops
                    // auto-reconnect, disconnects sensors and drops its user certificate and
                    // shared secret. The current reservation is then marked BLE-enabled, and the
                    // accessory manager switches to keypass with the server's intermediate
                    // certificate. Each getSharedManager call passes the same context and private
                    // key.
                    if ("Keypass 2.0".equalsIgnoreCase(response.getAccessoryVersion())) {
                        KeypassConnectionManager.getSharedManager(DataProviderApplication.getContext(), EncryptionKeyManager.getInstance().getKeyPassPrivateKey()).setAutoreconnect(false);
                        KeypassConnectionManager.getSharedManager(DataProviderApplication.getContext(), EncryptionKeyManager.getInstance().getKeyPassPrivateKey()).disconnectSensors();
                        KeypassConnectionManager.getSharedManager(DataProviderApplication.getContext(), EncryptionKeyManager.getInstance().getKeyPassPrivateKey()).setUserCertificate(null);
                        KeypassConnectionManager.getSharedManager(DataProviderApplication.getContext(), EncryptionKeyManager.getInstance().getKeyPassPrivateKey()).setSharedSecret(null);
                        // Requires a current reservation, because getCurrentRes returns null when
                        // the current list is empty.
                        ReservationManager.getInstance().getCurrentRes().setBLEEnabled(true);
                        AccessoryManager.getInstance().setUseKeypass(true);
                        AccessoryManager.getInstance().setKeypassIntermediateCertificate(response.getDigitalKeyServerCert());
                        KeypassConnectionManager sharedManager = KeypassConnectionManager.getSharedManager(DataProviderApplication.getContext(), EncryptionKeyManager.getInstance().getKeyPassPrivateKey());
                        sharedManager.toggleSafeguards(true);
                        // Scaling is applied only when both factors are non-empty strings. new
                        // Double throws NumberFormatException on non-numeric text, and that
                        // exception inside doOnSuccess reaches the doOnError handler below.
                        if (response.getAvalueFactor() != null && response.getAvalueFactor().length() > 0 && response.getNvalueFactor() != null && response.getNvalueFactor().length() > 0) {
                            sharedManager.setRSSIDeviceScalingParameters(new Double(response.getAvalueFactor()), new Double(response.getNvalueFactor()));
                        }
                        // store token
                        String tokenToProcess = response.getSignedToken();
                        String cid = null, vin = null, nbfString = "", expString = "";
                        String[] token_parts = tokenToProcess.split("\\.");
                        // Claims are read only from a token of exactly three dot-separated parts
                        // (the dot is escaped because split takes a regex). Otherwise cid and vin
                        // stay null and both time strings stay empty.
                        if (token_parts.length == 3) {
                            String encodedClaimsSet = token_parts[1];
                            DigitalKeyManager manager = DigitalKeyManager.getInstance();
                            // cid and vin are copied only when present, while nbf and exp are
                            // copied as-is and are null when the claim is missing.
                            HashMap<String, String> claims = manager.parseKeypassDigitalKey(tokenToProcess);
                            if (claims.get("cid") != null) {
                                cid = claims.get("cid");
                            }
                            if (claims.get("vin") != null) {
                                vin = claims.get("vin");
                            }
                            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy, HH:mm:ss");
                            nbfString = claims.get("nbf");
                            expString = claims.get("exp");

                            HashMap<String, String> logInfo = new HashMap<>();
                            logInfo.put("line1", "Hash: " + hash + " - CID: " + cid);
                            logInfo.put("line2", "nbf: " + formatter.format(new Date(0 * 1000L)) + " exp: " + formatter.format(new Date(0 * 1000L)));
                        }

                        // The Keypass key bundles the signed token, the server certificate, the
                        // accessory version, the request hash and the parsed claims; it is stored
                        // as a Keypass DigitalKey with no AV2 part.
                        KCMDigitalKey kcmDigitalKey = new KCMDigitalKey(
                                response.getSignedToken(),
                                response.getDigitalKeyServerCert(),
                                response.getAccessoryVersion(),
                                hash,
                                vin,
                                cid,
                                nbfString,
                                expString);

                        LogManager.d(TAG, "fetched key: " + kcmDigitalKey);
                        // Clears the previous key first, so only the newly fetched key remains
                        // current.
                        DigitalKeyManager.getInstance().clearKey();
                        logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Request for key succeeded for vin: " + kcmDigitalKey.vin));
                        DigitalKeyManager.getInstance().setCurrentDigitalKey(new DigitalKey(DigitalKey.DigitalKeyType.DigitalKeyTypeKeypass, null, kcmDigitalKey));

                    } else {
                        // construct AV2DigitalKey object
                        PublicKey publicKeyPrivate = EncryptionKeyManager.getInstance().getKeyPassPublicKey();
                        // make sure we write mac as empty string if null
                        String mac = response.getMac();
                        // mac.toUpperCase() is called when the key is built below, which would
                        // throw on null.
                        if (mac == null) {
                            mac = "";
                        }

                        // parse nbf and exp for AV2DigitalKey
                        String tokenToProcess = response.getSignedToken();
                        // nbf and exp stay 0 ms when the token lacks three parts, so both times
                        // format as the epoch. Claims are in seconds: nbf "1700000000" becomes
                        // 1700000000000 ms. A missing claim makes Long.parseLong throw, and that
                        // error goes to doOnError.
                        long nbf = 0;
                        long exp = 0;
                        String[] token_parts = tokenToProcess.split("\\.");
                        if (token_parts.length == 3) {
                            // convert the claims from seconds to milliseconds
                            DigitalKeyManager manager = DigitalKeyManager.getInstance();
                            HashMap<String, String> claims = manager.parseGEN2DigitalKey(tokenToProcess);
                            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy, HH:mm:ss");
                            Date nbfDate = new Date(Long.parseLong(claims.get("nbf")) * 1000);
                            nbf = nbfDate.getTime();
                            Date expDate = new Date(Long.parseLong(claims.get("exp")) * 1000);
                            exp = expDate.getTime();
                        }

                        // The AV2 key takes the public key's toString() text, the upper-cased MAC
                        // and both times in "yyyy-MM-dd'T'HH:mm:ssZ" form; it is wrapped as a GenX
                        // DigitalKey with no Keypass part.
                        AV2DigitalKey digitalKeyObject = new AV2DigitalKey(response.getSignedToken(), response.getAccessoryVersion(), response.getUUID(), hash, mac.toUpperCase(), publicKeyPrivate.toString(), TimeUtil.format(nbf, "yyyy-MM-dd'T'HH:mm:ssZ"), TimeUtil.format(exp, "yyyy-MM-dd'T'HH:mm:ssZ"));
                        logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeBT, "Request for key succeeded for accessory: " + digitalKeyObject.uuid));
                        DigitalKey digitalKey = new DigitalKey(DigitalKey.DigitalKeyType.DigitalKeyTypeGenX, digitalKeyObject, null);
                        DigitalKeyManager.getInstance().setCurrentDigitalKey(digitalKey);
                    }

                    // Both key branches end here. After extendReservationRestartDelay (6000 ms),
                    // the key set above is cleared, the reservations are marked dirty and both
                    // success events are posted. A new Timer is created on each call, and the task
                    // runs on that Timer's own thread, not the main thread.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            DigitalKeyManager.getInstance().clearKey();
                            setDirty();
                            DataProviderApplication.postEvent(new NotifyUpdateReservationEvent().success());
                            DataProviderApplication.postEvent(new NotifyReservationsEvent().success());
                        }
                    }, extendReservationRestartDelay);
                }) // end success lambda
                .doOnError(throwable -> {
                    // log errors
                    logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Request for key on extending reservation failed: " + throwable.getMessage()));
                    // The bundle always has status "error" and the throwable's message, and adds
                    // "code" only for HttpException, using its HTTP status.
                    Bundle bundle = new Bundle();
                    if (throwable instanceof HttpException) {
                        bundle.putInt("code", ((HttpException) throwable).code());
                    }
                    bundle.putString("status", "error");
                    bundle.putString("message", throwable.getMessage());
                    // After this event is posted, the same error also reaches the subscribe error
                    // consumer, which only logs it, so the failure is handled rather than left
                    // undelivered.
                    DataProviderApplication.postEvent(new NotifyUpdateReservationEvent().failure(bundle));

                    // try for a key again in background
                    DigitalKeyManager.getInstance().forceRetrieveDigitalKeyForCurrentReservation();
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateReservationResponse2 -> {

                }, throwable -> {
                    // log errors
                    LogManager.e(TAG, throwable);
                });
    }

    /**
     * Builds one of two request shapes. With isDropOff true and station 12, it is a one-way,
     * immediate, open-ended request with no times. With isDropOff true but station 0, it falls
     * through to a round trip with times. Gig mode then sets fromPricingDesk and nulls immediate
     * on either shape.
     */
    private PostEstimateReservationCostRequest buildRequest(Long startDateTime, Long endDateTime, String vehicleId,
                                                            String discountId, int dropOffStationId, boolean isImmediate,
                                                            boolean isDropOff) {
        PostEstimateReservationCostRequest requestData = new PostEstimateReservationCostRequest();
        requestData.setVehicleId(vehicleId);
        if (isDropOff && dropOffStationId > 0) {
            requestData.setRentalType(Constants.ONE_WAY_TYPE);
            requestData.setImmediate(true);

            //DROP-OFF
            requestData.setOpenEnded(1);
            requestData.setDropOffStation(dropOffStationId);
            requestData.setStartDateTime(null);
            requestData.setEndDateTime(null);
        } else {
            requestData.setRentalType(Constants.ROUND_TRIP_TYPE);
            //CLASSIC
            requestData.setOpenEnded(0);
            if (isImmediate) {
                requestData.setImmediate(true);
            }
            requestData.setStartDateTime(TimeUtil.formatPostReservationUTCServerDateTime(startDateTime));
            // A null end time is allowed and sent as null, for an open end; the start time is
            // always formatted.
            requestData.setEndDateTime(endDateTime != null ? TimeUtil.formatPostReservationUTCServerDateTime(endDateTime) : null);
            requestData.setDropOffStation(null);
        }
        // The promo code is sent only when the promo feature is on and the id is non-empty.
        if (configManager.isFeaturePricingPromoCodes() && !Utils.isNullOrEmpty(discountId)) {
            requestData.setDiscountId(discountId);
        }
        if (configManager.isGigMode()) {
            requestData.setFromPricingDesk(true);
            requestData.setImmediate(null);
        }
        return requestData;
    }

    /**
     * Copying through the synchronized list's toArray gives a consistent snapshot that callers can
     * iterate without the lock and can't use to change the stored list.
     */
    public List<UserReservation> getCurrent() {
        // Always return a copy of the reservation
        return new ArrayList<>(current);
    }

    /**
     * The first current entry is treated as the active trip by this class; null when there is
     * none.
     */
    public UserReservation getCurrentRes() {
        if (!current.isEmpty()) {
            return current.get(0);
        }
        return null;
    }

    public List<UserReservation> getUpcoming() {
        // Always return a copy of the reservation
        return new ArrayList<>(upcoming);
    }

    public List<UserReservation> getPast() {
        // Always return a copy of the reservation
        return new ArrayList<>(past);
    }

    /**
     * Gets a list of past reservation up to the given number of days.
     *
     * @param days
     * @return List of reservation up to the given number of days.
     */
    public List<UserReservation> getPast(int days) {
        // Keeps past trips that start after now minus days, and days <= 0 keeps all of them. For
        // days = 7 the offset is 604,800,000 ms, so a trip that started eight days ago is skipped.
        // The 24L makes the math long, avoiding int overflow. Reversing flips the
        // START_DATE_COMPARATOR order set in getReservationsListener.
        List<UserReservation> reservationList = new ArrayList<>();
        if (!past.isEmpty()) {
            long endTime = new Date().getTime();
            long offset = days * 24L * 60 * 60 * 1000;
            long startTime = endTime - offset;

            for (UserReservation userReservation : past) {
                if (days > 0 && userReservation.getStartDateTime() <= startTime) continue;
                reservationList.add(userReservation);
            }
            Collections.reverse(reservationList);
        }
        return reservationList;
    }

    /**
     * Searches current, then upcoming, then past, each under its own lock. It returns the first
     * case-insensitive id match and logs which list held it, or null when none matches; a null id
     * never matches.
     */
    public UserReservation getReservationById(String id) {
        synchronized (current) {
            for (UserReservation reservation : current) {
                if (reservation.getReservationId().equalsIgnoreCase(id)) {
                    logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Returning current reservation: " + reservation.getReservationId()));
                    return reservation;
                }
            }
        }

        synchronized (upcoming) {
            for (UserReservation reservation : upcoming) {
                if (reservation.getReservationId().equalsIgnoreCase(id)) {
                    logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Returning upcoming reservation: " + reservation.getReservationId()));
                    return reservation;
                }
            }
        }

        synchronized (past) {
            for (UserReservation reservation : past) {
                if (reservation.getReservationId().equalsIgnoreCase(id)) {
                    logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Returning past reservation: " + reservation.getReservationId()));
                    return reservation;
                }
            }
        }
        return null;
    }

    public boolean isDirty() {
        return isDirty;
    }

    /**
     * Marking dirty starts a fetch right away through build, so refresh is immediate rather than
     * deferred to the next build call.
     */
    public void setDirty() {
        isDirty = true;
        build();
    }

    /**
     * Called after each successful fetch; scans upcoming for the earliest start and schedules
     * setDirty on the main handler before it. Example: a start 60 minutes from now gives a
     * 46-minute delay, while a start within 14 minutes gives delay <= 0 and nothing is scheduled.
     * build removes these callbacks before the next fetch.
     */
    private void setUpUpdater() {
        synchronized (upcoming) {
            if (!upcoming.isEmpty()) {
                UserReservation userReservation = upcoming.get(0);
                for (UserReservation reservation : upcoming) {
                    if (reservation.getStartDateTime() < userReservation.getStartDateTime()) {
                        userReservation = reservation;
                    }
                }
                Calendar calendar = Calendar.getInstance();

                // Refresh the reservations 14 minutes before the earliest upcoming one starts
                int minutesOffset = -14;
                // Math.abs turns the offset into a positive 14 minutes, which is subtracted from
                // the start time; the current time is then subtracted to get the wait.
                Long delay = (userReservation.getStartDateTime() - Math.abs(minutesOffset) * Constants.MILLIS_PER_MIN) - calendar.getTimeInMillis();
                if (delay > 0) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setDirty();
                            mHandler.removeCallbacks(this);
                        }
                    }, delay);
                }
            }
        }
    }

    /**
     * Runs off the main thread. Only non-empty lists are written, so an empty list leaves its
     * stored preference as it was, and nothing at all is written when both are empty. Each list is
     * encrypted with the default key and stored as a session preference keyed by app mode. A
     * failure on one list is logged and the other list is still written.
     */
    private void persistReservations() {
        final LogManager logManager = logManagerLazy.get();

        persistDisposable = Completable.fromAction(() -> {
            if (current.isEmpty() && upcoming.isEmpty()) {
                return;
            }

            Gson gson = new Gson();

            int appMode = configManager.getAppMode();

            String json;

            EncryptionKeyManager encryptionKeyManager = encryptionKeyManagerLazy.get();

            if (!current.isEmpty()) {
                // Serialized under the list's monitor so getReservationsListener can't clear or
                // refill it during toJson.
                synchronized (current) {
                    json = gson.toJson(current);
                }
                try {
                    String encryptedJson = encryptionKeyManager.symmetricEncryptWithDefaultKey(json).blockingGet();
                    gmPreferenceHelperWrapper.setCustomPref(PREFS_KEY_CURRENT + "." + appMode, encryptedJson, GMPreferenceHelper.PrefType.session);
                    logManager.d2(TAG, "Current Res SAVED to persistent storage.");
                } catch (Exception e) {
                    logManager.e2(TAG, e.getMessage());
                }
            }
            if (!upcoming.isEmpty()) {
                synchronized (upcoming) {
                    json = gson.toJson(upcoming);
                }
                try {
                    String encryptedJson = encryptionKeyManager.symmetricEncryptWithDefaultKey(json).blockingGet();
                    gmPreferenceHelperWrapper.setCustomPref(PREFS_KEY_UPCOMING + "." + appMode, encryptedJson, GMPreferenceHelper.PrefType.session);
                    logManager.d2(TAG, "Upcoming SAVED to persistent storage.");
                } catch (Exception e) {
                    logManager.e2(TAG, e.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {

        }, throwable -> {
            logManager.e2(TAG, throwable);
        });
    }

    /**
     * For current and then upcoming, reads the encrypted session preference, decrypts it blocking,
     * and replaces the list contents. A null decrypt result deletes that preference. Any exception
     * deletes both preferences and logs. hasRestored is set even after a failure, so loading isn't
     * retried until reset.
     */
    private void restorePersistedReservations() {

        if (!hasRestored) {
            String currentKey = PREFS_KEY_CURRENT + "." + configManager.getAppMode();
            String upcomingKey = PREFS_KEY_UPCOMING + "." + configManager.getAppMode();

            try {
                String encryptedJson = gmPreferenceHelperWrapper.getCustomStringPref(currentKey, GMPreferenceHelper.PrefType.session);
                if (encryptedJson != null) {
                    String json = encryptionKeyManagerLazy.get().symmetricDecryptWithDefaultKey(encryptedJson).blockingGet();
                    if (json != null) {
                        synchronized (current) {
                            current.clear();
                            // The anonymous TypeToken gives Gson the generic List<UserReservation>
                            // type, so elements become UserReservation objects rather than maps.
                            current.addAll(new Gson().fromJson(json, new TypeToken<List<UserReservation>>() {
                            }.getType()));
                        }
                    } else {
                        gmPreferenceHelperWrapper.removeSessionPreference(currentKey);
                    }
                }

                encryptedJson = gmPreferenceHelperWrapper.getCustomStringPref(upcomingKey, GMPreferenceHelper.PrefType.session);
                if (encryptedJson != null) {
                    String json = encryptionKeyManagerLazy.get().symmetricDecryptWithDefaultKey(encryptedJson).blockingGet();
                    if (json != null) {
                        synchronized (upcoming) {
                            upcoming.clear();
                            upcoming.addAll(new Gson().fromJson(json, new TypeToken<List<UserReservation>>() {
                            }.getType()));
                        }
                    } else {
                        gmPreferenceHelperWrapper.removeSessionPreference(upcomingKey);
                    }
                }
                logManagerLazy.get().d2(TAG, "Reservations RESTORED from persistent storage.");
            } catch (Exception e) {
                gmPreferenceHelperWrapper.removeSessionPreference(currentKey);
                gmPreferenceHelperWrapper.removeSessionPreference(upcomingKey);
                logManagerLazy.get().e2(TAG, e);
            }
            hasRestored = true;
        }
    }


    /*************************************************************************
     *
     * Event Listeners
     *
     *************************************************************************/

    @Subscribe
    public void connectivityChangeListener(NotifyConnectivityChangeEvent event) {
        // Going online marks the data dirty and fetches at once; going offline changes nothing.
        if (event.isOnline()) {
            setDirty();
        }
    }

    /**
     * Replaces each list with the server's lists. On success it also triggers consent checks,
     * schedules the next refresh, sets notifications, posts success and saves the lists. On
     * failure the lists keep their old contents and isDirty stays true, so the next build fetches
     * again.
     */
    @Subscribe
    public void getReservationsListener(RequestReservationsEvent event) {
        if (event.error == null) {
            GetUserReservationsResponse response = (GetUserReservationsResponse) event.apiResponse;

            // Note: These lists are concurrently accessed by other components and should
            // be synchronized when doing so.
            synchronized (current) {
                current.clear();
                current.addAll(response.getCurrent());
                // A one-element list holding null is emptied, so getCurrentRes won't return a null
                // entry out of a non-empty list.
                if (current.size() == 1 && current.get(0) == null) {
                    // Not sure why there is a single invalid reservation
                    current.clear();
                }

                // current trip on accessory check fragment is cached in shared pref, trip report
                // should not be able to access to
                if (current.isEmpty()) {
                    GMPreferenceHelper.clearTripReportPrefs("com.zenrolix.urbanactive.cityone.PersistentPreference.p2pPreTripReport");
                }
            }
            synchronized (upcoming) {
                upcoming.clear();
                upcoming.addAll(response.getUpcoming());
                // upcoming and past are sorted by START_DATE_COMPARATOR; getPast(int) reverses
                // that order.
                if (!upcoming.isEmpty())
                    Collections.sort(upcoming, UserReservation.START_DATE_COMPARATOR);
            }
            synchronized (past) {
                past.clear();
                past.addAll(response.getPast());
                if (!past.isEmpty())
                    Collections.sort(past, UserReservation.START_DATE_COMPARATOR);
            }

            int consentProgramId = gmPreferenceHelperWrapper.getPrimaryLegalConsentProgramId();
            // Consent statuses are fetched when the primary consent program is the gig type, or
            // when there is no current trip.
            if (consentProgramId == Constants.PROGRAM_TYPE_GIG || current.size() == 0) {
                gmApiLazy.get().getConsentStatuses(consentProgramId, gmPreferenceHelperWrapper.getPrimaryCommunityId());
            }

            // Cleared before the success event below, so a build called by a listener of that
            // event reports cached data instead of fetching again.
            isDirty = false;

            setUpUpdater();

            // Create notifications
            NotificationHelper notificationHelper = notificationHelperLazy.get();
            notificationHelper.setNotifications();

            logManagerLazy.get().writeLog(new LogEntry(this,
                    LogManager.LogType.LogTypeReception, "Attempt to retrieve reservations succeeded"));

            DataProviderApplication.postEvent(new NotifyReservationsEvent().success());

            // Saving comes last and runs on an io thread, so it doesn't delay the success event.
            persistReservations();
        } else {
            // The failure bundle carries status "error" and the server's detail as message.
            logManagerLazy.get().e2(TAG, "Get Reservations failure: " + event.error.getDetail());

            Bundle bundle = new Bundle();
            bundle.putString("status", "error");
            bundle.putString("message", event.error.getDetail());

            logManagerLazy.get().writeLog(new LogEntry(this,
                    LogManager.LogType.LogTypeError, "Attempt to retrieve reservations failed with error: " + event.error.getDetail()));

            DataProviderApplication.postEvent(new NotifyReservationsEvent().failure(bundle));
        }
    }

    /**
     * On success, refreshes the lists and copies status, message and code from the response. When
     * mustReconsent is 1, the consent screen opens for the first current reservation and no
     * success event is posted. Invoices are marked dirty either way. Failures post a bundle with
     * the error detail.
     */
    @Subscribe
    public void endReservationListener(RequestEndReservationEvent event) {
        if (event.error == null) {
            // Need to refresh reservations
            setDirty();

            Bundle bundle = new Bundle();
            EndReservationResponse response = (EndReservationResponse) event.apiResponse;
            bundle.putString("status", response.getStatus());
            bundle.putString("message", response.getMessage());
            bundle.putString("code", response.getCode());

            if (response.getMustReconsent() == 1) {
                // Consent is backend controlled
                Intent intent = new Intent(DataProviderApplication.getInstance(), ConsentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("reservationId", current.get(0).getReservationId());
                DataProviderApplication.getInstance().startActivity(intent);
            } else {
                DataProviderApplication.postEvent(new NotifyEndReservationEvent().success(bundle));
            }

            // Mark the invoice dirty so that the invoices are retrieved again
            DataProviderApplication.getInstance().getAppComponent().getBillingInvoiceManager().setDirty();

            logManagerLazy.get().writeLog(new LogEntry(this,
                    LogManager.LogType.LogTypeReception, "Attempt to end reservation succeeded"));
        } else {
            LogManager.d(TAG, "EndReservationCallback failure: " + event.error.getDetail());

            Bundle bundle = new Bundle();
            bundle.putString("status", "error");
            bundle.putString("message", event.error.getDetail());

            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Attempt to end reservation failed with error: " + event.error.getDetail()));

            DataProviderApplication.postEvent(new NotifyEndReservationEvent().failure(bundle));
        }
    }

    /**
     * Success means status "success", or a message saying the trip has already begun. A
     * non-success status with code 1003 opens the consent screen and posts failure. The
     * "succeeded" log entry is written whenever the call returned without an error, whatever the
     * outcome. This path does not mark the lists dirty.
     */
    @Subscribe
    public void startReservationListener(RequestStartReservationEvent event) {
        if (event.error == null) {
            PostStartTripResponse response = (PostStartTripResponse) event.apiResponse;
            boolean success = false;
            if (!response.getStatus().equalsIgnoreCase("success") && response.getCode() == 1003) {
                // Consent is backend controlled
                Intent intent = new Intent(DataProviderApplication.getInstance(), ConsentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DataProviderApplication.getInstance().startActivity(intent);
            } else if (response.getStatus().equalsIgnoreCase("success") || response.getMessage().equalsIgnoreCase("User has already begun the trip")) {
                success = true;
                // Cancels the start-trip notifications for the first current reservation, now that
                // the trip is running.
                NotificationHelper.getInstance().cancelStartTripNotificationsForRes(current.get(0).getReservationId());
            }

            logManagerLazy.get().writeLog(new LogEntry(this,
                    LogManager.LogType.LogTypeReception, "Attempt to start reservation succeeded"));

            if (success) {
                DataProviderApplication.postEvent(new NotifyStartReservationEvent().success());
            } else {
                DataProviderApplication.postEvent(new NotifyStartReservationEvent().failure());
            }
        } else {
            logManagerLazy.get().writeLog(new LogEntry(this,
                    LogManager.LogType.LogTypeError, "Attempt to start reservation failed"));

            DataProviderApplication.postEvent(new NotifyStartReservationEvent().failure());
        }
    }

    /**
     * On success, refreshes the lists and fills the bundle from the response. Delivery fields are
     * added only when the narrowed-delivery feature is on, and the total only when
     * configManager.isMavenMode() is true. The full response is also included as a parcelable.
     */
    @Subscribe
    public void createReservationListener(RequestCreateReservationEvent event) {
        if (event.error == null) {
            // Need to refresh reservations
            setDirty();
            Bundle bundle = new Bundle();

            PostMakeReservationResponse response = event.apiResponse;
            bundle.putString("status", "success");
            bundle.putString("reservationId", response.getReservationId());
            bundle.putString("reservationStatus", response.getReservationStatus());
            bundle.putString("manufacturer", response.getManufacturer());
            bundle.putString("modelName", response.getModelName());
            bundle.putInt("modelYear", response.getModelYear());
            bundle.putString("modelImage", response.getModelImage());
            bundle.putString("colour", response.getColour());
            bundle.putString("decal", response.getDecal());
            bundle.putString("registrationPlate", response.getRegistrationPlate());
            bundle.putLong("startDateTime", response.getStartDateTime());
            bundle.putLong("endDateTime", response.getEndDateTime());

            if (DataProviderApplication.getConfigManager().isFeatureNarrowedDeliveryTimeWindowEnabled()) {
                bundle.putString("deliveryStreet", response.getDeliveryStreet());
                bundle.putString("deliveryCity", response.getDeliveryCity());
                bundle.putString("deliveryRegion", response.getDeliveryRegion());
                bundle.putString("vehicleImage", response.getVehicleImage());
            }

            bundle.putParcelable(EXTRA_POST_RESERVATION_RESPONSE, response);

            if (configManager.isMavenMode()) {
                bundle.putDouble("total", response.getTotal());
            }
            logManagerLazy.get().writeLog(new LogEntry(this,
                    LogManager.LogType.LogTypeReception, "Attempt to create reservation succeeded"));
            DataProviderApplication.postEvent(new NotifyCreateReservationEvent().success(bundle));
        } else {
            boolean consent = false;
            int code = event.error.getCode();
            // Code 1003 opens the consent screen, and the bundle then has no message. Other codes
            // map to fixed strings: 80007 or 70007 gives kAuthFailedError in gig mode and
            // kPaymentError otherwise, and any unlisted code gives kVehicleNoLongerAvailable.
            if (code == 1003) {
                // Consent is backend controlled
                consent = true;
            }

            Bundle bundle = new Bundle();
            if (consent) {
                Intent intent = new Intent(DataProviderApplication.getInstance(), ConsentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DataProviderApplication.getInstance().startActivity(intent);
            } else {
                Resources resources = DataProviderApplication.getInstance().getResources();
                switch (code) {
                    case 70006:
                        bundle.putString("message", resources.getString(R.string.kNotAuthorized));
                        break;
                    case 80007:
                    case 70007:
                        bundle.putString("message", configManager.isGigMode() ? resources.getString(R.string.kAuthFailedError) : resources.getString(R.string.kPaymentError));
                        break;
                    case 70010:
                        bundle.putString("message", resources.getString(R.string.kAlreadyHaveReservation));
                        break;
                    case 70011:
                        bundle.putString("message", resources.getString(R.string.kCannotExtendVehicle));
                        break;
                    case 70054:
                        bundle.putString("message", resources.getString(R.string.kEnrollmentFeeNotProcessed));
                        break;
                    case 70331:
                        bundle.putString("message", resources.getString(R.string.kOwnerBlockoutReservationErrorMessage));
                        break;
                    case 70334:
                        bundle.putString("message", resources.getString(R.string.kDriversLicenseNotVerifiedMessage));
                        break;
                    default:
                        bundle.putString("message", resources.getString(R.string.kVehicleNoLongerAvailable));
                        break;
                }
            }
            // code and status are added on both the consent and message paths.
            bundle.putInt("code", code);
            bundle.putString("status", "error");

            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Attempt to create reservation failed with error: " + event.error.getDetail()));
            DataProviderApplication.postEvent(new NotifyCreateReservationEvent().failure(bundle));
        }
    }

    /**
     * Success refreshes the lists and posts success; failure posts a bundle with the server code,
     * status "error" and the detail message.
     */
    @Subscribe
    public void updateReservationReceiver(RequestUpdateReservationEvent event) {
        if (event.error == null) {
            // Need to refresh reservation
            setDirty();

            DataProviderApplication.postEvent(new NotifyUpdateReservationEvent().success());
        } else {
            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Attempt to change trip failed with error: " + event.error.getDetail()));
            Bundle bundle = new Bundle();
            bundle.putInt("code", event.error.getCode());
            bundle.putString("status", "error");
            bundle.putString("message", event.error.getDetail());
            DataProviderApplication.postEvent(new NotifyUpdateReservationEvent().failure(bundle));
        }
    }

    /*************************************************************************
     *
     * Dialog
     *
     *************************************************************************/

    public void showEndTripDialog(FragmentActivity activity) {
        // Analytics -----------------------------------------------------------------------------
        HashMap<String, Object> attributes = new HashMap<>();
        // The press is tracked before any check, so it is recorded even when there is no current
        // trip and no dialog appears.
        String key = GeneralUtils.getString(R.string.Maven_MyTrips_CurrentTrip_EndTrip_Select);
        attributes.put(key, "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_MyTrips_CurrentTrip_EndTrip_Select, attributes);
        // ---------------------------------------------------------------------------------------

        List<UserReservation> reservations = getCurrent();
        // Works on a snapshot from getCurrent; with no current reservation nothing is shown.
        if (reservations.size() > 0) {
            Resources resources = activity.getResources();
            UserReservation reservation = reservations.get(0);
            AppCompatDialogFragment fragment = EndTripDialogFragment.newInstance(reservation);
            // Adds the location message to the arguments bundle that newInstance created, then
            // sets it back before showing the dialog.
            Bundle bundle = fragment.getArguments();

            boolean locationEnabled = LocationManager.isLocationEnabled();
            // With location services off, distance can't be checked, so the unknown-location
            // message is shown and a failure is tracked.
            if (!locationEnabled) {
                bundle.putString("endTripLocationText", resources.getString(R.string.kEndTripMessageUnknownLocationRequired));

                // Analytics -----------------------------------------------------------------------
                HashMap<String, Object> attributes1 = new HashMap<>();
                attributes1.put(GeneralUtils.getString(R.string.Maven_MyTrips_CurrentTrip_EndTrip_Failure), resources.getString(R.string.kEndTripMessageUnknownLocation));
                AnalyticsManager.trackAction(R.string.Maven_MyTrips_CurrentTrip_EndTrip_Failure, attributes1);
                // -----------------------------------------------------------------------------------
            } else {
                // Let rental type (classic/drop-off) decide the destination
                LatLng destinationLatLng = null;
                // For one-way trips the destination is the drop-off station, with index 0 as
                // latitude and 1 as longitude; round trips use the reservation's own coordinates.
                if (reservation.getRentalTypeId() == Constants.ONE_WAY_TYPE) {
                    destinationLatLng = new LatLng(reservation.getDropOffStationCoordinates()[0], reservation.getDropOffStationCoordinates()[1]);
                } else {
                    destinationLatLng = new LatLng(reservation.getLatitude(), reservation.getLongitude());
                }
                double distance = LocationManager.calculateDistance(destinationLatLng);
                // Within 0.25 of the destination, with the -1 return excluded explicitly, the
                // confirm message is used. A distance of 0.1 passes, while 0.3 or -1 takes the
                // bad-location branch.
                if (distance <= 0.25 && distance != -1) {
                    // Close enough to the destination
                    bundle.putString("endTripLocationText", resources.getString(R.string.kEndTripMessageRequired));
                    // Analytics -----------------------------------------------------------------------
                    HashMap<String, Object> attributes2 = new HashMap<>();
                    attributes2.put(GeneralUtils.getString(R.string.Maven_MyTrips_CurrentTrip_EndTrip_Confirm), "Confirmed");
                    AnalyticsManager.trackAction(R.string.Maven_MyTrips_CurrentTrip_EndTrip_Confirm, attributes2);
                    // -----------------------------------------------------------------------------------
                } else {
                    bundle.putString("endTripLocationText", resources.getString(R.string.kEndTripMessageBadLocationRequired));
                    // Analytics -------------------------------------------------------------------------------------------------------------
                    HashMap<String, Object> attributes3 = new HashMap<>();
                    attributes3.put(GeneralUtils.getString(R.string.Maven_MyTrips_CurrentTrip_EndTrip_Failure), resources.getString(R.string.kEndTripMessageBadLocation));
                    AnalyticsManager.trackAction(R.string.Maven_MyTrips_CurrentTrip_EndTrip_Failure, attributes3);
                    // -----------------------------------------------------------------------------------
                }
            }

            fragment.setArguments(bundle);
            // Shown with the tag "fragment_end_trip" on the activity's support fragment manager.
            fragment.show(activity.getSupportFragmentManager(), "fragment_end_trip");

            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User selected End Trip"));
        }
    }

    /**
     * True when at least one current reservation is held in memory, whether from the last fetch or
     * restored from storage.
     */
    public boolean hasCurrentReservation() {
        return !current.isEmpty();
    }
}
