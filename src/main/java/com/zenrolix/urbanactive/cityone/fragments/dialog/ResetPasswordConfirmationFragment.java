/*
 * Shows the outcome of a password reset request: a success title and body, or a general failure
 * message, chosen by a flag read from the arguments. The flag defaults to true, so an instance
 * that never receives arguments shows success. A single dismiss button closes it.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class ResetPasswordConfirmationFragment extends GenericMavenDialogFragment implements View.OnClickListener {
    private static final String TAG = "ResetPasswordConfirmationFragment";
    private boolean success = true;

    public static ResetPasswordConfirmationFragment newInstance() {
        return new ResetPasswordConfirmationFragment();
    }

    @Override
    public void setArguments(Bundle bundle) {
        // Reads the flag as the arguments are set, before any view exists; a bundle without the
        // key gives false. If the bundle is null, getBoolean throws, the exception is logged, and
        // the arguments are not stored, so success keeps its previous value.
        try {
            success = bundle.getBoolean("success");
            super.setArguments(bundle);
        } catch (Exception ex) {
            LogManager.e(TAG, ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        if(success) {
            tvTitle.setText(DataProviderApplication.getInstance().getString(R.string.kForgotPasswordSuccessTitle));
            tvMessage.setText(DataProviderApplication.getInstance().getString(R.string.kForgotPasswordSuccessBody));
        } else {
            tvTitle.setText(DataProviderApplication.getInstance().getString(R.string.kGeneralFailure));
            tvMessage.setText(DataProviderApplication.getInstance().getString(R.string.kSomethingWentWrong));
        }

        btnPrimary.setText(DataProviderApplication.getInstance().getString(R.string.kDISMISS));
        btnSecondary.setVisibility(View.GONE);


        return view;
    }
    @Override
    public void btnPrimaryClicked() {
        // Dismisses directly rather than going through the base close handler.
        dismiss();
    }
}
