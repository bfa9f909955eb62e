/*
 * Supplies a SignUpChooserActivity with ConfigManager and AnalyticsManager, each from a stored
 * Provider. The providers are resolved on every injectMembers call, and the static setters assign
 * the activity's fields directly, so they can be used without an injector instance.
 */
package com.zenrolix.urbanactive.cityone;

import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpChooserActivity_MembersInjector implements MembersInjector<SignUpChooserActivity> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignUpChooserActivity_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SignUpChooserActivity> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignUpChooserActivity_MembersInjector(configManagerProvider, analyticsManagerProvider);
  }

  /**
   * Config is resolved and assigned before analytics. A failing analytics provider leaves
   * configManager set and analyticsManager null.
   */
  @Override
  public void injectMembers(SignUpChooserActivity instance) {
    injectConfigManager(instance, configManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The setters reach package-visible fields, so those activity fields must not be private.
   */
  public static void injectConfigManager(SignUpChooserActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectAnalyticsManager(SignUpChooserActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
