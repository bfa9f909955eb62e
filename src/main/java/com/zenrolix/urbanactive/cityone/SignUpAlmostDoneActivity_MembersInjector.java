/*
 * Supplies a SignUpAlmostDoneActivity with its AnalyticsManager and ConfigManager, each from its
 * own Provider. Providers are only stored at construction and resolved on each injectMembers call.
 * The static setters write the fields directly and can be used on their own.
 */
package com.zenrolix.urbanactive.cityone;

import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpAlmostDoneActivity_MembersInjector implements MembersInjector<SignUpAlmostDoneActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public SignUpAlmostDoneActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<SignUpAlmostDoneActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SignUpAlmostDoneActivity_MembersInjector(analyticsManagerProvider, configManagerProvider);
  }

  /**
   * Analytics is assigned before config. If the config provider throws, analyticsManager is
   * already set and configManager stays null.
   */
  @Override
  public void injectMembers(SignUpAlmostDoneActivity instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Both setters assign package-visible fields of the activity, so those fields cannot be made
   * private.
   */
  public static void injectAnalyticsManager(SignUpAlmostDoneActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectConfigManager(SignUpAlmostDoneActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
