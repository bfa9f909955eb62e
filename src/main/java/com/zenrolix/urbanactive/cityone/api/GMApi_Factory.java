/*
 * Builds GMApi instances from three providers, wrapping each in a memoizing Lazy so the config
 * manager and both API clients are created only when GMApi first asks for them. get delegates to
 * provideInstance, so every get call constructs a new GMApi.
 */
package com.zenrolix.urbanactive.cityone.api;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GMApi_Factory implements Factory<GMApi> {
    private final Provider<ConfigManager> configManagerProvider;
  
    private final Provider<GMApiClient> gmApiClientProvider;
  
    private final Provider<MobileApiClient> mobileApiClientProvider;
  
    public GMApi_Factory(Provider<ConfigManager> configManagerProvider, Provider<GMApiClient> gmApiClientProvider, Provider<MobileApiClient> mobileApiClientProvider) {  
        this.configManagerProvider = configManagerProvider;
        this.gmApiClientProvider = gmApiClientProvider;
        this.mobileApiClientProvider = mobileApiClientProvider;
    }
  
    @Override public GMApi get() {  
        return provideInstance(configManagerProvider, gmApiClientProvider, mobileApiClientProvider);
    }
  
    /**
     * DoubleCheck.lazy makes each Lazy call its provider at most once, even across threads, and
     * then reuses that value.
     */
    public static GMApi provideInstance(Provider<ConfigManager> configManagerProvider, Provider<GMApiClient> gmApiClientProvider, Provider<MobileApiClient> mobileApiClientProvider) {  
        return new GMApi(DoubleCheck.lazy(configManagerProvider), DoubleCheck.lazy(gmApiClientProvider), DoubleCheck.lazy(mobileApiClientProvider));
    }
  
    /**
     * Only stores the providers; nothing is resolved until get runs.
     */
    public static GMApi_Factory create(Provider<ConfigManager> configManagerProvider, Provider<GMApiClient> gmApiClientProvider, Provider<MobileApiClient> mobileApiClientProvider) {  
        return new GMApi_Factory(configManagerProvider, gmApiClientProvider, mobileApiClientProvider);
    }
  
    /**
     * Takes ready Lazy values, skipping the DoubleCheck wrapping done in provideInstance.
     */
    public static GMApi newGMApi(Lazy<ConfigManager> configManagerLazy, Lazy<GMApiClient> gmApiClientLazy, Lazy<MobileApiClient> mobileApiClientLazy) {  
        return new GMApi(configManagerLazy, gmApiClientLazy, mobileApiClientLazy);
    }
}
