/*
 * Asks the user to confirm a change to a reservation's pickup time, return time or both, with the
 * times formatted in the given time zone. newInstance stores the start, end, cost and time zone in
 * arguments, which onCreate reads back. A zero start or end decides which message is shown.
 * Confirming tracks analytics, calls the optional listener's onConfirmChangeClicked and closes the
 * dialog. Cancelling, through either the secondary or the X button, tracks a cancel action and
 * calls onCancelClicked.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;

import java.util.HashMap;
import java.util.TimeZone;

public class ConfirmReservationChangeFragment extends GenericMavenDialogFragment {

    /**
     * Callbacks for the owner. onConfirmChangeClicked runs only on confirm, and onCancelClicked
     * runs on the secondary or X button.
     */
    public interface ButtonClickListener {
        void onConfirmChangeClicked();
        void onCancelClicked();
    }

    /* keys */
    private static final String KEY_START = "startTime";
    private static final String KEY_END = "endTime";
    private static final String KEY_COST = "cost";
    private static final String KEY_TIMEZONE = "timezone";

    /** buttonClickListener */
    private ButtonClickListener buttonClickListener;

    /** Data */
    private long startDateTime;
    private long endDateTime;
    private String cost;
    private String timezone;

    /**
     * Creates an instance of this dialog Fragment and loads in
     * a Bundle with the start and end milliseconds
     *
     * @param startDateTime  in milliseconds
     * @param endDateTime    in milliseconds
     * @param cost           for the new change to the reservation
     * @param timezone       time zone id used for formatting
     * @return  DialogFragment
     */
    public static ConfirmReservationChangeFragment newInstance( long startDateTime, long endDateTime, String cost, String timezone) {

        ConfirmReservationChangeFragment fragment = new ConfirmReservationChangeFragment();

        Bundle args = new Bundle();
        args.putLong(KEY_START, startDateTime);
        args.putLong(KEY_END, endDateTime);
        args.putString(KEY_COST, cost);
        args.putString(KEY_TIMEZONE, timezone);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No null check is made, so the fragment must be created through newInstance. Otherwise
        // getArguments() is null and onCreate throws.
        final Bundle args = this.getArguments();
        startDateTime = args.getLong(KEY_START);
        endDateTime = args.getLong(KEY_END);
        cost = args.getString(KEY_COST);
        timezone = args.getString(KEY_TIMEZONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        tvTitle.setText(R.string.kConfirm);

        // A start of 0 with a non-zero end means only the return date changed. Only this branch
        // uses the gig date format when in gig mode.
        if(startDateTime == 0 && endDateTime != 0){
            tvMessage.setText(getString(R.string.kChangeReturnDateConfirm, (configManager.isGigMode() ? TimeUtil.formatGigDate(endDateTime, TimeZone.getTimeZone(timezone)) : TimeUtil.formatDatePretty(endDateTime,timezone,configManager))));
            tvMessage.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        } else if(endDateTime == 0 && startDateTime != 0) {
            tvMessage.setText(getString(R.string.kChangePickupDateConfirm, TimeUtil.formatDatePretty(startDateTime,timezone,configManager)));
            tvMessage.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        } else {
            tvMessage.setText(getString(R.string.kReservationEditConfirmationBody, TimeUtil.formatDatePretty(startDateTime, timezone,configManager), TimeUtil.formatDatePretty(endDateTime,timezone,configManager), cost));
            tvMessage.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }

        btnPrimary.setText(resources.getString(R.string.kConfirmOnly));

        btnSecondary.setVisibility(View.VISIBLE);
        btnSecondary.setText(resources.getString(R.string.kCancel));

        return view;
    }

    @Override
    public void btnPrimaryClicked() {

        // log
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User elected to confirm reservation"));

        // Analytics tracking with Config and Pagename
        final HashMap<String, Object> pageInformation = new HashMap<>();
        pageInformation.put(GeneralUtils.getString(R.string.Maven_VehicleDetail_Confirm), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_VehicleDetail_Confirm, pageInformation);


        // The listener is optional. Without it, confirming still logs, tracks and closes the
        // dialog.
        if(buttonClickListener != null) {
            buttonClickListener.onConfirmChangeClicked();
        }
        // Calling the base class's btnXClicked directly skips this class's override. As a result,
        // a confirm does not also track a cancel or call onCancelClicked.
        super.btnXClicked();
    }

    @Override
    public void btnSecondaryClicked() {
        // The secondary button goes through the overridden btnXClicked, so it does the same cancel
        // tracking and callback as the X button.
        btnXClicked();
    }

    @Override
    public void btnXClicked() {
        // Analytics tracking with Config and Pagename
        final HashMap<String, Object> pageInformation = new HashMap<>();
        pageInformation.put(GeneralUtils.getString(R.string.Maven_VehicleDetail_Cancel), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_VehicleDetail_Cancel, pageInformation);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User elected to cancel confirmation screen"));

        if (buttonClickListener != null) {
            // The listener is called before the base class closes the dialog.
            buttonClickListener.onCancelClicked();
        }
        super.btnXClicked();
    }


    /**
     * The listener is kept only in this field. It is not part of the arguments bundle.
     */
    public void setButtonClickListener(ButtonClickListener listener) {
        buttonClickListener = listener;
    }
}
