/*
 * Drives the personal-information step of sign-up, and the same form reused to edit an existing
 * profile, as chosen by editMode. The input fields are bound to a shared SignUpInfo, and
 * updateSignUpInfoModel copies them into its request before the form moves to the next page or
 * saves. In sign-up mode the fragment loads markets and a default community, and checks typed
 * invite codes with the server to get a community id, which gates the Next and Save buttons. In
 * edit mode it first refreshes the user's info and regions, and a view model decides which fields,
 * or the whole form, are locked. The date of birth is kept as a Calendar in the dob field's tag
 * and checked against a minimum age that can vary by market.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.PrivacyPolicyActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignUpFormActivity;
import com.zenrolix.urbanactive.cityone.SpinnerDatePickerDialog;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.FragmentSignupPersonalInfoBinding;
import com.zenrolix.urbanactive.cityone.fragments.home.MarketListAdapter;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpFormFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.Market;
import com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoRequest;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.models.SignUpPostBasicInfoError;
import com.zenrolix.urbanactive.cityone.models.UpdateUserPersonalInfoRequest;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.views.TextWatcherAdapter;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements OnDateSetListener so the nested picker dialog reports the chosen date back here;
 * onCreateView also calls onDateSet directly when restoring a stored date.
 */
public class SignUpPersonalInfoFragment extends SignUpFormFragment implements DatePickerDialog.OnDateSetListener {

    private static final String TAG = "SignUpPersonalInfoFragment";

    private SignUpPersonalInfoFragmentViewModel viewModel;

    /**
     * If the phone text has fewer digits than this (formatting characters are ignored),
     * validateForm fails and puts an error on the phone layout.
     */
    private static final int MIN_PHONE_LENGTH = 10;
    /**
     * An invite code is sent to the server for checking only once its text reaches this many
     * characters.
     */
    private static final int MIN_CODE_LENGTH = 4;
    private ListPopupWindow marketPopupWindow;
    /**
     * Stays null until getPreferredMarketsIfNecessary succeeds, so tapping the market field does
     * nothing before then.
     */
    private List<Market> markets;
    FragmentSignupPersonalInfoBinding binding;

    /**
     * Holds at most one in-flight invite code check; each new check disposes the previous one, so
     * only the latest typed code can update the request.
     */
    Disposable validationDisposable;

    private Disposable defaultCommunityDisposable;

    @Inject
    GMApi gmApi;

    @Inject
    MyInfoManager myInfoManager;

    @Inject
    MavenViewModelFactory viewModelFactory;

    @Inject
    EnvironmentManager environmentManager;

    @Inject
    LogManager logManager;

    /**
     * Kept as the fallback for phone formatting and the market lookup when the current region
     * can't be read.
     */
    private String countryCode = "US";
    /**
     * Starts from the config-wide minimum and is replaced by the market-specific value whenever a
     * preferred market is known or picked.
     */
    private int signupMinAge;

