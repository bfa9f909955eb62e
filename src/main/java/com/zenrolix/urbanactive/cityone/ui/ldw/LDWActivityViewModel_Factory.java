/*
 * Builds LDWActivityViewModel for dependency injection. It holds one Provider per service and
 * wraps each in DoubleCheck.lazy when constructing, so the view model receives Lazy handles that
 * resolve their provider on the first get and reuse that result afterwards. Every get call creates
 * a new view model.
 */
package com.zenrolix.urbanactive.cityone.ui.ldw;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LDWActivityViewModel_Factory implements Factory<LDWActivityViewModel> {
  private final Provider<GMApi> gmApiLazyProvider;

  private final Provider<ConfigManager> configManagerLazyProvider;

  private final Provider<MyInfoManager> myInfoManagerLazyProvider;

  private final Provider<EnvironmentManager> environmentManagerLazyProvider;

  public LDWActivityViewModel_Factory(
      Provider<GMApi> gmApiLazyProvider,
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider) {
    this.gmApiLazyProvider = gmApiLazyProvider;
    this.configManagerLazyProvider = configManagerLazyProvider;
    this.myInfoManagerLazyProvider = myInfoManagerLazyProvider;
    this.environmentManagerLazyProvider = environmentManagerLazyProvider;
  }

  @Override
  public LDWActivityViewModel get() {
    return provideInstance(
        gmApiLazyProvider,
        configManagerLazyProvider,
        myInfoManagerLazyProvider,
        environmentManagerLazyProvider);
  }

  /**
   * Each call creates four fresh Lazy wrappers, so two view models never share a resolved value
   * through them, though the providers themselves may hand out shared instances.
   */
  public static LDWActivityViewModel provideInstance(
      Provider<GMApi> gmApiLazyProvider,
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider) {
    return new LDWActivityViewModel(
        DoubleCheck.lazy(gmApiLazyProvider),
        DoubleCheck.lazy(configManagerLazyProvider),
        DoubleCheck.lazy(myInfoManagerLazyProvider),
        DoubleCheck.lazy(environmentManagerLazyProvider));
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get.
   */
  public static LDWActivityViewModel_Factory create(
      Provider<GMApi> gmApiLazyProvider,
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider) {
    return new LDWActivityViewModel_Factory(
        gmApiLazyProvider,
        configManagerLazyProvider,
        myInfoManagerLazyProvider,
        environmentManagerLazyProvider);
  }

  /**
   * Skips the providers for callers that already hold Lazy handles and passes them straight to the
   * constructor.
   */
  public static LDWActivityViewModel newLDWActivityViewModel(
      Lazy<GMApi> gmApi,
      Lazy<ConfigManager> configManager,
      Lazy<MyInfoManager> myInfoManager,
      Lazy<EnvironmentManager> environmentManager) {
    return new LDWActivityViewModel(gmApi, configManager, myInfoManager, environmentManager);
  }
}
