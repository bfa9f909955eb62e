/*
 * Dagger members injector for HelpFragment. It holds one provider per injected field. On each
 * injectMembers call, it takes a value from each provider and assigns it straight to the
 * fragment's package-private fields, the config manager first and then the log manager.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  public HelpFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.logManagerProvider = logManagerProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider) {
    return new HelpFragment_MembersInjector(configManagerProvider, logManagerProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // get() is called on every injection, so each provider's scoping decides whether fragments
    // share one manager instance.
    injectConfigManager(instance, configManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
  }

  /**
   * Static so callers can set the field without building an injector. The assignment compiles only
   * because the field is not private.
   */
  public static void injectConfigManager(HelpFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectLogManager(HelpFragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }
}
