/*
 * Shows a residents-only notice in the shared dialog, with a single Close button pushed lower by a
 * larger top margin. Creating the dialog also installs a new default uncaught-exception handler
 * for the process.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class ResidentialInfoDialogFragment extends GenericMavenDialogFragment {

    public ResidentialInfoDialogFragment() {
    }

    public static ResidentialInfoDialogFragment newInstance() {
        return new ResidentialInfoDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the process-wide default handler, so it applies to every thread without its own
        // handler, not just this dialog, and it is installed again each time the fragment is
        // created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        initViews(view);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "ResidentialInfoDialogFragment launched"));
        return view;
    }

    private void initViews(View view) {
        tvTitle.setText(GeneralUtils.getString(R.string.kResidentsOnlyTitle));
        tvMessage.setText(GeneralUtils.getString(R.string.kResidentsOnlyMessage));

        btnPrimary.setText(R.string.kClose);

        btnSecondary.setVisibility(View.GONE);

        // The cast requires the button's parent to be a LinearLayout; with any other parent layout
        // this line throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)btnPrimary.getLayoutParams();
        // The margin is given in dp and converted to pixels for the current context by the helper.
        lp.topMargin = GeneralUtils.getPixelsFromDp(getContext(), 40.0f);
        // Setting the params back makes the view request a new layout, so the changed margin takes
        // effect.
        btnPrimary.setLayoutParams(lp);
    }

    @Override
    public void btnPrimaryClicked() {
        // Calls the base close handling directly.
        super.btnXClicked();
    }
}
