/*
 * Drives the driver's-license step of a sign-up or profile-edit form, which collects the license
 * number, issuing country, state or province, expiry date, and a four-digit SSN that is shown only
 * when the chosen state is PA. The chosen country, state and expiry are kept as tags on their edit
 * views, and validation, change detection and request building all read those tags rather than the
 * text. A view model created in onActivityCreated decides which fields are locked and supplies the
 * country options and the current country and state, so onCreateView must have inflated the
 * binding before it runs. Moving forward validates and posts an enrollment request, while saving
 * in edit mode compares the form against the stored license and asks for confirmation before
 * posting an update. Both API results come back as Otto events handled in the @Subscribe methods,
 * which turn error codes into field errors or toasts.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.ApiCodeConstants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignUpFormActivity;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.FragmentSignupDlBinding;
import com.zenrolix.urbanactive.cityone.events.account.RequestUpdateDlEvent;
import com.zenrolix.urbanactive.cityone.events.enroll.NotifyDlConfirmDialogClickedEvent;
import com.zenrolix.urbanactive.cityone.events.enroll.RequestEnrollDriversLicenseEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.DlUpdateConfirmDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpFormFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.GetMyInfoResponse;
import com.zenrolix.urbanactive.cityone.models.PostEnrollDriversLicenseRequest;
import com.zenrolix.urbanactive.cityone.models.PostEnrollDriversLicenseResponse;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.models.State;
import com.zenrolix.urbanactive.cityone.models.UpdateUserDlRequest;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.cityone.views.recyclable.CountryListAdapter;
import com.zenrolix.urbanactive.cityone.views.recyclable.CountryRegionListAdapter;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Implements OnDateSetListener so that the expiry picker dialog and the restore step in
 * onCreateView both fill the expiry field through onDateSet.
 */
public class SignUpDriverLicenseFragment extends SignUpFormFragment implements DatePickerDialog.OnDateSetListener {
    private static final String TAG = "SignUpDriverLicenseFragment";
    private static final String EXTRA_GUID = "SignUpDriverLicenseFragment.extra.guid";
    /**
     * Used with matches(), so the whole entry must be exactly four digits: "1234" passes, while
     * "12345" and "12a4" fail.
     */
    private static final Pattern SSN_PATTERN = Pattern.compile("\\d{4}");

    private static final String EXTRA_CREATE_REQUEST = "SignUpDriverLicenseFragment.extra.create.request";
    private static final String EXTRA_UPDATE_REQUEST = "SignUpDriverLicenseFragment.extra.update.request";

    /**
     * Joins a message and the formatted error-code text with one space between them.
     */
    private static final String MESSAGE_CODE_FORMAT = "%s %s";

    private FragmentSignupDlBinding binding;

    @Inject
    CountryManager countryManager;
    @Inject
    GMApi gmApi;
    @Inject
    MavenViewModelFactory viewModelFactory;
    @Inject
    LogManager logManager;
    @Inject
    MyInfoManager myInfoManager;
    @Inject
    EnvironmentManager environmentManager;
    @Inject
    AnalyticsManager analyticsManager;

    /**
     * Kept as fields so that onPause can dismiss whichever popup is still open.
     */
    private ListPopupWindow countryPopupWindow;
    private ListPopupWindow statePopupWindow;

    /**
     * Taken from the arguments in onCreate and replaced by the saved copy when state is restored;
     * both the enroll call and the update call pass it.
     */
    private String guid;

    private SignUpDriverLicenseFragmentViewModel viewModel;
    private CountryListAdapter countryListAdapter;
    /**
     * Both request objects are created lazily, reused across retries and parcelled in
     * onSaveInstanceState so they survive recreation.
     */
    private PostEnrollDriversLicenseRequest createRequest;
    private UpdateUserDlRequest updateRequest;

    /**
     * Heights in dp, converted to pixels for the current display when a popup is built.
     */
    private static final int COUNTRY_POP_HEIGHT_DP = 125;
    private static final int STATE_POP_HEIGHT_DP = 200;

