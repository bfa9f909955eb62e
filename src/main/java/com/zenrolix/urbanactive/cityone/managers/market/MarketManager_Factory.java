/*
 * Builds MarketManager instances for dependency injection from providers of GMApi, the
 * preference-helper wrapper and LogManager. get() hands off to provideInstance, create() wraps the
 * providers in a factory, and newMarketManager takes Lazy values that are already made. Each get()
 * call constructs a new MarketManager.
 */
package com.zenrolix.urbanactive.cityone.managers.market;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketManager_Factory implements Factory<MarketManager> {
  private final Provider<GMApi> gmApiProvider;

  private final Provider<GMPreferenceHelper.Wrapper> wrapperProvider;

  private final Provider<LogManager> logManagerProvider;

  public MarketManager_Factory(Provider<GMApi> gmApiProvider,
      Provider<GMPreferenceHelper.Wrapper> wrapperProvider,
      Provider<LogManager> logManagerProvider) {
    this.gmApiProvider = gmApiProvider;
    this.wrapperProvider = wrapperProvider;
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public MarketManager get() {
    return provideInstance(gmApiProvider, wrapperProvider, logManagerProvider);
  }

  public static MarketManager provideInstance(Provider<GMApi> gmApiProvider,
      Provider<GMPreferenceHelper.Wrapper> wrapperProvider,
      Provider<LogManager> logManagerProvider) {
    // Each provider is wrapped in DoubleCheck.lazy, so none is called while MarketManager is
    // built. Each is called at most once, on the first Lazy.get(), and its value is reused
    // afterwards.
    return new MarketManager(DoubleCheck.lazy(gmApiProvider), DoubleCheck.lazy(wrapperProvider), DoubleCheck.lazy(logManagerProvider));
  }

  public static MarketManager_Factory create(Provider<GMApi> gmApiProvider,
      Provider<GMPreferenceHelper.Wrapper> wrapperProvider,
      Provider<LogManager> logManagerProvider) {
    return new MarketManager_Factory(gmApiProvider, wrapperProvider, logManagerProvider);
  }

  /**
   * Bypasses the providers entirely, leaving the caller to decide how and when each dependency is
   * resolved.
   */
  public static MarketManager newMarketManager(Lazy<GMApi> gmApi,
      Lazy<GMPreferenceHelper.Wrapper> wrapper, Lazy<LogManager> logManager) {
    return new MarketManager(gmApi, wrapper, logManager);
  }
}
