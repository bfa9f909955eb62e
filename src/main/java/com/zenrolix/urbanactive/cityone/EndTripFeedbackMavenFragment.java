/*
 * Collects end-of-trip feedback for one reservation and submits it, then returns the user to the
 * home screen. newInstance stores the reservation id in the arguments, and the three ratings live
 * in int fields that survive recreation through onSaveInstanceState. The layout calls the public
 * click handlers: the radio handlers set the ratings and show or hide each free-text box, and
 * onSaveCloseClicked checks the input, builds a PostEndReservationFeedbackRequest, posts it
 * through GMApi and closes the host activity. onNoThanksClicked closes it without sending
 * anything.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.FragmentMavenEndTripFeedbackBinding;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.PostEndReservationFeedbackRequest;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class EndTripFeedbackMavenFragment extends Fragment {
    /**
     * The same key is used in the arguments bundle and in the saved state, so onCreate can read
     * the reservation id from either one.
     */
    private static final String EXTRA_RESERVATION_ID = "extra.reservationId";
    private FragmentMavenEndTripFeedbackBinding binding;
    private String reservationId;
    private ConfigManager configManager;

    public static EndTripFeedbackMavenFragment newInstance(String reservationId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_RESERVATION_ID, reservationId);
        EndTripFeedbackMavenFragment fragment = new EndTripFeedbackMavenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes the place of the arguments. Both hold the reservation id under the
        // same key, so after recreation the value written by onSaveInstanceState is the one read.
        // On first creation the arguments must have been set through newInstance, or reading from
        // a null bundle fails.
        Bundle state = getArguments();
        if (savedInstanceState != null) state = savedInstanceState;

        reservationId = state.getString(EXTRA_RESERVATION_ID);
        // The ratings are restored only from saved state. On first creation they keep
        // FEEDBACK_DEFAULT from their field initializers.
        if (savedInstanceState != null) {
            damage = savedInstanceState.getInt("state.damage", Constants.FEEDBACK_DEFAULT);
            experience = savedInstanceState.getInt("state.experience", Constants.FEEDBACK_DEFAULT);
            cleanliness = savedInstanceState.getInt("state.cleanliness", Constants.FEEDBACK_DEFAULT);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_RESERVATION_ID, reservationId);
        outState.putInt("state.damage", damage);
        outState.putInt("state.experience", experience);
        outState.putInt("state.cleanliness", cleanliness);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_maven_end_trip_feedback, container, false);
        // Makes this fragment the binding's listener, so the layout can reach the public click
        // handlers.
        binding.setListener(this);

        configManager = DataProviderApplication.getConfigManager();
        binding.setConfigManager(configManager);

        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister call in onPause, so events reach this fragment only while it
        // is resumed.
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DataProviderApplication.unregisterForEvents(this);
    }

    protected void initViews() {
        binding.etParkingSpot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The "required" hint follows the trimmed text. For example, "   " keeps the hint
                // visible, while "B12" hides it.
                if (binding.etParkingSpot.getText().toString().trim().length() > 0)
                    binding.tvParkingSpotReqText.setVisibility(View.GONE);
                else
                    binding.tvParkingSpotReqText.setVisibility(View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onSaveCloseClicked(View v) {

        boolean isValid;

        // The feature flag chooses one of two checks. With the flag on, only a non-blank parking
        // spot is needed. With it off, each of the three ratings must be zero or more, so any
        // rating still below zero blocks the submit. A failed check only shows a toast and sends
        // nothing.
        if (configManager.isFeatureEtfParkingSpot()) {
            // require parking spot
            isValid = binding.etParkingSpot.getText().toString().trim().length() != 0;
            if (!isValid) GeneralUtils.showToast(getString(R.string.kSurveyEmptyParkingSpotErrorMessage));
        } else {
            // require damage, experience & cleanliness
            isValid = !(damage < 0 || cleanliness < 0 || experience < 0);
            if (!isValid) GeneralUtils.showToast(R.string.kSurveyEmptyFieldsErrorMessage);
        }

        // All three ratings are always copied into the request, even under the parking-spot check,
        // where they may still hold FEEDBACK_DEFAULT.
        if (isValid) {
            PostEndReservationFeedbackRequest req = new PostEndReservationFeedbackRequest();
            req.setDamageStatus(damage);
            req.setCleanRating(cleanliness);
            req.setExperienceRating(experience);

            String parkingSpot = binding.etParkingSpot.getText().toString();
            String damageText = binding.etDamage.getText().toString();
            String cleanText = binding.etCleanliness.getText().toString();
            String experienceText = binding.etExperience.getText().toString();

            // Free-text fields are attached only when their trimmed text is non-blank; blank ones
            // stay unset on the request. The parking spot is also sent only when the feature flag
            // is on.
            if (configManager.isFeatureEtfParkingSpot() && !parkingSpot.trim().equals(""))
                req.setParkingSpotText(parkingSpot);

            if (!damageText.trim().equals("")) req.setDamageText(damageText);

            if (!cleanText.trim().equals("")) req.setCleanText(cleanText);

            if (!experienceText.trim().equals("")) req.setExperienceText(experienceText);

            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo
                    , "User completed feedback survey"));
            GMApi.getInstance().postEndReservationFeedback(reservationId, req);
            Intent intentResult = new Intent(getActivity(), HomeScreenActivity.class);
            // The home screen is told to show the survey only when the request counts as positive
            // feedback and the preference helper still allows an app-review prompt.
            intentResult.putExtra("extra.showSurvey", req.isPositiveFeedback()
                    && GMPreferenceHelper.canPrompAppReview());
            // The flags bring an existing home screen forward instead of stacking a new one. The
            // feedback activity is then finished so Back does not return to it.
            startActivity(intentResult.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME));
            getActivity().finish();
        }
    }

    /**
     * Leaves without posting feedback, using the same home-screen navigation as a successful
     * submit.
     */
    public void onNoThanksClicked(View v) {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo
                , "User chose not to complete feedback survey"));
        Intent intentResult = new Intent(getActivity(), HomeScreenActivity.class);
        startActivity(intentResult.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME));
        getActivity().finish();
    }

    // damage handling
    private int damage = Constants.FEEDBACK_DEFAULT;

    /**
     * The rating changes only when the clicked button is checked, but the comment box follows the
     * clicked button either way. Choosing "No" also clears the damage text, so it is blank at
     * submit time and not sent.
     */
    public void onDamageClicked(View v) {
        boolean checked = ((RadioButton) v).isChecked();
        switch (v.getId()) {
            case R.id.rbYes:
                if (checked) damage = Constants.FEEDBACK_YES_DAMAGE;
                binding.etDamage.setVisibility(View.VISIBLE);
                break;
            case R.id.rbNo:
                if (checked) damage = Constants.FEEDBACK_NO_DAMAGE;
                binding.etDamage.setVisibility(View.GONE);
                binding.etDamage.setText(null);
                break;
        }
    }

    // experience handling
    private int experience = Constants.FEEDBACK_DEFAULT;

    /**
     * "Excellent" hides and clears the comment box, so old text is not submitted. "Ok" and "Poor"
     * show the box.
     */
    public void onExperienceClicked(View v) {
        boolean checked = ((RadioButton) v).isChecked();
        switch (v.getId()) {
            case R.id.rbExperienceExcellent:
                if (checked) experience = Constants.FEEDBACK_EXCELLENT;
                binding.etExperience.setVisibility(View.GONE);
                binding.etExperience.setText(null);
                break;
            case R.id.rbExperienceOk:
                if (checked) experience = Constants.FEEDBACK_OK;
                binding.etExperience.setVisibility(View.VISIBLE);
                break;
            case R.id.rbExperiencePoor:
                if (checked) experience = Constants.FEEDBACK_POOR;
                binding.etExperience.setVisibility(View.VISIBLE);
                break;
        }
    }

    // cleanliness handling
    private int cleanliness = Constants.FEEDBACK_DEFAULT;

    /**
     * Works the same way as onExperienceClicked: "Excellent" hides and clears the cleanliness
     * comment, while "Ok" and "Poor" show it.
     */
    public void onCleanClicked(View v) {
        boolean checked = ((RadioButton) v).isChecked();
        switch (v.getId()) {
            case R.id.rbCleanExcellent:
                if (checked) cleanliness = Constants.FEEDBACK_EXCELLENT;
                binding.etCleanliness.setVisibility(View.GONE);
                binding.etCleanliness.setText(null);
                break;
            case R.id.rbCleanOk:
                if (checked) cleanliness = Constants.FEEDBACK_OK;
                binding.etCleanliness.setVisibility(View.VISIBLE);
                break;
            case R.id.rbCleanPoor:
                if (checked) cleanliness = Constants.FEEDBACK_POOR;
                binding.etCleanliness.setVisibility(View.VISIBLE);
                break;
        }
    }

}
