/*
 * Builds HelpSubmitRequestViewModel instances from four providers. get() goes through
 * provideInstance, which wraps each provider with DoubleCheck.lazy. The view model therefore
 * receives Lazy handles that call the provider on their first get() and return that same value
 * afterwards. Every get() makes a new view model with new Lazy wrappers.
 * newHelpSubmitRequestViewModel skips the wrapping for callers that already hold Lazy values, and
 * create just calls the constructor.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper.Wrapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpSubmitRequestViewModel_Factory implements Factory<HelpSubmitRequestViewModel> {
  private final Provider<ConfigManager> configManagerLazyProvider;

  private final Provider<GMApi> gmApiLazyProvider;

  /**
   * Wrapper here is GMPreferenceHelper.Wrapper, imported by its nested name.
   */
  private final Provider<Wrapper> prefWrapperLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  public HelpSubmitRequestViewModel_Factory(
      Provider<ConfigManager> configManagerLazyProvider, Provider<GMApi> gmApiLazyProvider,
      Provider<Wrapper> prefWrapperLazyProvider, Provider<LogManager> logManagerLazyProvider) {
    this.configManagerLazyProvider = configManagerLazyProvider;
    this.gmApiLazyProvider = gmApiLazyProvider;
    this.prefWrapperLazyProvider = prefWrapperLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
  }

  @Override
  public HelpSubmitRequestViewModel get() {
    return provideInstance(configManagerLazyProvider, gmApiLazyProvider, prefWrapperLazyProvider, logManagerLazyProvider);
  }

  public static HelpSubmitRequestViewModel provideInstance(
      Provider<ConfigManager> configManagerLazyProvider, Provider<GMApi> gmApiLazyProvider,
      Provider<Wrapper> prefWrapperLazyProvider, Provider<LogManager> logManagerLazyProvider) {
    // The view model's constructor calls get() on the config and preference handles right away, so
    // those two providers run during construction; the API and log providers run only when first
    // used.
    return new HelpSubmitRequestViewModel(DoubleCheck.lazy(configManagerLazyProvider), DoubleCheck.lazy(gmApiLazyProvider), DoubleCheck.lazy(prefWrapperLazyProvider), DoubleCheck.lazy(logManagerLazyProvider));
  }

  public static HelpSubmitRequestViewModel_Factory create(
      Provider<ConfigManager> configManagerLazyProvider, Provider<GMApi> gmApiLazyProvider,
      Provider<Wrapper> prefWrapperLazyProvider, Provider<LogManager> logManagerLazyProvider) {
    return new HelpSubmitRequestViewModel_Factory(configManagerLazyProvider, gmApiLazyProvider, prefWrapperLazyProvider, logManagerLazyProvider);
  }

  public static HelpSubmitRequestViewModel newHelpSubmitRequestViewModel(
      Lazy<ConfigManager> configManagerLazy, Lazy<GMApi> gmApiLazy,
      Lazy<Wrapper> prefWrapperLazy, Lazy<LogManager> logManagerLazy) {
    return new HelpSubmitRequestViewModel(configManagerLazy, gmApiLazy, prefWrapperLazy, logManagerLazy);
  }
}
