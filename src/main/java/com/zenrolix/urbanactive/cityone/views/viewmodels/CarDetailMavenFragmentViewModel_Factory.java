/*
 * Builds CarDetailMavenFragmentViewModel instances for Dagger from five providers. Each get() call
 * creates a new view model. ConfigManager and LocationManager are fetched from their providers
 * right away. EnvironmentManager, StationManager and LogManager are wrapped with DoubleCheck.lazy,
 * so each is resolved on its first Lazy.get() and then reused by that view model. The static
 * create and newCarDetailMavenFragmentViewModel methods build the factory or the view model
 * directly.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarDetailMavenFragmentViewModel_Factory implements Factory<CarDetailMavenFragmentViewModel> {
  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Named for the Lazy constructor parameter it feeds; the provider itself is a plain Provider.
   */
  private final Provider<EnvironmentManager> environmentManagerLazyProvider;

  private final Provider<StationManager> stationManagerLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public CarDetailMavenFragmentViewModel_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<StationManager> stationManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider, Provider<LocationManager> locationManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.environmentManagerLazyProvider = environmentManagerLazyProvider;
    this.stationManagerLazyProvider = stationManagerLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public CarDetailMavenFragmentViewModel get() {
    // Nothing is cached here: every call returns a fresh view model.
    return provideInstance(configManagerProvider, environmentManagerLazyProvider, stationManagerLazyProvider, logManagerLazyProvider, locationManagerProvider);
  }

  public static CarDetailMavenFragmentViewModel provideInstance(
      Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<StationManager> stationManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider, Provider<LocationManager> locationManagerProvider) {
    // Each DoubleCheck.lazy wrapper is new for each view model, so lazily resolved managers are
    // cached per instance rather than through this factory. Whether two instances get the same
    // manager depends on the provider's own scope.
    return new CarDetailMavenFragmentViewModel(configManagerProvider.get(), DoubleCheck.lazy(environmentManagerLazyProvider), DoubleCheck.lazy(stationManagerLazyProvider), DoubleCheck.lazy(logManagerLazyProvider), locationManagerProvider.get());
  }

  public static CarDetailMavenFragmentViewModel_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<StationManager> stationManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider, Provider<LocationManager> locationManagerProvider) {
    return new CarDetailMavenFragmentViewModel_Factory(configManagerProvider, environmentManagerLazyProvider, stationManagerLazyProvider, logManagerLazyProvider, locationManagerProvider);
  }

  public static CarDetailMavenFragmentViewModel newCarDetailMavenFragmentViewModel(
      ConfigManager configManager, Lazy<EnvironmentManager> environmentManagerLazy,
      Lazy<StationManager> stationManagerLazy, Lazy<LogManager> logManagerLazy,
      LocationManager locationManager) {
    // Skips the providers entirely: callers pass already-built dependencies, including ready Lazy
    // wrappers.
    return new CarDetailMavenFragmentViewModel(configManager, environmentManagerLazy, stationManagerLazy, logManagerLazy, locationManager);
  }
}
