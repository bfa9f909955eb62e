/*
 * Shows the signup address form, fills it from the shared SignUpInfo, and either submits it as a
 * new enrollment or saves it as a profile edit. Dependencies are injected in onAttach.
 * onCreateView binds the layout and loads the state list for the stored country. onActivityCreated
 * wires a ViewModel whose LiveData decides whether fields are locked and which zip and city errors
 * show. State and country are picked from popup lists, and the chosen State or RegionHosts is kept
 * as that field's view tag; updateSignUpInfoModel copies those tags and the typed texts into the
 * request. The @Subscribe methods receive the enroll and personal-info result events, route
 * validation errors and turn the loading indicator off.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignUpFormActivity;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.FragmentSignupAddressBinding;
import com.zenrolix.urbanactive.cityone.events.account.RequestUpdatePersonalInfoEvent;
import com.zenrolix.urbanactive.cityone.events.enroll.RequestEnrollBasicInfoEvent;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpFormFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoRequest;
import com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoResponse;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.models.SignUpPostBasicInfoError;
import com.zenrolix.urbanactive.cityone.models.State;
import com.zenrolix.urbanactive.cityone.models.UpdateUserPersonalInfoRequest;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.cityone.views.recyclable.CountryListAdapter;
import com.zenrolix.urbanactive.cityone.views.recyclable.CountryRegionListAdapter;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * SignUp fragment where the user input their address information.
 *
 */
public class SignUpAddressFragment extends SignUpFormFragment {

    private static final String TAG = "SingUpAddressFragment";

    @Inject GMApi gmApi;
    @Inject MyInfoManager myInfoManager;
    @Inject CountryManager countryManager;
    @Inject AnalyticsManager analyticsManager;
    @Inject EnvironmentManager environmentManager;
    @Inject MavenViewModelFactory viewModelFactory;

    /**
     * Height of the state popup in dp; onStateClicked converts it to pixels for the screen density
     * before use.
     */
    private static final int STATE_POP_HEIGHT_DP = 200;

    /**
     * Each click on the state or country field builds a fresh popup and stores it in these fields,
     * so onPause can dismiss whichever one was opened last.
     */
    private ListPopupWindow statePopupWindow;
    private ListPopupWindow countryPopupWindow;
    /**
     * Tracks only the latest states fetch started after a country pick. It is kept apart from
     * compositeDisposable so a new pick can dispose the earlier fetch, and onDestroyView disposes
     * it.
     */
    private Disposable statesDisposable;

    private FragmentSignupAddressBinding binding;
    private SignUpAddressFragmentViewModel viewModel;

