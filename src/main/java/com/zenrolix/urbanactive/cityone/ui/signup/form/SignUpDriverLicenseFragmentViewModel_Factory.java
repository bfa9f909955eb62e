/*
 * Builds SignUpDriverLicenseFragmentViewModel instances from four providers. get() and
 * provideInstance wrap each provider with DoubleCheck.lazy, so the view model receives Lazy
 * handles that resolve a manager only on their first get() and then keep returning that same
 * instance. newSignUpDriverLicenseFragmentViewModel skips the wrapping for callers that already
 * hold Lazy values. Each call to get() builds a new view model with new Lazy wrappers.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpDriverLicenseFragmentViewModel_Factory implements Factory<SignUpDriverLicenseFragmentViewModel> {
  /**
   * Stored unwrapped, because wrapping happens once per view model. Two view models therefore
   * never share a Lazy handle, though they may receive the same object if a provider returns one.
   */
  private final Provider<ConfigManager> configManagerLazyProvider;

  private final Provider<CountryManager> countryManagerLazyProvider;

  private final Provider<EnvironmentManager> environmentManagerLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  public SignUpDriverLicenseFragmentViewModel_Factory(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<CountryManager> countryManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider) {
    this.configManagerLazyProvider = configManagerLazyProvider;
    this.countryManagerLazyProvider = countryManagerLazyProvider;
    this.environmentManagerLazyProvider = environmentManagerLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so each call creates a new view model.
   */
  @Override
  public SignUpDriverLicenseFragmentViewModel get() {
    return provideInstance(configManagerLazyProvider, countryManagerLazyProvider, environmentManagerLazyProvider, logManagerLazyProvider);
  }

  public static SignUpDriverLicenseFragmentViewModel provideInstance(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<CountryManager> countryManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider) {
    // Arguments follow the constructor order: config, country, environment, log.
    return new SignUpDriverLicenseFragmentViewModel(DoubleCheck.lazy(configManagerLazyProvider), DoubleCheck.lazy(countryManagerLazyProvider), DoubleCheck.lazy(environmentManagerLazyProvider), DoubleCheck.lazy(logManagerLazyProvider));
  }

  /**
   * Passes the four providers, in the same order, to the constructor.
   */
  public static SignUpDriverLicenseFragmentViewModel_Factory create(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<CountryManager> countryManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider) {
    return new SignUpDriverLicenseFragmentViewModel_Factory(configManagerLazyProvider, countryManagerLazyProvider, environmentManagerLazyProvider, logManagerLazyProvider);
  }

  /**
   * Takes Lazy values directly and uses each as given, with no DoubleCheck wrapping.
   */
  public static SignUpDriverLicenseFragmentViewModel newSignUpDriverLicenseFragmentViewModel(
      Lazy<ConfigManager> configManagerLazy, Lazy<CountryManager> countryManagerLazy,
      Lazy<EnvironmentManager> environmentManagerLazy, Lazy<LogManager> logManagerLazy) {
    return new SignUpDriverLicenseFragmentViewModel(configManagerLazy, countryManagerLazy, environmentManagerLazy, logManagerLazy);
  }
}
