/*
 * Wires seven dependencies into a MyTripsFragment: the configuration, logging, reservation, market
 * and station managers, the GMApi client and the my-info manager. The providers are fixed at
 * construction and never replaced, so one injector can serve many fragment instances.
 * injectMembers pulls a value from each provider in turn and passes it to a static setter that
 * assigns the fragment's package-visible field. Those setters hold no state and can be used on
 * their own, for example to set a single field by hand.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTripsFragment_MembersInjector implements MembersInjector<MyTripsFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<MarketManager> marketManagerProvider;

  private final Provider<StationManager> stationManagerProvider;

  private final Provider<GMApi> gmApiProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  /**
   * Each provider is stored as given; a null provider is not rejected here and would only fail
   * when injectMembers calls get on it.
   */
  public MyTripsFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<MarketManager> marketManagerProvider,
      Provider<StationManager> stationManagerProvider,
      Provider<GMApi> gmApiProvider,
      Provider<MyInfoManager> myInfoManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.marketManagerProvider = marketManagerProvider;
    this.stationManagerProvider = stationManagerProvider;
    this.gmApiProvider = gmApiProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
  }

  /**
   * Static factory returning the injector under its interface type; it passes the seven providers
   * through in the order the constructor expects.
   */
  public static MembersInjector<MyTripsFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<MarketManager> marketManagerProvider,
      Provider<StationManager> stationManagerProvider,
      Provider<GMApi> gmApiProvider,
      Provider<MyInfoManager> myInfoManagerProvider) {
    return new MyTripsFragment_MembersInjector(
        configManagerProvider,
        logManagerProvider,
        reservationManagerProvider,
        marketManagerProvider,
        stationManagerProvider,
        gmApiProvider,
        myInfoManagerProvider);
  }

  /**
   * Fields are set one after another in declaration order; if a provider's get throws, the fields
   * set before it stay assigned and the rest keep their old values.
   */
  @Override
  public void injectMembers(MyTripsFragment instance) {
    injectConfigManager(instance, configManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectReservationManager(instance, reservationManagerProvider.get());
    injectMarketManager(instance, marketManagerProvider.get());
    injectStationManager(instance, stationManagerProvider.get());
    injectGmApi(instance, gmApiProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
  }

  public static void injectConfigManager(MyTripsFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectLogManager(MyTripsFragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectReservationManager(
      MyTripsFragment instance, ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectMarketManager(MyTripsFragment instance, MarketManager marketManager) {
    instance.marketManager = marketManager;
  }

  public static void injectStationManager(MyTripsFragment instance, StationManager stationManager) {
    instance.stationManager = stationManager;
  }

  /**
   * Assigns the API client that the fragment holds alongside the managers; like the other setters,
   * a null value is stored as is.
   */
  public static void injectGmApi(MyTripsFragment instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }

  public static void injectMyInfoManager(MyTripsFragment instance, MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }
}
