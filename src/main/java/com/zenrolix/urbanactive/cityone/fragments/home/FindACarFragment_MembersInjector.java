/*
 * Fills the two dependency fields of a FindACarFragment under Dagger's MembersInjector contract.
 * injectMembers asks the log and station Providers for values and assigns them through the static
 * inject methods, log manager first. Each call gets the values from the Providers again, and
 * either static method can set its field alone.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindACarFragment_MembersInjector implements MembersInjector<FindACarFragment> {
  private final Provider<LogManager> logManagerProvider;

  private final Provider<StationManager> stationManagerProvider;

  public FindACarFragment_MembersInjector(Provider<LogManager> logManagerProvider,
      Provider<StationManager> stationManagerProvider) {
    this.logManagerProvider = logManagerProvider;
    this.stationManagerProvider = stationManagerProvider;
  }

  public static MembersInjector<FindACarFragment> create(Provider<LogManager> logManagerProvider,
      Provider<StationManager> stationManagerProvider) {
    return new FindACarFragment_MembersInjector(logManagerProvider, stationManagerProvider);
  }

  @Override
  public void injectMembers(FindACarFragment instance) {
    injectLogManager(instance, logManagerProvider.get());
    injectStationManager(instance, stationManagerProvider.get());
  }

  /**
   * Direct assignment, so the field must be visible from this package; null is stored as given.
   */
  public static void injectLogManager(FindACarFragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectStationManager(FindACarFragment instance,
      StationManager stationManager) {
    instance.stationManager = stationManager;
  }
}
