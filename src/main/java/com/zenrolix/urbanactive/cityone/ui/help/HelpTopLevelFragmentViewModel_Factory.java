/*
 * Builds HelpTopLevelFragmentViewModel instances for Dagger, handing the view model its four
 * dependencies as Lazy wrappers rather than resolved objects, so none of them is created until the
 * view model first asks for it. The constructor only stores the four providers, and get()
 * delegates to the static provideInstance, which wraps each provider with DoubleCheck.lazy. create
 * builds the factory from providers, while newHelpTopLevelFragmentViewModel takes ready-made Lazy
 * values and skips the wrapping.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpTopLevelFragmentViewModel_Factory implements Factory<HelpTopLevelFragmentViewModel> {
  /**
   * Providers are kept rather than their values, so each get() can build a view model with its own
   * fresh Lazy wrappers.
   */
  private final Provider<ConfigManager> configManLazyProvider;

  private final Provider<MyInfoManager> myInfoManagerLazyProvider;

  private final Provider<GMApi> gmApiLazyProvider;

  private final Provider<EnvironmentManager> environmentManagerLazyProvider;

  public HelpTopLevelFragmentViewModel_Factory(
      Provider<ConfigManager> configManLazyProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider) {
    this.configManLazyProvider = configManLazyProvider;
    this.myInfoManagerLazyProvider = myInfoManagerLazyProvider;
    this.gmApiLazyProvider = gmApiLazyProvider;
    this.environmentManagerLazyProvider = environmentManagerLazyProvider;
  }

  @Override
  public HelpTopLevelFragmentViewModel get() {
    // The factory caches nothing, so every call constructs a new view model.
    return provideInstance(configManLazyProvider,
        myInfoManagerLazyProvider,
        gmApiLazyProvider,
        environmentManagerLazyProvider);
  }

  public static HelpTopLevelFragmentViewModel provideInstance(
      Provider<ConfigManager> configManLazyProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider) {
    // DoubleCheck.lazy calls its provider at most once and caches the result, so within one view
    // model repeated Lazy.get() calls on a dependency return the same object.
    return new HelpTopLevelFragmentViewModel(
        DoubleCheck.lazy(configManLazyProvider),
        DoubleCheck.lazy(myInfoManagerLazyProvider),
        DoubleCheck.lazy(gmApiLazyProvider),
        DoubleCheck.lazy(environmentManagerLazyProvider));
  }

  public static HelpTopLevelFragmentViewModel_Factory create(
      Provider<ConfigManager> configManLazyProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider) {
    return new HelpTopLevelFragmentViewModel_Factory(configManLazyProvider,
        myInfoManagerLazyProvider,
        gmApiLazyProvider,
        environmentManagerLazyProvider);
  }

  /**
   * For callers that already hold Lazy values; how those values are produced and cached is then up
   * to the caller.
   */
  public static HelpTopLevelFragmentViewModel newHelpTopLevelFragmentViewModel(
      Lazy<ConfigManager> configManLazy,
      Lazy<MyInfoManager> myInfoManagerLazy,
      Lazy<GMApi> gmApiLazy,
      Lazy<EnvironmentManager> environmentManagerLazy) {
    return new HelpTopLevelFragmentViewModel(configManLazy,
        myInfoManagerLazy,
        gmApiLazy,
        environmentManagerLazy);
  }
}
