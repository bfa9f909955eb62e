/*
 * Sends the credit card to PaymentManager off the main thread and reports progress and outcome
 * through two LiveData values the fragment observes. The field checks pass straight to
 * PaymentManager's static input checks, and the postal code check goes to the validator supplied
 * by ZipCodeValidatorFactory. Dependencies arrive as Dagger Lazy wrappers, so each one is resolved
 * only when first used.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.payment.PaymentManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.zip.ZipCodeValidatorFactory;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SignUpCreditCardFragmentViewModel extends ViewModel {
    private static final String TAG = "SignUpCreditCardFragmentViewModel";

    private Lazy<LogManager> logManagerLazy;
    private Lazy<PaymentManager> paymentManagerLazy;
    private Lazy<ZipCodeValidatorFactory> zipCodeValidatorFactoryLazy;
    /**
     * The current submission, kept so a new submit or onCleared can dispose it.
     */
    private Disposable submitCcDisposable;
    /**
     * Holds true while a submission is running; it has no value until the first submit.
     */
    private MutableLiveData<Boolean> submittingLiveData = new MutableLiveData<>();
    /**
     * True after a successful submission and false after a failed one; it has no value until a
     * submission ends.
     */
    private MutableLiveData<Boolean> submittedCcLiveData = new MutableLiveData<>();

    @Inject
    SignUpCreditCardFragmentViewModel(Lazy<LogManager> logManagerLazy,
                                      Lazy<PaymentManager> paymentManagerLazy,
                                      Lazy<ZipCodeValidatorFactory> zipCodeValidatorFactoryLazy) {
        this.logManagerLazy = logManagerLazy;
        this.paymentManagerLazy = paymentManagerLazy;
        this.zipCodeValidatorFactoryLazy = zipCodeValidatorFactoryLazy;
    }

    void submitForm(String authToken, String userGuid, String cardNumber, String name, String expiry, String cvv, String postalCode) {
        // Any earlier submission still running is disposed first, so only the latest one can set
        // the LiveData.
        GeneralUtils.dispose(submitCcDisposable);
        submitCcDisposable = paymentManagerLazy.get()
                .submitCreditCard(authToken, userGuid, cardNumber, name, expiry, cvv, postalCode)
                .doOnSubscribe(disposable -> submittingLiveData.postValue(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> submittingLiveData.setValue(false))
                .subscribe(
                        () -> submittedCcLiveData.setValue(true),
                        e -> {
                            // The logger is resolved only here, on the first failure.
                            logManagerLazy.get().e2(TAG, e);
                            submittedCcLiveData.setValue(false);
                        });
    }

    @Override
    protected void onCleared() {
        // Disposing stops a pending submission from setting the LiveData after the view model is
        // cleared.
        GeneralUtils.dispose(submitCcDisposable);
        super.onCleared();
    }

    boolean validateCcNumber(String number) {
        return PaymentManager.isCardNumberInputValid(number);
    }

    boolean validateExpiry(String expiry) {
        return PaymentManager.isExpInputValid(expiry);
    }

    boolean validateName(String name) {
        return PaymentManager.isNameInputValid(name);
    }

    boolean validateCvv(String cvv) {
        return PaymentManager.isCvvInputValid(cvv);
    }

    boolean validatePostalCode(String zip) {
        // A validator is fetched from the factory on every call; the factory itself is resolved
        // once through Lazy.
        return zipCodeValidatorFactoryLazy.get().getValidator().validate(zip);
    }

    MutableLiveData<Boolean> getSubmittingLiveData() {
        return submittingLiveData;
    }

    MutableLiveData<Boolean> getSubmittedCcLiveData() {
        return submittedCcLiveData;
    }
}
