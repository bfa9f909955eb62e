package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;

/**
 * The dialog window used to show the user they are too young
 * to become a Maven Gig driver.
 */
public class GigTooYoungDialogFragment extends FullScreenDialogFragment {
    private static final String EXTRA_AGE = "extra.age";
    private int minAge;

    /**
     * Gets a new instance.
     *
     * @param minAge the min age for a Maven Gig driver
     * @return the new instance
     */
    public static GigTooYoungDialogFragment getInstance(int minAge) {
        GigTooYoungDialogFragment fragment = new GigTooYoungDialogFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_AGE, minAge);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The text is built after the age is read, because the message embeds minAge.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent call creates the binding used below, so it must run first.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Arguments take priority over saved state. If neither exists, minAge stays 0 and the
        // message shows 0.
        Bundle bundle = getArguments() == null ? savedInstanceState : getArguments();
        if (bundle != null) {
            minAge = bundle.getInt(EXTRA_AGE);
        }

        binding.title.setText(R.string.kWelcomeNewMavenGigDriver);
        binding.message.setText(getString(R.string.kGigTooYoung, minAge));
        binding.primaryBtn.setText(R.string.kCancel);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so a recreated fragment without arguments can still show the same age.
        outState.putInt(EXTRA_AGE, minAge);
    }

    @Override
    public void onPrimaryBtnClicked(View v) {
        // dismiss the dialog
        dismiss();
    }
}
