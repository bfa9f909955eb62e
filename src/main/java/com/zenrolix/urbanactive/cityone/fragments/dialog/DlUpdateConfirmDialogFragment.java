/*
 * Asks the user to confirm a change and reports the answer once the dialog closes. The primary
 * button sets confirmClicked and then dismisses. Any dismissal without it leaves the flag false,
 * and onDismiss posts the flag in a NotifyDlConfirmDialogClickedEvent.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.events.enroll.NotifyDlConfirmDialogClickedEvent;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class DlUpdateConfirmDialogFragment extends GenericMavenDialogFragment implements View.OnClickListener {
    /**
     * Set only by the primary button and read in onDismiss when the event is posted.
     */
    boolean confirmClicked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tvTitle.setText(R.string.kAreYouSureDL);
        tvMessage.setText(R.string.kConfirmEditDLMessage);
        btnPrimary.setText(R.string.kConfirm);
        // Secondary and close are made visible here, so the user has ways to back out.
        btnSecondary.setVisibility(View.VISIBLE);
        btnSecondary.setText(R.string.kCancel);
        btnClose.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void btnPrimaryClicked() {
        confirmClicked = true;
        dismiss();
    }

    @Override
    public void btnSecondaryClicked() {
       dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posting from onDismiss means every way of closing produces exactly one event.
        DataProviderApplication.postEvent(new NotifyDlConfirmDialogClickedEvent(confirmClicked));
    }
}
