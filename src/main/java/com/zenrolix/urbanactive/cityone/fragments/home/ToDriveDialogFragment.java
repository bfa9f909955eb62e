/*
 * Shows a dialog that is closed with its OK button; the layout is bound with this fragment as
 * click listener, which routes the tap to onOkClicked.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentDialogRemoteStartBinding;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class ToDriveDialogFragment extends DialogFragment {

    public static ToDriveDialogFragment newInstance() {
        return new ToDriveDialogFragment();
    }

    private FragmentDialogRemoteStartBinding binding;

    private String vehicleId;

    public ToDriveDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs UnhandledExceptionCatcher as the default handler for uncaught exceptions on all
        // threads, replacing any earlier one, each time this dialog is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_remote_start, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    public void onOkClicked(View view) {
        // Closes the dialog without passing any result back.
        dismiss();
    }
}
