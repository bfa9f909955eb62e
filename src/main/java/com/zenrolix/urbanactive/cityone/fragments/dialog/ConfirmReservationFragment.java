/*
 * Shows a confirmation dialog before a reservation is created, sends the reservation request, and
 * turns the server's answer into a follow-up dialog or toast. newInstance stores the caller's
 * bundle in mBundle, and onSaveInstanceState plus onCreateView carry it across recreation. The
 * message, the outgoing request and the success hand-off are all read from that bundle. A primary
 * click shows a blocking progress dialog and passes a PostMakeReservationRequest to
 * ReservationManager. The outcome comes back as a NotifyCreateReservationEvent on the event bus,
 * which closes the progress dialog and this dialog and picks the next screen by status code.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.ApiCodeConstants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyCreateReservationEvent;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.oneWay.OneWayManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.PostMakeReservationRequest;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class ConfirmReservationFragment extends GenericMavenDialogFragment {

    /**
     * Created in onCreateView, shown when the request is sent and dismissed first thing in the
     * result listener.
     */
    private ProgressDialog progress;
    /**
     * Caller-supplied values, held in a field rather than fragment arguments. Keys read here:
     * preAuthAmount, stationId, returnStationId, isImmediate, vehicleImage, startDateTime,
     * endDateTime, vehicleId, promoCode, installments and quoteId.
     */
    private Bundle mBundle;

    /**
     * Sets the field directly, so after the system recreates the fragment, mBundle starts out null
     * and must be restored from saved state.
     */
    public static ConfirmReservationFragment newInstance(Bundle bundle) {
        ConfirmReservationFragment frag = new ConfirmReservationFragment();
        frag.mBundle = bundle;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Restores from the key written in onSaveInstanceState only when the field is empty, so a
        // freshly passed bundle always wins.
        if (mBundle == null && savedInstanceState != null) {
            mBundle = savedInstanceState.getBundle("mBundle");
        }
        String strMessage = buildMessage();
        // Installs UnhandledExceptionCatcher as the process-wide default handler for uncaught
        // exceptions on any thread without their own handler, not just for this dialog.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        setTopImage();

        progress = new ProgressDialog(getActivity());
        progress.setTitle(getResources().getString(R.string.kConfirmingReservation));
        progress.setMessage(getResources().getString(R.string.kConfirmingReservationDescription));
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progress.setCanceledOnTouchOutside(false);

        tvTitle.setVisibility(View.GONE);
        tvMessage.setText(strMessage);
        // The message is drawn at 12sp and aligned to the view start instead of the base dialog's
        // styling.
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvMessage.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
        // Horizontal padding becomes 12dp in pixels, and the existing top padding is reused for
        // both top and bottom.
        int paddingTop = tvMessage.getPaddingTop();
        int padding = GeneralUtils.getPixelsFromDp(DataProviderApplication.getInstance(), 12);
        tvMessage.setPadding(padding, paddingTop, padding, paddingTop);
        btnPrimary.setText(resources.getString(R.string.kConfirmReservationTitle));
        // The secondary and close buttons are both shown. Each records the same cancel analytics
        // and closes through the base class's close handling.
        btnSecondary.setVisibility(View.VISIBLE);
        btnSecondary.setText(resources.getString(R.string.kCancel));
        btnClose.setVisibility(View.VISIBLE);
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "ConfirmReservationFragment launched"));
        return rootView;
    }

    private void setTopImage() {
        ViewGroup.LayoutParams layoutParams = binding.ivMavenDialogTopIcon.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.ivMavenDialogTopIcon.setLayoutParams(layoutParams);
        binding.ivMavenDialogTopIcon.setImageResource(R.drawable.ic_preauth_res);
        binding.ivMavenDialogTopIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the body text from the pre-authorisation amount, the currency symbol and, for round
     * trips, the cancel window. A one-way rental returns early with its own format and no cancel
     * window.
     */
    private String buildMessage() {
        Resources resources = getResources();

        // A missing key returns the -1 default, which is shown as the localised N/A answer instead
        // of a number.
        int preAuthAmount = mBundle.getInt("preAuthAmount", -1);
        String preAuthAmountText;
        if (preAuthAmount == -1) {
            preAuthAmountText = GeneralUtils.getString(R.string.kCleanerNAAnswer);
        } else {
            preAuthAmountText = Integer.toString(preAuthAmount);
        }
        String message;
        // For one-way rentals, String.format fills only the currency symbol and the amount text.
        if(OneWayManager.getInstance().isOneWaySelected()){
            message = String.format(GeneralUtils.getString(R.string.kOneWayConfirmMessageFormatted),
                    configManager.getCurrencySymbol(),
                    preAuthAmountText);
            return message;
        }
        int cancelWindowInMin = configManager.getReservationCancelWindowInMins();
        // With MINS_PER_HOUR at 60, a 90-minute window takes the hours branch and integer division
        // gives 1, dropping the remaining 30 minutes. A 45-minute window takes the minutes branch
        // and shows 45.
        if (cancelWindowInMin >= Constants.MINS_PER_HOUR) {
            //Uses a different message if the cancel window is in hours
            int windowInHours = cancelWindowInMin / Constants.MINS_PER_HOUR;
            // The same hour count is supplied as the third, fourth and fifth format arguments
            // after the currency symbol and amount.
            message = resources.getString(R.string.kRTConfirmMessageConfigurableHours,
                    configManager.getCurrencySymbol(),
                    preAuthAmountText,
                    String.valueOf(windowInHours),
                    String.valueOf(windowInHours),
                    String.valueOf(windowInHours));
        } else {
            //Uses shorthand if the cancel window length is in MINUTES
            message = resources.getString(R.string.kRTConfirmMessageConfigurableMinutes,
                    configManager.getCurrencySymbol(),
                    preAuthAmountText,
                    String.valueOf(cancelWindowInMin),
                    String.valueOf(cancelWindowInMin),
                    String.valueOf(cancelWindowInMin));
        }
        return message;
    }

    /**
     * Sends the request first, then writes the user-action log and the two analytics events. The
     * result itself arrives later through createReservationListener.
     */
    @Override
    public void btnPrimaryClicked() {
        onSubmitConfirmReservationClicked();
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction,
                "User elected to confirm reservation"));

        HashMap<String, Object> extras = new HashMap<>();
        extras.put(GeneralUtils.getString(R.string.Maven_VehicleDetail_Confirm), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_VehicleDetail_Confirm, extras);

        AnalyticsManager.getInstance().logConfirmReservation();
    }

    /**
     * Logs the cancel, then calls the base class's btnXClicked directly. Calling this class's
     * override would record the cancel analytics and log a second time.
     */
    @Override
    public void btnSecondaryClicked() {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put(GeneralUtils.getString(R.string.Maven_VehicleDetail_Cancel), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_VehicleDetail_Cancel, extras);
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction,
                "User elected to cancel confirmation screen"));
        super.btnXClicked();
    }

    /**
     * Same cancel analytics and log as the secondary button, followed by the base class's close
     * handling.
     */
    @Override
    public void btnXClicked() {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put(GeneralUtils.getString(R.string.Maven_VehicleDetail_Cancel), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_VehicleDetail_Cancel, extras);
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction,
                "User elected to cancel confirmation screen"));
        super.btnXClicked();
    }

    /**
     * Delivered from the first onStart until onDestroy, while the fragment is registered on the
     * event bus, so it can arrive while the app is in the background.
     */
    @Subscribe
    public void createReservationListener(NotifyCreateReservationEvent event) {
        // The event's own bundle is reused. On success, extra values from mBundle are added and
        // the whole bundle is passed to ThankYouFragment. On failure, it supplies the code and
        // message.
        Bundle bundle = event.args;
        // Dismissed before branching, so the spinner goes away on every outcome, including ones
        // that show nothing further.
        progress.dismiss();
        boolean isSuccess = event.success;
        if (isSuccess) {
            // Carries the stations, the immediate flag and the vehicle image from the original
            // bundle into the thank-you dialog's arguments.
            int stationId = mBundle.getInt("stationId");
            int returnStationId = mBundle.getInt("returnStationId");
            bundle.putInt("stationId", stationId);
            bundle.putInt("returnStationId", returnStationId);
            bundle.putBoolean("isImmediate", mBundle.getBoolean("isImmediate"));

            if (mBundle.getBoolean("isImmediate")) {
                // Only immediate reservations clear this stored preference. Scheduled ones leave
                // it in place.
                GMPreferenceHelper.removePreference("CUSTOM_PREF_ID_SHARED_SECRET");
            }

            bundle.putString("vehicleImage", mBundle.getString("vehicleImage"));
            ThankYouFragment successDialogFragment = ThankYouFragment.newInstance(bundle);
            // Added allowing state loss, as the result may arrive while the app is in the
            // background; the dialog shows when the user returns.
            getFragmentManager().beginTransaction().add(successDialogFragment, "thank_you_dialog").commitAllowingStateLoss();

            // Closes the confirmation dialog right after the thank-you dialog is queued,
            // tolerating a saved state.
            dismissAllowingStateLoss();
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "Reservation confirmation success"));
        } else {
            // A missing code reads as 0. Each failure code below gets its own screen, and anything
            // unmatched falls to the generic handling at the end.
            int statusCode = bundle.getInt("code");
            if (statusCode == ApiCodeConstants.NOT_AUTHORIZED_TO_CREATE_RESERVATIONS) {
                // This is the only failure branch that dismisses this dialog before showing the
                // next one.
                dismissAllowingStateLoss();
                ReservationNotAuthorizedFragment notAuthorizedFragment = ReservationNotAuthorizedFragment.newInstance();
                notAuthorizedFragment.show(getFragmentManager(), "user_dialog");
            } else if (statusCode == ApiCodeConstants.USER_NEGATIVE_ACCOUNT_BALANCE_ERROR_CODE) {
                NegativeAccountBalanceDialogFragment dialogFragment = new NegativeAccountBalanceDialogFragment();
                dialogFragment.show(getFragmentManager(), "dialog");
            } else if (statusCode == ApiCodeConstants.RESERVATION_FAIL_LICENSE_EXPIRED) {
                String title = GeneralUtils.getString(R.string.kExpiredDriversLicenseTitle);
                String subTitle = GeneralUtils.getString(R.string.kExpiredDriversLicenseMessage);
                String update = GeneralUtils.getString(R.string.kExpiredDriversLicenseButton);
                String close = GeneralUtils.getString(R.string.kClose);
                GenericMavenDialogFragment fragment = GenericMavenDialogFragment.newBasicDialogInstance(title, subTitle, update, close);
                fragment.setPrimaryButtonListener(() -> {
                    MyInfoManager.getInstance().handleLicenseErrors();
                });
                fragment.show(getFragmentManager(), "missing_license");
            } else if (statusCode == ApiCodeConstants.RESERVATION_FAIL_LICENSE_MISSING) {
                String title = GeneralUtils.getString(R.string.kExpiredMissingLicenseTitle);
                String subTitle = GeneralUtils.getString(R.string.kMissingDriversLicenseMessage);
                String submit = GeneralUtils.getString(R.string.kExpiredDriversLicenseButton);
                String close = GeneralUtils.getString(R.string.kClose);
                GenericMavenDialogFragment fragment = GenericMavenDialogFragment.newBasicDialogInstance(title, subTitle, submit, close);
                fragment.setPrimaryButtonListener(() -> {
                    MyInfoManager.getInstance().handleLicenseErrors();
                });
                fragment.show(getFragmentManager(), "missing_license");
            } else if (statusCode == ApiCodeConstants.ENROLLMENT_FEE_NOT_PROCESSED) {
                String message = bundle.getString("message");
                GeneralUtils.showToast(message);
            } else if (statusCode == ApiCodeConstants.RESERVATION_PAYMENT_FAIL && configManager.showDialogOnPaymentFailResResponse()){
                ClickableEmailDialogFragment fragment = ClickableEmailDialogFragment.newInstance(bundle);
                fragment.show(getFragmentManager(), "dialog");
            } else if (statusCode == ApiCodeConstants.DL_NOT_VERIFIED) {

                String title = GeneralUtils.getString(R.string.kDriversLicenseNotVerifiedTitle);
                String message = GeneralUtils.getString(R.string.kDriversLicenseNotVerifiedMessage);
                String close = GeneralUtils.getString(R.string.kClose);

                GenericMavenDialogFragment frag = GenericMavenDialogFragment.newBasicDialogInstance(title, message, close);
                frag.show(getFragmentManager(), "dl_not_verified");

            } else if (statusCode == ApiCodeConstants.DL_SUBMISSION_ERROR) {

                String error = GeneralUtils.getString(R.string.kError);
                String message = GeneralUtils.getString(R.string.kDLSubmissionError);
                String dismiss = GeneralUtils.getString(R.string.kClose);

                GenericMavenDialogFragment frag = GenericMavenDialogFragment.newBasicDialogInstance(error, message, dismiss);
                frag.show(getFragmentManager(), "dl_sub_error");

            } else if(statusCode == ApiCodeConstants.RECONSENT_ERROR_CODE) {
               //no dialog is shown for this code
            } else {
                // Generic handling: a non-empty server message is shown in an error dialog.
                // Otherwise a generic toast is shown and an error log entry is written.
                String message = bundle.getString("message");
                if(!GeneralUtils.isNullOrEmpty(message)) {

                    String error = GeneralUtils.getString(R.string.kError);
                    String dismiss = GeneralUtils.getString(R.string.kDismiss);

                    GenericMavenDialogFragment frag = GenericMavenDialogFragment.newBasicDialogInstance(error, message, dismiss);
                    frag.show(getFragmentManager(), "dialog");

                } else {
                    GeneralUtils.showToast(GeneralUtils.getString(R.string.kGenericError));
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Reservation confirmation failure"));
                }
            }
        }
        // Runs after every branch, so this dialog closes whatever the outcome. State loss is
        // allowed, as the result may arrive while the app is in the background.
        dismissAllowingStateLoss();
    }


    /**
     * Shows the progress dialog, then builds the request from mBundle. Missing keys read as 0,
     * false or null.
     */
    public void onSubmitConfirmReservationClicked() {
        progress.show();
        final long startDateTime = mBundle.getLong("startDateTime");
        final long endDateTime = mBundle.getLong("endDateTime");
        final int dropOffStation = mBundle.getInt("returnStationId");
        final int vehicleId = mBundle.getInt("vehicleId");
        final String promoCode = mBundle.getString("promoCode");
        final int installments = mBundle.getInt("installments");
        final boolean isImmediate = mBundle.getBoolean("isImmediate");

        PostMakeReservationRequest request = new PostMakeReservationRequest();
        request.setVehicleId(Integer.toString(vehicleId));
        // Installments are set only for a positive count, so 0 or a missing key leaves the field
        // unset.
        if(installments > 0) {
            request.setInstallments(installments);
        }

        // One-way requests are always immediate and open-ended (1), and send the drop-off station
        // with null start and end times.
        if (OneWayManager.getInstance().isOneWaySelected()) {
            request.setRentalType(Constants.ONE_WAY_TYPE);
            request.setImmediate(true);
            request.setOpenEnded(1);
            request.setDropOffStation(dropOffStation);
            request.setStartDateTime(null);
            request.setEndDateTime(null);
        } else {
            request.setRentalType(Constants.ROUND_TRIP_TYPE);
            request.setOpenEnded(0);
            if (isImmediate) {
                request.setImmediate(true);
            }
            String formattedStartDatetime = TimeUtil.formatPostReservationUTCServerDateTime(startDateTime);
            String formattedEndDatetime = TimeUtil.formatPostReservationUTCServerDateTime(endDateTime);
            request.setStartDateTime(formattedStartDatetime);
            request.setEndDateTime(formattedEndDatetime);
            request.setDropOffStation(null);
        }
        // The quote id is sent only when present and non-empty.
        if (!GeneralUtils.isNullOrEmpty(mBundle.getString("quoteId")))
            request.setQuoteId(mBundle.getString("quoteId"));

        // A promo code is sent only when the pricing promo-code feature is enabled, and is cleared
        // explicitly otherwise.
        if (getConfigManager().isFeaturePricingPromoCodes()) {
            request.setPromoCode(promoCode);
        } else {
            request.setPromoCode(null);
        }

        // The reply is not returned here. It reaches createReservationListener as a
        // NotifyCreateReservationEvent.
        ReservationManager.getInstance().createReservation(request);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onDestroy keeps a result that arrives while the
        // app is in the background from being missed.
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no result event is delivered to a destroyed
        // fragment.
        DataProviderApplication.unregisterForEvents(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "mBundle" key that onCreateView reads back after recreation.
        outState.putBundle("mBundle", mBundle);
    }


}
