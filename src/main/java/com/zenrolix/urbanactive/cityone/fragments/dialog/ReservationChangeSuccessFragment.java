/*
 * Shows a success dialog after a reservation change, using the shared dialog base and filling in
 * its title, message and buttons. One factory packs the start and end times, cost and timezone
 * into the arguments, and onCreate copies them into fields. The other factory leaves them out and
 * marks the instance empty, so onCreateView shows a generic extended-success message instead of
 * the formatted details. OK notifies an optional listener and then closes, while the close button
 * records an analytics action and a log entry before closing.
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

public class ReservationChangeSuccessFragment extends GenericMavenDialogFragment {

    /**
     * Bundle keys shared by the argument-taking factory and onCreate; both sides must use the same
     * constants or the values read back as 0 and null.
     */
    private static final String KEY_START = "startTime";
    private static final String KEY_END = "endTime";
    private static final String KEY_COST = "cost";
    private static final String KEY_TIMEZONE = "timezone";

    /**
     * Set by the no-argument factory, or in onCreate when there are no arguments. It tells onCreate
     * not to read the arguments, which that factory never supplies.
     */
    private boolean empty = false;
    private long startDateTime = 0;
    private long endDateTime = 0;
    private String cost = null;
    private String timezone = null;
    private ButtonClickListener buttonClickListener;

    public static ReservationChangeSuccessFragment newInstance() {
        ReservationChangeSuccessFragment fragment = new ReservationChangeSuccessFragment();
        fragment.empty = true;
        return fragment;
    }

    /**
     * Arguments survive fragment recreation, so the details are read back in onCreate rather than
     * kept only in fields.
     */
    public static ReservationChangeSuccessFragment newInstance(long startDateTime, long endDateTime, String cost, String timezone) {

        ReservationChangeSuccessFragment fragment = new ReservationChangeSuccessFragment();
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
        // An instance recreated by the system after the no-argument factory has no arguments and
        // its flag back at false, so the null check restores the empty state.
        empty = empty || getArguments() == null;
        if(!empty) {
            Bundle bundle = getArguments();
            startDateTime = bundle.getLong(KEY_START);
            endDateTime = bundle.getLong(KEY_END);
            cost = bundle.getString(KEY_COST);
            timezone = bundle.getString(KEY_TIMEZONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        tvTitle.setText(R.string.kSuccess);

        if(!empty) {
            // Both times are formatted in the timezone passed to the factory, not the device's,
            // with the config manager supplying the formatting settings.
            String startTime = TimeUtil.formatDatePretty(startDateTime, timezone, configManager);
            String endTime = TimeUtil.formatDatePretty(endDateTime, timezone, configManager);

            // The string resource takes three placeholders, filled in the order start, end, cost.
            tvMessage.setText(getString(R.string.kReservationEditSuccessConfirmationBody, startTime, endTime, cost));

            // Start alignment suits the multi-line detailed text; the empty branch keeps the base
            // layout's alignment.
            tvMessage.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);


        } else {
            tvMessage.setText(getString(R.string.kReservationExtendedSuccess));

        }

        btnPrimary.setText(resources.getString(R.string.kOK));
        btnSecondary.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void btnPrimaryClicked() {
        if (buttonClickListener != null) {
            buttonClickListener.onOKClicked();
        }

        // Calls the base close directly, skipping this class's btnXClicked override, so pressing
        // OK records no cancel analytics or cancel log entry.
        super.btnXClicked();
    }

    @Override
    public void btnXClicked() {
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put(GeneralUtils.getString(R.string.Maven_VehicleDetail_Cancel), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_VehicleDetail_Cancel, attributes);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User elected to cancel confirmation screen"));
        super.btnXClicked();
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Registered through setButtonClickListener; when none is set, OK only closes the dialog.
     */
    public interface ButtonClickListener {
        void onOKClicked();
    }
}
