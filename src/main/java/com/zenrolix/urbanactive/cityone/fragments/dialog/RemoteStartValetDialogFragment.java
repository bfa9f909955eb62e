/*
 * Tells the user that remote start is not available because the function is disabled. It uses the
 * base dialog layout with an OK button and a visible close icon, and logs an info entry when the
 * view is created. OK dismisses the dialog.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class RemoteStartValetDialogFragment extends GenericMavenDialogFragment implements View.OnClickListener {

    public static RemoteStartValetDialogFragment newInstance() {
        return new RemoteStartValetDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // All three strings are resolved through the application context rather than the
        // fragment's.
        this.tvTitle.setText(DataProviderApplication.getContext().getString(R.string.kNotAvailable));
        this.tvMessage.setText(DataProviderApplication.getContext().getString(R.string.kThisFunctionalityDisabled));
        this.btnPrimary.setText(DataProviderApplication.getContext().getString(R.string.kOK));
        this.btnSecondary.setVisibility(View.GONE);
        this.btnClose.setVisibility(View.VISIBLE);

        // Logged on each view creation, so a recreated dialog logs again.
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "RemoteStartValetDialogFragment launched"));

        return view;
    }

    @Override
    public void btnPrimaryClicked() {
        dismiss();
    }
}
