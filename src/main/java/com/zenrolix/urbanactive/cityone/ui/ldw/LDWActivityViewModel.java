/*
 * Holds the state of the LDW plan screen. The selected plan and the quote options are LiveData
 * that the activity observes, while the caller's extras bundle is kept as a plain field. The four
 * services arrive as Lazy handles and are resolved only inside attemptToPreloadLegalDocs, which
 * fires a background legal-document request when the screen is set up.
 */
package com.zenrolix.urbanactive.cityone.ui.ldw;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.Lazy;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LDWActivityViewModel extends ViewModel {

    private Lazy<GMApi> gmApiLazy;
    private Lazy<ConfigManager> configManagerLazy;
    private Lazy<MyInfoManager> myInfoManagerLazy;
    private Lazy<EnvironmentManager> environmentManagerLazy;
    /**
     * Both LiveData start without a value, so observers see nothing until the activity's setters
     * run.
     */
    private MutableLiveData<LDWActivity.LDWPlan> selectedPlan = new MutableLiveData<>();
    private MutableLiveData<ReservationQuoteResponse.ReservationQuoteResponseData.Options> ldwOptions = new MutableLiveData<>();
    /**
     * Not LiveData because nothing observes it; the activity only reads it back when relaying a
     * successful result.
     */
    private Bundle extras;

    @Inject
    public LDWActivityViewModel(Lazy<GMApi> gmApi, Lazy<ConfigManager> configManager, Lazy<MyInfoManager> myInfoManager, Lazy<EnvironmentManager> environmentManager) {
        this.gmApiLazy = gmApi;
        this.configManagerLazy = configManager;
        this.myInfoManagerLazy = myInfoManager;
        this.environmentManagerLazy = environmentManager;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * setValue must be called on the main thread; the activity does so from setUpActivity.
     */
    public void setSelectedPlan(LDWActivity.LDWPlan selectedPlan) {
        this.selectedPlan.setValue(selectedPlan);
    }

    public void setLdwOptions(ReservationQuoteResponse.ReservationQuoteResponseData.Options ldwOptions) {
        this.ldwOptions.setValue(ldwOptions);
    }

    public Bundle getExtras() {
        return extras;
    }

    public MutableLiveData<LDWActivity.LDWPlan> getSelectedPlan() {
        return selectedPlan;
    }

    public MutableLiveData<ReservationQuoteResponse.ReservationQuoteResponseData.Options> getLdwOptions() {
        return ldwOptions;
    }

    // Fetches the legal documents in the background; the result is ignored
    void attemptToPreloadLegalDocs() {
        // The country code falls back to "US" when there is no current region. Both subscribing
        // and observing happen on io threads, so nothing here touches the UI.
        gmApiLazy.get().getLegalDocument(configManagerLazy.get().isGigMode(), GMPreferenceHelper.getPrimaryLegalConsentProgramId(),
                myInfoManagerLazy.get().getInfo().getPersonalInfo().getPreferredMarketId(), GMPreferenceHelper.getPrimaryCommunityId(), environmentManagerLazy.get().getCurrentRegion() != null ? environmentManagerLazy.get().getCurrentRegion().getCountryCode() : "US", null, true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe((response, error) -> {

        });
    }
}
