/*
 * Fills the injected fields of a ChangeTripActivity. injectMembers pulls one value from each of
 * four providers and assigns it through the matching static inject method, in the order config
 * manager, view model factory, reservation manager, log manager. The static methods can also set a
 * single field on their own.
 */
package com.zenrolix.urbanactive.cityone.ui.trip;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeTripActivity_MembersInjector implements MembersInjector<ChangeTripActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  public ChangeTripActivity_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<LogManager> logManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.logManagerProvider = logManagerProvider;
  }

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<ChangeTripActivity> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<LogManager> logManagerProvider) {
    return new ChangeTripActivity_MembersInjector(
        configManagerProvider,
        viewModelFactoryProvider,
        reservationManagerProvider,
        logManagerProvider);
  }

  @Override
  public void injectMembers(ChangeTripActivity instance) {
    // Each provider's get runs at injection time, so these managers are resolved eagerly, unlike
    // the Lazy handles the view model receives.
    injectConfigManager(instance, configManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectReservationManager(instance, reservationManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
  }

  public static void injectConfigManager(ChangeTripActivity instance,
      ConfigManager configManager) {
    // Writes the activity field directly from this class, so that field cannot be private.
    instance.configManager = configManager;
  }

  public static void injectViewModelFactory(ChangeTripActivity instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectReservationManager(ChangeTripActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectLogManager(ChangeTripActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }
}
