/*
 * Shows a fixed not-authorized error for a reservation in the shared dialog, with a single Close
 * button as the only way out.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

public class ReservationNotAuthorizedFragment extends GenericMavenDialogFragment {

    public ReservationNotAuthorizedFragment() {
    }

    public static ReservationNotAuthorizedFragment newInstance() {
        return new ReservationNotAuthorizedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        tvTitle.setText(R.string.kReservationError);
        tvMessage.setText(R.string.kNotAuthorized);

        tvMessage.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        btnPrimary.setText(R.string.kClose);
        btnSecondary.setVisibility(View.GONE);
        // With the secondary and close buttons hidden, the primary button is the only way to leave
        // the dialog.
        btnClose.setVisibility(View.GONE);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "ConfirmReservationFragment launched"));
        return view;
    }

    @Override
    public void btnPrimaryClicked() {
        // Delegates to btnXClicked, which this class does not override, so the base close handling
        // runs.
        btnXClicked();
    }
}
