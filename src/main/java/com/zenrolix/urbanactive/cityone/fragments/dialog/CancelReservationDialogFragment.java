/*
 * Asks the user to confirm cancelling a reservation, with wording and button labels that depend on
 * whether the config is in gig mode. newInstance works out the minutes left before the reservation
 * starts and packs them into arguments. onCreate unpacks them, and onSaveInstanceState writes the
 * same keys back. The view setup compares those minutes with the configured cancel window to pick
 * the message. Confirming hands the caller's extras bundle back to the target fragment as
 * RESULT_OK, which leaves the actual cancellation to that fragment. Event-bus registration lasts
 * only while the fragment is resumed.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

import java.util.Calendar;
import java.util.HashMap;

public class CancelReservationDialogFragment extends GenericMavenDialogFragment {

    private static final String TAG = CancelReservationDialogFragment.class.getName();

    public static final String EXTRA_BUNDLE = TAG + ".extraBundle";

    private Bundle extras;
    private String reservationId;
    private long diffMinutes;
    private ConfigManager configManager;

    public static CancelReservationDialogFragment newInstance(UserReservation reservation, Bundle extras) {
        CancelReservationDialogFragment fragment = new CancelReservationDialogFragment();
        Bundle args = new Bundle();

        // The minutes are counted from when the dialog is created, not when it is shown. A
        // reservation that has already started gives a negative value, which is always below the
        // cancel window.
        long difference = reservation.getStartDateTime() - Calendar.getInstance().getTimeInMillis(); // remaining time until start of reservation
        long diffMinutes = difference / Constants.MILLIS_PER_MIN;

        args.putString("reservationId", reservation.getReservationId());
        // The "diffHours" key actually holds minutes. onCreate and onSaveInstanceState read and
        // write the same key, so it must stay unchanged in all three places.
        args.putLong("diffHours", diffMinutes);
        args.putBundle(EXTRA_BUNDLE, extras);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Install the app-wide uncaught exception handler
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        // Arguments win over saved state, and the saved-state branch is used only when there are
        // no arguments. If neither exists, reservationId and extras stay null and diffMinutes
        // stays 0.
        if (getArguments() != null) {
            reservationId = getArguments().getString("reservationId");
            diffMinutes = getArguments().getLong("diffHours");
            extras = getArguments().getBundle(EXTRA_BUNDLE);
        } else if (savedInstanceState != null) {
            reservationId = savedInstanceState.getString("reservationId");
            diffMinutes = savedInstanceState.getLong("diffHours");
            extras = savedInstanceState.getBundle(EXTRA_BUNDLE);
        }

        configManager = DataProviderApplication.getConfigManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  super.onCreateView(inflater, container, savedInstanceState);
        if(configManager.isGigMode())
        {
            initGigViews(view);
        }
        else
        {
            initMavenViews(view);
        }

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "CancelReservationDialogFragment launched"));

        return view;
    }

    private void initGigViews(View view)
    {
        tvTitle.setText(getResources().getString(R.string.kCancelReservationTitle));
        int cancelWindowMins = configManager.getReservationCancelWindowInMins();
        // if outside the cancel window, show the standard message
        if (diffMinutes >= cancelWindowMins) {
            tvMessage.setText(getResources().getString(R.string.kCancelReservationMessage));
        } else {
            // otherwise, show the cancel window
            String message;
            // The reservation is looked up in ReservationManager by id. The duration worked out
            // from it is not used in the gig message.
            UserReservation currentReservation = ReservationManager.getInstance().getReservationById(reservationId);

            // reservation length in whole hours
            long duration = ((currentReservation.getEndDateTime() - currentReservation.getStartDateTime()) / Constants.MILLIS_PER_HR);

            // if bigger than 60 min, change to hour
            final int id;
            // Windows longer than MINS_PER_HOUR are shown in whole hours using integer division.
            // With MINS_PER_HOUR at 60, a 90-minute window reads as 1 hour, while a window of
            // exactly 60 stays in minutes.
            if (cancelWindowMins > Constants.MINS_PER_HOUR) {
                id = R.string.kCancelReservationMessageConfigurableHoursGig;
                cancelWindowMins /= Constants.MINS_PER_HOUR;
            } else {
                id = R.string.kCancelReservationMessageConfigurableMinutes;
            }
            // The window value is passed to the format string as text in its single argument.
            message = getString(id, String.valueOf(cancelWindowMins));

            tvMessage.setText(message);    
        }

        btnPrimary.setText(R.string.kYes);
        btnSecondary.setText(R.string.kNo);

    }

    public void initMavenViews(View view) {

        tvTitle.setText(getResources().getString(R.string.kCancelReservationTitle));
        int cancelWindowMins = configManager.getReservationCancelWindowInMins();
        // if outside the cancel window, show the standard message
        if (diffMinutes >= cancelWindowMins) {
            tvMessage.setText(getResources().getString(R.string.kCancelReservationMessage));
        } else {
            // otherwise, show the cancel window
            String message;
            UserReservation currentReservation = ReservationManager.getInstance().getReservationById(reservationId);

            // reservation length in whole hours
            double duration = (currentReservation.getEndDateTime() - currentReservation.getStartDateTime()) / Constants.MILLIS_PER_HR;

            // if bigger than 60 min, change to hour
            final int id;
            if (cancelWindowMins > Constants.MINS_PER_HOUR) {
                id = R.string.kCancelReservationMessageConfigurableHours;
                cancelWindowMins /= Constants.MINS_PER_HOUR;
            } else {
                id = R.string.kCancelReservationMessageConfigurableMinutes;
            }
            message = getString(id, String.valueOf(cancelWindowMins));

            // reservations longer than five days get an extra note
            if (duration > 120) {
                message += " " + getString(R.string.kCancelReservationMessage24HoursOverFiveDays);
            }

            tvMessage.setText(message);
        }

        btnPrimary.setText(R.string.kConfirm);

        btnSecondary.setText(R.string.kDISMISS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are received only between onResume and onPause, so nothing arrives while the
        // dialog is paused or hidden.
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DataProviderApplication.unregisterForEvents(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the same keys onCreate reads back when there are no arguments.
        outState.putBundle(EXTRA_BUNDLE, extras);
        outState.putString("reservationId", reservationId);
        outState.putLong("diffHours", diffMinutes);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void btnPrimaryClicked() {

        // The result goes to the target fragment only, and the caller's extras bundle is passed
        // back unchanged. Without a target fragment, confirming just closes the dialog.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra(EXTRA_BUNDLE, extras));
        }

        // Dismissing also triggers onDismiss, so a confirm records both the confirm action and the
        // dismiss action.
        dismiss();

        // Analytics tracking with Config and Pagename
        HashMap<String, Object> pageInformation = new HashMap<>();
        pageInformation.put(GeneralUtils.getString(R.string.Maven_MyTrips_UpcomingTrip_CancelActual), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_MyTrips_UpcomingTrip_CancelActual, pageInformation);
    }

    @Override
    public void btnSecondaryClicked() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every way the dialog closes, including confirm, No/Dismiss and a tap outside.
        // That means the dismiss analytics action is tracked each time.
        super.onDismiss(dialog);
        HashMap<String, Object> pageInformation = new HashMap<>();
        pageInformation.put(GeneralUtils.getString(R.string.Maven_MyTrips_UpcomingTrip_Cancel_Dimiss), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_MyTrips_UpcomingTrip_Cancel_Dimiss, pageInformation);
    }
}
