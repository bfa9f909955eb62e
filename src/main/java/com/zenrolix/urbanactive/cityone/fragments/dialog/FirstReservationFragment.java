/*
 * Shows a dialog whose primary action reports RESULT_OK with FIRST_RES_MESSAGE_REQUEST_CODE to its
 * target fragment and then closes. Dismiss closes the dialog without reporting anything. The
 * fragment is bound to its layout as the VM variable.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFirstReservationDialogBinding;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class FirstReservationFragment extends DialogFragment {

    /**
     * The target fragment sees this request code in onActivityResult and uses it to recognize this
     * dialog's result.
     */
    public static final int FIRST_RES_MESSAGE_REQUEST_CODE = 353;

    public static FirstReservationFragment newInstance() {
        return new FirstReservationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFirstReservationDialogBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_first_reservation_dialog, container, false);

        // Replaces the process-wide default handler for uncaught exceptions each time the view is
        // created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        binding.setVM(this);
        return binding.getRoot();
    }

    public void BtnPrimaryClicked(View v) {
        // Without a target fragment the click does nothing and the dialog stays open, so the
        // caller must set one before showing.
        if (getTargetFragment() != null) {
            // onActivityResult is called directly with null data, so the result arrives
            // synchronously on this click.
            getTargetFragment().onActivityResult(FIRST_RES_MESSAGE_REQUEST_CODE, Activity.RESULT_OK, null);
            dismiss();
        }
    }


    public void Dismiss(View v) {
        super.dismiss();
    }
}
