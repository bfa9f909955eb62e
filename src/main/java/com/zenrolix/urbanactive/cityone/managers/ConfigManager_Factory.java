/*
 * Builds ConfigManager instances from a DataProviderApplication provider. Unlike the lazy wrapping
 * in the other factories, the application is resolved eagerly inside provideInstance.
 */
package com.zenrolix.urbanactive.cityone.managers;

import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigManager_Factory implements Factory<ConfigManager> {
  private final Provider<DataProviderApplication> applicationProvider;

  public ConfigManager_Factory(Provider<DataProviderApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfigManager get() {
    return provideInstance(applicationProvider);
  }

  public static ConfigManager provideInstance(Provider<DataProviderApplication> applicationProvider) {
    // applicationProvider.get() runs on every call, so each new ConfigManager gets whatever the
    // provider returns at that moment.
    return new ConfigManager(applicationProvider.get());
  }

  public static ConfigManager_Factory create(
      Provider<DataProviderApplication> applicationProvider) {
    return new ConfigManager_Factory(applicationProvider);
  }

  public static ConfigManager newConfigManager(DataProviderApplication application) {
    return new ConfigManager(application);
  }
}
