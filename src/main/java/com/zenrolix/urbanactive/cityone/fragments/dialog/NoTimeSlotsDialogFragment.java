/*
 * Reports that no gig time slots are available, on the base dialog layout, with one OK button that
 * dismisses it.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;

public class NoTimeSlotsDialogFragment extends GenericMavenDialogFragment implements View.OnClickListener {

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.tvTitle.setText(R.string.kGeneralFailure);
        this.tvMessage.setText(R.string.kGigNoTimeSlotsAvailableMessage);
        this.btnPrimary.setText(R.string.kOK);
        this.btnSecondary.setVisibility(View.GONE);
        // With both the secondary and close buttons GONE, OK is the only in-dialog way to close.
        this.btnClose.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void btnPrimaryClicked() {
        dismiss();
    }

}
