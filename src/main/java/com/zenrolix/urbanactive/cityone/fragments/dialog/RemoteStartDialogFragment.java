/*
 * Shows a remote-start notice with a caller-supplied message, a Dismiss button and a "do not show
 * again" checkbox label. The message is stored both in a field and in the arguments; onCreate
 * reloads it from the arguments so a recreated fragment still has it before onCreateView sets the
 * text. On dismissal, a parent fragment that implements OnDismissListener is notified.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class RemoteStartDialogFragment extends GenericMavenDialogFragment implements View.OnClickListener {


    /**
     * Set by newInstance and restored from the arguments in onCreate. If null, TextView.setText shows an empty message.
     */
    private String message;

    public static RemoteStartDialogFragment newInstance(String message) {
        RemoteStartDialogFragment remoteStartDialogFragment = new RemoteStartDialogFragment();
        remoteStartDialogFragment.message = message;
        Bundle args = new Bundle();
        // The "message" key must match the one read back in onCreate.
        args.putString("message", message);
        remoteStartDialogFragment.setArguments(args);
        return remoteStartDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getString("message");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.tvTitle.setText(DataProviderApplication.getContext().getString(R.string.kRemoteStart));
        this.tvMessage.setText(message);
        this.btnPrimary.setText(DataProviderApplication.getContext().getString(R.string.kDismiss));
        this.checkboxText.setText(DataProviderApplication.getContext().getString(R.string.kDoNotShowAgain));
        this.btnSecondary.setVisibility(View.GONE);
        // The close icon is INVISIBLE and keeps its space, so Dismiss is the only visible way out.
        this.btnClose.setVisibility(View.INVISIBLE);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "RemoteStartDialogFragment launched"));

        return view;
    }

    @Override
    public void checkboxClicked() {

    }

    @Override
    public void btnPrimaryClicked() {
        dismiss();
    }

    @Override public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);

        Fragment parentFragment = getParentFragment();
        // Forwards the same dialog interface so the parent can react to the close; a parent
        // without the interface gets nothing.
        if (parentFragment instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) parentFragment).onDismiss(dialogInterface);
        }
    }

}
