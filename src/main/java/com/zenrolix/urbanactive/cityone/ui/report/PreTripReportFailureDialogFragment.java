package com.zenrolix.urbanactive.cityone.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class PreTripReportFailureDialogFragment extends TripReportFailureDialogFragment {
    private PreTripReportActivityViewModel viewModel;
    @Inject
    MavenViewModelFactory viewModelFactory;

    /**
     * Puts the flag in the arguments bundle so the base class can read it in onCreate, including
     * after the fragment is recreated.
     */
    public static TripReportFailureDialogFragment newInstance(boolean showContinueButton) {
        TripReportFailureDialogFragment fragment = new PreTripReportFailureDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_CONTINUE_BUTTON, showContinueButton);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection must come before the view model lookup below, which needs viewModelFactory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // Scoping to the activity returns the activity's existing view model instead of creating a
        // separate one for this dialog.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(PreTripReportActivityViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnMavenDialogPrimary.setOnClickListener(view1 -> {
            dismiss();
            viewModel.onRetryClicked();
        });

        binding.btnMavenDialogSecondary.setOnClickListener(view1 -> {
            dismiss();
            viewModel.onSkipClicked();
        });
    }
}
