/*
 * Shows a location-required dialog from a data-bound layout. onCreateView hands the fragment
 * itself to the binding so the layout can call onClose, which dismisses the dialog.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentRequireLocationDialogBinding;

public class RequireLocationDialogFragment extends DialogFragment {

    private FragmentRequireLocationDialogBinding binding;

    public static RequireLocationDialogFragment newInstance() {
        return new RequireLocationDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_require_location_dialog, container, false);

        binding.setFragment(this);

        return binding.getRoot();
    }

    /**
     * Public and taking a View so the layout's click binding can call it; the View argument is
     * ignored.
     */
    public void onClose(View v) {
        dismiss();
    }

}