    /**
     * The edit-mode flag travels in the fragment arguments built by buildBundle, which Android
     * keeps when it re-creates the fragment.
     */
    public static Fragment newInstance(boolean editMode) {
        SignUpAddressFragment fragment = new SignUpAddressFragment();
        fragment.setArguments(buildBundle(editMode));
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before any later
        // callback reads them.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_address, container, false);
        attachLoading(binding.rootContainer);

        binding.setFragment(this);
        binding.setIsEditMode(editMode);

        // Hooks up watchers on the required fields; their result reaches
        // onRequiredFieldsEmptyChecked, which enables or disables the next and save buttons.
        initAllRequiredFieldsTextWatcher();

        final SignUpInfo signupInfo = getSignupInfo();

        binding.setSignUpInfo(signupInfo);

        if (editMode) {
            // In edit mode the region list is rebuilt off the main thread. Then updateCountryName
            // swaps a stored two-letter code for the country code and fills the country field.
            compositeDisposable.add(
                    // Refresh the country regions
                    countryManager.buildAllRegions()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                // Set the country name
                                updateCountryName();
                            })
            );
        }

        // Loading stays visible until the states fetch below completes or fails.
        showLoading(true);

        final String country = signupInfo.getRequest().getCountry();
        final String stateAbbr = signupInfo.getRequest().getStateAbbr();

        // fetchStates runs on an io thread, and both callbacks run on the main thread because they
        // touch views.
        compositeDisposable.add(
                // Init local state list
                countryManager.fetchStates(country)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            showLoading(false);

                            // Find and set state in UI
                            if (!Utils.isNullOrEmpty(country) &&
                                    !Utils.isNullOrEmpty(stateAbbr)) {

                                // The stored abbreviation is resolved to a State, and that State
                                // is kept as the view tag because updateSignUpInfoModel reads its
                                // id and abbreviation from the tag. With no match, the field is
                                // left as it was.
                                State state = countryManager.getCountryState(country, stateAbbr);
                                if (state != null) {
                                    binding.stateEdit.setText(state.getName());
                                    binding.stateEdit.setTag(state);
                                }
                            }

                            // Make sure field is enabled
                            binding.stateEdit.setEnabled(true);
                        }, error -> {
                            // On failure the enabling step of the success path is skipped, so the
                            // state field keeps whatever enabled state it already had.
                            showLoading(false);

                            LogManager.e(TAG, error);

                            GeneralUtils.showToast(R.string.kGenericError);
                        })
        );

        // The Canada watcher uppercases the zip and adds a space after the third character. It is
        // attached only for the Canada region.
        if (environmentManager.isCanadaRegion()) {
            binding.zipEdit.addTextChangedListener(new CanadaZipEditTextWatcherAdapter(binding.zipEdit));
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The ViewModel is scoped to this fragment through the injected factory. Edit mode and
        // SignUpInfo must be set before lockFields runs at the end, because lockFields reads both.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(SignUpAddressFragmentViewModel.class);
        viewModel.setEditMode(editMode);
        viewModel.setSignUpInfo(getSignupInfo());

        viewModel.getFieldLockedLiveData().observe(this, isLocked -> {
            // A null value counts as unlocked, since only Boolean.TRUE locks the fields.
            boolean fieldLocked = (Boolean.TRUE == isLocked);
            lockEditField(binding.line1Edit, fieldLocked, InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            lockEditField(binding.line2Edit, fieldLocked, InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            lockEditField(binding.cityEdit, fieldLocked, InputType.TYPE_TEXT_FLAG_CAP_WORDS);

            // Only use alphanumeric zip code keyboard where region codes may contain letters
            int zipInputType = (configManager.isAllowAlphaRegionCode()) ?
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS : InputType.TYPE_CLASS_NUMBER;

            // Letters are allowed in the zip only when the config permits alphabetic region codes;
            // otherwise a numeric keyboard is used.
            lockEditField(binding.zipEdit, fieldLocked, zipInputType);
            // State and country are never typed. When unlocked, a click on them opens the popup
            // built by onStateClicked or onCountryClicked.
            lockCustomClickableEditField(binding.stateEdit, fieldLocked, this::onStateClicked);
            lockCustomClickableEditField(binding.countryEdit, fieldLocked, this::onCountryClicked);

            // When locked, the save button becomes a back button that finishes the activity; when
            // unlocked, it saves through onSaveClicked.
            if (fieldLocked) {
                binding.saveBtn.setText(R.string.kBack);
                binding.saveBtn.setOnClickListener(v -> {
                    SignUpFormActivity activity = getSignUpFormActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                });
            } else {
                binding.saveBtn.setText(R.string.kSave);
                binding.saveBtn.setOnClickListener(this::onSaveClicked);
            }
        });

        viewModel.getZipValidLiveData().observe(this, isZipValid -> {
            // The reference comparison works because setValue receives an autoboxed boolean, which
            // Java maps to the cached Boolean.FALSE. A null value, as before any validation,
            // clears the error.
            if (isZipValid == Boolean.FALSE) {
                binding.zipLayout.setError(getString(R.string.kPleaseVerify));
            } else {
                binding.zipLayout.setError(null);
            }
        });

        viewModel.getCityValidLiveData().observe(this, isCityValid -> {
            if (isCityValid == Boolean.FALSE) {
                binding.cityLayout.setError(getString(R.string.kPleaseVerify));
            } else {
                binding.cityLayout.setError(null);
            }
        });

        // Called after the observers are registered; the locked-state observer then sets up the
        // fields and the save button from the value it receives.
        viewModel.lockFields();
    }

    private void updateCountryName() {
        SignUpInfo signupInfo = getSignupInfo();
        String country = signupInfo.getRequest().getCountry();
        // Acts only on a two-letter code. If findCountryByIso2Code finds no match, the request and
        // the country field stay unchanged.
        if (!Utils.isNullOrEmpty(country) && country.length() == 2) {
            RegionHosts hosts = countryManager.findCountryByIso2Code(country);
            if (hosts != null) {
                // Replace iso2 code with country ID needed in post request
                signupInfo.getRequest().setCountry(hosts.getCountryCode());
                binding.countryEdit.setText(hosts.getDisplayName());
                binding.countryEdit.setTag(hosts);
            }
        }
    }

    @Override
    public void onPause() {
        // Both the state and the country popups are dismissed here.
        if (statePopupWindow != null &&
                statePopupWindow.isShowing()) {
            statePopupWindow.dismiss();
        }
        if (countryPopupWindow != null &&
                countryPopupWindow.isShowing()) {
            countryPopupWindow.dismiss();
        }

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // statesDisposable is disposed separately because it was never added to
        // compositeDisposable.
        GeneralUtils.dispose(statesDisposable);
        super.onDestroyView();
    }

    @Override
    protected TextInputEditText[] getAllValidationFields() {
        // Fields checked for format by validateForm. State is not included because it is chosen
        // from a list rather than typed.
        return new TextInputEditText[] {
                binding.zipEdit,
                binding.cityEdit
        };
    }

    @Override
    protected TextView[] getAllRequiredFields() {
        // line2Edit is not in this list, so it may stay empty without disabling the buttons.
        return new TextView[] {
                binding.line1Edit,
                binding.cityEdit,
                binding.stateEdit,
                binding.zipEdit
        };
    }

    @Override
    public void onRequiredFieldsEmptyChecked(boolean enable) {
        enableBtn(binding.nextBtn, enable);
        enableBtn(binding.saveBtn, enable);
    }

    @Override
    protected boolean validateForm() {
        // A null Editable is passed on as null rather than as an empty string.
        String zip = binding.zipEdit.getText() != null ? binding.zipEdit.getText().toString() : null;
        String city = binding.cityEdit.getText() != null ? binding.cityEdit.getText().toString() : null;

        viewModel.validateForm(zip, city);

        // viewModel.validateForm sets its LiveData with setValue, which is synchronous, so
        // getValue here already holds this call's result; the Boolean is unboxed on return.
        return viewModel.getFormValidLiveData().getValue();
    }

    @Override
    public SignUpInfo updateSignUpInfoModel(SignUpInfo signUpInfo) {
        PostEnrollBasicInfoRequest request = signUpInfo.getRequest();
        // Country and state come from the tags set by the popups and updateCountryName, not from
        // the visible text. A null tag leaves the request's value unchanged.
        RegionHosts host = (RegionHosts) binding.countryEdit.getTag();
        if (host != null) {
            request.setCountry(host.getCountryCode());
        }
        State state = (State) binding.stateEdit.getTag();
        if (state != null) {
            request.setStateId(state.getId());
            request.setStateAbbr(state.getAbbreviation());
        }
        Editable cityText = binding.cityEdit.getText();
        // Empty required fields do not overwrite the request, so clearing one keeps its previous value.
        if (!TextUtils.isEmpty(cityText)) {
            request.setCity(cityText.toString());
        }
        Editable address1Text = binding.line1Edit.getText();
        if (!TextUtils.isEmpty(address1Text)) {
            request.setAddressOne(address1Text.toString());
        }
        Editable address2Text = binding.line2Edit.getText();
        if (!TextUtils.isEmpty(address2Text)) {
            request.setAddressTwo(address2Text.toString());
        } else {
            request.setAddressTwo("");
        }
        Editable zipText = binding.zipEdit.getText();
        if (!TextUtils.isEmpty(zipText)) {
            request.setPostalCode(zipText.toString());
        }
        return signUpInfo;
    }

    @Override
    protected void toNextPage() {
        showLoading(true);

        // Sends the request as currently stored in SignUpInfo. Loading stays visible here, and
        // onEnrollBasicInfoPosted turns it off when it handles a RequestEnrollBasicInfoEvent.
        gmApi.postEnrollBasicInfo(getSignupInfo().getRequest());
    }

    public void onSaveClicked(View view) {
        showLoading(true);

        final String userGUID = myInfoManager.getInfo().getGuid();
        // The form is copied into the model first, so the update request carries the values
        // currently in the fields.
        final SignUpInfo signUpInfo = updateSignUpInfoModel(getSignupInfo());
        gmApi.updateUserPersonalInfo(userGUID, new UpdateUserPersonalInfoRequest(signUpInfo));
    }

    public void onStateClicked(View view) {
        Context context = view.getContext();

        statePopupWindow = new ListPopupWindow(context);

        // Outside edit mode the country code stored in the request is used as is.
        String country = getSignupInfo().getRequest().getCountry();

        // When editing (and Country is locked), use country field tag
        // When signing up use country signup info tag

        if (editMode) {
            RegionHosts host = (RegionHosts) binding.countryEdit.getTag();
            if (host != null) {
                country = host.getCountryCode();
            }
        }

        // If getCountryStates returns null, no popup is shown and the click has no visible effect.
        List<State> states = countryManager.getCountryStates(country);
        if (states != null) {
            statePopupWindow.setAdapter(new CountryRegionListAdapter(context, -1, states));
            statePopupWindow.setAnchorView(binding.stateEdit);
            statePopupWindow.setWidth(binding.stateEdit.getWidth());
            statePopupWindow.setHeight(GeneralUtils.getPixelsFromDp(context, STATE_POP_HEIGHT_DP));

            statePopupWindow.setOnItemClickListener((parent, itemView, position, id) -> {
                // The selected State becomes the field tag, which updateSignUpInfoModel reads for
                // stateId and stateAbbr.
                State state = ((CountryRegionListAdapter) parent.getAdapter()).getItem(position);

                binding.stateEdit.setText(state != null ? state.getName() : null);
                binding.stateEdit.setTag(state);
                statePopupWindow.dismiss();
            });

            statePopupWindow.show();
        }
    }

    public void onCountryClicked(View view) {
        // Store existing country (used to determine if state field should be reset)
        RegionHosts originalCountry = (RegionHosts) binding.countryEdit.getTag();

        // A new popup is made per click, but its adapter is set only once the countries arrive. On
        // an error or null data only a toast appears and the popup is never shown.
        countryPopupWindow = new ListPopupWindow(getActivity());

        // getCountries is consumed as a single result with a combined (data, error) callback that
        // runs on the main thread.
        Disposable disposable = countryManager.getCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data, error) -> {
                    if (error != null || data == null) {
                        if (error != null) {
                            LogManager.e(TAG, error);
                        }
                        GeneralUtils.showToast(R.string.kGenericError);
                        return;
                    }
                    countryPopupWindow.setAdapter(new CountryListAdapter(getContext(), -1, data));
                    countryPopupWindow.setAnchorView(binding.countryEdit);
                    countryPopupWindow.setWidth(binding.countryEdit.getWidth());
                    countryPopupWindow.setHeight(GeneralUtils.getPixelsFromDp(getContext(), 125));
                    countryPopupWindow.setOnItemClickListener((parent, itemView, position, id) -> {
                        RegionHosts host = ((CountryListAdapter) parent.getAdapter()).getItem(position);

                        // The state is cleared when there was no earlier country or the code
                        // differs, since the old state belongs to another country; picking the
                        // same country keeps it. originalCountry is captured at click time, before
                        // the async call.
                        if (originalCountry == null || !host.getCountryCode().equals(originalCountry.getCountryCode())) {
                            binding.stateEdit.setText(null);
                            binding.stateEdit.setTag(null);
                        }
                        binding.countryEdit.setText(host.getDisplayName());
                        binding.countryEdit.setTag(host);
                        countryPopupWindow.dismiss();

                        // Load states from regionMap, or if not available, from fetch states API
                        String countryCode = host.getCountryCode();
                        // When regions for the new country are missing, the state field is
                        // disabled until fetchStates completes. The earlier fetch is disposed
                        // first so its callback cannot re-enable the field while the new list
                        // loads. On error the field stays disabled.
                        if (!countryManager.hasRegionsForCountry(countryCode)) {
                            binding.stateEdit.setEnabled(false);
                            GeneralUtils.dispose(statesDisposable);
                            statesDisposable = countryManager.fetchStates(countryCode)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                        // Re-enable field
                                        binding.stateEdit.setEnabled(true);
                                    }, e -> {
                                        LogManager.e(TAG, e);
                                        GeneralUtils.showToast(R.string.kGenericError);
                                    });
                        }
                    });

                    countryPopupWindow.show();
                });

        // Kept so the countries request is disposed together with the fragment's other
        // subscriptions.
        compositeDisposable.add(disposable);
    }

    @Subscribe
    public void onValidationError(SignUpInfo.ValidationErrorEvent event) {
        // Marks field errors across the whole root view when a SignUpInfo validation error event
        // arrives.
        showErrors(binding.getRoot());
    }

    @Subscribe
    public void onPersonalInfoUpdated(RequestUpdatePersonalInfoEvent event) {
        if (event.isSuccessful()) {
            analyticsManager.logAccountInfoCompleted();

            profileUpdated();
        } else {
            // The error body is parsed as JSON. Gson returns null for an empty body, and a body
            // that is not JSON is treated the same; both fall through to the generic toast.
            String json = event.error.getResponse();

            SignUpPostBasicInfoError error = parseBasicInfoError(json);

            // A 422 status carries a validation message that the activity displays; any other
            // status, or a body that yields no error object, gets the generic toast.
            if (error != null && error.getStatus() == 422) {
                getSignUpFormActivity().handlePostBasicInfoError(error.getValidationMessage());
            } else {
                GeneralUtils.showToast(GeneralUtils.getString(R.string.kGenericError));
            }
        }

        // Loading is hidden on both the success and the failure path.
        showLoading(false);
    }

    @Subscribe
    public void onEnrollBasicInfoPosted(RequestEnrollBasicInfoEvent event) {
        if (event.isSuccessful()) {
            PostEnrollBasicInfoResponse response = event.apiResponse;
            // A successful call can still report a status other than "success" in its body,
            // compared case-insensitively. That case goes to handlePostBasicInfoError with the
            // response code and message.
            if (response.getStatus().equalsIgnoreCase("success")) {
                String userGuid = response.getData().getUserGuid();

                // Save the userGuid here for push/auth
                DataProviderApplication.getInstance().setUpPushNotifications(userGuid, false);

                // The guid and token are stored on the activity before super.toNextPage runs, so
                // they are already in place for the next page.
                getSignUpFormActivity().setUserGuid(userGuid);
                getSignUpFormActivity().setAuthToken(response.getData().getToken());
                super.toNextPage();
                AnalyticsManager.getInstance().logSignUpMailingAddressNext();
            } else {
                getSignUpFormActivity().handlePostBasicInfoError(response.getCode(), response.getMessage());
            }
        } else {
            String json = event.error.getResponse();

            SignUpPostBasicInfoError error = parseBasicInfoError(json);

            if (error != null && error.getStatus() == 422) {
                getSignUpFormActivity().handlePostBasicInfoError(error.getValidationMessage());
            } else {
                GeneralUtils.showToast(GeneralUtils.getString(R.string.kGenericError));
            }
        }

        showLoading(false);
    }

    /**
     * Reads an error body as JSON. Gson returns null for an empty body; a body that is not JSON
     * gives null too.
     */
    private static SignUpPostBasicInfoError parseBasicInfoError(String json) {
        // JsonSyntaxException extends JsonParseException, so malformed text is caught here as
        // well.
        try {
            return new Gson().fromJson(json, SignUpPostBasicInfoError.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