    /**
     * Adds the guid to the base bundle built for the edit-mode flag, so onCreate can read it back.
     */
    public static Fragment newInstance(boolean isEditMode, String guid) {
        final Fragment fragment = new SignUpDriverLicenseFragment();
        final Bundle args = buildBundle(isEditMode);
        args.putString(EXTRA_GUID, guid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected managers and the API are set for
        // every later lifecycle callback.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guid = getArguments().getString(EXTRA_GUID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation the saved requests and guid replace the fresh values, so a partly filled
        // request is not lost.
        if (savedInstanceState != null) {
            createRequest = savedInstanceState.getParcelable(EXTRA_CREATE_REQUEST);
            updateRequest = savedInstanceState.getParcelable(EXTRA_UPDATE_REQUEST);

            guid = savedInstanceState.getString(EXTRA_GUID);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_dl, container, false);
        attachLoading(binding.rootContainer);
        binding.setFragment(this);
        binding.setIsEditMode(editMode);
        binding.setSignUpInfo(getSignupInfo());

        // getMyInfoDl() must return a non-null object here, because its expiry is read directly.
        GetMyInfoResponse.DriversLicense dl = getSignupInfo().getMyInfoDl();

        // A stored expiry is passed through onDateSet with no picker, which fills the text, the
        // tag and any expired error exactly as a user pick would. The Calendar month is zero-based
        // and is passed on unchanged.
        if(!TextUtils.isEmpty(dl.getDateOfExpiry())){
            Calendar calExp = dl.getDateOfExpiryCalendar();
            onDateSet(null,calExp.get(Calendar.YEAR), calExp.get(Calendar.MONTH), calExp.get(Calendar.DAY_OF_MONTH));
        }

        // The required-field watcher is set up before the sign-up info is bound a second time.
        initAllRequiredFieldsTextWatcher();
        binding.setSignUpInfo(getSignupInfo());

        // Starts empty and is filled when the country-options LiveData emits in onActivityCreated.
        countryListAdapter = new CountryListAdapter(getContext(), -1, new LinkedList<>());

        return binding.getRoot();
    }

    /**
     * Built again on each click, and its width is copied from the country field, so the field must
     * already be laid out when this runs.
     */
    private ListPopupWindow buildCountryPopup() {
        final ListPopupWindow lpw = new ListPopupWindow(getActivity());
        lpw.setAdapter(countryListAdapter);
        lpw.setAnchorView(binding.dlCountryEdit);
        lpw.setWidth(binding.dlCountryEdit.getWidth());
        lpw.setHeight(GeneralUtils.getPixelsFromDp(getContext(), COUNTRY_POP_HEIGHT_DP));
        lpw.setOnItemClickListener((parent, view, position, id) -> {
            final CountryListAdapter adapter = (CountryListAdapter) parent.getAdapter();
            final RegionHosts region = adapter.getItem(position);
            updateCountryEdit(region);
            lpw.dismiss();

            // If the states for the country are cached, the view model is asked for them at once.
            // Otherwise they are fetched on the io scheduler, and this subscription only logs the
            // result. It is added to compositeDisposable, so onStop cancels a fetch that is still
            // running.
            final String countryCode = region.getCountryCode();
            // Fetch the states for the selected country.
            if (countryManager.hasRegionsForCountry(countryCode)) {
                viewModel.fetchStates();
            } else {
                compositeDisposable.add(countryManager.fetchStates(countryCode)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                () -> {
                                    logManager.d2(TAG, "state fetched");
                                }, error -> {
                                    LogManager.e(TAG, error);
                                })
                );
            }
        });

        return lpw;
    }

