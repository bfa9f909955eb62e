/*
 * Holds the state of the driver's licence step of sign-up: lock flags for five inputs (number,
 * country, state, expiry, SSN) plus a whole-form flag, the current country and state, and the
 * countries offered. Callers set the SignUpInfo and the edit mode first, because lockFields,
 * updateCountryAndStates and fetchStates all read them. updateCountryAndStates loads all regions
 * on an io thread, posts the current country, then builds the country options and fetches states,
 * and fetching states posts the current state. In edit mode the data comes from the MyInfo licence
 * in SignUpInfo; otherwise it comes from the current or closest region and the enrol request.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetMyInfoResponse;
import com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoRequest;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.models.State;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;

import dagger.Lazy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SignUpDriverLicenseFragmentViewModel extends ViewModel {

    private static final String TAG = "SignUpDriverLicenseFragmentViewModel";
    /**
     * True means locked. setLockeds fills the five field flags in the order number, country,
     * state, expiry, SSN. Every flag has no value until it is first set.
     */
    private MutableLiveData<Boolean> numberLockedLiveData, countryLockedLiveData, stateLockedLiveData,
            expLockedLiveData, ssnLockedLiveData, editFormLockedLiveData;
    private MutableLiveData<RegionHosts> currentCountryLiveData;
    private MutableLiveData<State> currentStateLiveData;
    private MutableLiveData<List<RegionHosts>> countryOptionsLiveData;
    /**
     * Held as Lazy, so each manager is resolved only on its first get() and then reused.
     */
    private Lazy<CountryManager> countryManagerLazy;
    private Lazy<EnvironmentManager> environmentManagerLazy;
    private Lazy<LogManager> logManagerLazy;
    private Lazy<ConfigManager> configManagerLazy;
    /**
     * Collects every subscription started here so that onCleared can cancel them all together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * In edit mode its MyInfo licence must be non-null, because getCountryCode and fetchStates
     * read it without a check.
     */
    private SignUpInfo signUpInfo;
    /**
     * Picks the data source: true reads the MyInfo licence in signUpInfo, false reads the current
     * region and the enrol request.
     */
    private boolean editMode;

    @Inject
    SignUpDriverLicenseFragmentViewModel(Lazy<ConfigManager> configManagerLazy,
                                         Lazy<CountryManager> countryManagerLazy,
                                         Lazy<EnvironmentManager> environmentManagerLazy,
                                         Lazy<LogManager> logManagerLazy) {
        numberLockedLiveData = new MutableLiveData<>();
        countryLockedLiveData = new MutableLiveData<>();
        stateLockedLiveData = new MutableLiveData<>();
        expLockedLiveData = new MutableLiveData<>();
        ssnLockedLiveData = new MutableLiveData<>();
        editFormLockedLiveData = new MutableLiveData<>();

        currentCountryLiveData = new MutableLiveData<>();
        currentStateLiveData = new MutableLiveData<>();
        countryOptionsLiveData = new MutableLiveData<>();

        this.countryManagerLazy = countryManagerLazy;
        this.environmentManagerLazy = environmentManagerLazy;
        this.logManagerLazy = logManagerLazy;
        this.configManagerLazy = configManagerLazy;

        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Figures out which fields to lock.
     */
    void lockFields() {
        // Uses setValue, so it must run on the main thread. In the non-edit branch only the five
        // field flags change, and editFormLockedLiveData keeps any earlier value.
        if (editMode) {
            GetMyInfoResponse.DriversLicense driversLicense = signUpInfo.getMyInfoDl();
            // With no MyInfo licence the five flags keep their previous values, yet the whole-form
            // flag below is still recomputed from them.
            if (driversLicense != null) {
                // Lock the fields for myInfo response
                int status = driversLicense.getStatus();
                final boolean isAustraliaRegion = environmentManagerLazy.get().isCurrentRegionAustralia();
                // Negated so that, in the array for status 2, true means locked: in Australia this
                // is false and all five fields stay open, elsewhere it is true and all five lock.
                final boolean editableForAustralia = !isAustraliaRegion;

                switch (status) {
                    case 1:
                        setLockeds(new boolean[]{false, false, false, false, false});
                        break;

                    case 2:
                        // All fields stay editable only in Australia
                        setLockeds(new boolean[]{editableForAustralia, editableForAustralia, editableForAustralia,
                                editableForAustralia, editableForAustralia});
                        break;

                    // Statuses 3, 5 and 6 lock every field except the expiry date, the fourth
                    // entry.
                    case 3:
                    case 5:
                    case 6:
                        setLockeds(new boolean[]{true, true, true, false, true});
                        break;

                    // Status 4 locks all five, so the whole-form flag becomes true.
                    case 4:
                        setLockeds(new boolean[]{true, true, true, true, true});
                        break;

                    // Status 1 and any unlisted status leave every field editable.
                    default:
                        setLockeds(new boolean[]{false, false, false, false, false});
                        break;
                }
            }
            // True only when all five flags are true, which from the switch above means status 4,
            // or status 2 outside Australia.
            editFormLockedLiveData.setValue(isWholeFormLocked());
        } else {
            // Unlock the fields for regular sign-up flow
            setLockeds(new boolean[]{false, false, false, false, false});
        }
    }

    /**
     * Retrieve list of all country regions and update current country.  Will also call {@link #buildCountryOptions()}
     * and fetch states for the current country.
     */
    void updateCountryAndStates() {
        // Read on the calling thread before subscribing, so the lookup in the callback uses the
        // code as it was at call time.
        String currentCountryCode = getCountryCode();
        // The success callback runs on an io thread, which is why it posts values instead of
        // setting them.
        compositeDisposable.add(countryManagerLazy.get().buildAllRegions().subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    // If the code is not among the built regions, null is posted as the current
                    // country and states are not fetched.
                    RegionHosts currentCountry = countryManagerLazy.get().findCountryByIso2Code(currentCountryCode);
                    currentCountryLiveData.postValue(currentCountry);

                    // Starts its own subscription, so the country options and the current state
                    // may arrive in either order.
                    buildCountryOptions();

                    if (currentCountry != null) {
                        fetchStates();
                    }
                }, throwable -> {
                    // On any error building regions only the generic error toast is shown; nothing
                    // is posted, so observers keep their earlier values.
                    GeneralUtils.showToast(GeneralUtils.getString(R.string.kGenericError));
                }));
    }

    /**
     * Depending on edit mode, come from different source.
     */
    private String getCountryCode() {
        // Evaluated again on every call, so its answer follows the current editMode and
        // signUpInfo.
        return editMode ? signUpInfo.getMyInfoDl().getCountryCode() :
                environmentManagerLazy.get().getCurrentOrClosestRegion().getCountryCode();
    }

    /**
     * Fetch the states of the sign-up country, then update the current state
     */
    void fetchStates() {
        // Resolved once so that both branches use the same manager.
        CountryManager countryManager = countryManagerLazy.get();
        if (editMode) {
            GetMyInfoResponse.DriversLicense driversLicense = signUpInfo.getMyInfoDl();
            // State and country are captured before subscribing, so setState later uses the
            // licence data as it was when fetchStates was called.
            final String currentState = driversLicense.getState();
            final String countryCode = driversLicense.getCountryCode();
            compositeDisposable.add(countryManager.fetchStates(countryCode).subscribeOn(Schedulers.io())
                    .subscribe(() -> setState(countryCode, currentState),
                            throwable -> logManagerLazy.get().e2(TAG, throwable)));
        } else {
            // Normal sign-up
            PostEnrollBasicInfoRequest postEnroll = signUpInfo.getRequest();
            // With no enrol request nothing is fetched and the current state stays as it was.
            if (postEnroll != null) {
                compositeDisposable.add(countryManager.fetchStates(postEnroll.getCountry()).subscribeOn(Schedulers.io())
                        .subscribe(()
                                        -> setState(postEnroll.getCountry(), postEnroll.getStateAbbr()),
                                throwable -> logManagerLazy.get().e2(TAG, throwable)));
            }
        }
    }

    /**
     * Search for state for {@link #currentStateLiveData}
     *
     * @param countryCode
     * @param stateCode
     */
    private void setState(String countryCode, String stateCode) {
        // For Canada, only ON is supported
        if ("CA".equals(countryCode)
                && !"ON".equals(stateCode)) {
            // Example: ("CA", "QC") posts null and clears the state, while ("CA", "ON") and ("US",
            // "TX") go on to a lookup.
            currentStateLiveData.postValue(null);
        } else {
            // postValue is used because this runs from io-thread callbacks.
            State state = countryManagerLazy.get().findStateByAbbr(countryCode, stateCode);
            currentStateLiveData.postValue(state);
        }
    }

    /**
     * Called from the updateCountryAndStates success callback; on error it only logs, and the
     * options keep their earlier value.
     */
    private void buildCountryOptions() {
        compositeDisposable.add(countryManagerLazy.get().getCountries().subscribeOn(Schedulers.io())
                .subscribe((countries, throwable) -> {
                    // countries is read only when throwable is null.
                    if (throwable == null) {
                        List<RegionHosts> countryList = null;
                        // For Canada, only US and CA are offered
                        if ("CA".equals(getCountryCode())) {
                            countryList = new LinkedList<>();
                            for (RegionHosts country : countries) {
                                final String code = country.getCountryCode();
                                if (code.equals(CountryResourceHelper.CountryRes.UNITED_STATES.getCode())
                                        || code.equals(CountryResourceHelper.CountryRes.CANADA.getCode())) {
                                    countryList.add(country);
                                }
                            }
                        } else {
                            countryList = new LinkedList<>();
                            // A new list is posted, not the collection the manager returned.
                            countryList.addAll(countries);
                        }
                        countryOptionsLiveData.postValue(countryList);
                    } else {
                        logManagerLazy.get().e2(TAG, throwable);
                    }
                }));
    }

    @Override
    protected void onCleared() {
        // Cancels every pending subscription before the base cleanup, so no callback posts to this
        // ViewModel after it is cleared.
        GeneralUtils.dispose(compositeDisposable);
        super.onCleared();
    }

    /**
     * Needs at least five entries in the order number, country, state, expiry, SSN; fewer throws
     * ArrayIndexOutOfBoundsException. Uses setValue, so it must run on the main thread.
     */
    private void setLockeds(boolean[] lockeds) {
        numberLockedLiveData.setValue(lockeds[0]);
        countryLockedLiveData.setValue(lockeds[1]);
        stateLockedLiveData.setValue(lockeds[2]);
        expLockedLiveData.setValue(lockeds[3]);
        ssnLockedLiveData.setValue(lockeds[4]);
    }

    /**
     * A null flag counts as unlocked, so before any setLockeds call this returns false.
     */
    private boolean isWholeFormLocked() {
        return isTrue(numberLockedLiveData.getValue()) && isTrue(countryLockedLiveData.getValue())
                && isTrue(stateLockedLiveData.getValue()) && isTrue(ssnLockedLiveData.getValue())
                && isTrue(expLockedLiveData.getValue());
    }

    private boolean isTrue(Boolean value) {
        // The reference comparison works because autoboxing a boolean gives the shared
        // Boolean.TRUE or Boolean.FALSE, and null yields false without unboxing.
        return Boolean.TRUE == value;
    }

    void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    SignUpInfo getSignUpInfo() {
        return signUpInfo;
    }

    public void setSignUpInfo(SignUpInfo signUpInfo) {
        this.signUpInfo = signUpInfo;
    }

    MutableLiveData<Boolean> getNumberLockedLiveData() {
        return numberLockedLiveData;
    }

    MutableLiveData<Boolean> getCountryLockedLiveData() {
        return countryLockedLiveData;
    }

    MutableLiveData<Boolean> getStateLockedLiveData() {
        return stateLockedLiveData;
    }

    MutableLiveData<Boolean> getExpLockedLiveData() {
        return expLockedLiveData;
    }

    MutableLiveData<Boolean> getSsnLockedLiveData() {
        return ssnLockedLiveData;
    }

    MutableLiveData<Boolean> getEditFormLockedLiveData() {
        return editFormLockedLiveData;
    }

    MutableLiveData<RegionHosts> getCurrentCountryLiveData() {
        return currentCountryLiveData;
    }

    MutableLiveData<State> getCurrentStateLiveData() {
        return currentStateLiveData;
    }

    MutableLiveData<List<RegionHosts>> getCountryOptionsLiveData() {
        return countryOptionsLiveData;
    }

    /**
     * For CA it returns at most the single ON state. For any other country it returns the
     * manager's own list, not a copy. If the manager has no list for the code, it returns an empty
     * list.
     */
    List<State> getStates(String countryCode) {
        List<State> states = countryManagerLazy.get().getCountryStates(countryCode);
        List<State> statesSupported = new LinkedList<>();
        if (states != null) {
            if ("CA".equals(countryCode)) {
                for (State state : states) {
                    if ("ON".equals(state.getAbbreviation())) {
                        statesSupported.add(state);
                        // Stops at the first match, so ON appears at most once even if the source
                        // list repeats it.
                        break;
                    }
                }
            } else {
                statesSupported = states;
            }
        }
        return statesSupported;
    }
}
