/*
 * A dialog whose primary button asks for a retry and whose secondary button asks for a skip on the
 * PostTripReportActivityViewModel owned by the host activity. newInstance stores the flag in the
 * fragment arguments under SHOW_CONTINUE_BUTTON. onAttach injects the factory and looks up the
 * shared view model, and onViewCreated attaches the two click handlers.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class PostTripReportFailureDialogFragment extends TripReportFailureDialogFragment {

    private PostTripReportActivityViewModel viewModel;
    @Inject
    MavenViewModelFactory viewModelFactory;

    public static TripReportFailureDialogFragment newInstance(boolean showContinueButton) {
        TripReportFailureDialogFragment dialogFragment = new PostTripReportFailureDialogFragment();

        Bundle args = new Bundle();
        args.putBoolean("SHOW_CONTINUE_BUTTON", showContinueButton);
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection must come before the lookup below, because that lookup needs viewModelFactory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // Scoping to requireActivity() returns the activity's existing view model rather than a
        // fragment-private one, so retry and skip reach the state the activity observes.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).
                get(PostTripReportActivityViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is dismissed before the view model is told about the tap.
        binding.btnMavenDialogPrimary.setOnClickListener((unused) -> {
            dismiss();
            viewModel.onRetryClicked();
        });
        binding.btnMavenDialogSecondary.setOnClickListener((unused) -> {
            dismiss();
            viewModel.onSkipClicked();
        });
    }
}
