/*
 * Shows a fixed monthly-only notice on the base dialog layout with a single Close button that
 * dismisses it.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;

public class MonthlyOnlyDialogFragment extends GenericMavenDialogFragment implements View.OnClickListener {

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.tvTitle.setText(R.string.kMonthlyOnlyTitle);
        this.tvMessage.setText(R.string.kMonthlyOnlyMessage);
        this.btnPrimary.setText(R.string.kClose);
        this.btnSecondary.setVisibility(View.GONE);
        // INVISIBLE hides the close icon but still reserves its space, unlike the GONE secondary
        // button, which is removed from the layout.
        this.btnClose.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void btnPrimaryClicked() {
        dismiss();
    }

}
