/*
 * Builds ChangeTripActivityViewModel instances for Dagger from four providers. get delegates to
 * provideInstance, which wraps each Provider in DoubleCheck.lazy. As a result, the view model
 * receives Lazy handles, and no manager is fetched until the view model first calls get on it.
 * create builds the factory itself, and newChangeTripActivityViewModel builds a view model from
 * Lazy values the caller already holds.
 */
package com.zenrolix.urbanactive.cityone.ui.trip;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeTripActivityViewModel_Factory implements Factory<ChangeTripActivityViewModel> {
  private final Provider<ConfigManager> configManagerLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<ReservationManager> reservationManagerLazyProvider;

  private final Provider<MyInfoManager> myInfoManagerLazyProvider;

  public ChangeTripActivityViewModel_Factory(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<ReservationManager> reservationManagerLazyProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider) {
    this.configManagerLazyProvider = configManagerLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.reservationManagerLazyProvider = reservationManagerLazyProvider;
    this.myInfoManagerLazyProvider = myInfoManagerLazyProvider;
  }

  @Override
  public ChangeTripActivityViewModel get() {
    // Each call returns a new view model with fresh Lazy wrappers, so nothing is shared between
    // the instances it returns.
    return provideInstance(
        configManagerLazyProvider,
        logManagerLazyProvider,
        reservationManagerLazyProvider,
        myInfoManagerLazyProvider);
  }

  public static ChangeTripActivityViewModel provideInstance(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<ReservationManager> reservationManagerLazyProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider) {
    // DoubleCheck.lazy calls its provider at most once and reuses that result on later get calls,
    // so each manager is fetched once per view model.
    return new ChangeTripActivityViewModel(
        DoubleCheck.lazy(configManagerLazyProvider),
        DoubleCheck.lazy(logManagerLazyProvider),
        DoubleCheck.lazy(reservationManagerLazyProvider),
        DoubleCheck.lazy(myInfoManagerLazyProvider));
  }

  public static ChangeTripActivityViewModel_Factory create(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<ReservationManager> reservationManagerLazyProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider) {
    return new ChangeTripActivityViewModel_Factory(
        configManagerLazyProvider,
        logManagerLazyProvider,
        reservationManagerLazyProvider,
        myInfoManagerLazyProvider);
  }

  public static ChangeTripActivityViewModel newChangeTripActivityViewModel(
      Lazy<ConfigManager> configManagerLazy,
      Lazy<LogManager> logManagerLazy,
      Lazy<ReservationManager> reservationManagerLazy,
      Lazy<MyInfoManager> myInfoManagerLazy) {
    // Skips the provider wrapping, because the caller supplies ready Lazy handles.
    return new ChangeTripActivityViewModel(
        configManagerLazy, logManagerLazy, reservationManagerLazy, myInfoManagerLazy);
  }
}
