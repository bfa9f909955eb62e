/*
 * Slide-in key-fob panel for the user's current trip. It is built only when the config supports
 * key fobs. Fob button clicks go to a KeyFobManager, and results come back through
 * onBleCommandComplete and onApiCommandComplete. Those results land on a button's state or on the
 * status banner, whose colour, icon, text and spinner come from setBannerMessage. toggleLayout
 * slides the panel on its translationY and fades in a blurred snapshot behind it. The
 * trip-extension chain runs from extendButtonClicked to the bounds fetch, the date picker,
 * setTimeCallbackEnd, a price quote, a confirm dialog and finally extendReservation. The host must
 * call onStart before extending, and setKeyFobManager and setCurrentReservation before fob clicks.
 */
package com.zenrolix.urbanactive.cityone.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.zenrolix.urbanactive.av2lib.Cmd;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.databinding.LayoutKeyfobBinding;
import com.zenrolix.urbanactive.cityone.events.NotifyConnectivityChangeEvent;
import com.zenrolix.urbanactive.cityone.events.ShowDialogEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.BluetoothErrorFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ConfirmReservationChangeFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.FobInfoDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.LockboxCodeDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.LockboxIntroDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.RemoteStartDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.RemoteStartValetDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.ToDriveDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.ConnectionManager;
import com.zenrolix.urbanactive.cityone.managers.ble.AccessoryManager;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKey;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.vehicle.VehicleManager;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.models.VehicleReservationBoundsResponse;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.views.managers.DateTimePickerView;
import com.zenrolix.urbanactive.cityone.views.managers.KeyFobManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutKeyfob;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the single click listener for all five fob buttons. The public handlers taking a View
 * are separate entry points that work from the reservation held in currentReservation.
 */