    /**
     * Stores the chosen region as the country field's tag, which is the value read later by the
     * state filter, isDLChanged and updateSignUpInfoModel.
     */
    private void updateCountryEdit(RegionHosts region) {
        final RegionHosts oldCountry = (RegionHosts) binding.dlCountryEdit.getTag();
        // The state text is cleared when no country was set before or when the country code
        // differs, because a state from another country would not match.
        if(oldCountry == null || !region.getCountryCode().equals(oldCountry.getCountryCode())){
            // clear State if Country changes.
            binding.dlStateEdit.setText(null);
        }
        binding.dlCountryEdit.setText(region != null ? region.getDisplayName() : null);
        binding.dlCountryEdit.setTag(region);

        // The delay note is managed only outside edit mode and shows only for US or Canadian
        // regions.
        if(!editMode){
            if(region != null && (region.isUSRegion() || region.isCanadaRegion())){
                binding.dlDelayNote.setVisibility(View.VISIBLE);
            } else {
                binding.dlDelayNote.setVisibility(View.GONE);
            }
        }

        // For Canada the extra note is shown and the state field is labelled as a province.
        binding.canadaNote.setVisibility((region != null && region.isCanadaRegion()) ? View.VISIBLE : View.GONE);
        binding.dlStateLayout.setHint(getString(region != null && region.isCanadaRegion() ? R.string.kProvince : R.string.kState));
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model gets the edit flag and the sign-up info before any observer is
        // registered. The observers are tied to the view's lifecycle, so they stop when the view
        // is destroyed.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignUpDriverLicenseFragmentViewModel.class);
        viewModel.setEditMode(editMode);
        viewModel.setSignUpInfo(getSignupInfo());

        final LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // Each lock observer treats a null value as unlocked. The text fields keep their input
        // type when unlocked, and the picker fields keep their click handler.
        viewModel.getNumberLockedLiveData().observe(lifecycleOwner, isLocked -> {
            lockEditField(binding.dlNumberEdit, Boolean.TRUE == isLocked, InputType.TYPE_CLASS_TEXT);
        });
        viewModel.getSsnLockedLiveData().observe(lifecycleOwner, isLocked -> {
            lockEditField(binding.dlSsnEdit, Boolean.TRUE == isLocked, InputType.TYPE_CLASS_NUMBER);
        });
        viewModel.getCountryLockedLiveData().observe(lifecycleOwner, isLocked -> {
            lockCustomClickableEditField(binding.dlCountryEdit, Boolean.TRUE == isLocked, v -> {
                onCountryClicked(v);
            });
        });
        viewModel.getStateLockedLiveData().observe(lifecycleOwner, isLocked -> {
            lockCustomClickableEditField(binding.dlStateEdit, Boolean.TRUE == isLocked, v -> {
                onStateClicked(v);
            });
        });
        viewModel.getExpLockedLiveData().observe(lifecycleOwner, isLocked -> {
            lockCustomClickableEditField(binding.expEdit, Boolean.TRUE == isLocked, v -> {
                onExpDateClicked(v);
            });
        });

        // When the whole form is locked, the save button becomes a back button that finishes the
        // hosting activity instead of saving.
        viewModel.getEditFormLockedLiveData().observe(lifecycleOwner, isLocked -> {
            if (Boolean.TRUE == isLocked) {
                binding.saveBtn.setText(R.string.kBack);
                binding.saveBtn.setOnClickListener(view -> {
                    final SignUpFormActivity activity = getSignUpFormActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                });
            } else {
                binding.saveBtn.setText(R.string.kSave);
                binding.saveBtn.setOnClickListener(view -> {
                    onSaveClicked(view);
                });
            }
        });

        viewModel.lockFields();

        viewModel.getCurrentCountryLiveData().observe(lifecycleOwner, region -> {
            if (region != null) {
                updateCountryEdit(region);
            }
        });
        // Any emission re-enables the state field. A non-null state is applied only if its
        // two-letter country matches the current country tag, ignoring case, and a null state
        // clears the field.
        viewModel.getCurrentStateLiveData().observe(lifecycleOwner, state -> {
            binding.dlStateEdit.setEnabled(true);
            if (state != null) {
                final RegionHosts region = (RegionHosts) binding.dlCountryEdit.getTag();
                if (region != null && region.getCountryCode().equalsIgnoreCase(state.getCountryIsoTwoCharacter())) {
                    updateState(state);
                }
            } else {
                updateState(null);
            }
        });
        // The adapter contents are replaced on each emission. A null list leaves the adapter
        // empty.
        viewModel.getCountryOptionsLiveData().observe(lifecycleOwner, countryOptions -> {
            countryListAdapter.clear();
            if (countryOptions != null) {
                countryListAdapter.addAll(countryOptions);
                countryListAdapter.notifyDataSetChanged();
            }
        });

        // Called after every observer is registered, so the current country and state it produces
        // reach the observers above.
        viewModel.updateCountryAndStates();
    }

