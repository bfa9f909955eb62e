/*
 * Builds HelpSubmitRequestCategoryViewModel for Dagger from a ConfigManager provider. get() and
 * provideInstance wrap the provider with DoubleCheck.lazy, so the view model receives a Lazy that
 * creates the manager on its first get() and returns that same instance afterwards.
 * newHelpSubmitRequestCategoryViewModel skips the wrapping and takes a Lazy that is already built.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpSubmitRequestCategoryViewModel_Factory implements Factory<HelpSubmitRequestCategoryViewModel> {
  private final Provider<ConfigManager> configManLazyProvider;

  public HelpSubmitRequestCategoryViewModel_Factory(Provider<ConfigManager> configManLazyProvider) {
    this.configManLazyProvider = configManLazyProvider;
  }

  @Override
  public HelpSubmitRequestCategoryViewModel get() {
    // Each get() builds a new view model with its own Lazy wrapper, so separate view models do not
    // share the memoized manager.
    return provideInstance(configManLazyProvider);
  }

  public static HelpSubmitRequestCategoryViewModel provideInstance(
      Provider<ConfigManager> configManLazyProvider) {
    return new HelpSubmitRequestCategoryViewModel(DoubleCheck.lazy(configManLazyProvider));
  }

  public static HelpSubmitRequestCategoryViewModel_Factory create(
      Provider<ConfigManager> configManLazyProvider) {
    return new HelpSubmitRequestCategoryViewModel_Factory(configManLazyProvider);
  }

  public static HelpSubmitRequestCategoryViewModel newHelpSubmitRequestCategoryViewModel(
      Lazy<ConfigManager> configManagerLazy) {
    return new HelpSubmitRequestCategoryViewModel(configManagerLazy);
  }
}
