/*
 * Fills the three @Inject fields of IntroActivity from the providers passed at construction.
 * injectMembers asks each provider for an instance, in the order config, environment, analytics,
 * and passes it to the matching static setter. The setters can also be called on their own to set
 * a single field. They assign the package-private fields directly, which works because this class
 * shares IntroActivity's package.
 */
package com.zenrolix.urbanactive.cityone;

import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public IntroActivity_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new IntroActivity_MembersInjector(
        configManagerProvider, environmentManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // The providers are queried on every injectMembers call, so whether two activities get the
    // same manager instance depends on how each provider is scoped.
    injectConfigManager(instance, configManagerProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectConfigManager(
      IntroActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectEnvironmentManager(
      IntroActivity instance, EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectAnalyticsManager(
      IntroActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