    /**
     * The SSN is validated only when the chosen state is PA. Otherwise only the license number is
     * validated.
     */
    @Override
    protected TextInputEditText[] getAllValidationFields() {
        State currentState = (State) binding.dlStateEdit.getTag();
        if (currentState != null && currentState.isPA()) {
            return new TextInputEditText[]{binding.dlSsnEdit, binding.dlNumberEdit};
        } else {
            return new TextInputEditText[] {binding.dlNumberEdit};
        }
    }

    /**
     * The state and expiry are always required, and the SSN is added only for PA. updateState
     * rebuilds the watcher so that this list is read again.
     */
    @Override
    protected TextView[] getAllRequiredFields() {
        State currentState = (State) binding.dlStateEdit.getTag();
        if (currentState != null && currentState.isPA()) {
            return new TextView[]{binding.dlNumberEdit, binding.dlStateEdit, binding.expEdit, binding.dlSsnEdit};
        } else {
            return new TextView[]{binding.dlNumberEdit, binding.dlStateEdit, binding.expEdit};
        }
    }

    /**
     * Any earlier SSN error is cleared first. For a PA state only the SSN format is checked here,
     * and for every other state only the expiry is checked.
     */
    @Override
    protected boolean validateForm() {
        State currentState = (State) binding.dlStateEdit.getTag();

        binding.dlSsnLayout.setError(null);
        binding.dlSsnLayout.setErrorEnabled(false);

        if (currentState != null && currentState.isPA()) {
            if (!isValidSsn(binding.dlSsnEdit.getText())) {
                binding.dlSsnLayout.setError(getString(R.string.kPleaseVerify));
                return false;
            }
        } else {
            final Calendar expirationDate = (Calendar) binding.expEdit.getTag();
            if (isExpired(expirationDate)) {
                binding.expLayout.setError(GeneralUtils.getString(R.string.kLicenseExpired));
                return false;
            }
        }

        return true;
    }

    /**
     * A null or empty entry is invalid without running the pattern.
     */
    private boolean isValidSsn(Editable ssn) {
        if (!TextUtils.isEmpty(ssn)) {
            return SSN_PATTERN.matcher(ssn).matches();
        }

        return false;
    }

    /**
     * The next and save buttons are enabled or disabled together, so the same form works in both
     * flows.
     */
    @Override
    public void onRequiredFieldsEmptyChecked(boolean isEnable) {
        enableBtn(binding.nextBtn, isEnable);
        enableBtn(binding.saveBtn, isEnable);
    }

    /**
     * If the license changed, a confirmation dialog is shown and its answer comes back as a
     * NotifyDlConfirmDialogClickedEvent. Otherwise the profile is treated as updated without
     * sending anything.
     */
    public void onSaveClicked(View view) {
        if (validateForm()) {
            if (isDLChanged()) {
                DlUpdateConfirmDialogFragment newFragment = new DlUpdateConfirmDialogFragment();
                newFragment.show(getFragmentManager(), "dialog");
            } else {
                profileUpdated(false);
            }
        }
    }

