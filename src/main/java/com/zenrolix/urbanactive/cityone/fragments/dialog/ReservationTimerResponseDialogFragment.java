/*
 * Shows a prompt when a reservation timer fires, choosing the title, message and button labels
 * from the timer type given to the factory. The type and reservation ID are held in fields and
 * written to the saved state, and onCreateView reads them back on recreation before the switch
 * uses them. While the view is built, it may ask the digital-key manager to fetch a key for the
 * current reservation when the Bluetooth accessory feature is on. The primary button closes the
 * dialog and, for every type except the gig overdue one, posts an event that switches the home
 * screen to its my-trips tab.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.events.HomeScreenActivity.NotifyHSTabsEvent;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;

public class ReservationTimerResponseDialogFragment extends GenericMavenDialogFragment {

    /**
     * Each constant selects one branch of the switch in onCreateView; the two gig constants also
     * change the title and buttons.
     */
    public enum TimerType {
        UpcomingTripTimer,
        InProgressTripTimer,
        EndingTripTimer,
        OneWayEndingTripTimer,
        OverdueTripTimer,
        GigEndingSoonTripTimer,
        GigOverdueTripTimer
    }

    /**
     * Prefixed with the class name so these keys stay distinct from others written into the same
     * saved-state bundle.
     */
    private static final String TIMER_TYPE_EXTRA = ReservationTimerResponseDialogFragment.class.getName() + ".TIMER_TYPE";
    private static final String RES_ID_EXTRA = ReservationTimerResponseDialogFragment.class.getName() + ".RES_ID";

    private TimerType timerType;
    private String reservationID;

    /**
     * The values go into plain fields, not arguments, so they survive recreation only through
     * onSaveInstanceState and the restore in onCreateView.
     */
    public static ReservationTimerResponseDialogFragment newInstance(TimerType timerType, String reservationID) {
        ReservationTimerResponseDialogFragment reservationTimerResponseDialogFragment = new ReservationTimerResponseDialogFragment();
        reservationTimerResponseDialogFragment.timerType = timerType;
        reservationTimerResponseDialogFragment.reservationID = reservationID;
        return reservationTimerResponseDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Must run before the switch below: a recreated instance starts with both fields null, and
        // switching on a null enum throws NullPointerException.
        if(savedInstanceState != null) {
            timerType = (TimerType) savedInstanceState.getSerializable(TIMER_TYPE_EXTRA);
            reservationID = savedInstanceState.getString(RES_ID_EXTRA);
        }

        // Defaults for the common case; the gig branches below override the title and buttons.
        tvTitle.setText(resources.getString(R.string.kGoToCurrentTrips));
        btnPrimary.setText(resources.getString(R.string.kLetsGo));

        btnSecondary.setText(resources.getString(R.string.kDISMISS));

        switch (timerType) {
            case UpcomingTripTimer: {
                tvMessage.setText(R.string.kLocalNotification15MinuteBeforeStart);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Upcoming trip timer fired"));
                break;
            }
            case InProgressTripTimer: {
                tvMessage.setText(R.string.kLocalNotification5MinuteAfterStart);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Reservation started timer fired"));
                break;
            }
            case EndingTripTimer: {
                tvMessage.setText(R.string.kLocalNotificationEnds5Minutes);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Reservation ending timer fired"));
                break;
            }
            case OneWayEndingTripTimer: {
                tvMessage.setText(R.string.kLocalNotificationEnds1Hour);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Reservation ending timer fired"));
                break;
            }
            case OverdueTripTimer: {
                tvMessage.setText(R.string.kLocalNotification5MinutesLate);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Reservation overdue timer fired"));
                break;
            }
            case GigEndingSoonTripTimer: {
                // This is the only branch that uses the reservation ID, looking up the reservation
                // to read its end time.
                long endTime = ReservationManager.getInstance().getReservationById(reservationID).getEndDateTime();
                // Two renderings of the same end time, one with the weekday and one with only
                // month and day, filling the two placeholders of the message.
                String dayMonth = TimeUtil.format(endTime,"EEE, MMMM d");
                String monthDay = TimeUtil.format(endTime,"MMMM d");
                tvTitle.setText(R.string.kReservationEndingDescription);
                tvMessage.setText(getString(R.string.kLocalNotificationEndsGig, dayMonth, monthDay));
                btnPrimary.setText(R.string.kRenew);
                btnSecondary.setText(R.string.kClose);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Reservation overdue timer fired"));
                break;
            }
            case GigOverdueTripTimer: {
                tvTitle.setText(R.string.kReservationLate);
                tvMessage.setText(R.string.kReservationLateMessage);
                btnPrimary.setText(R.string.kClose);
                // Hiding the secondary button leaves Close as the only choice, and
                // btnPrimaryClicked only dismisses for this type.
                btnSecondary.setVisibility(View.GONE);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Reservation overdue timer fired"));
                break;
            }
            default:
                break;
        }

        // The manager decides whether a fetch is needed; this call runs for every timer type each
        // time the view is built, including after recreation.
        if (configManager.isFeatureSupportBtAccessory()) {
            DigitalKeyManager.getInstance().retrieveDigitalKeyForCurrentReservationIfNecessary();
        }

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "ReservationTimerResponseDialogFragment launched"));

        return view;
    }

    @Override
    public void btnPrimaryClicked() {
        switch (timerType) {
            // The button reads Close for this type, so it dismisses without switching tabs.
            case GigOverdueTripTimer:
                super.btnXClicked();
                break;
            default:
                super.btnXClicked();
                // Every other type takes this path, including gig ending soon, whose button reads
                // Renew; the tab index comes from the config manager.
                DataProviderApplication.postEvent(new NotifyHSTabsEvent(configManager.getHomeScreenTabPosMyTrips()));
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User elected to go to current trip"));
                break;
        }
    }

    @Override
    public void btnSecondaryClicked() {
        // Secondary and close both dismiss through the base handler and write the same decline log
        // entry.
        super.btnXClicked();

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User declined to go to current trip"));
    }

    @Override
    public void btnXClicked() {
        super.btnXClicked();

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User declined to go to current trip"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the two fields that newInstance set directly; the restore in onCreateView reads
        // these same keys.
        outState.putSerializable(TIMER_TYPE_EXTRA, timerType);
        outState.putString(RES_ID_EXTRA, reservationID);

        super.onSaveInstanceState(outState);
    }
}
