/*
 * Shows a lockbox introduction dialog whose only action, the OK button, dismisses it. newInstance
 * stores a reservation id in a field. No shown code saves that field or reads it back, so a
 * recreated instance holds null.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentLockboxIntroDialogBinding;

public class LockboxIntroDialogFragment extends AppCompatDialogFragment {

    private String reservationGuid;

    public static LockboxIntroDialogFragment newInstance(String reservationGuid) {
        LockboxIntroDialogFragment dialogFragment = new LockboxIntroDialogFragment();
        // The id is assigned to the field directly, not through setArguments.
        dialogFragment.reservationGuid = reservationGuid;
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        FragmentLockboxIntroDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lockbox_intro_dialog, container, false);

        // Dismissing here leads to onDismiss, which only defers to the superclass.
        binding.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }


    /**
     * This adds nothing to the inherited dismissal handling.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