    /**
     * Returns false, meaning unchanged, when there is no stored license or no state or country is
     * chosen. The non-short-circuit & runs all four comparisons. For example, a stored state "PA"
     * against a chosen abbreviation "NJ" makes isDlUnchanged false, so this returns true.
     */
    private boolean isDLChanged() {
        State state = (State) binding.dlStateEdit.getTag();
        Calendar exp = (Calendar) binding.expEdit.getTag();
        RegionHosts country = (RegionHosts) binding.dlCountryEdit.getTag();

        GetMyInfoResponse.DriversLicense dl = getSignupInfo().getMyInfoDl();

        if (dl == null || state == null || country == null) {
            return false;
        }

        boolean isDlUnchanged = GeneralUtils.stringEqualsNullSafe(dl.getState(), state.getAbbreviation()) &
                TimeUtil.isSameDay(dl.getDateOfExpiryCalendar(), exp) &
                GeneralUtils.stringEqualsNullSafe(dl.getLicenseNumber(), binding.dlNumberEdit.getText().toString()) &
                GeneralUtils.stringEqualsNullSafe(dl.getCountryCode(), country.getCountryCode());

        return !isDlUnchanged;
    }

    /**
     * Runs only when the dialog reports a confirm. The reused update request gets the state and
     * expiry only when they are set, and always gets the license number. The loading shown here is
     * hidden in licenseUpdated.
     */
    @Subscribe
    public void dlUpdateConfirmDialogListener(NotifyDlConfirmDialogClickedEvent event) {
        if (event.isConfirmClicked()) {
            showLoading(true);

            State state = (State) binding.dlStateEdit.getTag();

            if (updateRequest == null) updateRequest = new UpdateUserDlRequest();

            if (state != null) {
                updateRequest.setStateId(state.getId());
                updateRequest.setStateOther(state.getName());
            }
            Calendar exp = (Calendar) binding.expEdit.getTag();
            if (exp != null) {
                updateRequest.setDateOfExpiry(TimeUtil.formatEnrollmentDateToPost(exp.getTimeInMillis()));
            }

            updateRequest.setLicenseNumber(binding.dlNumberEdit.getText().toString());

            gmApi.updateUserDl(guid, updateRequest);
        }
    }

