/*
 * Fills the dependency fields of a CarDetailsGigFragment by direct assignment. The injector holds
 * one provider per field. injectMembers calls each provider's get() once and hands the result to a
 * static setter that writes the matching field. Because the setters assign fields directly, the
 * fragment's fields must be visible to this package, and renaming a field means changing its
 * setter too. The fragment receives both a view model factory and a ready view model instance.
 */
package com.zenrolix.urbanactive.cityone.ui.detail;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds nothing but the providers, so one injector can fill any number of fragments.
 */
public final class CarDetailsGigFragment_MembersInjector
    implements MembersInjector<CarDetailsGigFragment> {
  /**
   * Providers are stored, not called, at construction. Their values are produced only during
   * injectMembers.
   */
  private final Provider<GMApi> gmApiProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<StationManager> stationManagerProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  /**
   * Typed with the nested Wrapper class of GMPreferenceHelper rather than the helper itself.
   */
  private final Provider<GMPreferenceHelper.Wrapper> gmPreferenceWrapperProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Its value lands in the fragment's viewModelFactory field. The type is MavenViewModelFactory,
   * not the general ViewModelProvider.Factory that the Maven fragment injector uses.
   */
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  /**
   * Supplies the view model itself, separately from the factory field above.
   */
  private final Provider<CarDetailsGigFragmentViewModel> carDetailsGigFragmentViewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the ten providers; none of them is called here.
   */
  public CarDetailsGigFragment_MembersInjector(
      Provider<GMApi> gmApiProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<StationManager> stationManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceWrapperProvider,
      Provider<LogManager> logManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<CarDetailsGigFragmentViewModel> carDetailsGigFragmentViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.gmApiProvider = gmApiProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.stationManagerProvider = stationManagerProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.gmPreferenceWrapperProvider = gmPreferenceWrapperProvider;
    this.logManagerProvider = logManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.carDetailsGigFragmentViewModelProvider = carDetailsGigFragmentViewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static entry that returns the injector typed as MembersInjector. It does the same as the
   * constructor.
   */
  public static MembersInjector<CarDetailsGigFragment> create(
      Provider<GMApi> gmApiProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<StationManager> stationManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceWrapperProvider,
      Provider<LogManager> logManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<CarDetailsGigFragmentViewModel> carDetailsGigFragmentViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CarDetailsGigFragment_MembersInjector(
        gmApiProvider,
        reservationManagerProvider,
        stationManagerProvider,
        myInfoManagerProvider,
        gmPreferenceWrapperProvider,
        logManagerProvider,
        configManagerProvider,
        viewModelFactoryProvider,
        carDetailsGigFragmentViewModelProvider,
        analyticsManagerProvider);
  }

  /**
   * Assigns fields in a fixed order, with one provider get() per field per call. Whether repeated
   * calls yield the same objects depends on each provider's scope.
   */
  @Override
  public void injectMembers(CarDetailsGigFragment instance) {
    // An exception from any provider's get() stops injection, which leaves all later fields unset.
    injectGmApi(instance, gmApiProvider.get());
    injectReservationManager(instance, reservationManagerProvider.get());
    injectStationManager(instance, stationManagerProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectGmPreferenceWrapper(instance, gmPreferenceWrapperProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The view model is taken from its provider on every injection. A second injectMembers on the
    // same fragment therefore replaces the field with whatever the provider returns at that time.
    injectCarDetailsGigFragmentViewModel(instance, carDetailsGigFragmentViewModelProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Each setter is static, so a single field can be set on a fragment without building the
   * injector.
   */
  public static void injectGmApi(CarDetailsGigFragment instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }

  public static void injectReservationManager(
      CarDetailsGigFragment instance, ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectStationManager(
      CarDetailsGigFragment instance, StationManager stationManager) {
    instance.stationManager = stationManager;
  }

  public static void injectMyInfoManager(
      CarDetailsGigFragment instance, MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectGmPreferenceWrapper(
      CarDetailsGigFragment instance, GMPreferenceHelper.Wrapper gmPreferenceWrapper) {
    instance.gmPreferenceWrapper = gmPreferenceWrapper;
  }

  public static void injectLogManager(
      CarDetailsGigFragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectConfigManager(
      CarDetailsGigFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectViewModelFactory(
      CarDetailsGigFragment instance, MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCarDetailsGigFragmentViewModel(
      CarDetailsGigFragment instance,
      CarDetailsGigFragmentViewModel carDetailsGigFragmentViewModel) {
    // Overwrites any view model the fragment already holds.
    instance.carDetailsGigFragmentViewModel = carDetailsGigFragmentViewModel;
  }

  public static void injectAnalyticsManager(
      CarDetailsGigFragment instance, AnalyticsManager analyticsManager) {
    // This is the last assignment in injectMembers, so the analytics field is set only after all
    // the others succeeded.
    instance.analyticsManager = analyticsManager;
  }
}
