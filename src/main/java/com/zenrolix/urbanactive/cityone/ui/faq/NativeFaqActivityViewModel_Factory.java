/*
 * Builds NativeFaqActivityViewModel instances for Dagger from four Providers. get and
 * provideInstance wrap each Provider in DoubleCheck.lazy, so the view model receives Lazy handles
 * that create each object on first use and return that same object afterwards.
 * newNativeFaqActivityViewModel instead takes ready Lazy values and passes them through unchanged.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeFaqActivityViewModel_Factory implements Factory<NativeFaqActivityViewModel> {
  private final Provider<ConfigManager> configManagerLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<EnvironmentManager> environmentManagerLazyProvider;

  private final Provider<GMApi> gmApiLazyProvider;

  public NativeFaqActivityViewModel_Factory(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider) {
    this.configManagerLazyProvider = configManagerLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.environmentManagerLazyProvider = environmentManagerLazyProvider;
    this.gmApiLazyProvider = gmApiLazyProvider;
  }

  @Override
  public NativeFaqActivityViewModel get() {
    // Every call builds a new view model with new Lazy wrappers; nothing here keeps an instance
    // between calls.
    return provideInstance(configManagerLazyProvider, logManagerLazyProvider, environmentManagerLazyProvider, gmApiLazyProvider);
  }

  public static NativeFaqActivityViewModel provideInstance(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider) {
    // Each Lazy caches its own result, so view models from separate calls share a cached object
    // only if the Provider itself returns a shared one.
    return new NativeFaqActivityViewModel(DoubleCheck.lazy(configManagerLazyProvider), DoubleCheck.lazy(logManagerLazyProvider), DoubleCheck.lazy(environmentManagerLazyProvider), DoubleCheck.lazy(gmApiLazyProvider));
  }

  public static NativeFaqActivityViewModel_Factory create(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider) {
    // Only stores the Providers; no view model is made until get is called.
    return new NativeFaqActivityViewModel_Factory(configManagerLazyProvider, logManagerLazyProvider, environmentManagerLazyProvider, gmApiLazyProvider);
  }

  public static NativeFaqActivityViewModel newNativeFaqActivityViewModel(
      Lazy<ConfigManager> configManagerLazy, Lazy<LogManager> logManagerLazy,
      Lazy<EnvironmentManager> environmentManagerLazy, Lazy<GMApi> gmApiLazy) {
    return new NativeFaqActivityViewModel(configManagerLazy, logManagerLazy, environmentManagerLazy, gmApiLazy);
  }
}
