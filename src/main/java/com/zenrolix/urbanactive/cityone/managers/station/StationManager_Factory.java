/*
 * Builds StationManager instances for Dagger from three providers. get and provideInstance wrap
 * each provider in DoubleCheck.lazy, so a dependency is obtained only when the manager first calls
 * get on its Lazy, and the same value is returned after that. create returns a factory over the
 * given providers, and newStationManager builds a manager directly from Lazy values the caller
 * already holds.
 */
package com.zenrolix.urbanactive.cityone.managers.station;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationManager_Factory implements Factory<StationManager> {
  private final Provider<ConfigManager> configManagerLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<GMApi> gmApiLazyProvider;

  public StationManager_Factory(Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider, Provider<GMApi> gmApiLazyProvider) {
    this.configManagerLazyProvider = configManagerLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.gmApiLazyProvider = gmApiLazyProvider;
  }

  @Override
  public StationManager get() {
    // Each call builds a new StationManager with new Lazy wrappers, so dependency values are not
    // shared between the instances it returns.
    return provideInstance(configManagerLazyProvider, logManagerLazyProvider, gmApiLazyProvider);
  }

  public static StationManager provideInstance(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider, Provider<GMApi> gmApiLazyProvider) {
    return new StationManager(DoubleCheck.lazy(configManagerLazyProvider), DoubleCheck.lazy(logManagerLazyProvider), DoubleCheck.lazy(gmApiLazyProvider));
  }

  public static StationManager_Factory create(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider, Provider<GMApi> gmApiLazyProvider) {
    return new StationManager_Factory(configManagerLazyProvider, logManagerLazyProvider, gmApiLazyProvider);
  }

  public static StationManager newStationManager(Lazy<ConfigManager> configManagerLazy,
      Lazy<LogManager> logManagerLazy, Lazy<GMApi> gmApiLazy) {
    return new StationManager(configManagerLazy, logManagerLazy, gmApiLazy);
  }
}
