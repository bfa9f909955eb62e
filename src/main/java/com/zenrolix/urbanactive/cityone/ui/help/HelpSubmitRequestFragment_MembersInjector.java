/*
 * Fills the four dependency fields of a HelpSubmitRequestFragment from providers held by this
 * injector. The constructor or create stores the providers. injectMembers then asks each provider
 * for one value, in config, log, view-model factory and permission-helper order, and passes it to
 * the matching static setter, which writes the fragment field directly. Each static setter can
 * also be called on its own to set just one field.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpSubmitRequestFragment_MembersInjector implements MembersInjector<HelpSubmitRequestFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  /**
   * PermissionHelper.Wrapper is a nested type; it is imported through its outer class.
   */
  private final Provider<PermissionHelper.Wrapper> permissionHelperWrapperProvider;

  public HelpSubmitRequestFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<PermissionHelper.Wrapper> permissionHelperWrapperProvider) {
    this.configManagerProvider = configManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionHelperWrapperProvider = permissionHelperWrapperProvider;
  }

  public static MembersInjector<HelpSubmitRequestFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<PermissionHelper.Wrapper> permissionHelperWrapperProvider) {
    return new HelpSubmitRequestFragment_MembersInjector(configManagerProvider, logManagerProvider, viewModelFactoryProvider, permissionHelperWrapperProvider);
  }

  @Override
  public void injectMembers(HelpSubmitRequestFragment instance) {
    // Nothing here caches what a provider returns, so every injectMembers call asks each provider
    // again; whether the result is shared or fresh depends on how that provider is bound.
    injectConfigManager(instance, configManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPermissionHelperWrapper(instance, permissionHelperWrapperProvider.get());
  }

  public static void injectConfigManager(HelpSubmitRequestFragment instance,
      ConfigManager configManager) {
    // The setters assign the field directly, so the fragment fields must be visible within this
    // package; a provider that yields null leaves the field null, since no check is made.
    instance.configManager = configManager;
  }

  public static void injectLogManager(HelpSubmitRequestFragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectViewModelFactory(HelpSubmitRequestFragment instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPermissionHelperWrapper(HelpSubmitRequestFragment instance,
      PermissionHelper.Wrapper permissionHelperWrapper) {
    instance.permissionHelperWrapper = permissionHelperWrapper;
  }
}
