/*
 * Loads the FAQ categories for the app's default program and current region, and publishes them,
 * along with a loading flag, as LiveData. fetchFAQs runs the API call on the io scheduler,
 * delivers on the main thread, and stores either the category list or the error in one Pair.
 * refreshingLiveData is true from subscription until after that Pair is set. Each subscription
 * goes into a CompositeDisposable that onCleared disposes, so a pending result is dropped once the
 * view model is gone.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.FaqCategory;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * {@link ViewModel} class for {@link NativeFAQActivity}
 */
public class NativeFaqActivityViewModel extends ViewModel {

    private static final String TAG = "NativeFaqActivityViewModel";

    private final MutableLiveData<Boolean> refreshingLiveData = new MutableLiveData<>();
    /**
     * On failure the list is null and the error set; on success the error is null and the list
     * comes from the response.
     */
    private final MutableLiveData<Pair<List<FaqCategory>, Throwable>> faqCategoriesPairLiveData = new MutableLiveData<>();

    private CompositeDisposable compositeDisposable;
    /**
     * The Lazy wrappers delay creating each dependency until its first get() in fetchFAQs or the
     * error path.
     */
    private Lazy<LogManager> logManagerLazy;
    private Lazy<EnvironmentManager> environmentManagerLazy;
    private Lazy<GMApi> gmApiLazy;
    private Lazy<ConfigManager> configManagerLazy;

    @Inject
    NativeFaqActivityViewModel(Lazy<ConfigManager> configManagerLazy,
                               Lazy<LogManager> logManagerLazy,
                               Lazy<EnvironmentManager> environmentManagerLazy,
                               Lazy<GMApi> gmApiLazy) {
        this.configManagerLazy = configManagerLazy;
        this.logManagerLazy = logManagerLazy;
        this.environmentManagerLazy = environmentManagerLazy;
        this.gmApiLazy = gmApiLazy;
        this.compositeDisposable = new CompositeDisposable();
    }

    MutableLiveData<Boolean> getRefreshingLiveData() {
        return refreshingLiveData;
    }

    MutableLiveData<Pair<List<FaqCategory>, Throwable>> getFaqCategoriesPairLiveData() {
        return faqCategoriesPairLiveData;
    }

    /**
     * fetch all the FAQs from API and set it to {@link #faqCategoriesPairLiveData}
     */
    void fetchFAQs() {
        // A null region falls back to the country code "US" in the request below.
        RegionHosts currentRegion = environmentManagerLazy.get().getCurrentRegion();
        // doOnSubscribe sits after subscribeOn, so it runs on the thread calling fetchFAQs, which
        // must be the main thread for setValue. doAfterTerminate sits after observeOn and runs on
        // the main thread after the result callback, so the bar hides only once the Pair is set.
        // Calling again starts another request alongside any pending one.
        compositeDisposable.add(
                gmApiLazy.get().getFAQ(
                        configManagerLazy.get().getModeDefaultProgramId(),
                        currentRegion != null ? currentRegion.getCountryCode() : "US"
                ).subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> refreshingLiveData.setValue(true))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(() -> refreshingLiveData.setValue(false))
                        .subscribe((response, throwable) -> {
                                    // The error is logged and then still published, so observers
                                    // learn of the failure through the Pair.
                                    if (throwable != null) {
                                        logManagerLazy.get().e2(TAG, throwable);
                                    }
                                    faqCategoriesPairLiveData.setValue(
                                            Pair.create(
                                                    response != null ? response.getCategories() : null,
                                                    throwable
                                            )
                                    );
                                }
                        ));
    }

    @Override
    protected void onCleared() {
        // Disposing cancels a request still in flight, so no LiveData is set after the view model
        // is cleared.
        GeneralUtils.dispose(compositeDisposable);
        super.onCleared();
    }
}
