/*
 * Fills the injected configManager field of ReferralInviteDialogFragment from a Provider. create
 * builds the injector; injectMembers asks the provider once per instance and passes the result to
 * the static injectConfigManager, which writes the package-visible field directly.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralInviteDialogFragment_MembersInjector implements MembersInjector<ReferralInviteDialogFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  public ReferralInviteDialogFragment_MembersInjector(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<ReferralInviteDialogFragment> create(Provider<ConfigManager> configManagerProvider) {
    return new ReferralInviteDialogFragment_MembersInjector(configManagerProvider);
  }

  @Override
  public void injectMembers(ReferralInviteDialogFragment instance) {
    // The Provider decides whether each call returns a new or a shared ConfigManager.
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(ReferralInviteDialogFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
