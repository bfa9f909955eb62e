/*
 * Builds HelpMessageUsOptionsFragmentViewModel for Dagger. It wraps the ConfigManager provider in
 * DoubleCheck.lazy, so the manager is fetched on its first use and then reused by that view model.
 * Each get() returns a new view model with its own Lazy wrapper.
 * newHelpMessageUsOptionsFragmentViewModel accepts an existing Lazy instead of a provider.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpMessageUsOptionsFragmentViewModel_Factory implements Factory<HelpMessageUsOptionsFragmentViewModel> {
  private final Provider<ConfigManager> configManLazyProvider;

  public HelpMessageUsOptionsFragmentViewModel_Factory(
      Provider<ConfigManager> configManLazyProvider) {
    this.configManLazyProvider = configManLazyProvider;
  }

  @Override
  public HelpMessageUsOptionsFragmentViewModel get() {
    return provideInstance(configManLazyProvider);
  }

  public static HelpMessageUsOptionsFragmentViewModel provideInstance(
      Provider<ConfigManager> configManLazyProvider) {
    // Wrapping here means the view model's constructor does not touch ConfigManager.
    return new HelpMessageUsOptionsFragmentViewModel(DoubleCheck.lazy(configManLazyProvider));
  }

  public static HelpMessageUsOptionsFragmentViewModel_Factory create(
      Provider<ConfigManager> configManLazyProvider) {
    return new HelpMessageUsOptionsFragmentViewModel_Factory(configManLazyProvider);
  }

  public static HelpMessageUsOptionsFragmentViewModel newHelpMessageUsOptionsFragmentViewModel(
      Lazy<ConfigManager> configManLazy) {
    return new HelpMessageUsOptionsFragmentViewModel(configManLazy);
  }
}
