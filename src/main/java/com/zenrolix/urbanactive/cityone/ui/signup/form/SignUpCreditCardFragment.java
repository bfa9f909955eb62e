/*
 * Collects and submits the card number, expiry, cardholder name, CVV and postal code, either
 * during sign-up or when editing an existing payment profile. Each field has a text watcher that
 * clears its error at once and checks the field again one second after the last keystroke. The
 * checks run through the view model, which also sends the form; its two LiveData values drive the
 * loading indicator and the success or failure outcome here. Name, postal code and user GUID are
 * prefilled from the signed-in user's info in edit mode or from the sign-up enrollee otherwise,
 * and they survive recreation through the saved-state bundle.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentSignUpPaymentBinding;
import com.zenrolix.urbanactive.cityone.databinding.SignupPaymentCvvOverlayBinding;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpFormFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.PostEnrollDriversLicenseResponse;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.cityone.views.TextWatcherAdapter;

import dagger.android.support.AndroidSupportInjection;

import java.util.Arrays;

import javax.inject.Inject;

public class SignUpCreditCardFragment extends SignUpFormFragment {
    private static final String TAG = "SignUpCreditCardFragment";

    /**
     * Bundle keys for the GUID, name and postal code written in onSaveInstanceState and read back
     * in onCreateView.
     */
    private static final String EXTRA_GUID = "SignUpCreditCardFragment.extra.guid";
    private static final String EXTRA_NAME = "SignUpCreditCardFragment.extra.name";
    private static final String EXTRA_ZIP = "SignUpCreditCardFragment.extra.zip";

    @Inject
    LogManager logManager;
    @Inject
    MyInfoManager myInfoManager;
    @Inject
    EnvironmentManager environmentManager;
    @Inject
    ConfigManager configManager;
    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private SignUpCreditCardFragmentViewModel viewModel;

    /**
     * Created on the main looper in onCreateView before any watcher is attached, so every delayed
     * check runs on the UI thread and may touch views.
     */
    private Handler handler;

    private FragmentSignUpPaymentBinding binding;
    private String userGuid;
    private String name;
    private String zipCode;
    private SignupPaymentCvvOverlayBinding cvvBinding;

    /**
     * Holds the check each field last posted, so the next keystroke can cancel it before posting a
     * new one.
     */
    private Runnable ccNumValidator;
    private Runnable ccExpValidator;
    private Runnable ccNameValidator;
    private Runnable ccCVVValidator;
    private Runnable ccPostalCodeValidator;

    public static Fragment newInstance(boolean editMode) {
        SignUpCreditCardFragment fragment = new SignUpCreditCardFragment();
        fragment.setArguments(buildBundle(editMode));
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the injected managers are set before any
        // lifecycle code in the parent class can reach them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so a submission in progress and its last
        // result outlive a configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignUpCreditCardFragmentViewModel.class);
        // A null or false value both map to hiding the loading indicator.
        viewModel.getSubmittingLiveData().observe(getViewLifecycleOwner(), submitting -> showLoading(Boolean.TRUE == submitting));
        viewModel.getSubmittedCcLiveData().observe(getViewLifecycleOwner(), submitted -> {
            // True means the submission completed; false is set only from the view model's error
            // path.
            if (Boolean.TRUE == submitted) {
                // In edit mode the profile update is reported and a success toast is shown; in
                // sign-up the form activity is told sign-up is done and the step is logged for
                // analytics.
                if (editMode) {
                    profileUpdated();
                    GeneralUtils.showToast(GeneralUtils.getString(R.string.kPaymentProfileUpdateSuccess));
                } else {
                    if (getSignUpFormActivity() != null) {
                        getSignUpFormActivity().signUpFinished();
                    }
                    analyticsManager.logSignUpCreditCardNext();
                }
            }
            else {
                GeneralUtils.showToast(GeneralUtils.getString(R.string.kPaymentProfileSubmissionError));
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_payment, container, false);
        binding.setFragment(this);
        binding.setIsEditMode(editMode);
        // The config flag is passed into the layout binding, which decides how the postal code
        // field accepts letters.
        binding.setAllowAlphaRegionCode(configManager.getBooleanValue("ALPHA_POSTAL_CODES"));
        handler = new Handler(Looper.getMainLooper());
        attachLoading(binding.rootContainer);
        // The watchers are attached before any prefill, so the setText calls below also pass
        // through the formatting and delayed checks.
        initAllRequiredFieldsTextWatcher();
        setUpCCNumValidator();
        setUpExpiryValidator();
        setUpNameValidator();
        setUpCVVValidator();
        setUpPostalCodeValidator();

        if (!configManager.isGigMode()) {
            // show the banner
            getSignUpFormActivity().animateBanner(true, R.string.kPaymentProfileRulesText);
        }

        // Prefill source: the signed-in user's info in edit mode, or otherwise the enrollee held
        // by the form activity, with the name taken from the sign-up request.
        if (editMode) {
            if (myInfoManager.hasMyInfo()) {
                MyInfoManager.MyInfo myInfo = myInfoManager.getInfo();
                userGuid = myInfo.getGuid();
                name = myInfo.getFullName();
                zipCode = myInfo.getAddress().getPostCode();
            }
        }
        else {
            PostEnrollDriversLicenseResponse.Enrollee enrollee = getSignUpFormActivity().getEnrollee();
            if (enrollee != null) {
                userGuid = enrollee.getUserGuid();
                zipCode = enrollee.getUserInfo().getPostalCode();
                name = getSignupInfo().getRequest().getFullName();
            }
        }

        // override if we locally cached stuff
        if (savedInstanceState != null) {
            userGuid = savedInstanceState.getString(EXTRA_GUID);
            name = savedInstanceState.getString(EXTRA_NAME);
            zipCode = savedInstanceState.getString(EXTRA_ZIP);
        }

        if (!Utils.isNullOrEmpty(name)) {
            binding.ccNameEdit.setText(name);
        }
        if (!Utils.isNullOrEmpty(zipCode)) {
            // The postal code is trimmed before display, so leading or trailing spaces from the
            // stored address do not reach the field.
            binding.ccPostalCodeEdit.setText(zipCode.trim());
        }

        if (environmentManager.isCanadaRegion()) {
            // Only Canada-region builds get this extra watcher on the postal code field.
            binding.ccPostalCodeEdit.addTextChangedListener(new CanadaZipEditTextWatcherAdapter(binding.ccPostalCodeEdit));
        }

        return binding.getRoot();
    }

    @Override
    protected boolean validateForm() {
        if (binding.ccNumberEdit.getText() != null && validateCCNumber(binding.ccNumberEdit.getText().toString())) {
            if (binding.ccExpEdit.getText() != null && validateExpiry(binding.ccExpEdit.getText().toString())) {
                if (binding.ccNameEdit.getText() != null && validateName(binding.ccNameEdit.getText().toString())) {
                    if (binding.ccCvvEdit.getText() != null && validateCVV(binding.ccCvvEdit.getText().toString())) {
                        if (binding.ccPostalCodeEdit.getText() != null && validatePostalCode(binding.ccPostalCodeEdit.getText().toString())) {
                            return true;
                        }
                        focusOnField(binding.ccPostalCodeEdit);
                        return false;
                    }
                    focusOnField(binding.ccCvvEdit);
                    return false;
                }
                focusOnField(binding.ccNameEdit);
                return false;
            }
            focusOnField(binding.ccExpEdit);
            return false;
        }
        focusOnField(binding.ccNumberEdit);
        return false;
    }

    @Override
    protected TextView[] getAllRequiredFields() {
        // The five fields that must all be non-empty; the parent class reports the result through
        // onRequiredFieldsEmptyChecked.
        return new TextView[]{binding.ccNumberEdit, binding.ccExpEdit, binding.ccNameEdit, binding.ccCvvEdit, binding.ccPostalCodeEdit};
    }

    @Override
    public void onRequiredFieldsEmptyChecked(boolean enabled) {
        // The same flag is applied to both buttons; the layout's edit-mode binding decides which
        // one the user sees.
        enableBtn(binding.nextBtn, enabled);
        enableBtn(binding.saveBtn, enabled);
    }

    @Override
    protected void toNextPage() {
        submitPayment();
    }

    /**
     * Takes the same path as toNextPage, so Save and Next both validate and submit.
     */
    public void onSaveClicked(View view) {
        submitPayment();
    }

    /**
     * Nothing is sent unless every field passes. The raw text is sent as shown, so the card number
     * still has its grouping spaces (for example "4111 1111 1111 1111") and the expiry keeps its
     * slash.
     */
    private void submitPayment() {
        if (validateForm()) {
            viewModel.submitForm(
                    getSignUpFormActivity().getAuthToken(),
                    userGuid,
                    binding.ccNumberEdit.getText().toString(),
                    binding.ccNameEdit.getText().toString(),
                    binding.ccExpEdit.getText().toString(),
                    binding.ccCvvEdit.getText().toString(),
                    binding.ccPostalCodeEdit.getText().toString()
            );
        }
    }

    public void onCVVClicked(View view) {
        // The null check stops repeated taps from stacking overlays; cvvBinding is cleared only
        // once the closing animation ends.
        if (cvvBinding == null) {
            // The overlay is inflated straight into the form activity's root view so it covers the
            // whole screen, not only this fragment.
            cvvBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.signup_payment_cvv_overlay, (ViewGroup) getSignUpFormActivity().getBinding().getRoot(), true);
            cvvBinding.setClickListener(this);
            // Kept invisible until the reveal starts, so it does not flash at full size before the
            // animation.
            cvvBinding.getRoot().setVisibility(View.INVISIBLE);
            // Posting defers the reveal until after layout; before that the overlay has zero width
            // and height, and the radius would be 0.
            binding.rootContainer.post(() -> reveal(cvvBinding.getRoot()));
        }
    }

    public void onCvvGotItClicked(View view) {
        unReveal(cvvBinding.getRoot());
    }

    private void reveal(View rootView) {
        // The diagonal of the overlay, for example hypot(1080, 1920) ≈ 2203 px, is at least as far
        // as any point inside it, so the circle ends up covering the whole view.
        float finalRadius = (float) Math.hypot(rootView.getWidth(), rootView.getHeight());
        int[] locations = new int[2];
        // The circle is centred on the top-left screen coordinates of the "what is CVV" view, so
        // the overlay grows out of the control that opened it.
        binding.whatIsCvv.getLocationOnScreen(locations);
        logManager.d2(TAG, Arrays.toString(locations));
        Animator anim = ViewAnimationUtils.createCircularReveal(rootView, locations[0], locations[1], 0, finalRadius);
        // Made visible right before the animation starts, so the first frame shown is the
        // zero-radius circle.
        rootView.setVisibility(View.VISIBLE);
        anim.start();
    }

    private void unReveal(View rootView) {
        float finalRadius = (float) Math.hypot(rootView.getWidth(), rootView.getHeight());
        int[] locations = new int[2];
        binding.whatIsCvv.getLocationOnScreen(locations);
        // The same centre as reveal, with the radius shrinking from the diagonal back to 0.
        Animator anim = ViewAnimationUtils.createCircularReveal(rootView, locations[0], locations[1], finalRadius, 0);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((ViewGroup) getSignUpFormActivity().getBinding().getRoot()).removeView(rootView);
                cvvBinding = null;
            }
        });
        anim.start();
    }

    private void setUpCCNumValidator() {
        binding.ccNumberEdit.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(final Editable s) {
                final String string = s.toString();
                // Strips every non-digit and then adds a space after each group of four that is
                // followed by another digit. For example, "123456789" becomes "1234 5678 9" and
                // "12345678" becomes "1234 5678", with no trailing space because of the lookahead.
                final String stringIn4Fours = string.replaceAll("\\D", "")
                        .replaceAll("(\\d{4})(?=\\d)", "$1 ");
                // Replacing the text calls this watcher again; on that pass the text already
                // equals its formatted form, so no further replace happens and the loop ends.
                if (!string.equals(stringIn4Fours)) {
                    s.replace(0, string.length(), stringIn4Fours);
                }
                binding.ccNumberLayout.setError(null);
                binding.ccNumberLayout.setErrorEnabled(false);

                // Each edit cancels the pending check and posts a new one 1000 ms later, so the
                // card number is checked once, one second after typing stops.
                if (ccNumValidator != null)
                    handler.removeCallbacks(ccNumValidator);
                ccNumValidator =
                        () -> {
                            // The runnable reads the Editable when it runs, so it checks the
                            // current text; an empty field is skipped so clearing it shows no
                            // error.
                            if (!GeneralUtils.isNullOrEmpty(s.toString()))
                                validateCCNumber(s.toString());
                        };
                handler.postDelayed(ccNumValidator, 1000);
            }
        });
    }

    private void setUpExpiryValidator() {
        binding.ccExpEdit.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(final Editable s) {
                final String strInput = s.toString();

                // Removes slashes and inserts one after each pair of digits followed by another
                // digit. For example, "1225" becomes "12/25", "123" becomes "12/3", and "12" stays
                // "12". Characters other than "/" are not removed.
                String newString = strInput.replaceAll("/", "").replaceAll("(\\d{2})(?=\\d)", "$1/");
                if (!strInput.equals(newString)) {
                    s.replace(0, strInput.length(), newString);
                }
                binding.ccExpLayout.setError(null);
                binding.ccExpLayout.setErrorEnabled(false);

                // Same one-second delayed check as the card number: the pending runnable is
                // cancelled and replaced on every edit.
                if (ccExpValidator != null) {
                    handler.removeCallbacks(ccExpValidator);
                }
                ccExpValidator =
                        () -> {
                            if (!GeneralUtils.isNullOrEmpty(s.toString()))
                                validateExpiry(s.toString());
                        };
                handler.postDelayed(ccExpValidator, 1000);
            }
        });
    }

    private void setUpNameValidator() {
        binding.ccNameEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Name, CVV and postal code are not reformatted; they only get the cleared error
                // and the delayed check.
                binding.ccNameLayout.setError(null);
                binding.ccNameLayout.setErrorEnabled(false);

                if (ccNameValidator != null) {
                    handler.removeCallbacks(ccNameValidator);
                }
                ccNameValidator =
                        () -> {
                            if (!Utils.isNullOrEmpty(s.toString())) {
                                validateName(s.toString());
                            }
                        };
                handler.postDelayed(ccNameValidator, 1000);
            }
        });
    }

    private void setUpCVVValidator() {
        binding.ccCvvEdit.addTextChangedListener((new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.ccCvvLayout.setError(null);
                binding.ccCvvLayout.setErrorEnabled(false);

                if (ccCVVValidator != null) {
                    handler.removeCallbacks(ccCVVValidator);
                }
                ccCVVValidator =
                        () -> {
                            if (!Utils.isNullOrEmpty(s.toString())) {
                                validateCVV(s.toString());
                            }
                        };
                handler.postDelayed(ccCVVValidator, 1000);
            }
        }));
    }

    private void setUpPostalCodeValidator() {
        binding.ccPostalCodeEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.ccPostalCodeLayout.setError(null);
                binding.ccPostalCodeLayout.setErrorEnabled(false);

                if (ccPostalCodeValidator != null) {
                    handler.removeCallbacks(ccPostalCodeValidator);
                }
                ccPostalCodeValidator =
                        () -> {
                            if (!GeneralUtils.isNullOrEmpty(s.toString()))
                                validatePostalCode(s.toString());
                        };
                handler.postDelayed(ccPostalCodeValidator, 1000);
            }
        });
    }

    private boolean validateCCNumber(String number) {
        // The error text is set whenever the view model rejects the value; on success the error is
        // cleared and its space collapsed. The result also drives validateForm.
        if (!viewModel.validateCcNumber(number)) {
            binding.ccNumberLayout.setError(GeneralUtils.getString(R.string.kBillingInvalidCardNumber));
            return false;
        }
        binding.ccNumberLayout.setError(null);
        binding.ccNumberLayout.setErrorEnabled(false);
        return true;
    }

    private boolean validateExpiry(String expiry) {
        if (!viewModel.validateExpiry(expiry)) {
            binding.ccExpLayout.setError(GeneralUtils.getString(R.string.kBillingInvalidExpirationDate));
            return false;
        }
        binding.ccExpLayout.setError(null);
        binding.ccExpLayout.setErrorEnabled(false);
        return true;
    }

    private boolean validateName(String name) {
        if (!viewModel.validateName(name)) {
            binding.ccNameLayout.setError(GeneralUtils.getString(R.string.kBillingInvalidCardHolder));
            return false;
        }
        binding.ccNameLayout.setError(null);
        binding.ccNameLayout.setErrorEnabled(false);
        return true;
    }

    private boolean validateCVV(String cvv) {
        if (!viewModel.validateCvv(cvv)) {
            binding.ccCvvLayout.setError(GeneralUtils.getString(R.string.kBillingInvalidCVV));
            return false;
        }
        binding.ccCvvLayout.setError(null);
        binding.ccCvvLayout.setErrorEnabled(false);
        return true;
    }

    private boolean validatePostalCode(String postalCode) {
        // Validity comes from the region's postal code validator in the view model. On failure
        // only the error text is set, since setting an error turns the error display back on.
        boolean zipValid = viewModel.validatePostalCode(postalCode);
        if (zipValid) {
            binding.ccPostalCodeLayout.setError(null);
            binding.ccPostalCodeLayout.setErrorEnabled(false);
        } else {
            binding.ccPostalCodeLayout.setError(GeneralUtils.getString(R.string.kBillingInvalidZipCode));
        }
        return zipValid;
    }

    private void focusOnField(EditText editText) {
        // Posted to the field so the scroll runs after any pending layout; the scroll view moves
        // to the field's bottom edge within its parent.
        editText.post((() -> binding.ccScrollView.scrollTo(0, editText.getBottom())));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-empty values are written, so an empty value leaves its key out of the bundle.
        if (!Utils.isNullOrEmpty(userGuid)) {
            outState.putString(EXTRA_GUID, userGuid);
        }
        if (!Utils.isNullOrEmpty(name)) {
            outState.putString(EXTRA_NAME, name);
        }
        if (!Utils.isNullOrEmpty(zipCode)) {
            outState.putString(EXTRA_ZIP, zipCode);
        }
    }
}
