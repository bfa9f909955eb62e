/*
 * Builds AnalyticsManager instances from two providers, one for ConfigManager and one for
 * DataProviderApplication. get() pulls a value from each provider and calls the constructor, so
 * every call builds a new manager and reruns its SDK setup; this factory keeps no instance of its
 * own. create wraps the providers into a factory, and newAnalyticsManager builds a manager
 * directly from ready instances.
 */
package com.zenrolix.urbanactive.cityone.managers;

import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<DataProviderApplication> applicationProvider;

  public AnalyticsManager_Factory(
      Provider<ConfigManager> configManagerProvider,
      Provider<DataProviderApplication> applicationProvider) {
    this.configManagerProvider = configManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsManager get() {
    return provideInstance(configManagerProvider, applicationProvider);
  }

  public static AnalyticsManager provideInstance(
      Provider<ConfigManager> configManagerProvider,
      Provider<DataProviderApplication> applicationProvider) {
    return new AnalyticsManager(configManagerProvider.get(), applicationProvider.get());
  }

  public static AnalyticsManager_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<DataProviderApplication> applicationProvider) {
    return new AnalyticsManager_Factory(configManagerProvider, applicationProvider);
  }

  public static AnalyticsManager newAnalyticsManager(
      ConfigManager configManager, DataProviderApplication application) {
    return new AnalyticsManager(configManager, application);
  }
}
