/*
 * Recommends updating the app to a given version. The version travels in the fragment arguments so
 * onCreate can restore it after recreation, before onCreateView formats it into the message.
 * Update Now opens the store link but leaves the dialog open; on any dismissal the dialog notifies
 * a parent fragment that listens for dismissals and then posts a successful NotifyUpdateCheckEvent
 * through the application.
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

public class RecommendedUpdateDialogFragment extends GenericMavenDialogFragment implements View.OnClickListener {

    private static final String ARG_NEW_VERSION = "newVersion";

    private String newVersion;

    /**
     * newVersion is inserted into the recommended-version message. It is kept in the fragment arguments.
     */
    public static RecommendedUpdateDialogFragment newInstance(String newVersion) {
        RecommendedUpdateDialogFragment updateDialogFragment = new RecommendedUpdateDialogFragment();
        // Set directly as well, but onCreate overwrites it from the arguments, which are what
        // survive recreation.
        updateDialogFragment.newVersion = newVersion;
        Bundle args = new Bundle();
        args.putString(ARG_NEW_VERSION, newVersion);
        updateDialogFragment.setArguments(args);
        return updateDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.newVersion = getArguments().getString(ARG_NEW_VERSION);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.tvTitle.setText(DataProviderApplication.getContext().getString(R.string.kUpdateAvailable));
        this.tvMessage.setText(DataProviderApplication.getContext().getString(R.string.kVersionRecommendedMessage, this.newVersion));
        this.btnPrimary.setText(DataProviderApplication.getContext().getString(R.string.kUpdateNow));
        this.btnSecondary.setVisibility(View.GONE);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "RecommendedUpdateDialogFragment launched"));

        return view;
    }

    @Override
    public void btnPrimaryClicked() {
        // ACTION_VIEW with the store URI; there is no dismiss here, so the dialog is still showing
        // when the user comes back.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Constants.PLAY_STORE_LINK));
        startActivity(intent);
    }

    @Override
    public void btnSecondaryClicked() {
        dismiss();
    }

    @Override public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);

        // The parent is told only if it implements OnDismissListener; otherwise only the event
        // below signals the close.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) parentFragment).onDismiss(dialogInterface);
        }
        // Posted on every dismissal, whatever button or back action caused it, and always as
        // success.
        DataProviderApplication.postEvent(new NotifyUpdateCheckEvent().success());
    }

}
