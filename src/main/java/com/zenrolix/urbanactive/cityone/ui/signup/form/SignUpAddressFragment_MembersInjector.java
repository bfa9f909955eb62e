/*
 * Fills the dependency fields of a SignUpAddressFragment from seven Providers held in this
 * injector. injectMembers asks each Provider for a value and hands it to a static setter. The
 * setters for the config and environment managers come from SignUpFormFragment_MembersInjector,
 * and the rest are this class's own. Each static setter writes one field directly, so it can also
 * be called alone to set that field.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpFormFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpAddressFragment_MembersInjector implements MembersInjector<SignUpAddressFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<GMApi> gmApiProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignUpAddressFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<GMApi> gmApiProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.gmApiProvider = gmApiProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. The Providers are kept as they
   * are and are not asked for values until injectMembers runs.
   */
  public static MembersInjector<SignUpAddressFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<GMApi> gmApiProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignUpAddressFragment_MembersInjector(
        configManagerProvider,
        environmentManagerProvider,
        viewModelFactoryProvider,
        countryManagerProvider,
        gmApiProvider,
        myInfoManagerProvider,
        analyticsManagerProvider);
  }

  /**
   * The setters run in a fixed order: the fields set through SignUpFormFragment_MembersInjector
   * come first, then this class's own. Every call asks each Provider again, so new objects appear
   * only if a Provider is unscoped. If any get() throws, the fields set before it keep their new
   * values and the later ones are left unchanged.
   */
  @Override
  public void injectMembers(SignUpAddressFragment instance) {
    // These two setters come from SignUpFormFragment_MembersInjector, which accepts this fragment
    // as its target.
    SignUpFormFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    SignUpFormFragment_MembersInjector.injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCountryManager(instance, countryManagerProvider.get());
    injectGmApi(instance, gmApiProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    // environmentManagerProvider is read a second time, here for this class's own
    // environmentManager field. Whether this gives the same object as the earlier read depends on
    // the Provider's scope.
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Like each setter below, this overwrites the field with whatever it is given, including null,
   * and does no checking.
   */
  public static void injectViewModelFactory(SignUpAddressFragment instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCountryManager(SignUpAddressFragment instance,
      CountryManager countryManager) {
    instance.countryManager = countryManager;
  }

  public static void injectGmApi(SignUpAddressFragment instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }

  public static void injectMyInfoManager(SignUpAddressFragment instance,
      MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectEnvironmentManager(SignUpAddressFragment instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectAnalyticsManager(SignUpAddressFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
