/*
 * Builds HomeScreenActivityViewModel instances for the dependency graph from three stored Provider
 * objects. get delegates to provideInstance, which wraps each Provider in DoubleCheck.lazy, so the
 * view model gets Lazy handles rather than resolved objects. create is the static way to obtain
 * the factory. newHomeScreenActivityViewModel takes Lazy values directly when the caller already
 * has them.
 */
package com.zenrolix.urbanactive.cityone.ui.home;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenActivityViewModel_Factory implements Factory<HomeScreenActivityViewModel> {
  private final Provider<ConfigManager> configManagerLazyProvider;

  private final Provider<MyInfoManager> myInfoManagerLazyProvider;

  private final Provider<GMPreferenceHelper.Wrapper> gmPrefWrapperLazyProvider;

  public HomeScreenActivityViewModel_Factory(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPrefWrapperLazyProvider) {
    this.configManagerLazyProvider = configManagerLazyProvider;
    this.myInfoManagerLazyProvider = myInfoManagerLazyProvider;
    this.gmPrefWrapperLazyProvider = gmPrefWrapperLazyProvider;
  }

  @Override
  public HomeScreenActivityViewModel get() {
    return provideInstance(
        configManagerLazyProvider, myInfoManagerLazyProvider, gmPrefWrapperLazyProvider);
  }

  public static HomeScreenActivityViewModel provideInstance(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPrefWrapperLazyProvider) {
    // DoubleCheck.lazy does not call Provider.get until the Lazy is first read and returns the
    // same value on later reads, so building the view model touches none of the three Providers.
    return new HomeScreenActivityViewModel(
        DoubleCheck.lazy(configManagerLazyProvider),
        DoubleCheck.lazy(myInfoManagerLazyProvider),
        DoubleCheck.lazy(gmPrefWrapperLazyProvider));
  }

  /**
   * Static entry point, which stores the Providers without calling them.
   */
  public static HomeScreenActivityViewModel_Factory create(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPrefWrapperLazyProvider) {
    return new HomeScreenActivityViewModel_Factory(
        configManagerLazyProvider, myInfoManagerLazyProvider, gmPrefWrapperLazyProvider);
  }

  /**
   * Skips the Provider-to-Lazy step and passes its arguments through unchanged.
   */
  public static HomeScreenActivityViewModel newHomeScreenActivityViewModel(
      Lazy<ConfigManager> configManagerLazy,
      Lazy<MyInfoManager> myInfoManagerLazy,
      Lazy<GMPreferenceHelper.Wrapper> gmPrefWrapperLazy) {
    return new HomeScreenActivityViewModel(
        configManagerLazy, myInfoManagerLazy, gmPrefWrapperLazy);
  }
}
