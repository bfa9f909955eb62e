/*
 * Decides whether the help screen offers "message us" support and whether the star item shows.
 * When config allows remote help features, checkMessageFeature fetches the user's info and the
 * feature config together. It turns chat and form support on by whether the user's preferred
 * market guid appears in each supported list. markMessageFeaturesSupported turns both on directly
 * instead. The two flags are read through isSupportChat and isSupportForm, their combined result
 * goes to supportMessageUsLiveData, and the fetch is held in a composite disposable that is
 * cleared with the view model.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.GetFeaturesResponse;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HelpTopLevelFragmentViewModel extends ViewModel {

    private Lazy<ConfigManager> configManagerLazy;
    private Lazy<MyInfoManager> myInfoManagerLazy;
    private Lazy<GMApi> gmApiLazy;
    private Lazy<EnvironmentManager> environmentManagerLazy;
    /**
     * Both start false and change only through markMessageFeaturesSupported or a successful
     * checkMessageFeature.
     */
    private boolean isSupportChat;
    private boolean isSupportForm;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MutableLiveData<Boolean> onStarVisibleLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> supportMessageUsLiveData = new MutableLiveData<>();

    @Inject
    public HelpTopLevelFragmentViewModel(Lazy<ConfigManager> configManagerLazy,
                                         Lazy<MyInfoManager> myInfoManagerLazy,
                                         Lazy<GMApi> gmApiLazy,
                                         Lazy<EnvironmentManager> environmentManagerLazy) {

        this.configManagerLazy = configManagerLazy;
        this.myInfoManagerLazy = myInfoManagerLazy;
        this.gmApiLazy = gmApiLazy;
        this.environmentManagerLazy = environmentManagerLazy;
        // Read once at construction, so later config changes do not update it.
        onStarVisibleLiveData.setValue(this.configManagerLazy.get().isHelpFragShowOnStar());
    }
    /**
     * Marks chat and form support as available without a remote check.
     */
    void markMessageFeaturesSupported() {
        isSupportChat = true;
        isSupportForm = true;
        supportMessageUsLiveData.setValue(true);
    }

    /**
     * Fetches the remote features when remote help features are supported and updates chat and form
     * support for the user's preferred market.
     */
    void checkMessageFeature() {
        if (configManagerLazy.get().isSupportRemoteHelpFeatures()) {
            compositeDisposable.add(getMyInfoAndFeaturesResponse()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(((myInfoAndFeatures, throwable) -> {
                        // throwable is checked first because the pair is null on error. A failed
                        // fetch or an unsuccessful response leaves the flags and the live data
                        // untouched. Example: a market guid in the chat list but not in the form
                        // list gives chat true, form false and message-us true.
                        if (throwable == null && myInfoAndFeatures.second != null && myInfoAndFeatures.second.isSuccessWithData()) {
                            String marketGuid = myInfoAndFeatures.first.getPersonalInfo().getPreferredMarketGuid();
                            GetFeaturesResponse.Data featuresData = myInfoAndFeatures.second.getData();
                            isSupportChat = featuresData.getSupportedChatMarketGuidList().contains(marketGuid);
                            isSupportForm = featuresData.getSupportedFormMarketGuidList().contains(marketGuid);
                            supportMessageUsLiveData.setValue(isSupportForm || isSupportChat);
                        }
                    })));
        } else {
            // With remote features off, message-us is hidden, but the two flags keep their current
            // values.
            supportMessageUsLiveData.setValue(false);
        }
    }

    private Single<Pair<MyInfoManager.MyInfo, GetFeaturesResponse>> getMyInfoAndFeaturesResponse() {
        Single<MyInfoManager.MyInfo> myInfoSingle = myInfoManagerLazy.get()
                .fetchAndReturnMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Falls back to "US" when no current or closest region is known.
        RegionHosts regionHosts = environmentManagerLazy.get().getCurrentOrClosestRegion();
        String countryCode = (regionHosts != null ? regionHosts.getCountryCode() : "US");

        Single<GetFeaturesResponse> featuresSingle = gmApiLazy.get()
                .getFeatureConfigs(configManagerLazy.get().getModeDefaultProgramId(), countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // zipWith subscribes to both singles, so the two requests run together on io. It emits one
        // pair on the main thread once both succeed, and it fails if either one fails.
        return myInfoSingle.zipWith(featuresSingle, Pair<MyInfoManager.MyInfo, GetFeaturesResponse>::new);
    }

    boolean isSupportChat() {
        return isSupportChat;
    }

    boolean isSupportForm() {
        return isSupportForm;
    }

    MutableLiveData<Boolean> getOnStarVisibleLiveData() {
        return onStarVisibleLiveData;
    }

    MutableLiveData<Boolean> getSupportMessageUsLiveData() {
        return supportMessageUsLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes a fetch that is still pending, so its callback does not run after the view
        // model is cleared.
        GeneralUtils.dispose(compositeDisposable);
    }
}
