/*
 * Builds an EnvironmentManager by taking an environment string, a ConfigManager and a preference
 * wrapper from their providers. It passes them to AppModule.provideEnvironmentManager together
 * with lazy handles for CountryManager, LogManager and GMApi. The six providers are stored at
 * construction. Each get call runs through provideInstance, which resolves or wraps the providers,
 * and then through proxyProvideEnvironmentManager, which rejects a null result. Nothing is cached
 * here, so every get returns whatever a fresh AppModule call produces.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEnvironmentManagerFactory implements Factory<EnvironmentManager> {
  /**
   * Read again on every get, not once, so a provider that changes its value changes the next
   * EnvironmentManager.
   */
  private final Provider<String> envProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<GMPreferenceHelper.Wrapper> wrapperProvider;

  /**
   * Never resolved directly here: it is only wrapped in a Lazy, so the CountryManager may be built
   * late or not at all.
   */
  private final Provider<CountryManager> countryManagerLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<GMApi> gmApiLazyProvider;

  public AppModule_ProvideEnvironmentManagerFactory(Provider<String> envProvider,
      Provider<ConfigManager> configManagerProvider, Provider<GMPreferenceHelper.Wrapper> wrapperProvider,
      Provider<CountryManager> countryManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider, Provider<GMApi> gmApiLazyProvider) {
    this.envProvider = envProvider;
    this.configManagerProvider = configManagerProvider;
    this.wrapperProvider = wrapperProvider;
    this.countryManagerLazyProvider = countryManagerLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.gmApiLazyProvider = gmApiLazyProvider;
  }

  @Override
  public EnvironmentManager get() {
    // Reuses the static path, so code that holds only the providers and code that holds this
    // factory build the object the same way.
    return provideInstance(envProvider, configManagerProvider, wrapperProvider, countryManagerLazyProvider, logManagerLazyProvider, gmApiLazyProvider);
  }

  public static EnvironmentManager provideInstance(Provider<String> envProvider,
      Provider<ConfigManager> configManagerProvider, Provider<GMPreferenceHelper.Wrapper> wrapperProvider,
      Provider<CountryManager> countryManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider, Provider<GMApi> gmApiLazyProvider) {
    // The first three arguments are resolved at once. DoubleCheck.lazy wraps each of the last
    // three so that it calls its provider on the first Lazy.get and returns that same instance
    // afterwards. A new wrapper is made per call, so two EnvironmentManagers share a lazily built
    // value only if the provider itself returns a shared one.
    return proxyProvideEnvironmentManager(envProvider.get(), configManagerProvider.get(), wrapperProvider.get(), DoubleCheck.lazy(countryManagerLazyProvider), DoubleCheck.lazy(logManagerLazyProvider), DoubleCheck.lazy(gmApiLazyProvider));
  }

  public static AppModule_ProvideEnvironmentManagerFactory create(Provider<String> envProvider,
      Provider<ConfigManager> configManagerProvider, Provider<GMPreferenceHelper.Wrapper> wrapperProvider,
      Provider<CountryManager> countryManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider, Provider<GMApi> gmApiLazyProvider) {
    // Allocates a new factory per call, unlike the argument-free factories in this package, which
    // return one shared instance.
    return new AppModule_ProvideEnvironmentManagerFactory(envProvider, configManagerProvider, wrapperProvider, countryManagerLazyProvider, logManagerLazyProvider, gmApiLazyProvider);
  }

  public static EnvironmentManager proxyProvideEnvironmentManager(String env,
      ConfigManager configManager, GMPreferenceHelper.Wrapper wrapper, Lazy<CountryManager> countryManagerLazy,
      Lazy<LogManager> logManagerLazy, Lazy<GMApi> gmApiLazy) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if AppModule
    // returns null, so no null is ever injected.
    return Preconditions.checkNotNull(AppModule.provideEnvironmentManager(env, configManager, wrapper, countryManagerLazy, logManagerLazy, gmApiLazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