    /**
     * Builds the fragment with its edit-mode flag stored in the arguments bundle through the base
     * class helper.
     */
    public static Fragment newInstance(boolean editMode) {
        SignUpPersonalInfoFragment fragment = new SignUpPersonalInfoFragment();
        Bundle args = buildBundle(editMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the @Inject fields are filled before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_personal_info, container, false);

        attachLoading(binding.rootContainer);

        binding.setFragment(this);
        binding.setIsEditMode(editMode);
        binding.setConfigManager(configManager);
        logManager.d2(TAG, "gig: " + configManager.isGigMode());

        initAllRequiredFieldsTextWatcher();

        // Any failure while reading the region, including a null region, leaves the "US" default
        // in place.
        try {
            countryCode = environmentManager.getCurrentRegion().getCountryCode();
        } catch (Exception e) {
            logManager.d2(TAG, "Current Region is NULL");
        }
        binding.phoneEdit.addTextChangedListener(new PhoneNumberFormattingTextWatcher(countryCode));

        binding.setSignUpInfo(getSignupInfo());

        // The minimum age is resolved before the date-of-birth restore below, because onDateSet
        // runs validDob with this value.
        signupMinAge = configManager.getSignUpMinAge();
        Market market = getSignupInfo().getPreferredMarket();
        if (market != null) {
            signupMinAge = configManager.getSignUpMinAge(configManager.getAppMode(), market.getMarketGuid());
        }

        // restore UI states from activity object that could be persisted
        if (getSignupInfo() != null && !TextUtils.isEmpty(getSignupInfo().getRequest().getDateOfBirth())) {
            Calendar dobCalendar = Calendar.getInstance();
            dobCalendar.setTimeInMillis(TimeUtil.getEnrollmentDateFromPostString(getSignupInfo()
                    .getRequest().getDateOfBirth()));
            // Passing a null picker reuses onDateSet to refill the text and the Calendar tag, and
            // re-runs the age check so a stored date that is too young shows its error again.
            onDateSet(null, dobCalendar.get(Calendar.YEAR), dobCalendar.get(Calendar.MONTH),
                    dobCalendar.get(Calendar.DAY_OF_MONTH));
        }

        setUpInviteCodeLogic();

        setUpSMSOptInHyperLink();
        binding.firstNameEdit.requestFocus();

        // A non-empty error map from an earlier submission is shown again by calling the event
        // handler with no event.
        Map<Integer, String> map = getSignupInfo().getErrorMap();
        if (map != null && !map.isEmpty()) {
            onValidationError(null);
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignUpPersonalInfoFragmentViewModel.class);

        // Edit mode and the shared SignUpInfo are handed to the view model before lockFields is
        // called at the end of this method.
        viewModel.setEditMode(editMode);

        viewModel.setSignUpInfo(getSignupInfo());

        viewModel.getEmailLockedLiveData().observe(this,
                isEmailLocked -> lockEditField(binding.emailEdit, Boolean.TRUE == isEmailLocked, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));

        viewModel.getFieldLockedLiveData().observe(this, isFieldsLocked -> {
            // A null value from the live data counts as unlocked.
            final boolean isLocked = Boolean.TRUE == isFieldsLocked;

            lockEditField(binding.firstNameEdit, isLocked, InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            lockEditField(binding.lastNameEdit, isLocked, InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            lockEditField(binding.phoneEdit, isLocked, InputType.TYPE_CLASS_PHONE);
            // The dob field opens the picker on click instead of taking typed text, so it is
            // locked through a click-aware helper rather than an input type.
            lockCustomClickableEditField(binding.dobEdit, isLocked, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDobClicked(v);
                }
            });
        });

        viewModel.getWholeFormLockedLiveData().observe(this, isFormLocked -> {
            // When the whole form is locked, the save button becomes a Back button that only
            // finishes the activity; otherwise it saves.
            if (Boolean.TRUE == isFormLocked) {
                binding.saveBtn.setText(R.string.kBack);
                binding.saveBtn.setOnClickListener(v -> {
                    final SignUpFormActivity activity = getSignUpFormActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                });
            }
            else {
                binding.saveBtn.setText(R.string.kSave);
                binding.saveBtn.setOnClickListener(this::onSaveClicked);
            }
        });

        viewModel.lockFields();
    }