public class KeyFobLayout extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "KeyFobLayout";
    /**
     * Null until setKeyFobManager is called. onClick dereferences it for unlock, lock and horn, so
     * it must be set before those buttons can be pressed while activated.
     */
    private KeyFobManager keyFobManager;
    /**
     * Bound to the inflated layout in init. setCurrentReservation feeds it the trip. This class
     * reads and writes bleEnabled, isOffline and extendTripLoading on it.
     */
    private LayoutKeyfob viewModel = new LayoutKeyfob();

    // Layout
    public static final String COLLISION_TAG = "EXTEND_COLLISION";
    /**
     * True from onAnimationStart to onAnimationEnd of the slide. animateLayout reads it to decide
     * whether a running slide must be ended first.
     */
    private boolean isSliding;
    /**
     * Flipped only in the slide's onAnimationEnd, so while a slide runs it still holds the state
     * the panel had before the slide began.
     */
    private boolean showing;
    /**
     * Delay in milliseconds between a successful remote start and the to-drive dialog, set in
     * onApiCommandComplete.
     */
    private static final int DRIVE_DIALOG_DELAY_MILLIS = 500;
    /**
     * Shared formatter for the time shown in the "get ready" banners. It uses the default locale
     * read when the class is loaded.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("h:mm\u00A0a", Locale.getDefault());
    private static final int SEMI_TRANS_COLOR = 0xaa000000;
    private static final int GREY_COLOR = 0xff5b5b5b;
    /**
     * Created in init only when key fobs are supported. It holds the user's picked end time, which
     * setTimeCallbackEnd reads back.
     */
    private DateTimePickerView dateTimePickerView;
    private String contactNumber;
    private FragmentActivity activity;

    /**
     * Null until setCurrentReservation runs. endButtonClicked, showRemoteStartDialog and the
     * lockbox click read it without a null check, so those paths require a reservation to have
     * been set.
     */
    private UserReservation currentReservation;
    /**
     * Banner colours are resolved once in init from resources and reused by onTripOverDue and
     * checkDigitalKeyTime.
     */
    private int redColor;
    private int yellowColor;
    private int blueColor;
    /**
     * Upper limit of the extension window in epoch millis. onVehicleReservationBoundsFetched
     * writes it, and setTimeCallbackEnd reads it again to reject picks past it.
     */
    private long latestAvailable;

    /**
     * Stays null when key fobs are unsupported. Every method that touches the binding therefore
     * assumes support.
     */
    private LayoutKeyfobBinding binding;
    /**
     * Lives in the activity's toolbarPagerContainer, not in this layout. It is created on each
     * open and detached again on close.
     */
    private ImageView blurImageView;
    /**
     * Rebuilt by every addBlurView call. animateLayout runs it together with the slide only when
     * opening.
     */
    private ObjectAnimator blurAlphaAnimator;
    private Animator slidingAnimator;
    private LayoutAnimationListener layoutAnimationListener;

    /**
     * Holds the network subscriptions of the extend flow. onStart creates it and onStop disposes
     * it, so extending works only between those calls.
     */
    private CompositeDisposable compositeDisposable;
    private ConfigManager configManager;

    /**
     * Kept so a second collision callback does not stack another dialog while the first is still
     * added.
     */
    private GenericMavenDialogFragment collisionFrag;

    /**
     * Set as a side effect of setBannerMessage(status). animateLayout's not-connected branch reads
     * the value left by the last banner.
     */
    private boolean showBtSpinner = false;

    /**
     * All three constructors defer to init, so the panel is built the same way whether created in
     * code or inflated from XML.
     */
    public KeyFobLayout(Context context) {
        super(context);
        init();
    }

    public KeyFobLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyFobLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Casts the context to FragmentActivity, so this view must be created with a FragmentActivity
     * context. When key fobs are unsupported, only configManager and activity are set, and binding
     * stays null.
     */
    private void init() {
        configManager = DataProviderApplication.getConfigManager();
        activity = (FragmentActivity) getContext();
        if (configManager.isSupportKeyFob()) {
            dateTimePickerView = new DateTimePickerView();
            // Attaching to this RelativeLayout makes the inflated views its children. The view
            // model and this click listener are then bound so layout expressions can reach them.
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_keyfob, this, true);
            binding.setVM(viewModel);
            binding.setButtonClickListener(this);

            redColor = ContextCompat.getColor(getContext(), R.color.key_fob_message_fail);
            yellowColor = ContextCompat.getColor(getContext(), R.color.call_to_action);
            blueColor = ContextCompat.getColor(getContext(), R.color.key_fob_message_warn);

            // Array order does not matter. setFobButtonState walks it to turn clickability on or
            // off for every button other than the one in use.
            fobButtons = new FobItemLayout[]{binding.btnKeyFobUnlock, binding.btnKeyFobLock, binding.btnKeyfobRemoteStart,
                    binding.btnKeyFobHorn, binding.btnKeyfobLockbox};
            for (FobItemLayout button : fobButtons) {
                button.setOnClickListener(this);
            }

            contactNumber = DataProviderApplication.getConfigManager().getSupportPhoneNumber();
            // ACTION_DIAL only pre-fills the dialer with the support number; the user still places
            // the call. This listener is attached to the banner for the overdue-trip and key-error
            // messages.
            callContact = v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactNumber));
                getContext().startActivity(intent);
            };
        }

    }

    /**
     * Works out the window the trip end may be moved to: from minimum (current end plus the
     * minimum trip length, raised to the next half-hour block if that is later) to
     * latestAvailable. For example, with the end at 14:00 and a length of 1, minimum is 15:00, or
     * 15:30 if that is the next block. A vehicle limit of 18:00 with an upcoming trip at 17:00
     * caps latestAvailable at 17:00, and the picker opens. A limit of 15:00 instead would show the
     * toast.
     */
    private void onVehicleReservationBoundsFetched(final Vehicle vehicle) {
            // Set the latest available hours for extension
            latestAvailable = VehicleManager.getInstance().getLatestDropOff(vehicle.getVehicleId(),
                    currentReservation.getStartDateTime(), currentReservation.getEndDateTime(), vehicle.getOtherReservations());

            boolean hasAvailableUpcomingRes = false;
            List<UserReservation> upcomingReservations = ReservationManager.getInstance().getUpcoming();
            // Only the first entry of the upcoming list is compared. It caps the window only when
            // it starts before the vehicle's own limit.
            if (upcomingReservations.size() > 0) {
                long nextStartDateTime = upcomingReservations.get(0).getStartDateTime();
                if (nextStartDateTime < latestAvailable) {
                    latestAvailable = nextStartDateTime;
                    hasAvailableUpcomingRes = true;
                }
            }

            Calendar minimumTimeToExtend = Calendar.getInstance();
            minimumTimeToExtend.setTimeInMillis(currentReservation.getEndDateTime());
            // The configured minimum trip length is added in hours to the current end time.
            minimumTimeToExtend.add(Calendar.HOUR_OF_DAY, configManager.getMinimumTripLength());
            long minimum = minimumTimeToExtend.getTimeInMillis();
            if (TimeUtil.getNextThirtyMinuteBlock().getTimeInMillis() > minimum) {
                minimum = TimeUtil.getNextThirtyMinuteBlock().getTimeInMillis();
            }

            // An empty window, where the earliest allowed end is after the latest, ends the flow
            // with a toast and no picker.
            if (minimum > latestAvailable) {
                Toast toast = Toast.makeText(getContext(), getContext().getString(R.string.kExtendNoLongerAvailable),
                        Toast.LENGTH_LONG);

                toast.setGravity(Gravity.BOTTOM, 0, 15);
                toast.show();
            } else {
                // The picker reports the chosen time through setTimeCallbackEnd, which reads the
                // choice back from dateTimePickerView.
                dateTimePickerView.loadDateTimePicker(getContext(), hasAvailableUpcomingRes,
                        currentReservation.getEndDateTime(), minimum, latestAvailable,
                        currentReservation.getStationTimeZone(), setTimeCallbackEnd, true);
            }
    }

    /**
     * Registers for bus events, so onConnectivityChange fires only between onStart and onStop. A
     * disposed CompositeDisposable would dispose anything added later at once, so a fresh one is
     * created after each onStop.
     */
    public void onStart() {
        DataProviderApplication.registerForEvents(this);
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    /**
     * Unregisters from the bus and disposes any extend-flow requests still running, so their
     * callbacks do not reach this view after stop.
     */
    public void onStop() {
        DataProviderApplication.unregisterForEvents(this);
        GeneralUtils.dispose(compositeDisposable);
    }

    /**
     * Receives the picker result. A bundle flagged with COLLISION_TAG shows the clash with the
     * next reservation. Any other result validates the picked time, fetches a price quote and
     * opens the confirm dialog.
     */
    private BasicCallback setTimeCallbackEnd = new BasicCallback() {
        @Override
        public void onComplete(Bundle msg) {
            if (msg != null && msg.getBoolean(COLLISION_TAG)) {
                // Reads upcoming.get(0), so in the collision case the upcoming list is expected to
                // hold at least one reservation.
                if (collisionFrag == null || !collisionFrag.isAdded()) {
                    UserReservation upcomingRes = ReservationManager.getInstance().getUpcoming().get(0);
                    collisionFrag = GenericMavenDialogFragment.newBasicDialogInstance(GeneralUtils.getString(R.string.kReservationCollisionTitle),
                            GeneralUtils.getString(R.string.kReservationCollisionUpcomingReservationWithTimes,
                                    TimeUtil.formatDatePretty(upcomingRes.getStartDateTime(), configManager),
                                    TimeUtil.formatDatePretty(upcomingRes.getEndDateTime(), configManager)),
                            GeneralUtils.getString(R.string.kOK));
                    collisionFrag.show(getActivity().getSupportFragmentManager(), "collision");
                    // Running pending transactions right away makes isAdded true immediately, so a
                    // quick repeat callback sees the dialog and skips creating another.
                    getActivity().getSupportFragmentManager().executePendingTransactions();
                }
            } else {
                // The difference is in millis and is cut to whole hours by integer division, so at
                // least one full hour is needed. With the end at 14:00, picking 14:30 gives
                // 1,800,000 ms, which is 0 hours and shows the invalid-time toast. Picking 15:00
                // gives 1 hour and passes, provided it is not past latestAvailable.
                long timeDiff = dateTimePickerView.getSelectedTime() - currentReservation.getEndDateTime();
                if (timeDiff / 1000 / 60 / 60 > 0 && dateTimePickerView.getSelectedTime() <= latestAvailable) {
                    HashMap<String, Object> props = new HashMap<>();
                    props.put(GeneralUtils.getString(R.string.Maven_MyTrips_CurrentTrip_ExtendActual), "Extended");
                    AnalyticsManager.trackAction(R.string.Maven_MyTrips_CurrentTrip_ExtendActual, props);

                    ReservationManager reservationManager = ReservationManager.getInstance();

                    // Quotes the new span from the original start to the picked end. The drop-off
                    // station id is sent only for one-way trips, and -1 otherwise. The request
                    // runs on the io scheduler, and the result is handled on the main thread while
                    // the extend button shows loading.
                    compositeDisposable.add(reservationManager
                            .rxEstimateReservationCost(currentReservation.getStartDateTime(), dateTimePickerView.getSelectedTime(),
                                    String.valueOf(currentReservation.getVehicleId()), currentReservation.getPromoId(),
                                    currentReservation.isOneWay() ? currentReservation.getDropOffStationId() : -1, false,
                                    currentReservation.isOneWay())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> binding.getRoot().post(() -> setExtendTripBtnLoading(true)))
                            .doAfterTerminate(() -> binding.getRoot().post(() -> setExtendTripBtnLoading(false)))
                            .doAfterTerminate(() -> setExtendTripBtnLoading(false))
                            .subscribe((ReservationQuoteResponse reservationQuoteResponse, Throwable reservationQuoteFetchError) -> {
                                // A null response, meaning the request errored, or a status of
                                // "error" in any letter case both lead to the fallback branch.
                                if (reservationQuoteResponse != null && !reservationQuoteResponse.getStatus().equalsIgnoreCase("error")) {
                                    showConfirmDialog(GeneralUtils.formatPrice(reservationQuoteResponse.getData().getTotalPriceValue()),
                                            dateTimePickerView.getSelectedTime());
                                } else {
                                    LogManager.e(TAG, "Failed to get reservation quote: " +
                                            (reservationQuoteFetchError != null ? reservationQuoteFetchError.getMessage() : "status returned 'error'"));
                                    // Without a quote, the confirm dialog still opens with a "not
                                    // available" price text, so a failed quote does not block the
                                    // extension.
                                    showConfirmDialog(GeneralUtils.getString(R.string.kEstimatedCostNotAvailable),
                                            dateTimePickerView.getSelectedTime());
                                }
                            }));
                } else {
                    Toast toast = Toast.makeText(getContext(), getContext().getString(R.string.kInvalidTime), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM, 0, 15);
                    toast.show();
                }
            }
        }

        // Opens the confirm dialog for the new end time. Confirm sends the extension request, and
        // cancel only clears the loading state.
        private void showConfirmDialog(String estimatedPrice, Long newEndTime) {
            ConfirmReservationChangeFragment confirmDialog = ConfirmReservationChangeFragment.newInstance(
                    currentReservation.getStartDateTime(),
                    newEndTime, estimatedPrice, currentReservation.getStationTimeZone());

            confirmDialog.setButtonClickListener(new ConfirmReservationChangeFragment.ButtonClickListener() {

                @Override
                public void onConfirmChangeClicked() {
                    // Loading is turned on here. This listener does not turn it off on confirm;
                    // only cancel clears it.
                    setExtendTripBtnLoading(true);
                    String vinFromDigitalKey = null;
                    DigitalKey digitalKey = DigitalKeyManager.getInstance().getCurrentDigitalKey();
                    // A VIN is sent only for a keypass-type digital key whose token splits into
                    // exactly three dot-separated parts and yields a "vin" entry. In every other
                    // case vinFromDigitalKey stays null.
                    if (digitalKey != null && digitalKey.keyType == DigitalKey.DigitalKeyType.DigitalKeyTypeKeypass) {
                        String token = digitalKey.getKeypassDigitalKey().key;
                        if (token.split("\\.").length == 3) {
                            HashMap<String, String> parsedToken = DigitalKeyManager.getInstance().parseKeypassDigitalKey(token);
                            if (parsedToken.get("vin") != null) {
                                vinFromDigitalKey = parsedToken.get("vin");
                            }
                        }
                    }
                    // The start is kept from the current trip and only the end changes. Both are
                    // formatted as UTC strings for the server.
                    String startTime = TimeUtil.formatPostReservationUTCServerDateTime(currentReservation.getStartDateTime());
                    String endTime = TimeUtil.formatPostReservationUTCServerDateTime(newEndTime);
                    // The reservation guid and id come from ReservationManager.getCurrentRes(),
                    // not from the currentReservation field, so the two are expected to describe
                    // the same trip.
                    ReservationManager.getInstance().extendReservation(
                            vinFromDigitalKey, startTime, endTime,
                            EncryptionKeyManager.getInstance().getPublicKeyFormatted(),
                            GMPreferenceHelper.getUserGuid(), GMPreferenceHelper.getDeviceId(),
                            ReservationManager.getInstance().getCurrentRes().getReservationGuid(),
                            ReservationManager.getInstance().getCurrentRes().getReservationId());
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "Attempting to change trip end time to: " + new Date(newEndTime)));
                }

                @Override
                public void onCancelClicked() {
                    setExtendTripBtnLoading(false);
                }
            });
            confirmDialog.show(activity.getSupportFragmentManager(), "confirm_dialog");
        }
    };

    /**
     * Records the analytics action first, then opens the refuel dialog for the trip's vehicle.
     * Without a reservation it only logs an IllegalStateException and shows nothing.
     */
    public void fuelButtonClicked(View view) {
        LogManager.d(TAG, "fuel clicked");
        FragmentActivity activity = (FragmentActivity) getContext();
        HashMap<String, Object> props = new HashMap<>();
        props.put(GeneralUtils.getString(R.string.Maven_MyTrips_CurrentTrip_Refuel), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_MyTrips_CurrentTrip_Refuel, props);
        if (currentReservation != null) {
            String vehicleId = String.valueOf(currentReservation.getVehicleId());
            // A reservation without a vehicle object still opens the dialog, with a null fuel
            // type.
            String fuelType = currentReservation.getVehicle() != null?
                    currentReservation.getVehicle().getFuelType() : null;
            RefuelDialogFragment refuel = RefuelDialogFragment.newInstance(vehicleId, fuelType);
            refuel.show(activity.getSupportFragmentManager(), "refuel_dialog");
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User selected Refuel"));
        } else {
            LogManager.e(TAG, new IllegalStateException("No currentReservation trip"));
        }
    }

    /**
     * Turns on the extend loading state and fetches the vehicle's reservation bounds on the io
     * scheduler. Loading is cleared when the request ends, whatever the outcome. Does nothing
     * without a reservation.
     */
    public void extendButtonClicked(View view) {
        LogManager.d(TAG, "extend clicked");
        if (currentReservation != null) {
            setExtendTripBtnLoading(true);
            compositeDisposable.add(
                    VehicleManager.getInstance().getVehicleReservationBounds(
                            Integer.parseInt(String.valueOf(currentReservation.getVehicleId())),
                            currentReservation.getStartDateTime(),
                            currentReservation.getEndDateTime())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doAfterTerminate(() -> setExtendTripBtnLoading(false))
                            .subscribe((VehicleReservationBoundsResponse vehicleReservationBoundsResponse, Throwable error) -> {
                                // A result that arrives after the panel was hidden is dropped. An
                                // error or a non-"success" status is only logged, with no message
                                // to the user.
                                if (isShowing()) {
                                    if (vehicleReservationBoundsResponse != null && vehicleReservationBoundsResponse.getStatus().equalsIgnoreCase("success")) {
                                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "Attempt to retrieve reservation bounds succeeded"));
                                        onVehicleReservationBoundsFetched(vehicleReservationBoundsResponse.getData());
                                    } else {
                                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Attempt to retrieve reservation bounds failed"));
                                    }
                                }
                            }));
        }
    }

    /**
     * When the trip has a lockbox code, the code dialog appears first, and its button then opens
     * the end-trip dialog and dismisses itself. Otherwise the end-trip dialog opens straight away.
     */
    public void endButtonClicked(View view) {
        LogManager.d(TAG, "end clicked");
        if (currentReservation.getLockboxCode() != null) {
            LockboxCodeDialogFragment dialog = LockboxCodeDialogFragment.newInstance(currentReservation.getLockboxCode(), true);
            dialog.setButtonClickListener(() -> {
                ReservationManager.getInstance().showEndTripDialog((FragmentActivity) getContext());
                dialog.dismiss();
            });
            dialog.show(activity.getSupportFragmentManager(), "lockboxCodeDialog");
        } else {
            ReservationManager.getInstance().showEndTripDialog((FragmentActivity) getContext());
        }
    }

    public void infoButtonClicked(View view) {
        LogManager.d(TAG, "info clicked");
        FobInfoDialogFragment.newInstance().show(((FragmentActivity) getContext()).getSupportFragmentManager(), "info");
    }

    /**
     * Posts an event asking for the offline dialog instead of running the button's action.
     */
    public void onClickOffline(View view) {
        LogManager.d(TAG, "Button clicked while offline");
        DataProviderApplication.postEvent(new ShowDialogEvent(ShowDialogEvent.Dialog.Offline));
    }

    /**
     * On open the blur is built before the slide so it can fade in with it. On close it is removed
     * at once, before the slide back starts.
     */
    public void toggleLayout() {
        if (!isShowing()) {
            addBlurView();
        } else if (blurImageView != null) {
            removeBlurView();
        }
        animateLayout();
    }

    /**
     * Assumes the blur view is still attached; the parent cast would fail if it had already been
     * detached.
     */
    private void removeBlurView() {
        ((ViewGroup) blurImageView.getParent()).removeView(blurImageView);
        blurImageView = null;
    }

    /**
     * Builds the backdrop by drawing the whole container into a bitmap, shrinking it by 16 in each
     * dimension, whitening fully transparent pixels and blurring it. For example, 1080x1920
     * becomes 67x120 by integer division. The container must already be laid out at least 16 px in
     * each dimension, since a zero-sized bitmap cannot be created.
     */
    private void addBlurView() {
        HomeScreenActivity activity = (HomeScreenActivity) getContext();
        LogManager.i(TAG, "context: " + activity);
        if (blurImageView == null) {
            blurImageView = new ImageView(activity);
            // LayoutParams resolves to RelativeLayout.LayoutParams here, since this class extends
            // RelativeLayout.
            blurImageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The elevation puts the blur above the container's other children.
            blurImageView.setElevation(GeneralUtils.getPixelsFromDp(activity, 4));
            blurImageView.setAlpha(0f);
            blurImageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // The panel's own semi-transparent background is applied when a new blur view is
            // created.
            setLayoutBackground(SEMI_TRANS_COLOR);

            activity.getBinding().toolbarPagerContainer.addView(blurImageView);
        }

        long start = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) blurImageView.getParent();

        Bitmap bitmap = Bitmap.createBitmap(viewGroup.getWidth(),
                viewGroup.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The new blur view is still at alpha 0, so it adds nothing to the snapshot it is about to
        // display.
        viewGroup.draw(canvas);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, viewGroup.getWidth() / 16,
                viewGroup.getHeight() / 16, false);

        fillInWhite(scaledBitmap);
        // The full-size snapshot is freed once the scaled copy exists; only the small bitmap is
        // kept.
        bitmap.recycle();

        RenderScript rs = RenderScript.create(getContext());
        Allocation allIn = Allocation.createFromBitmap(rs, scaledBitmap);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, allIn.getElement());
        blur.setInput(allIn);
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 12 is mid-range and is
        // applied to the already shrunk image.
        blur.setRadius(12f);
        // The same allocation serves as input and output, and copyTo then writes the blurred
        // pixels back into scaledBitmap.
        blur.forEach(allIn);
        allIn.copyTo(scaledBitmap);
        // A RenderScript context is created and destroyed on every open, so no native state
        // outlives this call.
        rs.destroy();

        LogManager.d(TAG, "blur: " + (System.currentTimeMillis() - start) + "ms");

        blurImageView.setImageBitmap(scaledBitmap);
        // Animates alpha from the current 0 to 1. animateLayout joins it to the slide when
        // opening.
        blurAlphaAnimator = ObjectAnimator.ofFloat(blurImageView, "alpha", 1);
    }

    /**
     * Only pixels exactly equal to Color.TRANSPARENT (value 0) become opaque white; partly
     * transparent pixels are left as they are. This gives the blur a white rather than clear
     * background where the container drew nothing.
     */
    private void fillInWhite(Bitmap scaledBitmap) {
        int[] pixels = new int[scaledBitmap.getHeight() * scaledBitmap.getWidth()];
        scaledBitmap.getPixels(pixels, 0, scaledBitmap.getWidth(), 0, 0,
                scaledBitmap.getWidth(), scaledBitmap.getHeight());

        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == Color.TRANSPARENT) {
                pixels[i] = Color.WHITE;
            }
        }

        scaledBitmap.setPixels(pixels, 0, scaledBitmap.getWidth(), 0, 0,
                scaledBitmap.getWidth(), scaledBitmap.getHeight());
    }

    /**
     * Slides the panel on translationY over 400 ms with a fast-out-slow-in curve. The listener
     * flips showing at the end and, at the start of an opening, sets the Bluetooth banner and
     * button states.
     */
    private void animateLayout() {
        // Ending a running slide fires its onAnimationEnd, so showing is flipped here, before the
        // target and the new animator are built. isShowing() below then reads the flipped value.
        if (slidingAnimator != null && isSliding) {
            slidingAnimator.end();
        }
        // The target is the negative of the view's own height while hidden, and the resting
        // position of 0 while showing.
        int yDestination = showing ? 0 : -getHeight();
        slidingAnimator = ObjectAnimator.ofFloat(this, "translationY", yDestination);
        slidingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending a slide early also lands here, so each slide flips showing exactly once,
                // whether it finishes or is cut short.
                KeyFobLayout.this.showing = !KeyFobLayout.this.showing;
                if (layoutAnimationListener != null) layoutAnimationListener.onAnimationEnd();
                isSliding = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                isSliding = true;
                LogManager.getInstance().writeLog(
                        new LogEntry(this, LogManager.LogType.LogTypeInfo, "Displaying KeyFob"));
                // Because showing is not yet flipped, !showing means the layout is opening.
                // Bluetooth readiness is only checked on open, and only when the feature is
                // enabled and the trip's car has the accessory.
                if (!showing && viewModel.bleEnabled.get()) {

                    // The permission check is asynchronous. Its result can raise a permission or
                    // location-off alert after the banner below has already been set.
                    PermissionHelper.getInstanceForActivity(getActivity().getSupportFragmentManager())
                            .validatePermissions(PermissionHelper.LOCATION_PERMISSIONS, permissionStatus -> {
                                if (permissionStatus.getDenied().size() > 1) {
                                    alertLocationPermissionRequiredForBt();
                                } else if (!LocationManager.isLocationEnabled()) {
                                    alertLocationTurnedOffRequiredForBt();
                                }
                            });


                    AccessoryManager accessoryManager = AccessoryManager.getInstance();
                    // Readiness is read before the connectivity refresh, and the offline flag is
                    // re-synced from the current network state rather than waiting for a bus
                    // event.
                    boolean isready = accessoryManager.isReadyToSendCommands();
                    onConnectivityChange(new NotifyConnectivityChangeEvent(ConnectionManager.getInstance().isNetworkAvailable()));
                    // Checks run in a fixed priority: Bluetooth off, then missing location
                    // permission, then location off, then ready, then not connected. Each earlier
                    // failure disables the close-range buttons.
                    if (!accessoryManager.isBluetoothOn()) {
                        setBannerMessage(KeyFobManager.CommandStatus.bluetoothOff);
                        enableRemoteStartButton(true);
                        enableCloseRangeButtons(false);
                    } else if (!PermissionHelper.isAccessLocationPermissionGranted()) {
                        setBannerMessage(KeyFobManager.CommandStatus.locationPermissionDenied);
                        enableRemoteStartButton(true);
                        enableCloseRangeButtons(false);
                    } else if (!LocationManager.isLocationEnabled()) {
                        setBannerMessage(KeyFobManager.CommandStatus.locationOff);
                        enableRemoteStartButton(true);
                        enableCloseRangeButtons(false);
                    } else if (isready) {
                        setBannerMessage(KeyFobManager.CommandStatus.connected);
                        enableRemoteStartButton(false);
                        enableCloseRangeButtons(true);
                    } else { //not connected
                        enableRemoteStartButton(true);
                        enableCloseRangeButtons(false);
                        // In the not-connected case, checkDigitalKeyTime may replace the banner.
                        // The spinner then follows showBtSpinner as left by the last status
                        // banner, and an ongoing connection attempt overrides the banner with
                        // connecting.
                        checkDigitalKeyTime();
                        if (showBtSpinner) {
                            binding.scanningProgressbar.setVisibility(VISIBLE);
                        } else {
                            binding.scanningProgressbar.setVisibility(INVISIBLE);
                        }
                        if (accessoryManager.isConnecting()) {
                            setBannerMessage(KeyFobManager.CommandStatus.connecting);
                        }
                    }
                }

                if (layoutAnimationListener != null) layoutAnimationListener.onAnimationStart();
            }
        });
        // Because showing flips only at the end of the slide, a false value here means the panel
        // is opening. Only then does the blur fade run alongside the slide; without an animator it
        // just logs.
        AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder builder = set.play(slidingAnimator);
        if (!isShowing()) {
            if (blurAlphaAnimator != null) {
                builder.with(blurAlphaAnimator);
            } else {
                LogManager.e(TAG, new IllegalStateException("No blur animator"));
            }
        }

        set.setInterpolator(new FastOutSlowInInterpolator());
        set.setDuration(400);
        set.start();
    }

    /**
     * With a digital key there are three outcomes: a yellow "get ready" banner with the key's
     * start time when it is too early to connect, the overdue state when a final key's end time
     * has passed, or the blue searching banner. Without a key, the overdue state is shown once the
     * trip's end time has passed.
     */
    public void checkDigitalKeyTime() {
        AccessoryManager accessoryManager = AccessoryManager.getInstance();
        DigitalKey digitalKey = accessoryManager.getCurrentDigitalKey();
        Date now = new Date();
        if (digitalKey != null) {
            boolean isFinalDigitalKey = DigitalKeyManager.getInstance().isDigitalKeyFinal(digitalKey);
            boolean isKeyTimePassed = now.after(digitalKey.getEndTime());

            if (accessoryManager.isTooEarlyToConnect()) {
                String dateTime = DATE_FORMAT.format(digitalKey.getStartTime());
                setBannerMessage(getContext().getString(R.string.kBLEGetReady, dateTime),
                        R.drawable.ic_fob_attn, yellowColor, null);
            } else {
                if (isFinalDigitalKey && isKeyTimePassed) {
                    onTripOverDue();
                } else {
                    setBannerMessage(getContext().getString(R.string.kBLESearchingForCar),
                            R.drawable.ic_fob_scan, blueColor, null);
                }
            }
        } else if (currentReservation != null && now.getTime() > currentReservation.getEndDateTime()) {
            onTripOverDue();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Closing goes through toggleLayout, so the blur is removed the same way as on a manual
     * toggle.
     */
    public void hideIfShowing() {
        if (showing) {
            toggleLayout();
        }
    }

    /**
     * SUCCESS and UNSUCCESS are final states. They reset after FobItemLayout.RESET_DELAY_IN_MILLIS
     * and make every button clickable again. Any other state, such as LOADING, makes every other
     * button unclickable, so one command runs at a time: loading on lock blocks unlock, horn,
     * remote start and lockbox until lock reports back.
     */
    public void setFobButtonState(FobItemLayout layout, int state) {
        LogManager.d(TAG, layout.toString() + ", state: " + state);
        if (state == FobItemLayout.SUCCESS || state == FobItemLayout.UNSUCCESS) {
            layout.setState(state, FobItemLayout.RESET_DELAY_IN_MILLIS);
            for (FobItemLayout button : fobButtons) {
                button.setClickable(true);
            }
        } else {
            layout.setState(state);
            for (FobItemLayout button : fobButtons) {
                if (button != layout) {
                    button.setClickable(false);
                }
            }
        }
    }

    public LayoutKeyfobBinding getBinding() {
        return binding;
    }

    public UserReservation getCurrentReservation() {
        return currentReservation;
    }

    /**
     * Stores the trip and pushes it into the view model. The lockbox intro is shown at most once
     * per reservation guid and only while the panel is open. The preference is written before
     * showing so a repeat call does not show it again.
     */
    public void setCurrentReservation(UserReservation currentReservation) {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Setting current reservation on KeyFobLayout"));
        AccessoryManager accessoryManager = AccessoryManager.getInstance();

        this.currentReservation = currentReservation;
        viewModel.set(currentReservation);

        if (showing && currentReservation != null && currentReservation.getLockboxCode() != null &&
                !GMPreferenceHelper.isLockboxIntroShowed(currentReservation.getReservationGuid())) {
            GMPreferenceHelper.setLockboxIntroShowed(currentReservation.getReservationGuid());
            LockboxIntroDialogFragment.newInstance(currentReservation.getReservationGuid())
                    .show(getActivity().getSupportFragmentManager(), "lockboxIntro");
        }

        // The disconnected banner is set only when the accessory is neither connected nor
        // connecting, so a live or pending link keeps its current banner.
        if (!accessoryManager.isConnected() && !accessoryManager.isConnecting()) {
            setBannerMessage(KeyFobManager.CommandStatus.disconnected);
        }
    }

    public void setExtendTripBtnLoading(boolean isLoading) {
        viewModel.extendTripLoading.set(isLoading);
    }

    private void setLayoutBackground(int color) {
        // noinspection ResourceAsColor
        binding.getRoot().setBackgroundColor(color);
    }

    public void setLayoutAnimationListener(LayoutAnimationListener layoutAnimationListener) {
        this.layoutAnimationListener = layoutAnimationListener;
    }

    /**
     * Disables every fob button and shows a red banner with the support number. Tapping the banner
     * opens the dialer through callContact, and the scanning spinner is hidden.
     */
    private void onTripOverDue() {
        enableRemoteStartButton(false);
        enableCloseRangeButtons(false);

        String text = getContext().getString(R.string.kBLECarLate) + " " +
                DataProviderApplication.getConfigManager().getSupportPhoneNumber();
        setBannerMessage(text, R.drawable.ic_fob_attn, redColor, callContact);
        binding.scanningProgressbar.setVisibility(INVISIBLE);
    }

    /**
     * Maps a command status to banner text, icon, colour and optional click. A null status hides
     * the banner instead. showBtSpinner is cleared first and set again only by the searching and
     * connecting cases, and the spinner visibility is applied from it at the end.
     */
    public void setBannerMessage(KeyFobManager.CommandStatus status) {
        if (status == null) {
            binding.statusText.setVisibility(GONE);
            return;
        }
        // The scan icon is the default for cases that set no image. success sets image to 0, which
        // leaves the banner with no icon.
        int image = R.drawable.ic_fob_scan;
        String message = "";
        View.OnClickListener listener = null;
        int color;
        FragmentActivity activity = (FragmentActivity) getContext();

        showBtSpinner = false;
        switch (status) {
            case SCANNING:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_warn);
                message = activity.getResources().getString(R.string.kBLESearchingForCar);
                showBtSpinner = true;
                break;
            case STOPPED_SCAN:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_warn);
                message = activity.getResources().getString(R.string.kBLESearchingForCar);
                break;
            case mustBeNearby:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_warn);
                message = getResources().getString(R.string.kBLESearchingForCar);
                showBtSpinner = true;
                break;
            case success:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_success);
                message = "" + activity.getResources().getString(R.string.kSuccessClean);
                image = 0;
                break;
            case fail:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_fail);
                message = "" + activity.getResources().getString(R.string.kFailedClean);
                message += '\n' + activity.getResources().getString(R.string.kTryAgain);
                image = R.drawable.ic_fob_attn;
                break;
            case connected:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_success);
                message = activity.getResources().getString(R.string.kBLEConnectedToCar);
                image = R.drawable.ic_fob_bt;
                break;
            case disconnected:
                // disconnected repeats the checks used when the panel opens, in the same order.
                // Only when Bluetooth, permission and location are all fine does it fall through
                // to the blue searching banner.
                if (!AccessoryManager.getInstance().isBluetoothEnabled()) {
                    color = ContextCompat.getColor(activity, R.color.key_fob_message_yellow);
                    message = activity.getResources().getString(R.string.kBlueToothReqMessage);
                    image = R.drawable.ic_fob_attn;
                } else if (!PermissionHelper.isAccessLocationPermissionGranted()) {
                    color = ContextCompat.getColor(activity, R.color.key_fob_message_yellow);
                    message = activity.getResources().getString(R.string.kAndroidLocationPermissionReqMessage);
                    image = R.drawable.ic_fob_attn;
                } else if (!LocationManager.isLocationEnabled()) {
                    color = ContextCompat.getColor(activity, R.color.key_fob_message_yellow);
                    message = activity.getResources().getString(R.string.kAndroidLocationReqMessage);
                    image = R.drawable.ic_fob_attn;
                } else {
                    color = ContextCompat.getColor(activity, R.color.key_fob_message_warn);
                    message = activity.getResources().getString(R.string.kBLESearchingForCar);
                    // The spinner appears only when the trip itself has BLE enabled; either way
                    // the case ends with the searching banner.
                    if (currentReservation != null && currentReservation.isBleEnabled()) {
                        showBtSpinner = true;
                        break;
                    }
                }
                break;
            case bluetoothOff:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_yellow);
                message = activity.getResources().getString(R.string.kBlueToothReqMessage);
                image = R.drawable.ic_fob_attn;
                break;
            case locationOff:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_yellow);
                message = activity.getResources().getString(R.string.kAndroidLocationReqMessage);
                image = R.drawable.ic_fob_attn;
                break;
            case locationPermissionDenied:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_yellow);
                message = activity.getResources().getString(R.string.kAndroidLocationPermissionReqMessage);
                image = R.drawable.ic_fob_attn;
                break;
            case authError:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_fail);
                message = activity.getResources().getString(R.string.kFobBluetoothAuthError);
                image = R.drawable.ic_fob_attn;
                break;
            case DIGITAL_KEY_ERROR:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_fail);
                message = activity.getResources().getString(R.string.kUnableToObtainDigitalKey) + " "
                        + configManager.getSupportPhoneNumber();
                listener = callContact;
                image = R.drawable.ic_fob_attn;
                break;
            case VEHICLE_ALREADY_IN_RESERVATION:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_fail);
                message = activity.getResources().getString(R.string.kBLECarUnavailable) + " "
                        + configManager.getSupportPhoneNumber();
                listener = callContact;
                image = R.drawable.ic_fob_attn;
                break;
            case TOO_SOON_FOR_DIGITAL_KEY:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_yellow);
                String dateTime = "";
                // If the earliest fetch time cannot be formatted, the error is logged and the
                // message is built with an empty time.
                try {
                    dateTime = DATE_FORMAT.format(currentReservation.getEarliestKeyFetchTime());
                } catch (Exception ex) {
                    LogManager.e(TAG, ex);
                }
                message = getContext().getString(R.string.kBLEGetReady, dateTime);
                image = R.drawable.ic_fob_attn;
                break;
            case timeout:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_fail);
                message = activity.getResources().getString(R.string.kFobBluetoothTimeout);
                image = R.drawable.ic_fob_attn;
                break;
            case retrying:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_warn);
                message = activity.getResources().getString(R.string.kFobBluetoothFailedRetrying);
                image = R.drawable.ic_fob_attn;
                break;
            case connecting:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_warn);
                message = activity.getResources().getString(R.string.kBLEConnecting);
                showBtSpinner = true;
                break;
            case bluetoothUnavailable:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_fail);
                message = activity.getResources().getString(R.string.kBluetoothUnavailable);
                image = R.drawable.ic_fob_attn;
                break;
            // Besides the banner, this case opens a Bluetooth error dialog each time the status is
            // set.
            case bluetoothSystemFailure:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_fail);
                message = activity.getResources().getString(R.string.kBluetoothErrorDescription);
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                DialogFragment fragment = BluetoothErrorFragment.newInstance();
                fragment.show(ft, "dialog");
                image = R.drawable.ic_fob_attn;
                break;
            // Any status not listed above falls back to the red network-error banner.
            default:
                color = ContextCompat.getColor(activity, R.color.key_fob_message_fail);
                message = activity.getResources().getString(R.string.kNetworkError);
                image = R.drawable.ic_fob_attn;
                break;
        }
        setBannerMessage(message, image, color, listener);
        if (!showBtSpinner) {
            binding.scanningProgressbar.setVisibility(INVISIBLE);
        } else {
            binding.scanningProgressbar.setVisibility(VISIBLE);
        }
        LogManager.getInstance().writeLog(
                new LogEntry(this, LogManager.LogType.LogTypeInfo, "Setting banner message to: " + message));
    }

    /**
     * Always makes the banner visible. Passing a null listener removes any click left from an
     * earlier banner, such as the dial action.
     */
    public void setBannerMessage(String message, int image, int color, View.OnClickListener onClickListener) {
        binding.statusText.setVisibility(VISIBLE);
        binding.statusText.setBackgroundColor(color);
        binding.statusText.setText(message);
        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0);
        binding.statusText.setOnClickListener(onClickListener);
    }

    /**
     * Covers lock, unlock, horn and lockbox; remote start is handled separately by
     * enableRemoteStartButton.
     */
    public void enableCloseRangeButtons(boolean enable) {
        binding.btnKeyFobLock.enable(enable);
        binding.btnKeyFobUnlock.enable(enable);
        binding.btnKeyFobHorn.enable(enable);
        binding.btnKeyfobLockbox.enable(enable);
    }

    public void enableRemoteStartButton(boolean enable) {
        binding.btnKeyfobRemoteStart.enable(false);
    }

    /**
     * An expired digital key is treated the same as an overdue trip.
     */
    public void digitalKeyExpired() {
        onTripOverDue();
    }

    private FobItemLayout fobButtons[];
    private View.OnClickListener callContact;

    /**
     * Valet trips get the valet remote-start dialog. Others get the standard dialog with the
     * connected message.
     */
    public void showRemoteStartDialog() {
        FragmentActivity context = (FragmentActivity) getContext();
        if (currentReservation.isValet()) {
            DialogFragment fragment = RemoteStartValetDialogFragment.newInstance();
            fragment.show(context.getSupportFragmentManager(), "dialog");
        } else {
            RemoteStartDialogFragment.newInstance(context.getString(R.string.kRemoteStartConnected)).
                    show(context.getSupportFragmentManager(),
                            "fragmentRemoteStartDialog");
        }
    }

    /**
     * Called by the event bus while registered between onStart and onStop, and also directly from
     * animateLayout to refresh the offline flag.
     */
    @Subscribe
    public void onConnectivityChange(NotifyConnectivityChangeEvent event) {
        viewModel.isOffline.set(!event.isOnline());
    }

    /**
     * Lock, unlock, horn and lockbox act only while their view is activated; otherwise the click
     * does nothing. The strings sent match the names getFobItemView(Cmd) maps back to buttons.
     * Remote start only shows a toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnKeyFobUnlock:
                if (v.isActivated()) {
                    this.keyFobManager.sendKeyfobCommand("UNLOCK");
                }
                break;
            case R.id.btnKeyFobLock:
                if (v.isActivated()) {
                    keyFobManager.sendKeyfobCommand("LOCK");
                }
                break;
            case R.id.btnKeyfobRemoteStart:
                GeneralUtils.showToast(R.string.kFOBHeatCoolNotAvailable);
                break;
            case R.id.btnKeyFobHorn:
                if (v.isActivated()) {
                    keyFobManager.sendKeyfobCommand("HORN");
                }
                break;
            case R.id.btnKeyfobLockbox:
                if (v.isActivated()) {
                LockboxCodeDialogFragment.newInstance(currentReservation.getLockboxCode(), false)
                     .show(activity.getSupportFragmentManager(), "lockboxCodeDialog");
                }
                break;
            default:
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "Unknown command, ignoring..."));
                break;

        }
    }

    /**
     * Success and Failure are shown on the button that sent the command. If the command does not
     * map to a button, setFobItemStatus shows the status on the banner instead. Auth failure,
     * retrying, timeout and unknown results go to the banner only.
     */
    public void onBleCommandComplete(Cmd cmd, Cmd.CmdResult result) {
        FobItemLayout item = getFobItemView(cmd);
        switch (result) {
            case Success:
                setFobItemStatus(item, KeyFobManager.CommandStatus.success);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Received successful response from accessory"));
                break;
            case Failure:
                setFobItemStatus(item, KeyFobManager.CommandStatus.fail);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Received failure response from accessory"));
                break;
            case AuthFailure:
                setBannerMessage(KeyFobManager.CommandStatus.authError);

                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Received auth failure response from accessory"));
                break;
            case Retrying:
                setBannerMessage(KeyFobManager.CommandStatus.retrying);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Retrying"));
                break;
            case Timeout:
                setBannerMessage(KeyFobManager.CommandStatus.timeout);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Received timeout response from accessory"));
                break;
            default:
                setBannerMessage(KeyFobManager.CommandStatus.fail);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Received unknown response from accessory"));
                break;
        }
    }

    /**
     * API actions use their own names, such as doorLock, which are mapped to buttons separately
     * from the Bluetooth command names. Only a successful remote start schedules the to-drive
     * dialog after DRIVE_DIALOG_DELAY_MILLIS.
     */
    public void onApiCommandComplete(String action, boolean success) {
        FobItemLayout item = getFobItemView(action);
        setFobItemStatus(item, KeyFobManager.CommandStatus.getSuccessOrFailStatus(success));

        if (binding.btnKeyfobRemoteStart == item && success) {
            binding.btnKeyfobRemoteStart.postDelayed(() -> ToDriveDialogFragment.newInstance()
                    .show(activity.getSupportFragmentManager(), "to_drive"), DRIVE_DIALOG_DELAY_MILLIS);
        }
    }

    /**
     * The lockbox button has no loading case, and any unlisted action leaves item null, so nothing
     * changes.
     */
    public void setItemLoading(KeyFobManager.KeyFobLoading keyFobAction) {
        FobItemLayout item = null;
        switch (keyFobAction) {
            case lock:
                item = binding.btnKeyFobLock;
                break;
            case unlock:
                item = binding.btnKeyFobUnlock;
                break;
            case horn:
                item = binding.btnKeyFobHorn;
                break;
            case remoteStart:
                item = binding.btnKeyfobRemoteStart;
                break;
        }
        if (item != null) {
            setFobButtonState(item, FobItemLayout.LOADING);
        }
    }

    /**
     * Maps a Bluetooth command name to its button. Unknown names are logged and return null, which
     * sends the status to the banner.
     */
    private FobItemLayout getFobItemView(Cmd cmd) {
        if (cmd.name() != null) {
            switch (cmd.name()) {
                case "RemoteStart":
                    return binding.btnKeyfobRemoteStart;
                case "LOCK":
                    return binding.btnKeyFobLock;
                case "UNLOCK":
                    return binding.btnKeyFobUnlock;
                case "HORN":
                    return binding.btnKeyFobHorn;
                default:
                    LogManager.e(TAG, new IllegalArgumentException("Not handled command: " + cmd));
            }
        }
        return null;
    }

    /**
     * Maps an API action to its button. action must be non-null, since a switch on a null String
     * throws NullPointerException. Unknown actions are logged and return null.
     */
    private FobItemLayout getFobItemView(String action) {
        switch (action) {
            case "engineStart":
                return binding.btnKeyfobRemoteStart;
            case "alertStart":
                return binding.btnKeyFobHorn;
            case "doorLock":
                return binding.btnKeyFobLock;
            case "doorUnlock":
                return binding.btnKeyFobUnlock;
            default:
                LogManager.e(TAG, new IllegalArgumentException("Not handled command: " + action));
        }
        return null;
    }

    public void setKeyFobManager(KeyFobManager keyFobManager) {
        this.keyFobManager = keyFobManager;
    }

    /**
     * With a button, only success and fail are applied, and other statuses are just logged. With
     * no button, the status is shown on the banner.
     */
    private void setFobItemStatus(FobItemLayout item, KeyFobManager.CommandStatus status) {
        if (item != null) {
            switch (status) {
                case success:
                    setFobButtonState(item, FobItemLayout.SUCCESS);
                    break;
                case fail:
                    setFobButtonState(item, FobItemLayout.UNSUCCESS);
                    break;
                default:
                    LogManager.e(TAG, new IllegalArgumentException("Not supported status: " + status));
            }
        } else {
            setBannerMessage(status);
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Modal alert that cannot be dismissed by touching outside. Settings opens the system
     * location-source screen, and Cancel only closes the dialog.
     */
    private void alertLocationTurnedOffRequiredForBt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(GeneralUtils.getString(R.string.kLocationIsOff));
        builder.setMessage(GeneralUtils.getString(R.string.kAndroidLocationReqMessage));
        builder.setPositiveButton(GeneralUtils.getString(R.string.kSettings),
                (dialog, which) -> {
                    Intent viewIntent = new Intent();
                    viewIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    getContext().startActivity(viewIntent);
                });
        builder.setNegativeButton(GeneralUtils.getString(R.string.kCancel),
                (dialog, which) -> {

                });
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Settings runs the location-permission check again. If that check still reports denials, it
     * opens this app's details screen in a new task, kept out of history and recents.
     */
    private void alertLocationPermissionRequiredForBt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(GeneralUtils.getString(R.string.kAndroidLocationPermissionRequired));
        builder.setMessage(GeneralUtils.getString(R.string.kAndroidLocationPermissionReqMessage));
        builder.setPositiveButton(GeneralUtils.getString(R.string.kSettings),
                (dialog, which) -> {
                    PermissionHelper.getInstanceForActivity(getActivity().getSupportFragmentManager())
                            .validatePermissions(PermissionHelper.LOCATION_PERMISSIONS, permissionStatus -> {
                                if (permissionStatus.getDenied().size() > 1) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                    intent.setData(uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    getContext().startActivity(intent);
                                }
                            });
                });
        builder.setNegativeButton(GeneralUtils.getString(R.string.kCancel),
                (dialog, which) -> {
                });
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Both callbacks come from the slide animator's listener in animateLayout. onAnimationStart
     * runs after the Bluetooth banner setup, and onAnimationEnd runs after showing has been
     * flipped.
     */
    public interface LayoutAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
