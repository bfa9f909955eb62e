/*
 * Sets the four @Inject fields of HelpContainerFragment from Dagger providers. It is used when
 * AndroidSupportInjection.inject runs in the fragment's onAttach. Each injectMembers call takes
 * one fresh get() from every provider; whether that yields a new or a shared object depends on the
 * bindings. The static inject methods assign the fields directly, which works because those fields
 * are package-private and this class is in the same package.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpContainerFragment_MembersInjector implements MembersInjector<HelpContainerFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  public HelpContainerFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider) {
    this.configManagerProvider = configManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<HelpContainerFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider) {
    return new HelpContainerFragment_MembersInjector(
        configManagerProvider,
        logManagerProvider,
        myInfoManagerProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HelpContainerFragment instance) {
    // Fields are filled in this fixed order: config, log, myInfo, then the view-model factory; a
    // provider that throws leaves the later fields null.
    injectConfigManager(instance, configManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a ConfigManager can set the field without a provider.
   */
  public static void injectConfigManager(HelpContainerFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectLogManager(HelpContainerFragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectMyInfoManager(HelpContainerFragment instance,
      MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectViewModelFactory(HelpContainerFragment instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
