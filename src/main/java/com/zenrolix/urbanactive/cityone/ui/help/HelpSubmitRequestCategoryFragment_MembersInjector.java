/*
 * Supplies HelpSubmitRequestCategoryFragment with its config manager, log manager and view model
 * factory from three Dagger providers. The providers are kept from construction or from create.
 * Each injectMembers call reads one value from each provider and stores it through a static setter
 * that writes the fragment field directly, so those fields must stay non-private and in this
 * package.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpSubmitRequestCategoryFragment_MembersInjector implements MembersInjector<HelpSubmitRequestCategoryFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  public HelpSubmitRequestCategoryFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider, Provider<LogManager> logManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider) {
    this.configManagerProvider = configManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HelpSubmitRequestCategoryFragment> create(
      Provider<ConfigManager> configManagerProvider, Provider<LogManager> logManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider) {
    return new HelpSubmitRequestCategoryFragment_MembersInjector(configManagerProvider, logManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HelpSubmitRequestCategoryFragment instance) {
    // Values are fetched on every call in a fixed order: config, log, then factory. Whether
    // repeated injections share instances depends on the providers' scopes.
    injectConfigManager(instance, configManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter can be used alone to set one field on an existing fragment.
   */
  public static void injectConfigManager(HelpSubmitRequestCategoryFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectLogManager(HelpSubmitRequestCategoryFragment instance,
      LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectViewModelFactory(HelpSubmitRequestCategoryFragment instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
