/*
 * Holds the lock state of the sign-up personal-info form as three observable flags, derived from
 * the edit mode and the stored SignUpInfo. A caller sets the edit mode and the SignUpInfo first,
 * then calls lockFields and observes the three LiveData getters. The whole-form flag is recomputed
 * only in edit mode and is true just when both the email flag and the field flag are true.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetMyInfoResponse;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;

import dagger.Lazy;

import javax.inject.Inject;

public class SignUpPersonalInfoFragmentViewModel extends ViewModel {

    private static final String TAG = "SignUpPersonalInfoFragmentViewModel";

    private Lazy<LogManager> logManagerLazy;

    @Inject
    SignUpPersonalInfoFragmentViewModel(Lazy<LogManager> logManagerLazy) {
        this.logManagerLazy = logManagerLazy;
    }

    private boolean editMode;
    private SignUpInfo signUpInfo;

    private MutableLiveData<Boolean> fieldLockedLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> emailLockedLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> wholeFormLockedLiveData = new MutableLiveData<>();


    /**
     * The email flag is always set to true. In edit mode signUpInfo must already be set, because
     * it is read without a null check. Example: in edit mode, licence status 2 gives fieldLocked
     * true, so the whole form locks. Status 1, or no licence, leaves the fields and the form
     * unlocked. Outside edit mode the whole-form flag keeps its previous value.
     */
    void lockFields() {
        emailLockedLiveData.setValue(true);
        if (!editMode) {
            fieldLockedLiveData.setValue(false);
        } else {
            // lock fields unless the licence status is 1
            GetMyInfoResponse.DriversLicense myInfoDl = signUpInfo.getMyInfoDl();
            if (myInfoDl != null) {
                fieldLockedLiveData.setValue(!(myInfoDl.getStatus() == 1));
            } else {
                fieldLockedLiveData.setValue(false);
            }
            // lock whole form
            wholeFormLockedLiveData.setValue(isWholeFormLocked());
        }
    }

    private boolean isWholeFormLocked() {
        return isTrue(emailLockedLiveData.getValue()) && isTrue(fieldLockedLiveData.getValue());
    }

    /**
     * A null or unset LiveData value counts as false.
     */
    private boolean isTrue(Boolean value) {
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

    MutableLiveData<Boolean> getEmailLockedLiveData() {
        return emailLockedLiveData;
    }

    MutableLiveData<Boolean> getFieldLockedLiveData() {
        return fieldLockedLiveData;
    }

    MutableLiveData<Boolean> getWholeFormLockedLiveData() {
        return wholeFormLockedLiveData;
    }

}
