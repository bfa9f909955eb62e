/*
 * Base dialog for a failed trip-report upload. It fills in the error title, the message and a
 * Retry button, and shows a Continue button only when the SHOW_CONTINUE_BUTTON flag is true; click
 * handling is left to subclasses.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import android.os.Bundle;
import android.view.View;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;

public class TripReportFailureDialogFragment extends GenericMavenDialogFragment {
    protected static final String SHOW_CONTINUE_BUTTON = "SHOW_CONTINUE_BUTTON";
    private boolean showContinueButton = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments take precedence over saved state; the saved copy is used only when no
        // arguments were set, and the flag stays false if neither source exists.
        Bundle bundle = getArguments();
        if (bundle != null) {
            showContinueButton = bundle.getBoolean(SHOW_CONTINUE_BUTTON);
        } else if (savedInstanceState != null) {
            showContinueButton = savedInstanceState.getBoolean(SHOW_CONTINUE_BUTTON);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvMavenDialogTitle.setText(R.string.kImageUploadError);
        binding.tvMavenDialogMessage.setText(R.string.kReportNotSubmitted);
        binding.btnMavenDialogPrimary.setText(R.string.kRetry);
        binding.btnMavenDialogPrimary.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        if (showContinueButton) {
            binding.btnMavenDialogSecondary.setText(R.string.kContinue);
            binding.btnMavenDialogSecondary.setVisibility(View.VISIBLE);
        } else {
            binding.btnMavenDialogSecondary.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the flag under the same key as the argument, so onCreate can read it from either
        // source.
        outState.putBoolean(SHOW_CONTINUE_BUTTON, showContinueButton);
        super.onSaveInstanceState(outState);
    }
}
