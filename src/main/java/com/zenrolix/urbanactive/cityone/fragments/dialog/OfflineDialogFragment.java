/*
 * Tells the user there is no internet connection, using the base dialog layout plus a
 * no-connection icon; the primary Close button dismisses it.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;

public class OfflineDialogFragment extends GenericMavenDialogFragment implements View.OnClickListener {

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.tvTitle.setText(R.string.kNOINTERNETCONNECTION);
        this.tvMessage.setText(R.string.kOfflineMessage);
        this.btnPrimary.setText(R.string.kClose);
        this.btnSecondary.setVisibility(View.GONE);
        this.btnClose.setVisibility(View.VISIBLE);
        this.ivTopIcon.setImageResource(R.drawable.ic_no_connect_dark);
        // The icon is given an image and then set VISIBLE explicitly; no other subclass in this
        // package sets or shows it.
        this.ivTopIcon.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void btnPrimaryClicked() {
        dismiss();
    }

}
