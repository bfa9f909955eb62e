/*
 * Fills the injectable fields of HelpMessageUsOptionsFragment from four Dagger providers. The
 * providers are kept from construction or from create. Each injectMembers call asks every provider
 * for a value and hands it to a static setter, which writes the fragment's field directly. Because
 * the fields are assigned by plain access, they must stay non-private on the fragment, and the
 * fragment must remain in this package.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpMessageUsOptionsFragment_MembersInjector implements MembersInjector<HelpMessageUsOptionsFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<HelpMessageUsOptionsFragmentViewModel> viewModelProvider;

  public HelpMessageUsOptionsFragment_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<HelpMessageUsOptionsFragmentViewModel> viewModelProvider) {
    this.configManagerProvider = configManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HelpMessageUsOptionsFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<HelpMessageUsOptionsFragmentViewModel> viewModelProvider) {
    return new HelpMessageUsOptionsFragment_MembersInjector(configManagerProvider, logManagerProvider, viewModelFactoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(HelpMessageUsOptionsFragment instance) {
    // Values are fetched again on every call, in the order config, log, factory, then view model.
    // Whether the fragment gets a shared or a new instance depends on each provider's binding
    // scope.
    injectConfigManager(instance, configManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The view model is injected here as a finished object rather than built through
    // viewModelFactory.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Each static setter is usable on its own to set one field on an existing fragment, without
   * running injectMembers.
   */
  public static void injectConfigManager(HelpMessageUsOptionsFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectLogManager(HelpMessageUsOptionsFragment instance,
      LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectViewModelFactory(HelpMessageUsOptionsFragment instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewModel(HelpMessageUsOptionsFragment instance,
      HelpMessageUsOptionsFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
