/*
 * Shows a blocking update prompt on the parent's generic dialog layout. The texts are replaced
 * with an update-required title and a message carrying the required version. The primary button
 * opens the store page without closing the dialog. The dialog cannot be cancelled, and only debug
 * builds get a button that dismisses it, which then posts a successful update-check event.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.events.update.NotifyUpdateCheckEvent;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class ForceUpdateDialogFragment extends GenericMavenDialogFragment implements View.OnClickListener {
    private static final String ARG_NEW_VERSION = "newVersion";

    private String newVersion;

    public static ForceUpdateDialogFragment newInstance(String newVersion) {
        ForceUpdateDialogFragment fragment = new ForceUpdateDialogFragment();
        // The field is set for immediate use, and the same value goes into the arguments, which
        // onCreate reads back after the fragment is recreated.
        fragment.newVersion = newVersion;
        Bundle args = new Bundle();
        args.putString(ARG_NEW_VERSION, newVersion);
        fragment.setArguments(args);
        return fragment;
    }

    public ForceUpdateDialogFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.newVersion = getArguments().getString(ARG_NEW_VERSION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tvTitle.setText(DataProviderApplication.getContext().getString(R.string.kUpdateRequired));
        // The version string fills the placeholder of the message resource. The parent's
        // basic-text branch was skipped because this fragment sets no basic texts.
        tvMessage.setText(DataProviderApplication.getContext().getString(R.string.kVersionRequiredMessage, newVersion));
        btnPrimary.setText(DataProviderApplication.getContext().getString(R.string.kUpdateNow));
        btnSecondary.setVisibility(View.GONE);
        // INVISIBLE rather than GONE hides the close button but keeps its space in the layout.
        btnClose.setVisibility(View.INVISIBLE);
        // Neither the back key nor tapping outside the dialog closes it.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        if (Constants.debugBuild) {
            btnSecondary.setText("[DEBUG] Ignore");
            btnSecondary.setVisibility(View.VISIBLE);
        }

        // Log launching of fragment
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "ForceUpdateDialogFragment launched"));
        return view;
    }

    @Override
    public void btnPrimaryClicked() {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAY_STORE_LINK));
        // The parent's listener is not called and the dialog is not dismissed here, so the prompt
        // remains showing.
        startActivity(viewIntent);

        // Log button tap
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "Update button tapped"));
    }

    @Override
    public void btnSecondaryClicked() {
        // In release builds the secondary button is hidden and this method does nothing.
        if (Constants.debugBuild) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Outside debug builds the whole dismissal handling, including the parent's, is skipped.
        // In debug builds a parent fragment that listens for dismissal is told, and then the
        // update check is reported as successful.
        if (Constants.debugBuild) {
            super.onDismiss(dialog);

            //get the parent fragment
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof DialogInterface.OnDismissListener) {
                ((DialogInterface.OnDismissListener) parentFragment).onDismiss(dialog);
            }

            DataProviderApplication.postEvent(new NotifyUpdateCheckEvent().success());
        }
    }
}
