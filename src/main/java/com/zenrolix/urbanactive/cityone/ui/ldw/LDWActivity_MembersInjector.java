/*
 * Assigns the five injected fields of LDWActivity from their providers. injectMembers resolves
 * each provider once per call and hands the value to a static setter. The setters write the fields
 * directly, so those fields in LDWActivity cannot be private. The view-model factory must be in
 * place before LDWActivity.setUpActivity runs, since that method passes it to ViewModelProviders.
 */
package com.zenrolix.urbanactive.cityone.ui.ldw;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LDWActivity_MembersInjector implements MembersInjector<LDWActivity> {
  private final Provider<GMApi> gmApiProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public LDWActivity_MembersInjector(
      Provider<GMApi> gmApiProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.gmApiProvider = gmApiProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<LDWActivity> create(
      Provider<GMApi> gmApiProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new LDWActivity_MembersInjector(
        gmApiProvider,
        myInfoManagerProvider,
        environmentManagerProvider,
        viewModelFactoryProvider,
        configManagerProvider);
  }

  @Override
  public void injectMembers(LDWActivity instance) {
    injectGmApi(instance, gmApiProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * The static setters let a caller set a single field without building the whole injector.
   */
  public static void injectGmApi(LDWActivity instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }

  public static void injectMyInfoManager(LDWActivity instance, MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectEnvironmentManager(
      LDWActivity instance, EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectViewModelFactory(
      LDWActivity instance, MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConfigManager(LDWActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
