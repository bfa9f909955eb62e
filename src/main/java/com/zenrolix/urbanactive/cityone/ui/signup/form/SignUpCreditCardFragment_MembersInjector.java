/*
 * Fills the injectable fields of a SignUpCreditCardFragment from six providers. A caller builds
 * one injector, with create or the constructor, which keeps the providers, and then calls
 * injectMembers on each fragment instance. injectMembers pulls a value from each provider and
 * hands it to a static setter that assigns one field. The static setters can also be called alone
 * to set a single dependency.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import androidx.lifecycle.ViewModelProvider;

import com.zenrolix.urbanactive.cityone.fragments.home.SignUpFormFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpCreditCardFragment_MembersInjector implements MembersInjector<SignUpCreditCardFragment> {
  /**
   * Each provider is kept for the injector's lifetime and asked again on every injectMembers call,
   * so each fragment gets whatever its provider returns at that moment.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignUpCreditCardFragment_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static entry point that passes the six providers, in the same order, to the constructor.
   */
  public static MembersInjector<SignUpCreditCardFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignUpCreditCardFragment_MembersInjector(configManagerProvider,
        environmentManagerProvider, logManagerProvider, myInfoManagerProvider, viewModelFactoryProvider, analyticsManagerProvider);
  }

  /**
   * The two SignUpFormFragment_MembersInjector setters run first, then this class's six setters.
   * configManagerProvider and environmentManagerProvider are each asked twice, once per setter, so
   * whether both setters receive the same object depends on those providers.
   */
  @Override
  public void injectMembers(SignUpCreditCardFragment instance) {
    SignUpFormFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    SignUpFormFragment_MembersInjector.injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Each static setter writes one field of the fragment directly, so that field must be visible
   * from this package; a null argument is stored as passed.
   */
  public static void injectConfigManager(SignUpCreditCardFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectEnvironmentManager(SignUpCreditCardFragment instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectLogManager(SignUpCreditCardFragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectMyInfoManager(SignUpCreditCardFragment instance,
      MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectViewModelFactory(SignUpCreditCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsManager(SignUpCreditCardFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
