/*
 * Builds PreTripReportActivityViewModel instances for Dagger from four providers. get() and
 * provideInstance wrap each provider with DoubleCheck.lazy, so each view model resolves each
 * dependency at most once, on first use, and every new view model gets its own Lazy wrappers.
 * create builds the factory itself, and newPreTripReportActivityViewModel constructs a view model
 * directly from Lazy values supplied by the caller.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreTripReportActivityViewModel_Factory implements Factory<PreTripReportActivityViewModel> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<GMApi> gmApiProvider;

  private final Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider;

  public PreTripReportActivityViewModel_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerLazyProvider, Provider<GMApi> gmApiProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider) {
    this.configManagerProvider = configManagerProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.gmApiProvider = gmApiProvider;
    this.gmPreferenceHelperWrapperProvider = gmPreferenceHelperWrapperProvider;
  }

  @Override
  public PreTripReportActivityViewModel get() {
    // Each call builds a new view model; instances are not shared.
    return provideInstance(configManagerProvider, logManagerLazyProvider, gmApiProvider, gmPreferenceHelperWrapperProvider);
  }

  public static PreTripReportActivityViewModel provideInstance(
      Provider<ConfigManager> configManagerProvider, Provider<LogManager> logManagerLazyProvider,
      Provider<GMApi> gmApiProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider) {
    // Arguments follow the constructor's order: config, log, API, preferences. This differs from
    // the order in which the view model declares its fields.
    return new PreTripReportActivityViewModel(DoubleCheck.lazy(configManagerProvider), DoubleCheck.lazy(logManagerLazyProvider), DoubleCheck.lazy(gmApiProvider), DoubleCheck.lazy(gmPreferenceHelperWrapperProvider));
  }

  public static PreTripReportActivityViewModel_Factory create(
      Provider<ConfigManager> configManagerProvider, Provider<LogManager> logManagerLazyProvider,
      Provider<GMApi> gmApiProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider) {
    return new PreTripReportActivityViewModel_Factory(configManagerProvider, logManagerLazyProvider, gmApiProvider, gmPreferenceHelperWrapperProvider);
  }

  public static PreTripReportActivityViewModel newPreTripReportActivityViewModel(
      Lazy<ConfigManager> configManagerLazy, Lazy<LogManager> logManagerLazyLazy,
      Lazy<GMApi> gmApiLazyLazy,
      Lazy<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperLazyLazy) {
    return new PreTripReportActivityViewModel(configManagerLazy, logManagerLazyLazy, gmApiLazyLazy, gmPreferenceHelperWrapperLazyLazy);
  }
}
