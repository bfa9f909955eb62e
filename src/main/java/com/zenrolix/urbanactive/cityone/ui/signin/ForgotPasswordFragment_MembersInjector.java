/*
 * Fills the three @Inject fields of ForgotPasswordFragment from their providers. The constructor
 * and create only store the providers; values are fetched only when injectMembers runs, one get()
 * per provider per injection. Whether instances are shared between fragments therefore depends on
 * how each provider is bound. The static inject methods assign the fields directly, which needs
 * the fragment's fields to be visible from this package rather than private.
 */
package com.zenrolix.urbanactive.cityone.ui.signin;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider, Provider<LogManager> logManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configManagerProvider = configManagerProvider;
    this.logManagerProvider = logManagerProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider, Provider<LogManager> logManagerProvider) {
    return new ForgotPasswordFragment_MembersInjector(viewModelFactoryProvider, configManagerProvider, logManagerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // All three fields are set within this one call, in this order, so configManager is in place
    // before the fragment's onCreate reads the dialog theme.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
  }

  public static void injectViewModelFactory(ForgotPasswordFragment instance,
      MavenViewModelFactory viewModelFactory) {
    // Plain assignment with no check; whatever the provider returned, including null, is stored as
    // it is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConfigManager(ForgotPasswordFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectLogManager(ForgotPasswordFragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }
}
