/*
 * Fills the four @Inject fields of TripsFragment from Dagger providers. The constructor, or
 * create, stores one provider per dependency without calling any of them. injectMembers then asks
 * each provider for a value and passes it to the matching static setter, which assigns the field
 * directly. TripsFragment triggers this through AndroidSupportInjection.inject in onAttach, before
 * super.onAttach, so logManager is set by the time onCreateView writes its launch log entry.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripsFragment_MembersInjector implements MembersInjector<TripsFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<GMPreferenceHelper.Wrapper> preferencesProvider;

  public TripsFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> preferencesProvider) {
    this.configManagerProvider = configManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Only wraps the constructor; no provider's get() runs until injectMembers.
   */
  public static MembersInjector<TripsFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> preferencesProvider) {
    return new TripsFragment_MembersInjector(
        configManagerProvider, logManagerProvider, reservationManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(TripsFragment instance) {
    // Each get() runs once per injection. Fields are set in declaration order, and nothing in the
    // fragment reads them until after onAttach returns.
    injectConfigManager(instance, configManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectReservationManager(instance, reservationManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Direct assignment works because the fields have package access and this class is in
   * TripsFragment's package.
   */
  public static void injectConfigManager(TripsFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectLogManager(TripsFragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectReservationManager(
      TripsFragment instance, ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectPreferences(TripsFragment instance, GMPreferenceHelper.Wrapper preferences) {
    instance.preferences = preferences;
  }
}
