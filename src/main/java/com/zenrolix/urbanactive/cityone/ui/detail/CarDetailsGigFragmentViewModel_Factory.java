/*
 * Builds CarDetailsGigFragmentViewModel instances from four providers. get() and provideInstance
 * wrap each provider in DoubleCheck.lazy. Each manager is then fetched from its provider only on
 * the view model's first get() and reused by that view model. Every get() call constructs a new
 * view model. newCarDetailsGigFragmentViewModel skips the wrapping and takes ready Lazy values.
 */
package com.zenrolix.urbanactive.cityone.ui.detail;

import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Must stay in the view model's package because the view model's constructor is package-private.
 */
public final class CarDetailsGigFragmentViewModel_Factory implements Factory<CarDetailsGigFragmentViewModel> {
  private final Provider<MyInfoManager> myInfoManagerLazyProvider;

  private final Provider<EnvironmentManager> environmentManagerLazyProvider;

  private final Provider<StationManager> stationManagerLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  public CarDetailsGigFragmentViewModel_Factory(
      Provider<MyInfoManager> myInfoManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<StationManager> stationManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider) {
    this.myInfoManagerLazyProvider = myInfoManagerLazyProvider;
    this.environmentManagerLazyProvider = environmentManagerLazyProvider;
    this.stationManagerLazyProvider = stationManagerLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
  }

  /**
   * Nothing is cached here: each call returns a fresh view model with fresh Lazy wrappers.
   */
  @Override
  public CarDetailsGigFragmentViewModel get() {
    return provideInstance(
        myInfoManagerLazyProvider,
        environmentManagerLazyProvider,
        stationManagerLazyProvider,
        logManagerLazyProvider);
  }

  public static CarDetailsGigFragmentViewModel provideInstance(
      Provider<MyInfoManager> myInfoManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<StationManager> stationManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider) {
    // DoubleCheck.lazy memoizes the first provider result, so repeated get() calls on one Lazy
    // return the same manager instance.
    return new CarDetailsGigFragmentViewModel(
        DoubleCheck.lazy(myInfoManagerLazyProvider),
        DoubleCheck.lazy(environmentManagerLazyProvider),
        DoubleCheck.lazy(stationManagerLazyProvider),
        DoubleCheck.lazy(logManagerLazyProvider));
  }

  /**
   * Static entry point that only stores the providers. Nothing is resolved until get() is called.
   */
  public static CarDetailsGigFragmentViewModel_Factory create(
      Provider<MyInfoManager> myInfoManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<StationManager> stationManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider) {
    return new CarDetailsGigFragmentViewModel_Factory(
        myInfoManagerLazyProvider,
        environmentManagerLazyProvider,
        stationManagerLazyProvider,
        logManagerLazyProvider);
  }

  /**
   * Passes the given Lazy objects through unchanged, so their caching behaviour is whatever the
   * caller supplied.
   */
  public static CarDetailsGigFragmentViewModel newCarDetailsGigFragmentViewModel(
      Lazy<MyInfoManager> myInfoManagerLazy,
      Lazy<EnvironmentManager> environmentManagerLazy,
      Lazy<StationManager> stationManagerLazy,
      Lazy<LogManager> logManagerLazy) {
    return new CarDetailsGigFragmentViewModel(
        myInfoManagerLazy, environmentManagerLazy, stationManagerLazy, logManagerLazy);
  }
}
