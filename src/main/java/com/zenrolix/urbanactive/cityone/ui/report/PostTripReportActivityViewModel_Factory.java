/*
 * Creates PostTripReportActivityViewModel objects for Dagger and hands the view model Lazy
 * wrappers instead of resolved dependencies. The factory keeps four providers, and get() forwards
 * them to the static provideInstance, which wraps each one with DoubleCheck.lazy before calling
 * the constructor. create() is the static way to build the factory.
 * newPostTripReportActivityViewModel() skips the wrapping when the caller already holds Lazy
 * values.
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

public final class PostTripReportActivityViewModel_Factory implements Factory<PostTripReportActivityViewModel> {
  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Despite its name this is a plain Provider of LogManager; the Lazy wrapping happens only in
   * provideInstance.
   */
  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<GMApi> gmApiProvider;

  private final Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider;

  public PostTripReportActivityViewModel_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerLazyProvider, Provider<GMApi> gmApiProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider) {
    this.configManagerProvider = configManagerProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.gmApiProvider = gmApiProvider;
    this.gmPreferenceHelperWrapperProvider = gmPreferenceHelperWrapperProvider;
  }

  @Override
  public PostTripReportActivityViewModel get() {
    // Each call builds a new view model with new Lazy wrappers, so nothing is cached at the
    // factory level.
    return provideInstance(configManagerProvider, logManagerLazyProvider, gmApiProvider, gmPreferenceHelperWrapperProvider);
  }

  public static PostTripReportActivityViewModel provideInstance(
      Provider<ConfigManager> configManagerProvider, Provider<LogManager> logManagerLazyProvider,
      Provider<GMApi> gmApiProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider) {
    // DoubleCheck.lazy calls the provider on the first get() and returns that same object on later
    // get() calls of the same wrapper, so a dependency is created only if the view model actually
    // uses it. The argument order must match the constructor: config, log, API, then preference
    // wrapper.
    return new PostTripReportActivityViewModel(DoubleCheck.lazy(configManagerProvider), DoubleCheck.lazy(logManagerLazyProvider), DoubleCheck.lazy(gmApiProvider), DoubleCheck.lazy(gmPreferenceHelperWrapperProvider));
  }

  public static PostTripReportActivityViewModel_Factory create(
      Provider<ConfigManager> configManagerProvider, Provider<LogManager> logManagerLazyProvider,
      Provider<GMApi> gmApiProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider) {
    return new PostTripReportActivityViewModel_Factory(configManagerProvider, logManagerLazyProvider, gmApiProvider, gmPreferenceHelperWrapperProvider);
  }

  public static PostTripReportActivityViewModel newPostTripReportActivityViewModel(
      Lazy<ConfigManager> configManager, Lazy<LogManager> logManagerLazy, Lazy<GMApi> gmApi,
      Lazy<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapper) {
    return new PostTripReportActivityViewModel(configManager, logManagerLazy, gmApi, gmPreferenceHelperWrapper);
  }
}
