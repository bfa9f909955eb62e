/*
 * Fills eight dependency fields of a CarDetailsMavenFragment. The constructor stores one provider
 * per field. injectMembers calls each provider once and passes the result to a static setter that
 * assigns the field directly, so those fields must be reachable from this package. Unlike the Gig
 * fragment injector, no view model instance is injected; the fragment gets only a
 * ViewModelProvider.Factory. It also receives an EnvironmentManager, but no LogManager or
 * ConfigManager.
 */
package com.zenrolix.urbanactive.cityone.ui.detail;

import androidx.lifecycle.ViewModelProvider;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers, so one instance can inject any number of fragments.
 */
public final class CarDetailsMavenFragment_MembersInjector implements MembersInjector<CarDetailsMavenFragment> {
  private final Provider<StationManager> stationManagerProvider;

  /**
   * Provides the nested Wrapper type. Its field on the fragment is named
   * gmPreferenceHelperWrapper, unlike gmPreferenceWrapper in the Gig fragment.
   */
  private final Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<GMApi> gmApiProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  /**
   * Typed as the general ViewModelProvider.Factory, so any factory implementation bound to that
   * type is accepted.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public CarDetailsMavenFragment_MembersInjector(Provider<StationManager> stationManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider,
      Provider<MyInfoManager> myInfoManagerProvider, Provider<GMApi> gmApiProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.stationManagerProvider = stationManagerProvider;
    this.gmPreferenceHelperWrapperProvider = gmPreferenceHelperWrapperProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.gmApiProvider = gmApiProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static equivalent of the constructor, returning the injector as MembersInjector.
   */
  public static MembersInjector<CarDetailsMavenFragment> create(
      Provider<StationManager> stationManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider,
      Provider<MyInfoManager> myInfoManagerProvider, Provider<GMApi> gmApiProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CarDetailsMavenFragment_MembersInjector(stationManagerProvider,
        gmPreferenceHelperWrapperProvider, myInfoManagerProvider, gmApiProvider,
        reservationManagerProvider, environmentManagerProvider, viewModelFactoryProvider,
        analyticsManagerProvider);
  }

  /**
   * Runs in a fixed order. If any provider's get() throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(CarDetailsMavenFragment instance) {
    injectStationManager(instance, stationManagerProvider.get());
    injectGmPreferenceHelperWrapper(instance, gmPreferenceHelperWrapperProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectGmApi(instance, gmApiProvider.get());
    injectReservationManager(instance, reservationManagerProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    // No view model is assigned here; only the factory reaches the fragment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Static setters let one field be assigned without an injector instance, and each one overwrites
   * whatever the field held.
   */
  public static void injectStationManager(
      CarDetailsMavenFragment instance, StationManager stationManager) {
    instance.stationManager = stationManager;
  }

  public static void injectGmPreferenceHelperWrapper(
      CarDetailsMavenFragment instance, GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper) {
    instance.gmPreferenceHelperWrapper = gmPreferenceHelperWrapper;
  }

  public static void injectMyInfoManager(
      CarDetailsMavenFragment instance, MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectGmApi(CarDetailsMavenFragment instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }

  public static void injectReservationManager(
      CarDetailsMavenFragment instance, ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectEnvironmentManager(
      CarDetailsMavenFragment instance, EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectViewModelFactory(CarDetailsMavenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Receives whatever Factory the provider returns at injection time, so a second injectMembers
    // call can replace it.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsManager(
      CarDetailsMavenFragment instance, AnalyticsManager analyticsManager) {
    // Last step of injectMembers, reached only if every earlier provider call succeeded.
    instance.analyticsManager = analyticsManager;
  }
}
