/*
 * Fills LandingActivity's two @Inject fields, ConfigManager and AnalyticsManager, from providers
 * given to the constructor or to create. injectMembers takes one instance from each provider,
 * config first, and passes it to the matching static setter. Each setter assigns the
 * package-private field directly and can also be used alone to set a single field.
 */
package com.zenrolix.urbanactive.cityone;

import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LandingActivity_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<LandingActivity> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LandingActivity_MembersInjector(configManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(LandingActivity instance) {
    // Each call does a fresh get() on each provider; the providers decide whether the same
    // instance comes back.
    injectConfigManager(instance, configManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectConfigManager(
      LandingActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectAnalyticsManager(
      LandingActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
