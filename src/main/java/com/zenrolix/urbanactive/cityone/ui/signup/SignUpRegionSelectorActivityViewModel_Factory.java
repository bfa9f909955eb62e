/*
 * Builds SignUpRegionSelectorActivityViewModel instances for dependency injection from five
 * manager providers. get() delegates to provideInstance, which wraps each provider in
 * DoubleCheck.lazy so every manager is resolved on its first use and then reused by that view
 * model. Each get() call therefore yields a new view model with fresh Lazy wrappers. create builds
 * the factory from providers, and newSignUpRegionSelectorActivityViewModel builds a view model
 * from Lazy instances the caller already has. Every method passes the config, country,
 * environment, log and analytics dependencies in that order, matching the view model's
 * constructor.
 */
package com.zenrolix.urbanactive.cityone.ui.signup;

import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpRegionSelectorActivityViewModel_Factory
    implements Factory<SignUpRegionSelectorActivityViewModel> {
  private final Provider<ConfigManager> configManagerLazyProvider;

  private final Provider<CountryManager> countryManagerLazyProvider;

  private final Provider<EnvironmentManager> environmentManagerLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<AnalyticsManager> analyticsManagerLazyProvider;

  public SignUpRegionSelectorActivityViewModel_Factory(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<CountryManager> countryManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<AnalyticsManager> analyticsManagerLazyProvider) {
    this.configManagerLazyProvider = configManagerLazyProvider;
    this.countryManagerLazyProvider = countryManagerLazyProvider;
    this.environmentManagerLazyProvider = environmentManagerLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.analyticsManagerLazyProvider = analyticsManagerLazyProvider;
  }

  @Override
  public SignUpRegionSelectorActivityViewModel get() {
    return provideInstance(configManagerLazyProvider, countryManagerLazyProvider, environmentManagerLazyProvider, logManagerLazyProvider, analyticsManagerLazyProvider);
  }

  /**
   * DoubleCheck.lazy memoises the provider's value, so repeated get() calls on one Lazy return the
   * same manager instead of asking the provider again.
   */
  public static SignUpRegionSelectorActivityViewModel provideInstance(
      Provider<ConfigManager> configManagerLazyProvider, Provider<CountryManager> countryManagerLazyProvider, Provider<EnvironmentManager> environmentManagerLazyProvider, Provider<LogManager> logManagerLazyProvider, Provider<AnalyticsManager> analyticsManagerLazyProvider) {
    return new SignUpRegionSelectorActivityViewModel(DoubleCheck.lazy(configManagerLazyProvider), DoubleCheck.lazy(countryManagerLazyProvider), DoubleCheck.lazy(environmentManagerLazyProvider), DoubleCheck.lazy(logManagerLazyProvider), DoubleCheck.lazy(analyticsManagerLazyProvider));
  }

  public static SignUpRegionSelectorActivityViewModel_Factory create(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<CountryManager> countryManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<AnalyticsManager> analyticsManagerLazyProvider) {
    return new SignUpRegionSelectorActivityViewModel_Factory(configManagerLazyProvider, countryManagerLazyProvider, environmentManagerLazyProvider, logManagerLazyProvider, analyticsManagerLazyProvider);
  }

  /**
   * Unlike provideInstance, this passes the Lazy instances through unchanged, so any caching
   * depends on what the caller supplies.
   */
  public static SignUpRegionSelectorActivityViewModel newSignUpRegionSelectorActivityViewModel(
      Lazy<ConfigManager> configManagerLazy, Lazy<CountryManager> countryManagerLazy, Lazy<EnvironmentManager> environmentManagerLazy, Lazy<LogManager> logManagerLazy, Lazy<AnalyticsManager> analyticsManagerLazy) {
    return new SignUpRegionSelectorActivityViewModel(configManagerLazy, countryManagerLazy, environmentManagerLazy, logManagerLazy, analyticsManagerLazy);
  }
}
