/*
 * Fills the five @Inject fields of HelpV2Fragment from Dagger providers. The injector keeps one
 * provider per field. injectMembers calls each provider once and passes the result to a static
 * setter that assigns the package-visible field directly, which is why those fragment fields
 * cannot be private. The static setters can also set a single field on their own, and create
 * builds the injector from its providers.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each injectMembers call asks them for values again.
 */
public final class HelpV2Fragment_MembersInjector implements MembersInjector<HelpV2Fragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<HelpTopLevelFragmentViewModel> helpTopLevelFragmentViewModelProvider;

  public HelpV2Fragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<HelpTopLevelFragmentViewModel> helpTopLevelFragmentViewModelProvider) {
    this.configManagerProvider = configManagerProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helpTopLevelFragmentViewModelProvider = helpTopLevelFragmentViewModelProvider;
  }

  public static MembersInjector<HelpV2Fragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<HelpTopLevelFragmentViewModel> helpTopLevelFragmentViewModelProvider) {
    return new HelpV2Fragment_MembersInjector(configManagerProvider, myInfoManagerProvider, logManagerProvider, viewModelFactoryProvider, helpTopLevelFragmentViewModelProvider);
  }

  @Override
  public void injectMembers(HelpV2Fragment instance) {
    // Fields are set in this order; if a provider throws, the fields after it stay unset.
    injectConfigManager(instance, configManagerProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This assignment is temporary, because the fragment overwrites the field in onActivityCreated
    // with the instance from ViewModelProviders.
    injectHelpTopLevelFragmentViewModel(instance, helpTopLevelFragmentViewModelProvider.get());
  }

  /**
   * Each setter overwrites the field as given, with no null check.
   */
  public static void injectConfigManager(HelpV2Fragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectMyInfoManager(HelpV2Fragment instance, MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectLogManager(HelpV2Fragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectViewModelFactory(HelpV2Fragment instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectHelpTopLevelFragmentViewModel(HelpV2Fragment instance,
      HelpTopLevelFragmentViewModel helpTopLevelFragmentViewModel) {
    instance.helpTopLevelFragmentViewModel = helpTopLevelFragmentViewModel;
  }
}
