/*
 * Builds EnvironmentManager instances for Dagger from six providers. The environment name,
 * ConfigManager and preference wrapper are taken from their providers when an instance is built.
 * The CountryManager, LogManager and GMApi providers are wrapped with DoubleCheck.lazy, so each is
 * resolved on the first Lazy.get() of that instance and the result is reused afterwards. The
 * static create and newEnvironmentManager methods let callers build the factory or the manager
 * directly.
 */
package com.zenrolix.urbanactive.cityone.managers.environment;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing is resolved until get() is called.
 */
public final class EnvironmentManager_Factory implements Factory<EnvironmentManager> {
  private final javax.inject.Provider<String> defaultEnvNameProvider;

  private final javax.inject.Provider<ConfigManager> configManagerProvider;

  private final javax.inject.Provider<GMPreferenceHelper.Wrapper> wrapperProvider;

  private final javax.inject.Provider<CountryManager> countryManagerLazyProvider;

  private final javax.inject.Provider<LogManager> logManagerLazyProvider;

  private final javax.inject.Provider<GMApi> gmApiLazyProvider;

  public EnvironmentManager_Factory(
      javax.inject.Provider<String> defaultEnvNameProvider,
      javax.inject.Provider<ConfigManager> configManagerProvider,
      javax.inject.Provider<GMPreferenceHelper.Wrapper> wrapperProvider,
      javax.inject.Provider<CountryManager> countryManagerLazyProvider,
      javax.inject.Provider<LogManager> logManagerLazyProvider,
      javax.inject.Provider<GMApi> gmApiLazyProvider) {
    this.defaultEnvNameProvider = defaultEnvNameProvider;
    this.configManagerProvider = configManagerProvider;
    this.wrapperProvider = wrapperProvider;
    this.countryManagerLazyProvider = countryManagerLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.gmApiLazyProvider = gmApiLazyProvider;
  }

  /**
   * Builds a new EnvironmentManager on every call, with no caching in this factory.
   */
  @Override
  public EnvironmentManager get() {
    return provideInstance(
        defaultEnvNameProvider,
        configManagerProvider,
        wrapperProvider,
        countryManagerLazyProvider,
        logManagerLazyProvider,
        gmApiLazyProvider);
  }

  public static EnvironmentManager provideInstance(
      javax.inject.Provider<String> defaultEnvNameProvider,
      javax.inject.Provider<ConfigManager> configManagerProvider,
      javax.inject.Provider<GMPreferenceHelper.Wrapper> wrapperProvider,
      javax.inject.Provider<CountryManager> countryManagerLazyProvider,
      javax.inject.Provider<LogManager> logManagerLazyProvider,
      javax.inject.Provider<GMApi> gmApiLazyProvider) {
    // Each instance gets its own DoubleCheck wrappers, so the once-only resolution applies per
    // EnvironmentManager.
    return new EnvironmentManager(
        defaultEnvNameProvider.get(),
        configManagerProvider.get(),
        wrapperProvider.get(),
        DoubleCheck.lazy(countryManagerLazyProvider),
        DoubleCheck.lazy(logManagerLazyProvider),
        DoubleCheck.lazy(gmApiLazyProvider));
  }

  public static EnvironmentManager_Factory create(
      javax.inject.Provider<String> defaultEnvNameProvider,
      javax.inject.Provider<ConfigManager> configManagerProvider,
      javax.inject.Provider<GMPreferenceHelper.Wrapper> wrapperProvider,
      javax.inject.Provider<CountryManager> countryManagerLazyProvider,
      javax.inject.Provider<LogManager> logManagerLazyProvider,
      javax.inject.Provider<GMApi> gmApiLazyProvider) {
    return new EnvironmentManager_Factory(
        defaultEnvNameProvider,
        configManagerProvider,
        wrapperProvider,
        countryManagerLazyProvider,
        logManagerLazyProvider,
        gmApiLazyProvider);
  }

  /**
   * Bypasses the providers: the caller supplies the values and the Lazy holders directly.
   */
  public static EnvironmentManager newEnvironmentManager(
      String defaultEnvName,
      ConfigManager configManager,
      GMPreferenceHelper.Wrapper prefsWrapper,
      Lazy<CountryManager> countryManagerLazy,
      Lazy<LogManager> logManagerLazy,
      Lazy<GMApi> gmApiLazy) {
    return new EnvironmentManager(
        defaultEnvName,
        configManager,
        prefsWrapper,
        countryManagerLazy,
        logManagerLazy,
        gmApiLazy);
  }
}
