/*
 * Holds the state of the address form for SignUpAddressFragment: whether fields are locked, and
 * whether the zip, the city and the form as a whole are valid. Each of these is exposed as
 * LiveData that the fragment observes. The fragment must call setEditMode and setSignUpInfo before
 * lockFields. validateForm sets all three validity values synchronously, so the fragment can read
 * the form result right after calling it.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetMyInfoResponse;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.utils.zip.ZipCodeValidatorFactory;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * ViewModel for signup address form fragment.
 *
 */
public class SignUpAddressFragmentViewModel extends ViewModel {

    private static final String TAG = "SignUpAddressFragmentViewModel";
    private static final int MIN_ZIP_LENGTH = 4;
    private static final int MIN_CITY_LENGTH = 2;

    private Lazy<LogManager> logManagerLazy;
    private Lazy<ZipCodeValidatorFactory> zipCodeValidatorFactoryLazy;

    private SignUpInfo signUpInfo;
    private MutableLiveData<Boolean> fieldLockedLiveData;

    private boolean editMode;

    private MutableLiveData<Boolean> zipValidLiveData;
    private MutableLiveData<Boolean> cityValidLiveData;
    private MutableLiveData<Boolean> formValidLiveData;

    /**
     * Built through the injected factory; the Lazy wrappers defer creating the log manager and the
     * zip validator factory until their first get().
     */
    @Inject
    SignUpAddressFragmentViewModel(Lazy<LogManager> logManagerLazy,
                                   Lazy<ZipCodeValidatorFactory> zipCodeValidatorFactoryLazy) {
        fieldLockedLiveData = new MutableLiveData<>();
        zipValidLiveData = new MutableLiveData<>();
        cityValidLiveData = new MutableLiveData<>();
        formValidLiveData = new MutableLiveData<>();

        this.logManagerLazy = logManagerLazy;
        this.zipCodeValidatorFactoryLazy = zipCodeValidatorFactoryLazy;
    }

    /**
     * In edit mode, fields unlock only when the driver's license status is 1, and any other status
     * locks them. With no license data no value is set, so the fragment's observer never runs.
     * Outside edit mode, fields are always unlocked.
     */
    void lockFields() {
        if (editMode) {
            GetMyInfoResponse.DriversLicense dl = signUpInfo.getMyInfoDl();
            if (dl != null) {
                int status = dl.getStatus();
                fieldLockedLiveData.setValue(1 != status);
            }
        } else {
            fieldLockedLiveData.setValue(false);
        }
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

    MutableLiveData<Boolean> getFieldLockedLiveData() {
        return fieldLockedLiveData;
    }

    public MutableLiveData<Boolean> getZipValidLiveData() {
        return zipValidLiveData;
    }

    public MutableLiveData<Boolean> getCityValidLiveData() {
        return cityValidLiveData;
    }

    public MutableLiveData<Boolean> getFormValidLiveData() {
        return formValidLiveData;
    }

    void validateForm(String zip, String city) {
        // Validate zip
        boolean zipValid = zipCodeValidatorFactoryLazy.get().getValidator().validate(zip);
        zipValidLiveData.setValue(zipValid);

        // Validate city
        boolean cityValid = true;
        // The city needs at least MIN_CITY_LENGTH characters: "LA" (2) passes and "X" (1) fails.
        if (city.length() < MIN_CITY_LENGTH) {
            cityValid = false;
        }
        cityValidLiveData.setValue(cityValid);

        // The form is valid only when both checks pass, and the fragment reads this value
        // immediately after the call.
        formValidLiveData.setValue(zipValid && cityValid);
    }
}