    private void setUpSMSOptInHyperLink() {
        // The link is built only for new sign-ups when SMS opt-in is enabled in config.
        if (!editMode && configManager.getSMSOptInEnrollment()) {

            SpannableString formatted = new SpannableString(getString(R.string.kSMSOptInMessage));
            // The clickable range is counted from the end of the message, from 49 characters
            // before the end up to 24 before it, so it depends on the exact tail of the string
            // resource in each language.
            formatted.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    startActivity(new Intent(getSignUpFormActivity(), PrivacyPolicyActivity.class));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the link color but drops the underline.
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, formatted.length() - 49,
                    formatted.length() - 24,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.enrollSmsMessage.setText(formatted, TextView.BufferType.SPANNABLE);
            binding.enrollSmsMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * In edit mode the invite field is hidden. Otherwise the default community for the mode's
     * program decides whether a code is required, optional or hidden.
     */
    private void setUpInviteCodeLogic() {
        if (editMode) {
            binding.inviteCodeLayout.setVisibility(View.GONE);
        }
        else {
            defaultCommunityDisposable = environmentManager.getDefaultCommunity(configManager.getModeDefaultProgramId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((currentCommunity, throwable) -> {

                // With a default community the invite code becomes optional: its field leaves the
                // required-field watcher and the buttons are checked again.
                if (currentCommunity != null) {
                    noneEmptyWatcher.removeItem(binding.inviteCodeEdit);
                    onRequiredFieldsEmptyChecked(noneEmptyWatcher.isAllRequiredFieldNoneEmtpy());
                }

                // With no default community a code is required, and a code entered earlier is put
                // back only if it had already resolved to a community.
                if (currentCommunity == null) {
                    binding.inviteCodeLayout.setHint(GeneralUtils.getString(R.string.kCommunityCodeNotOptional));
                    binding.inviteCodeLayout.setVisibility(View.VISIBLE);
                    if (getSignupInfo().getRequest().getCommunityId() > 0 && !GeneralUtils.isNullOrEmpty(getSignupInfo()
                            .getRequest().getInviteCode())) {
                        binding.inviteCodeEdit.setText(getSignupInfo().getRequest().getInviteCode());
                    }
                }
                else if (getSignupInfo().getPreferredMarket() != null && getSignupInfo()
                        .getPreferredMarket().hasOtherCommunities(currentCommunity.getCommunityId())) {
                    // Otherwise the field is shown only when the preferred market has communities
                    // other than the default one. The stored code is put back only if it differs
                    // from the default community's own code.
                    binding.inviteCodeLayout.setVisibility(View.VISIBLE);
                    if (!GeneralUtils.stringEqualsNullSafe(currentCommunity.getInviteCode(), getSignupInfo()
                            .getRequest().getInviteCode())) {
                        binding.inviteCodeEdit.setText(getSignupInfo().getRequest().getInviteCode());
                    }
                }
                // The focus listener and the text watcher below are attached inside this callback,
                // so they exist only after the default community lookup has returned.
                binding.inviteCodeEdit.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        getSignUpFormActivity().animateBanner(true, getString(R.string.kCommunityRules));
                    }
                    else {
                        getSignUpFormActivity().animateBanner(false, 0);
                    }
                });

                // These colors are resolved once from the application context and shared by the
                // highlight, the banner and the later validation results.
                int errorColor = ContextCompat.getColor(
                        DataProviderApplication.getInstance(), R.color.accent_red);
                int successColor = ContextCompat.getColor(
                        DataProviderApplication.getInstance(), R.color.accent_green);
                int normalColor = ContextCompat.getColor(
                        DataProviderApplication.getInstance(), R.color.accent_blue);

                binding.inviteCodeEdit.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        //set the colors to normal at first
                        binding.inviteCodeEdit.setHighlightColor(normalColor);
                        binding.inviteCodeLayout.setError(null);
                        binding.inviteCodeLayout.setErrorEnabled(false);
                        getSignUpFormActivity().setBannerColor(normalColor);

                        // Shorter text leaves the stored invite code and community id as they are.
                        // At MIN_CODE_LENGTH or more, Next is disabled, any earlier check is
                        // cancelled and the community id is zeroed, so the form can't go on until
                        // this code resolves.
                        if (s.length() >= MIN_CODE_LENGTH) {
                            binding.nextBtn.setEnabled(false);
                            GeneralUtils.dispose(validationDisposable);

                            getSignupInfo().getRequest().setInviteCode(s.toString());
                            getSignupInfo().getRequest().setCommunityId(0);

                            // The callback gets either a response or a throwable; an error arrives
                            // as a null response and is handled like a rejected code.
                            validationDisposable = gmApi.validateInviteCode(binding.inviteCodeEdit.getText()
                                    .toString())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((response, throwable) -> {
                                if (response != null && response.isSuccess()) {

                                    // A valid code supplies the community id that validateForm and
                                    // onRequiredFieldsEmptyChecked require to be positive.
                                    getSignupInfo().getRequest().setCommunityId(response.getData()
                                            .getCommunityId());
                                    binding.inviteCodeLayout.setError(null);
                                    binding.inviteCodeLayout.setErrorEnabled(false);
                                    getSignUpFormActivity().setBannerColor(successColor);
                                }
                                else {
                                    // When the code is rejected, the request falls back to the
                                    // default community's id and code, or is cleared when there is
                                    // no default community.
                                    if (currentCommunity == null) {
                                        getSignupInfo().getRequest().setCommunityId(0);
                                        getSignupInfo().getRequest().setInviteCode(null);
                                    }
                                    else {
                                        getSignupInfo().getRequest().setCommunityId(currentCommunity
                                                .getCommunityId());
                                        getSignupInfo().getRequest().setInviteCode(currentCommunity.getInviteCode());
                                    }
                                    // The error is shown only if the field still holds more than
                                    // three characters when the answer arrives.
                                    if (binding.inviteCodeEdit.getText().length() > 3) {
                                        binding.inviteCodeLayout.setError(GeneralUtils.getString(R.string.kInvalidCode));
                                        getSignUpFormActivity().setBannerColor(errorColor);
                                    }
                                }
                                // Checks Next and Save again, since the community id may have
                                // changed.
                                onRequiredFieldsEmptyChecked(noneEmptyWatcher.isAllRequiredFieldNoneEmtpy());
                            });
                        }
                    }
                });
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. Edit mode reloads the user's info and regions behind the loading
        // view, while sign-up mode loads markets instead.
        if (editMode) {
            showLoading(true);

            compositeDisposable.add(getCountryAndStatesByMyInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> showLoading(false), throwable -> {
                        showLoading(false);
                        GeneralUtils.showToast(GeneralUtils.getString(R.string.kGenericError));
                    })
            );
        }
        else {
            getPreferredMarketsIfNecessary();
        }
    }

    /**
     * Fetches the user's info, then builds all regions, then fetches the states for the user's
     * country, strictly in that order.
     */
    private Completable getCountryAndStatesByMyInfo() {
        return myInfoManager.fetchMyInfo()
                .andThen(CountryManager.getInstance().buildAllRegions())
                .andThen(Completable.defer(() -> CountryManager.getInstance().fetchStates(myInfoManager.getInfo().getAddress().getCountry())));
    }

    private void getPreferredMarketsIfNecessary() {
        // Markets are loaded only for new sign-ups outside gig mode. They are sorted by name on
        // the io thread, and the market field is enabled only once they arrive.
        if (!configManager.isGigMode() && !editMode) {
            showLoading(true);
            compositeDisposable.add(gmApi.getMarketsForSignUp(null, countryCode, GMPreferenceHelper.getGigOrOtherProgramIds())
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(markets -> Collections.sort(markets, Market.NAME_COMPARATOR))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loadedMarkets -> {
                        showLoading(false);
                        binding.marketEdit.setEnabled(true);
                        markets = loadedMarkets;
                    }, throwable -> {
                        showLoading(false);
                        GeneralUtils.showToast(GeneralUtils.getString(R.string.kGenericError));
                    })
            );
        }
    }

    public void onDobClicked(View view) {
        // Seeds the picker with the current minimum age and, if a date was already chosen, with
        // the Calendar kept in the dob tag.
        DobDatePickerFragment newFragment = new DobDatePickerFragment();
        newFragment.setOnDateSetListener(this);
        newFragment.setMinAge(signupMinAge);
        Calendar calendar = (Calendar) binding.dobEdit.getTag();
        if (calendar != null) {
            newFragment.setDobDate(calendar.getTime());
        }
        newFragment.show(getChildFragmentManager(), "date_picker");
    }

    public void onSaveClicked(View view) {
        final SignUpFormActivity activity = getSignUpFormActivity();

        // Nothing is sent unless validateForm passes; the user's info is then refreshed so its
        // guid is current for the update call.
        if (validateForm()) {
            showLoading(true);
            compositeDisposable.add(getCountryAndStatesByMyInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toSingle(() ->
                            Pair.create(myInfoManager.getInfo().getGuid(), updateSignUpInfoModel(getSignupInfo()))
                    )
                    .observeOn(Schedulers.io())
                    .flatMap((pair) -> gmApi.updateUserPersonalInfo2(pair.first,
                            new UpdateUserPersonalInfoRequest(pair.second)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> {
                        // A non-null link counts as success; otherwise the raw response body is
                        // parsed as an error.
                        if (response.getLink() != null) {
                            profileUpdated();
                        }
                        else {
                            SignUpPostBasicInfoError basicInfoError = null;

                            String responseString = response.getResponse();
                            try {
                                basicInfoError = new Gson().fromJson(responseString, SignUpPostBasicInfoError.class);
                            } catch (JsonParseException e) {
                                logManager.e2(TAG, e);
                            }

                            // Status 422 carries field validation messages that the activity
                            // handles. A body that fails to parse, or any other status, gets the
                            // generic toast.
                            if (basicInfoError != null  && basicInfoError.getStatus() == 422) {
                                activity.handlePostBasicInfoError(basicInfoError.getValidationMessage());
                            }
                            else {
                                GeneralUtils.showToast(GeneralUtils.getString(R.string.kGenericError));
                            }
                        }
                        showLoading(false);
                    }, throwable -> {
                        showLoading(false);
                        logManager.e2(TAG, throwable);
                        GeneralUtils.showToast(R.string.kGenericError);
                    })
            );
        }
    }

    public void onMarketClicked(View view) {
        // Does nothing until markets have loaded and the list is not empty.
        if (markets != null && markets.size() > 0) {
            marketPopupWindow = new ListPopupWindow(DataProviderApplication.getInstance());
            marketPopupWindow.setAdapter(new MarketListAdapter(DataProviderApplication.getInstance(), -1, markets));
            marketPopupWindow.setAnchorView(binding.marketEdit);
            marketPopupWindow.setWidth(binding.marketEdit.getWidth());

            // The height in dp is 50 per market, capped at 200: 3 markets give 150 dp, and 6 give
            // 200 dp with scrolling.
            int height = Math.min(markets.size() * 50, 200);
            marketPopupWindow.setHeight(GeneralUtils.getPixelsFromDp(DataProviderApplication.getInstance(), height));

            // Picking a market stores it, switches the minimum age to that market's value and, for
            // sign-ups, decides whether the invite field is shown.
            marketPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
                MarketListAdapter adapter = (MarketListAdapter) parent.getAdapter();
                Market market = adapter.getItem(position);

                if (market != null) {
                    getSignupInfo().setPreferredMarket(market);

                    signupMinAge = configManager.getSignUpMinAge(configManager.getAppMode(), market.getMarketGuid());

                    binding.marketEdit.setText(market.getName());
                    marketPopupWindow.dismiss();

                    if (!editMode) {
                        checkIfMarketHasOtherCommunities(market);
                    }
                }
            });
            marketPopupWindow.show();
        }
    }

    public void checkIfMarketHasOtherCommunities(Market market) {
        // The invite field is shown when no code has been entered or when the market has
        // communities other than the stored community id, and hidden otherwise. Both paths empty
        // the field.
        if (GeneralUtils.isNullOrEmpty(getSignupInfo().getRequest().getInviteCode()) || market.hasOtherCommunities(
                getSignupInfo().getRequest().getCommunityId())) {
            binding.inviteCodeLayout.setVisibility(View.VISIBLE);
            // Clearing the text leaves the stored invite code and community id alone, since the
            // invite watcher ignores text shorter than MIN_CODE_LENGTH.
            binding.inviteCodeEdit.setText(null);
        }
        else {
            binding.inviteCodeLayout.setVisibility(View.GONE);
            binding.inviteCodeEdit.setText(null);
        }
    }

    /**
     * The event itself is unused, so onCreateView can call this with null to show the errors
     * again.
     */
    @Subscribe
    public void onValidationError(SignUpInfo.ValidationErrorEvent event) {
        showErrors(binding.getRoot());
    }

    @Override
    public void onPause() {
        // The popup is dismissed on pause so it doesn't stay on screen while the fragment is
        // paused.
        if (marketPopupWindow != null && marketPopupWindow.isShowing()) {
            marketPopupWindow.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // These two subscriptions live outside compositeDisposable and touch the binding, so they
        // are disposed together with the view.
        GeneralUtils.dispose(defaultCommunityDisposable);
        GeneralUtils.dispose(validationDisposable);
        super.onDestroyView();
    }

    /**
     * Shown as a child fragment. It keeps the minimum age and the chosen date across recreation,
     * and afterwards gets its listener back from the parent fragment, since the listener itself
     * isn't saved.
     */
    public static class DobDatePickerFragment extends DialogFragment {
        private DatePickerDialog.OnDateSetListener dateSetListener;

        private Date dobDate;

        private int minAge;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // Saved state wins here because values given through the setters are lost when the
            // system recreates the dialog.
            if (savedInstanceState != null) {
                minAge = savedInstanceState.getInt("min_age", minAge);
                if (savedInstanceState.containsKey("dob_date")) {
                    dobDate = new Date(savedInstanceState.getLong("dob_date"));
                }
            }
            if (dateSetListener == null && getParentFragment() instanceof DatePickerDialog.OnDateSetListener) {
                dateSetListener = (DatePickerDialog.OnDateSetListener) getParentFragment();
            }
            // Opens on the earlier choice, or else on today minus minAge years; with minAge 18 it
            // opens on this date 18 years ago.
            final Calendar c = Calendar.getInstance();
            if (dobDate != null) {
                c.setTime(dobDate);
            }
            else {
                c.add(Calendar.YEAR, (-minAge));
            }

            // Create the spinner date picker dialog
            final DatePickerDialog dialog = new SpinnerDatePickerDialog(getContext(),
                    R.style.SpinnerDatePickerDialogTheme,
                    dateSetListener,
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH));

            // make the cutoff date one day later than the minimum age allows
            final Calendar maxDate = Calendar.getInstance();
            // With minAge 18 this is 17 years ago plus one day. A picked date later than exactly
            // 18 years ago still fails validDob in the parent.
            maxDate.add(Calendar.YEAR, (-minAge + 1));
            maxDate.add(Calendar.DAY_OF_YEAR, 1);

            // ensure they cannot select too far in the future
            dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

            // oldest selectable date is 100 years ago
            final Calendar minAge = Calendar.getInstance();
            minAge.add(Calendar.YEAR, -100);
            dialog.getDatePicker().setMinDate(minAge.getTimeInMillis());

            return dialog;
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            // Mirrors the keys read in onCreateDialog; dob_date is written only when set, matching
            // the containsKey check there.
            outState.putInt("min_age", minAge);
            if (dobDate != null) {
                outState.putLong("dob_date", dobDate.getTime());
            }
        }

        private void setOnDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
            this.dateSetListener = dateSetListener;
        }

        private void setDobDate(Date dobDate) {
            this.dobDate = dobDate;
        }

        private void setMinAge(int minAge) {
            this.minAge = minAge;
        }
    }

    @Override
    public void onNextBtnClicked(View nextButton) {
        // In edit mode validateForm skips the community check, so the community id test below also
        // keeps edit mode from moving on without one. The completion event is logged before that
        // test.
        if (validateForm()) {
            AnalyticsManager.getInstance().logAccountInfoCompleted();
            if (getSignupInfo().getRequest().getCommunityId() > 0) {
                updateSignUpInfoModel(getSignupInfo());
                super.toNextPage();
                AnalyticsManager.getInstance().logSignUpAccountInformationNext();
            }
        }
    }

    @Override
    public SignUpInfo updateSignUpInfoModel(SignUpInfo signUpInfo) {
        if (signUpInfo != null) {
            PostEnrollBasicInfoRequest request = signUpInfo.getRequest();

            request.setParticipationAgreement(true);

            // Names are copied only when not empty, so clearing a name field keeps the earlier
            // value in the request.
            Editable firstName = binding.firstNameEdit.getText();
            if (!TextUtils.isEmpty(firstName)) {
                request.setFirstName(firstName.toString());
            }

            Editable lastName = binding.lastNameEdit.getText();
            if (!TextUtils.isEmpty(lastName)) {
                request.setLastName(lastName.toString());
            }

            // update only the digits with the to be saved data
            request.setPhoneNumber(toPhoneNumberOnly());

            // The date of birth is written only once a date has been chosen.
            Calendar calendar = ((Calendar) binding.dobEdit.getTag());

            if (calendar != null) {
                request.setDateOfBirth(TimeUtil.formatEnrollmentDateToPost(calendar.getTimeInMillis()));
            }
            Market market = signUpInfo.getPreferredMarket();
            if (market != null) {
                request.setPreferredMarketId(market.getMarketId());
            }

            // Only a new sign-up with SMS opt-in enabled sends the checkbox value; every other
            // case sends null.
            if (!editMode && configManager.getSMSOptInEnrollment()) {
                request.setSmsOptIn(binding.enrollSmsCheckbox.isChecked());
            }
            else {
                request.setSmsOptIn(null);
            }

            if (editMode) {
                request.updateStateId();
            }
        }
        else {
            logManager.e2(TAG, new IllegalStateException("No request object in activity"));
        }
        return signUpInfo;
    }

    /**
     * Strips every non-digit, so "(555) 123-4567" becomes "5551234567"; empty input gives null.
     */
    private String toPhoneNumberOnly() {
        Editable phoneText = binding.phoneEdit.getText();
        String phoneDigitsOnly = null;
        if (!TextUtils.isEmpty(phoneText)) {
            phoneDigitsOnly = phoneText.toString().replaceAll("[^\\d]", "");
        }
        return phoneDigitsOnly;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // set the selected date on a calendar instance
        Calendar cal = Calendar.getInstance();
        // Only year, month and day are replaced, so the Calendar keeps the current time of day.
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);

        Date truncatedTime = new Date(cal.getTimeInMillis());
        binding.dobEdit.setText(displayDateFormat.format(truncatedTime));
        // The tag holds the Calendar that onDobClicked, validDob and updateSignUpInfoModel read
        // back.
        binding.dobEdit.setTag(cal);
        validDob();
    }

    @Override
    protected TextView[] getAllRequiredFields() {
        // The sign-up list adds market and invite code, and the invite field may later be dropped
        // from the watcher when a default community exists.
        return editMode ? new TextView[]{
                binding.firstNameEdit,
                binding.lastNameEdit,
                binding.phoneEdit,
                binding.dobEdit} :
                new TextView[]{
                binding.firstNameEdit,
                binding.lastNameEdit,
                binding.phoneEdit,
                binding.dobEdit,
                binding.marketEdit,
                binding.inviteCodeEdit };
    }

    @Override
    protected TextInputEditText[] getAllValidationFields() {
        // Only phone and dob take part in validation here.
        return new TextInputEditText[]{
                binding.phoneEdit,
                binding.dobEdit};
    }

    @Override
    protected boolean validateForm() {
        // The checks go on after a failure, and &= doesn't short-circuit, so validDob always runs
        // and phone and age errors can show together. A missing community in sign-up mode fails
        // with no field error.
        boolean isValid = true;

        int phoneNumberLength = getPhoneInputNumberLength();
        if (phoneNumberLength < MIN_PHONE_LENGTH) {
            binding.phoneLayout.setError(getString(R.string.kPleaseVerify));
            isValid = false;
        }

        if (!editMode) {
            isValid &= getSignupInfo().getRequest().getCommunityId() > 0;
        }

        isValid &= validDob();
        return isValid;
    }

    private boolean validDob() {
        boolean isValid = true;
        Calendar cal = (Calendar) binding.dobEdit.getTag();
        // No chosen date counts as valid here, and then no age error is set.
        if (cal != null && !isMinAgeMet(cal)) {
            binding.dobLayout.setError(getString(R.string.kLegalAge, signupMinAge));
            isValid = false;
        }
        return isValid;
    }

    /**
     * With signupMinAge 18 the cutoff is this instant 18 years back, and only a birth date
     * strictly before it passes.
     */
    private boolean isMinAgeMet(Calendar dob) {
        // Establish today's date
        Calendar today = Calendar.getInstance();
        // Go back the minimum age in years
        today.add(Calendar.YEAR, (-signupMinAge));
        // Birthday is OK when it is before that date
        return dob.before(today);
    }

    /**
     * Counts digits only, so "(555) 123-4567" counts 10 and meets MIN_PHONE_LENGTH.
     */
    private int getPhoneInputNumberLength() {
        int count = 0;
        Editable text = binding.phoneEdit.getText();
        if (TextUtils.isEmpty(text)) {
            return count;
        }

        for (char c : text.toString().toCharArray()) {
            if (Character.isDigit(c)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onRequiredFieldsEmptyChecked(boolean allRequiredFilled) {
        if (!allRequiredFilled) {
            enableBtn(binding.nextBtn, false);
            enableBtn(binding.saveBtn, false);
        }
        else {
            if (editMode) {
                enableBtn(binding.nextBtn, true);
                enableBtn(binding.saveBtn, true);
            }
            else if (getSignupInfo().getRequest().getCommunityId() > 0) {
                enableBtn(binding.nextBtn, true);
                enableBtn(binding.saveBtn, true);
            }
            else {
                enableBtn(binding.nextBtn, false);
                enableBtn(binding.saveBtn, false);
            }
        }
    }
}
