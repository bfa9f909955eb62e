/*
 * Fills the injected fields of LDWDetailsActivity from six providers. It is built with one
 * Provider per dependency, and injectMembers asks each provider for a value and writes it into the
 * matching package-private field through a static helper. The helpers can also be called alone to
 * set a single field. Whether a provider returns a shared or a fresh object depends on its
 * binding, not on this class.
 */
package com.zenrolix.urbanactive.cityone.ui.ldw;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LDWDetailsActivity_MembersInjector implements MembersInjector<LDWDetailsActivity> {
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<GMApi> gmApiProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  /**
   * The providers are stored without checks and read only when injectMembers runs, so one injector
   * can serve many activity instances.
   */
  public LDWDetailsActivity_MembersInjector(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<LogManager> logManagerProvider,
      Provider<GMApi> gmApiProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logManagerProvider = logManagerProvider;
    this.gmApiProvider = gmApiProvider;
    this.configManagerProvider = configManagerProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  public static MembersInjector<LDWDetailsActivity> create(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<LogManager> logManagerProvider,
      Provider<GMApi> gmApiProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new LDWDetailsActivity_MembersInjector(
        viewModelFactoryProvider,
        logManagerProvider,
        gmApiProvider,
        configManagerProvider,
        myInfoManagerProvider,
        environmentManagerProvider);
  }

  /**
   * Must run before LDWDetailsActivity reads viewModelFactory in onCreate; each provider's get is
   * called once per injection, in the order listed.
   */
  @Override
  public void injectMembers(LDWDetailsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectGmApi(instance, gmApiProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
  }

  /**
   * Each static helper assigns one field directly, so the activity's fields must stay non-private
   * and in this package.
   */
  public static void injectViewModelFactory(
      LDWDetailsActivity instance, MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLogManager(LDWDetailsActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectGmApi(LDWDetailsActivity instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }

  public static void injectConfigManager(LDWDetailsActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectMyInfoManager(
      LDWDetailsActivity instance, MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectEnvironmentManager(
      LDWDetailsActivity instance, EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }
}
