/*
 * Shows a secondary-driver reminder that the user must accept to stay on the current screen.
 * Continue records acceptance and dismisses. Any other dismissal that is not part of a
 * configuration change sends the activity back and finishes it.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class SecondaryDriverIntroFragment extends GenericMavenDialogFragment {

    private boolean accepted = false;

    /**
     * Returns the base type, so callers get only the shared dialog API.
     */
    public static GenericMavenDialogFragment newSecondaryDriverIntroFragment() {
        return new SecondaryDriverIntroFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        tvTitle.setVisibility(View.GONE);
        btnClose.setVisibility(View.GONE);

        tvMessage.setText(GeneralUtils.getString(R.string.kSecondaryDriverReminderMessage));

        btnPrimary.setText(GeneralUtils.getString(R.string.kContinue));

        btnSecondary.setText(GeneralUtils.getString(R.string.kCancel));

        return view;
    }

    @Override
    public void btnPrimaryClicked() {
        // Only an accepted dialog may be dismissed without leaving the activity.
        accepted = true;
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The isChangingConfigurations check skips the exit when the dialog is torn down for a
        // rotation or similar change, so the activity is not finished then.
        if (!accepted && !getActivity().isChangingConfigurations()) {
            getActivity().onBackPressed();
            // Whatever onBackPressed did, finish then closes the activity itself.
            getActivity().finish();
        }
        super.onDismiss(dialog);
    }
}
