/*
 * Sets the configuration and environment managers of a SignUpFormFragment from two providers kept
 * since construction. injectMembers takes one value from each provider per call, config first, and
 * assigns it through the static setters, which can also be used alone with a ready value.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFormFragment_MembersInjector implements MembersInjector<SignUpFormFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public SignUpFormFragment_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  public static MembersInjector<SignUpFormFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new SignUpFormFragment_MembersInjector(configManagerProvider, environmentManagerProvider);
  }

  /**
   * Must run before SignUpFormFragment.onCreate, which reads both fields to build the display date
   * format and would fail on a null one.
   */
  @Override
  public void injectMembers(SignUpFormFragment instance) {
    injectConfigManager(instance, configManagerProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
  }

  public static void injectConfigManager(SignUpFormFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectEnvironmentManager(SignUpFormFragment instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }
}
