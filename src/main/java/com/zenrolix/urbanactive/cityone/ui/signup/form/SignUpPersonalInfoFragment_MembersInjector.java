/*
 * Fills the injected fields of a SignUpPersonalInfoFragment from six providers. The constructor
 * and create only store the providers. injectMembers reads each provider when a fragment is
 * injected and assigns the results through static setters. ConfigManager and EnvironmentManager go
 * through SignUpFormFragment_MembersInjector's static methods, and the remaining fields go through
 * this class's own.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpFormFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpPersonalInfoFragment_MembersInjector implements MembersInjector<SignUpPersonalInfoFragment> {
  /**
   * Each Provider is read only inside injectMembers, so the instances are resolved when a fragment
   * is injected, not when this injector is built.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<GMApi> gmApiProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public SignUpPersonalInfoFragment_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider, Provider<GMApi> gmApiProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.gmApiProvider = gmApiProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  /**
   * Same as the constructor, typed as MembersInjector so that callers of the injection graph can
   * use it.
   */
  public static MembersInjector<SignUpPersonalInfoFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider, Provider<GMApi> gmApiProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new SignUpPersonalInfoFragment_MembersInjector(configManagerProvider, environmentManagerProvider, myInfoManagerProvider, gmApiProvider, viewModelFactoryProvider, logManagerProvider);
  }

  /**
   * The SignUpFormFragment_MembersInjector calls run first, then this class's setters.
   * environmentManagerProvider.get() is called twice, once for each group. Whether both calls
   * return the same object depends on the provider.
   */
  @Override
  public void injectMembers(SignUpPersonalInfoFragment instance) {
    SignUpFormFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    SignUpFormFragment_MembersInjector.injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectGmApi(instance, gmApiProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
  }

  /**
   * Each static inject method writes one field directly. The target fields must therefore be
   * visible from this package.
   */
  public static void injectMyInfoManager(SignUpPersonalInfoFragment instance,
      MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectGmApi(SignUpPersonalInfoFragment instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }

  public static void injectViewModelFactory(SignUpPersonalInfoFragment instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEnvironmentManager(SignUpPersonalInfoFragment instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectLogManager(SignUpPersonalInfoFragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }
}