    /**
     * Does nothing until a country is chosen. The states list comes from the view model only when
     * the country manager already has regions for that country, and otherwise a warning is logged
     * and no popup appears.
     */
    public void onStateClicked(View view) {
        final Context context = getContext();
        final RegionHosts region = (RegionHosts) binding.dlCountryEdit.getTag();
        if (region != null) {
            final String countryCode = region.getCountryCode();
            if (countryManager.hasRegionsForCountry(countryCode)) {
                statePopupWindow = new ListPopupWindow(getActivity());
                List<State> statesForCountry = viewModel.getStates(countryCode);
                final CountryRegionListAdapter adapter = new CountryRegionListAdapter(context, -1, statesForCountry);
                statePopupWindow.setAdapter(adapter);
                statePopupWindow.setAnchorView(binding.dlStateEdit);
                statePopupWindow.setWidth(binding.dlStateEdit.getWidth());
                statePopupWindow.setHeight(GeneralUtils.getPixelsFromDp(context, STATE_POP_HEIGHT_DP));
                statePopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
                    final CountryRegionListAdapter cadapter = (CountryRegionListAdapter) parent.getAdapter();
                    updateState(cadapter.getItem(position));
                    statePopupWindow.dismiss();
                });
                statePopupWindow.show();
            } else {
                LogManager.w(TAG, "no regions for country: " + countryCode);
            }
        }
    }

    /**
     * The base class's page change runs only after a successful enroll response, in
     * postEnrollDriversLicenseListener, not here.
     */
    @Override
    protected void toNextPage() {
        if (validateForm()) {
            submitDriversLicense();
        }
    }

    /**
     * The expiry is posted in the enrollment date format, both the state id and its name are sent,
     * and an empty SSN is sent as null rather than as an empty string.
     */
    private void submitDriversLicense() {
        if( createRequest == null )createRequest = new PostEnrollDriversLicenseRequest();

        Calendar exp = (Calendar) binding.expEdit.getTag();
        if (exp != null) {
            createRequest.setDateOfExpiry(TimeUtil.formatEnrollmentDateToPost(exp.getTimeInMillis()));
        }

        State state = (State) binding.dlStateEdit.getTag();
        if (state != null) {
            createRequest.setStateId(state.getId());
            createRequest.setStateOther(state.getName());
        }

        createRequest.setLicenseNumber(binding.dlNumberEdit.getText().toString());

        final Editable ssn = binding.dlSsnEdit.getText();
        createRequest.setSsn(TextUtils.isEmpty(ssn) ? null : ssn.toString());

        showLoading(true);
        gmApi.postEnrollDriversLicense(guid, createRequest);
    }

    public void onCountryClicked(View view) {
        countryPopupWindow = buildCountryPopup();
        countryPopupWindow.show();
    }

    /**
     * The picker opens on the current expiry when one is set, and it reports back through this
     * fragment's onDateSet.
     */
    public void onExpDateClicked(View view) {
        final SignUpFormActivity.ExpDatePickerFragment newFragment =
                new SignUpFormActivity.ExpDatePickerFragment();
        newFragment.setOnDateSetListener(this);
        final Calendar exp = (Calendar) binding.expEdit.getTag();
        if(exp != null){
            newFragment.setExpDate(exp.getTime());
        }
        newFragment.show(getChildFragmentManager(), "date_dialog");
    }

    /**
     * Open popups are dismissed so they do not outlive the visible fragment.
     */
    @Override
    public void onPause() {
        dismissPopupWindow(statePopupWindow);
        dismissPopupWindow(countryPopupWindow);

        super.onPause();
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    /**
     * Disposes pending subscriptions, such as a state fetch started from the country popup, when
     * the fragment stops.
     */
    @Override
    public void onStop() {
        GeneralUtils.dispose(compositeDisposable);
        super.onStop();
    }

    private void dismissPopupWindow(ListPopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows the validation errors across the whole form view.
     */
    @Subscribe
    public void onValidationError(SignUpInfo.ValidationErrorEvent event) {
        showErrors(binding.getRoot());
    }

    /**
     * The guid is saved only when it is non-empty, and each request only once it has been created.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if( !Utils.isNullOrEmpty(guid)  ){
            outState.putString(EXTRA_GUID, guid );
        }

        if( createRequest != null ){
            outState.putParcelable(EXTRA_CREATE_REQUEST, createRequest);
        }

        if( updateRequest != null ){
            outState.putParcelable(EXTRA_UPDATE_REQUEST, updateRequest);
        }
    }

    /**
     * Every call clears the SSN text and its error, so changing state wipes an entered SSN. The
     * SSN field is shown only for PA, and the watcher is rebuilt because the required fields
     * depend on that.
     */
    private void updateState(State state) {
        binding.dlStateEdit.setTag(state);
        binding.dlStateEdit.setText(state != null ? state.getName() : null);
        binding.dlSsnLayout.setError(null);
        binding.dlSsnEdit.setText(null);

        if (state != null && state.isPA()) {
            binding.dlSsnLayout.setVisibility(View.VISIBLE);
        } else {
            binding.dlSsnLayout.setVisibility(View.GONE);
        }
        initAllRequiredFieldsTextWatcher();
    }

    /**
     * The update result hides the loading shown when the dialog was confirmed, whether it
     * succeeded or failed.
     */
    @Subscribe
    public void licenseUpdated(RequestUpdateDlEvent event) {
        if (event.error == null) {
            profileUpdated();
        } else {
            handleDLErrorCode(event.error.getCode(), event.error.getMessage());
        }
        showLoading(false);
    }

    /**
     * The status is compared with "success" ignoring case. On success the returned enrollee is
     * stored in the activity before the base class moves to the next page. An API-level failure is
     * mapped by its code, and a transport error shows a generic retry toast.
     */
    @Subscribe
    public void postEnrollDriversLicenseListener(RequestEnrollDriversLicenseEvent event) {
        if (event.error == null) {
            PostEnrollDriversLicenseResponse response = (PostEnrollDriversLicenseResponse) event.apiResponse;

            if (response.getStatus().equalsIgnoreCase("success")) {
                getSignUpFormActivity().setEnrollee(response.getData());
                super.toNextPage();
                analyticsManager.logSignUpDriversLicenseNext();
            } else {
                handleDLErrorCode(response.getCode(), response.getMessage());
            }

        } else {
            GeneralUtils.showToast(R.string.kErrorTryAgain);
        }

        showLoading(false);
    }

    /**
     * Invalid-parameter and invalid-license codes share one message on the license-number field,
     * and a duplicate license gets its own. Any other code becomes a toast: with a null message
     * and code C it reads the kError text, then ": ", the retry text, a space and the kErrorCode
     * text formatted with C.
     */
    private void handleDLErrorCode(int errorCode, String message) {
        String errorCodeText = String.format(GeneralUtils.getString(R.string.kErrorCode), errorCode);
        switch (errorCode) {
            case ApiCodeConstants.INVALID_PARAMETERS:
            case ApiCodeConstants.INVALID_DRIVERS_LICENSE:
                binding.dlNumberLayout.setError(String.format(MESSAGE_CODE_FORMAT, getString(R.string.kInvalidForStateDL), errorCodeText));
                break;
            case ApiCodeConstants.DUPLICATE_DRIVERS_LICENSE:
                binding.dlNumberLayout.setError(String.format(MESSAGE_CODE_FORMAT, getString(R.string.kInUseAlreadyDL), errorCodeText));
                break;
            default:
                String errorMsg = GeneralUtils.isNullOrEmpty(message) ? GeneralUtils.getString(R.string.kErrorTryAgain) : message;
                errorMsg = GeneralUtils.getString(R.string.kError) + ": " + errorMsg;
                GeneralUtils.showToast(String.format(MESSAGE_CODE_FORMAT, errorMsg, errorCodeText));
                break;
        }
    }


    /**
     * The month is zero-based, as in Calendar. Calendar.getInstance() keeps the current time of
     * day on the stored date, and the Calendar saved in the tag is the value that validation,
     * change detection and the requests read.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar exp = Calendar.getInstance();
        exp.set(Calendar.YEAR, year);
        exp.set(Calendar.MONTH, month);
        exp.set(Calendar.DATE, day);

        binding.expEdit.setText(displayDateFormat.format(exp.getTime()));
        binding.expEdit.setTag(exp);

        // The expired error is shown as soon as the date is picked, not only when the form is
        // submitted.
        if (isExpired(exp)) {
            binding.expLayout.setError(GeneralUtils.getString(R.string.kLicenseExpired));
        } else {
            binding.expLayout.setErrorEnabled(false);
            binding.expLayout.setError(null);
        }
    }

    /**
     * Compares against this moment minus one day. A date two days back counts as expired and today
     * or later does not, while yesterday depends on the time of day each Calendar holds. A null
     * date is not allowed here.
     */
    private boolean isExpired(Calendar expirationDate) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        return expirationDate.before(yesterday);
    }

    /**
     * Copies into the stored license only the fields that have values, so an empty number or an
     * unset country, state or expiry keeps the earlier value. The same SignUpInfo instance is
     * returned.
     */
    @Override
    public SignUpInfo updateSignUpInfoModel(SignUpInfo signUpInfo) {
        GetMyInfoResponse.DriversLicense myInfoDL = signUpInfo.getMyInfoDl();

        Editable editable = binding.dlNumberEdit.getText();
        if( !TextUtils.isEmpty(editable) ){
            myInfoDL.setLicenseNumber(editable.toString());
        }

        RegionHosts hosts = (RegionHosts) binding.dlCountryEdit.getTag();
        if( hosts != null ){
            myInfoDL.setCountryCode(hosts.getCountryCode());
        }

        State currentState = (State) binding.dlStateEdit.getTag();
        if( currentState != null ){
            myInfoDL.setState(currentState.getAbbreviation());
        }

        Calendar exp = (Calendar) binding.expEdit.getTag();
        if (exp != null) {
            myInfoDL.setDateOfExpiry(TimeUtil.formatEnrollmentDateToPost(exp.getTimeInMillis()));
        }

        return signUpInfo;
    }
}
