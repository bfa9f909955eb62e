/*
 * Shows a location-selection dialog from a data-binding layout and hands itself to the binding so
 * the layout can call back into it; onClose dismisses the dialog.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentSelectLocationDialogBinding;

public class SelectLocationDialogFragment extends DialogFragment {

    private FragmentSelectLocationDialogBinding binding = null;

    public static SelectLocationDialogFragment newInstance() {
        return new SelectLocationDialogFragment();
    }

    public SelectLocationDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the returned root is added to the hierarchy by the
        // fragment framework, not here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_location_dialog, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    /**
     * Takes a View so its signature fits a click handler bound from the layout.
     */
    public void onClose(View v) {
        dismiss();
    }

}
