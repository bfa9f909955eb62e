/*
 * Collects the email, password and optional referral code for the first sign-up step, checks them,
 * and passes a filled SignUpInfo on to SignUpMemberAgreementActivity. createContentView builds the
 * binding and restores SignUpInfo from one of three places: intent extras (a return with server
 * field errors), saved state, or a fresh object. It then wires watchers that keep the
 * password-requirement status and the sign-up button's enabled state current. onStart starts a
 * community lookup, and its outcome, held in communityError, gates onSignUpClicked together with
 * field validation. onSaveInstanceState writes the typed values back into SignUpInfo so a
 * recreated screen can restore them.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySignupGetStartBinding;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetCommunitiesResponse;
import com.zenrolix.urbanactive.cityone.models.Market;
import com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoRequest;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PasswordValidator;
import com.zenrolix.urbanactive.cityone.views.TextWatcherAdapter;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutPassReqsStatus;
import com.zenrolix.urbanactive.cityone.views.viewmodels.SignUpGetStartedVm;
import com.google.android.material.textfield.TextInputLayout;

import dagger.android.AndroidInjection;

import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class SignUpGetStartActivity extends MavenBaseActivity
        implements AllRequiredFieldsNoneEmptyWatcher.RequiredFieldCharCountListener {

    /**
     * Bundle key used only for this activity's saved state; the key read from incoming intents is
     * the SignUpEntryActivity one.
     */
    private static final String EXTRA_SIGNUP_INFO = "SignUpGetStartActivity.extra.signup.info";
    public static final String EXTRA_SIGNUP_GIG_MODE = "SignUpGetStartActivity.extra.signup.gigMode";
    private static final String TAG = "SignUpGetStartActivity";

    private ActivitySignupGetStartBinding binding;
    /**
     * Selects gig behavior: the footer opens the web URL instead of guest mode, and the view model
     * is built with it. It comes from config, but a saved-state value replaces it.
     */
    private boolean gigMode;
    /**
     * Stays 0 unless a market extra arrives; it is sent to the next screen as the market id.
     */
    private int marketId;
    private LayoutPassReqsStatus passReqsStatus = new LayoutPassReqsStatus();
    private PasswordValidator passwordValidator;
    private SignUpInfo signUpInfo;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    EnvironmentManager environmentManager;

    /**
     * Tri-state community lookup result: null before or during a fetch, true after a failed
     * response, false after success. Sign-up is allowed only in the false state.
     */
    private Boolean communityError = null;
    /**
     * Counts fetchCommunities calls over the activity's life, including the automatic retry. It is
     * never reset, so only the first failure triggers a retry and later failures go straight to a
     * toast.
     */
    private int communityAttempts = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        gigMode = configManager.isGigMode();
    }

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_get_start);
        binding.setActivity(this);
        binding.passwordReqsStatusLayout.setVM(passReqsStatus);
        binding.setHideFAQ(configManager.getBooleanValue("HIDE_FAQ"));
        binding.setGuestEnabled(configManager.isFeatureGuestMode());
        gigMode = configManager.isGigMode();
        signUpInfo = new SignUpInfo();

        //check if returning from signup entry activity
        Bundle recievedBundle = getIntent().getExtras();
        // Extras from the entry screen take priority over saved state. They carry the request plus
        // a map of field errors, applied after a post so the layout's views are attached when
        // looked up.
        if (recievedBundle != null && recievedBundle.containsKey("SignUpEntryActivity.extra.signup.info")) {
            signUpInfo = recievedBundle.getParcelable("SignUpEntryActivity.extra.signup.info");
            binding.setSignUpInfo(signUpInfo);
            binding.signup.post(() -> showErrors(signUpInfo.getErrorMap()));
        } else if (savedInstanceState != null) {
            //try getting the item from the saved instance state
            if (savedInstanceState.containsKey(EXTRA_SIGNUP_INFO)) {
                signUpInfo = savedInstanceState.getParcelable(EXTRA_SIGNUP_INFO);
            }
            // The saved gig mode overrides the config value read above.
            gigMode = savedInstanceState.getBoolean(EXTRA_SIGNUP_GIG_MODE);
        } else {
            //first start, delete the files we cached in case they are there.
            DataProviderApplication.deleteCacheFiles();
        }

        // Checked after every branch above, so a market extra overrides any market already in the
        // restored SignUpInfo.
        if (recievedBundle != null && recievedBundle.containsKey("GigSignUpMarketActivity.extra.market")) {
            Market market = recievedBundle.getParcelable("GigSignUpMarketActivity.extra.market");
            if (market != null) {
                marketId = market.getMarketId();
                signUpInfo.setPreferredMarket(market);
            }
        }

        binding.setVm(new SignUpGetStartedVm(gigMode));
        // Focus landing on the root frame hides the keyboard; the requirements grid's click
        // handler below relies on this.
        binding.flSignUpGetStart.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                GeneralUtils.hideKeyboard(SignUpGetStartActivity.this);
            }
        });
        binding.emailEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clears the error only while the user is in this field, so text set while focus
                // is elsewhere leaves a shown error in place.
                if (getCurrentFocus() == binding.emailEdit) {
                    binding.emailLayout.setErrorEnabled(false);
                    binding.emailLayout.setError(null);
                }
            }
        });
        // The requirements panel is visible only while the password field has focus.
        binding.passwordEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.passwordReqsStatusLayout.rlPasswordReqs.setVisibility(View.VISIBLE);
            } else {
                binding.passwordReqsStatusLayout.rlPasswordReqs.setVisibility(View.GONE);
            }
        });
        binding.passwordEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty input is fed to the validator as an empty string so the status view resets
                // instead of keeping the last password's results.
                if (!TextUtils.isEmpty(s)) {
                    passwordValidator.setPassword(s.toString());
                    passReqsStatus.set(passwordValidator);
                } else {
                    passwordValidator.setPassword("");
                    passReqsStatus.set(passwordValidator);
                }
            }
        });
        // Tapping the grid moves focus to the root frame. That hides the keyboard and, because the
        // password field loses focus, hides this panel too.
        binding.passwordReqsStatusLayout.glPassReqs.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                binding.flSignUpGetStart.requestFocus();
            } finally {
                Callback.onClick_EXIT();
            }
        });

        // Watches both required fields; its callback is onRequiredFieldsEmptyChecked, which drives
        // the sign-up button.
        new AllRequiredFieldsNoneEmptyWatcher(new TextView[]{binding.passwordEdit, binding.emailEdit}, this);

        // Must exist before any password edit reaches the watcher above, which uses it without a
        // null check.
        passwordValidator = new PasswordValidator();
        binding.setSignUpInfo(signUpInfo);
        // The referral input shows only when config supports referrals; onSignUpClicked still
        // reads it and sends a code only when it is non-empty.
        binding.referralEdit.setVisibility(!configManager.isSupportReferral()
                ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
        // Runs on every start, so returning to this screen refreshes the community and blocks
        // sign-up until the new response arrives.
        fetchCommunities();
    }

    /**
     * Keys are view IDs in this layout. Each entry whose view is a TextInputLayout gets its
     * message shown and is removed from the map. Entries it cannot place (missing view or another
     * type) stay in the map and are logged as warnings.
     */
    private void showErrors(Map<Integer, String> map) {
        Iterator<Map.Entry<Integer, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, String> entry = iterator.next();
            View view = binding.getRoot().findViewById(entry.getKey());
            if (view instanceof TextInputLayout) {
                TextInputLayout inputLayout = (TextInputLayout) view;
                inputLayout.setError(entry.getValue());
                iterator.remove();
            } else {
                LogManager.w(TAG, "not handled view type: " + (view != null ? view.getClass().getName() : "null"));
            }
        }
    }


    public void onSignUpClicked(View view) {
        // Both checks must pass. isAllFieldsValid also sets the email error text, and the
        // community check fails while a lookup is pending or after it failed.
        if (isAllFieldsValid() && isCommunityCodeNeededAndReady()) {
            PostEnrollBasicInfoRequest request = signUpInfo.getRequest();
            request.setEmail(binding.emailEdit.getText()
                    .toString());
            request.setPassword(binding.passwordEdit.getText()
                    .toString());
            // The comparison field gets the same password because this screen has a single
            // password input.
            request.setPasswordCompare(binding.passwordEdit.getText()
                    .toString());
            if (!TextUtils.isEmpty(binding.referralEdit.getText())) {
                request.setReferralCode(binding.referralEdit.getText()
                        .toString());
            }
            // The country comes from the current environment region, not from user input.
            request.setCountry(environmentManager.getCurrentRegion().getCountryCode());

            Intent intent = new Intent(this, SignUpMemberAgreementActivity.class);
            intent.putExtra("SignUpEntryActivity.extra.signup.info", signUpInfo);
            intent.putExtra(SignUpLegalActivity.EXTRA_MARKET_ID, marketId);
            intent.putExtra(SignUpLegalActivity.EXTRA_IS_IN_ENROLLMENT, true);
            // A default community found by fetchCommunities sets this id; a value of 0 or below
            // leaves the extra out.
            if (signUpInfo.getRequest()
                    .getCommunityId() > 0) {
                intent.putExtra(SignUpLegalActivity.EXTRA_COMMUNITY_ID, signUpInfo.getRequest()
                        .getCommunityId());
            }
            startActivity(intent);
            // Logged only after the next screen is started, so a failed validation logs nothing.
            analyticsManager.logSignUpGetStarted();
        }
    }

    public void onFaqClicked(View view) {
        Intent intent = new Intent(this, NativeFAQActivity.class);
        startActivity(intent);
    }

    /**
     * Sets the email error as a side effect. An empty email gives "email required", a string
     * failing Android's email pattern gives kPleaseVerify, and a match clears it. The result is
     * true only when the email matches and the password validator reports valid.
     */
    protected boolean isAllFieldsValid() {
        boolean emailOk = false;
        Editable emailEditable = binding.emailEdit.getText();
        if (emailEditable.length() == 0) {
            binding.emailLayout.setError("email required");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailEditable.toString()).matches()) {
            binding.emailLayout.setError(getString(R.string.kPleaseVerify));
        } else {
            emailOk = true;
            binding.emailLayout.setError(null);
        }
        return emailOk & isPasswordValid();
    }

    /**
     * Example: null (pending) and true (failed) both return false; only false returns true.
     */
    private boolean isCommunityCodeNeededAndReady() {
        if (communityError == null) {
            return false;
        } else {
            return !communityError;
        }
    }

    private boolean isPasswordValid() {
        return passwordValidator.isValid();
    }

    /**
     * In gig mode this opens the environment's web URL through an ACTION_VIEW intent; otherwise it
     * starts guest mode through the application.
     */
    public void onFooterClicked(View view) {
        if (gigMode) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(EnvironmentManager.getInstance()
                    .getWebURL()));
            startActivity(intent);
        } else {
            DataProviderApplication.getInstance()
                    .startGuestMode(this);
        }
    }

    @Override
    public void onRequiredFieldsEmptyChecked(boolean allRequiredFilled) {
        binding.signup.setEnabled(allRequiredFilled);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //get the values and add them to signupInfo
        Editable emailEditable = binding.emailEdit.getText();
        // Only non-empty values are copied, so clearing a field before recreation keeps the
        // request's earlier value.
        if (!TextUtils.isEmpty(emailEditable)) {
            signUpInfo.getRequest()
                    .setEmail(emailEditable.toString());
        }
        Editable passwordEditable = binding.passwordEdit.getText();
        if (!TextUtils.isEmpty(passwordEditable)) {
            signUpInfo.getRequest()
                    .setPassword(passwordEditable.toString());
        }
        outState.putParcelable(EXTRA_SIGNUP_INFO, signUpInfo);
        outState.putBoolean(EXTRA_SIGNUP_GIG_MODE, gigMode);
    }

    /**
     * Make a network call fetching the communities.
     */
    private void fetchCommunities() {
        // Reset to pending first so sign-up stays blocked until this call answers.
        communityError = null;
        communityAttempts++;
        compositeDisposable.add(
                EnvironmentManager.getInstance()
                        .rxGetCommunities(configManager.getModeDefaultProgramId())
                        .subscribeOn(Schedulers.io()).observeOn(Schedulers.from(this::runOnUiThread))
                        .subscribe((GetCommunitiesResponse response, Throwable throwable) -> {
                            // Success needs a non-null response whose status equals "success",
                            // ignoring case. Anything else counts as failure, including an error,
                            // where the response is null.
                            if (response != null && response.getStatus()
                                    .equalsIgnoreCase("success")) {
                                if (response.getData() != null && response.getData()
                                        .size() > 0) {
                                    // Each default community overwrites the invite code and id, so
                                    // the last one marked default wins. With no default or an
                                    // empty list the request is unchanged, but the lookup still
                                    // counts as successful.
                                    for (GetCommunitiesResponse.Community community : response.getData()) {
                                        if (community.isDefault()) {
                                            signUpInfo.getRequest()
                                                    .setInviteCode(community.getInviteCode());
                                            signUpInfo.getRequest()
                                                    .setCommunityId(community.getCommunityId());
                                        }
                                    }
                                }
                                communityError = false;
                            } else {
                                communityError = true;
                                // Example: the first onStart sets attempts to 1. A failure retries
                                // once (attempts 2), and a second failure shows the generic error
                                // toast instead of retrying.
                                if (communityAttempts > 1) {
                                    runOnUiThread(() -> {
                                        GeneralUtils.showToast(GeneralUtils.getString(R.string.kGenericError));
                                    });

                                } else {
                                    fetchCommunities();
                                }
                            }
                        }));
    }

    /**
     * Overload taking a View so the layout can bind a back-button click to the normal back
     * handling.
     */
    public void onBackPressed(View view) {
        super.onBackPressed();
    }

    /**
     * Each lifecycle override from here on only reports the event to Callback before calling
     * super.
     */
    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
