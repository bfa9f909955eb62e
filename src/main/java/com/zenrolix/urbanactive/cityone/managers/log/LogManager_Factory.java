/*
 * Builds LogManager instances for dependency injection from a GMApi provider and a ConfigManager
 * provider. get() hands off to provideInstance, create() wraps the providers in a factory, and
 * newLogManager takes dependencies that are already prepared. Each get() call constructs a new
 * LogManager.
 */
package com.zenrolix.urbanactive.cityone.managers.log;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogManager_Factory implements Factory<LogManager> {
  private final Provider<GMApi> gmApiProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public LogManager_Factory(Provider<GMApi> gmApiProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.gmApiProvider = gmApiProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public LogManager get() {
    return provideInstance(gmApiProvider, configManagerProvider);
  }

  public static LogManager provideInstance(Provider<GMApi> gmApiProvider,
      Provider<ConfigManager> configManagerProvider) {
    // GMApi is wrapped in DoubleCheck.lazy, so its provider is called only on the first Lazy.get()
    // and that value is reused. ConfigManager is resolved here, at the moment the LogManager is
    // built.
    return new LogManager(DoubleCheck.lazy(gmApiProvider), configManagerProvider.get());
  }

  public static LogManager_Factory create(Provider<GMApi> gmApiProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new LogManager_Factory(gmApiProvider, configManagerProvider);
  }

  public static LogManager newLogManager(Lazy<GMApi> gmApi, ConfigManager configManager) {
    return new LogManager(gmApi, configManager);
  }
}
