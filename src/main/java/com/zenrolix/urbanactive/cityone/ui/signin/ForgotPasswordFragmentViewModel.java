/*
 * Sends a password-reset request for an e-mail and reports its progress and outcome to the
 * fragment as live data. onSubmitClicked runs the API call on the IO scheduler and handles its
 * results on the main thread. It sets the in-flight flag to true on subscribe and to false when
 * the call ends. Each subscription goes into one CompositeDisposable that onCleared disposes, so a
 * result that arrives after the view model is cleared is not delivered.
 */
package com.zenrolix.urbanactive.cityone.ui.signin;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.models.PostResetPasswordRequest;
import com.zenrolix.urbanactive.cityone.models.PostResetPasswordResponse;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ForgotPasswordFragmentViewModel extends ViewModel {
    private static final String TAG = "ForgotPasswordFragmentViewModel";

    private final MutableLiveData<Boolean> isEmailValidLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isInFlightLiveData = new MutableLiveData<>();

    /**
     * Holds the response and the error from one request; the BiConsumer form of subscribe passes a
     * value with a null error on success and a null value with the error on failure.
     */
    private final MutableLiveData<Pair<PostResetPasswordResponse, Throwable>> resetResponsePairLiveData =
            new MutableLiveData<>();

    /**
     * Lazy postpones getting the API until the first submit, then keeps reusing it.
     */
    private Lazy<GMApi> gmApiLazy;

    private CompositeDisposable compositeDisposable;

    @Inject
    ForgotPasswordFragmentViewModel(Lazy<GMApi> gmApiLazy) {
        this.gmApiLazy = gmApiLazy;

        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Each call starts its own request and adds its disposable to the shared container. The
     * callbacks after observeOn run on the main thread, which setValue requires.
     */
    void onSubmitClicked(String email) {
        PostResetPasswordRequest request = new PostResetPasswordRequest(email);

        compositeDisposable.add(gmApiLazy.get().postForgotPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> isInFlightLiveData.setValue(true))
                .doAfterTerminate(() -> isInFlightLiveData.setValue(false))
                .subscribe((response, throwable) -> {
                    resetResponsePairLiveData.setValue(Pair.create(response, throwable));
                    isInFlightLiveData.setValue(false);
                }));
    }

    MutableLiveData<Boolean> getIsEmailValidLiveData() {
        return isEmailValidLiveData;
    }

    /**
     * LiveData keeps the last value, so an observer that subscribes later still receives the most
     * recent result.
     */
    MutableLiveData<Pair<PostResetPasswordResponse, Throwable>> getResetResponsePairLiveData() {
        return resetResponsePairLiveData;
    }

    MutableLiveData<Boolean> getIsInFlightLiveData() {
        return isInFlightLiveData;
    }

    @Override
    protected void onCleared() {
        // Disposing stops any pending request before the view model is released.
        GeneralUtils.dispose(compositeDisposable);

        super.onCleared();
    }
}
