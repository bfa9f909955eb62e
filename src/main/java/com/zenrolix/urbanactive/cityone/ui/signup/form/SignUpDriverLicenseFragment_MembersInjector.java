/*
 * Fills the injectable fields of a SignUpDriverLicenseFragment from eight providers. injectMembers
 * first sets the config and environment managers through SignUpFormFragment_MembersInjector's
 * static setters. It then assigns this class's own fields one at a time through its static
 * setters, each reading a new value from its provider. A caller builds one injector with create or
 * the constructor and calls injectMembers on each fragment instance.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpFormFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpDriverLicenseFragment_MembersInjector implements MembersInjector<SignUpDriverLicenseFragment> {
  /**
   * Each provider is kept for the injector's lifetime and asked again on every injectMembers call.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  /**
   * Typed as MavenViewModelFactory rather than ViewModelProvider.Factory, so the fragment's
   * viewModelFactory field receives that specific type.
   */
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<GMApi> gmApiProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignUpDriverLicenseFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<GMApi> gmApiProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.gmApiProvider = gmApiProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static entry point that passes the eight providers, in the same order, to the constructor.
   */
  public static MembersInjector<SignUpDriverLicenseFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<CountryManager> countryManagerProvider, Provider<GMApi> gmApiProvider,
      Provider<MyInfoManager> myInfoManagerProvider, Provider<LogManager> logManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignUpDriverLicenseFragment_MembersInjector(configManagerProvider, environmentManagerProvider, viewModelFactoryProvider, countryManagerProvider, gmApiProvider, myInfoManagerProvider, logManagerProvider, analyticsManagerProvider);
  }

  /**
   * environmentManagerProvider is asked twice: first for the SignUpFormFragment_MembersInjector
   * setter, then for this class's injectEnvironmentManager, which runs later.
   * configManagerProvider is asked only once, because this class has no config setter of its own.
   */
  @Override
  public void injectMembers(SignUpDriverLicenseFragment instance) {
    SignUpFormFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    SignUpFormFragment_MembersInjector.injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCountryManager(instance, countryManagerProvider.get());
    injectGmApi(instance, gmApiProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Each static setter assigns one field directly and can be called alone to set only that
   * dependency; a null argument is stored as passed.
   */
  public static void injectViewModelFactory(SignUpDriverLicenseFragment instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCountryManager(SignUpDriverLicenseFragment instance,
      CountryManager countryManager) {
    instance.countryManager = countryManager;
  }

  public static void injectGmApi(SignUpDriverLicenseFragment instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }

  public static void injectMyInfoManager(SignUpDriverLicenseFragment instance,
      MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  /**
   * Writes the environmentManager field as reached through this class. In injectMembers it runs
   * after the SignUpFormFragment_MembersInjector environment setter.
   */
  public static void injectEnvironmentManager(SignUpDriverLicenseFragment instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectLogManager(SignUpDriverLicenseFragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  /**
   * Runs last in injectMembers.
   */
  public static void injectAnalyticsManager(SignUpDriverLicenseFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
