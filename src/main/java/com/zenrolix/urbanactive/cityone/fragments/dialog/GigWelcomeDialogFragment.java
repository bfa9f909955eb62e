/*
 * Fills the shared full-screen dialog layout with a welcome title, a region-specific message from
 * CountryResourceHelper and a select-a-car primary button. It hides the secondary button and keeps
 * the inherited primary-button handling.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;

/**
 * The dialog window used to welcome the user as a Maven Gig driver.
 */
public class GigWelcomeDialogFragment extends FullScreenDialogFragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.title.setText(R.string.kGigWelcomeTitle);
        binding.message.setText(CountryResourceHelper.getGigWelcomeMessage());
        binding.primaryBtn.setText(R.string.kSelectACar);
        // The secondary button is set to GONE, so the primary button is the only action.
        binding.secondaryBtn.setVisibility(View.GONE);
        return view;
    }

    /**
     * This adds nothing to the parent's primary-button behaviour.
     */
    @Override
    public void onPrimaryBtnClicked(View v) {
        super.onPrimaryBtnClicked(v);
    }
}
