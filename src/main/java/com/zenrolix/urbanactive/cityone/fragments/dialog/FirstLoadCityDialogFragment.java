/*
 * Shows a static dialog whose layout is bound to the fragment itself, so the layout can close it
 * through Dismiss.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFirstLoadCityDialogBinding;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class FirstLoadCityDialogFragment extends DialogFragment {

    public static FirstLoadCityDialogFragment newInstance() {
        return new FirstLoadCityDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFirstLoadCityDialogBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_first_load_city_dialog, container, false);

        // Replaces the process-wide default handler for uncaught exceptions each time the view is
        // created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        binding.setVM(this);
        return binding.getRoot();
    }

    /**
     * Takes a View so it fits the shape of a click handler in a binding; the argument is ignored.
     */
    public void Dismiss(View v) {
        super.dismiss();
    }
}
