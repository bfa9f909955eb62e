/*
 * Fills the dependency fields of a CurrentTripFragment under Dagger's MembersInjector contract.
 * The constructor and create both store one Provider per dependency. injectMembers asks each
 * Provider for a value and passes it to the matching static inject method, which assigns it
 * straight to the fragment's field. The static methods can also be called alone to set a single
 * field. Because the fields are assigned directly, they must be reachable from this package.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentTripFragment_MembersInjector implements MembersInjector<CurrentTripFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks for every value again.
   * Whether that returns the same object depends on how each Provider is scoped.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<StationManager> stationManagerProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<GMApi> gmApiProvider;

  private final Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CurrentTripFragment_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<StationManager> stationManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider, Provider<GMApi> gmApiProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.stationManagerProvider = stationManagerProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.gmApiProvider = gmApiProvider;
    this.gmPreferenceHelperProvider = gmPreferenceHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the Providers in the same order.
   */
  public static MembersInjector<CurrentTripFragment> create(
      Provider<ConfigManager> configManagerProvider, Provider<LogManager> logManagerProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<StationManager> stationManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider, Provider<GMApi> gmApiProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CurrentTripFragment_MembersInjector(configManagerProvider, logManagerProvider,
        reservationManagerProvider, stationManagerProvider, myInfoManagerProvider, gmApiProvider,
        gmPreferenceHelperProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CurrentTripFragment instance) {
    // Fields are set in this fixed order. If a Provider throws, the earlier fields are already
    // assigned and the later ones stay unset.
    injectConfigManager(instance, configManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectReservationManager(instance, reservationManagerProvider.get());
    injectStationManager(instance, stationManagerProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectGmApi(instance, gmApiProvider.get());
    injectGmPreferenceHelper(instance, gmPreferenceHelperProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Assigns the value exactly as given, null included, overwriting any value the field already
   * held.
   */
  public static void injectConfigManager(CurrentTripFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectLogManager(CurrentTripFragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectReservationManager(CurrentTripFragment instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectStationManager(CurrentTripFragment instance,
      StationManager stationManager) {
    instance.stationManager = stationManager;
  }

  public static void injectMyInfoManager(CurrentTripFragment instance,
      MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectGmApi(CurrentTripFragment instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }

  public static void injectGmPreferenceHelper(CurrentTripFragment instance,
      GMPreferenceHelper.Wrapper gmPreferenceHelper) {
    instance.gmPreferenceHelper = gmPreferenceHelper;
  }

  public static void injectAnalyticsManager(CurrentTripFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
