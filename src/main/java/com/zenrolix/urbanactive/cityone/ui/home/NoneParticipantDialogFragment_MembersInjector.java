/*
 * Fills the listener and configManager fields of NoneParticipantDialogFragment from two stored
 * Providers. injectMembers fetches both when called, listener first, and writes each through a
 * static setter that assigns the field directly. The fragment calls this from onAttach, before its
 * view reads configManager.
 */
package com.zenrolix.urbanactive.cityone.ui.home;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoneParticipantDialogFragment_MembersInjector
    implements MembersInjector<NoneParticipantDialogFragment> {
  private final Provider<NoneParticipantDialogFragment.CallListener> listenerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public NoneParticipantDialogFragment_MembersInjector(
      Provider<NoneParticipantDialogFragment.CallListener> listenerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.listenerProvider = listenerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<NoneParticipantDialogFragment> create(
      Provider<NoneParticipantDialogFragment.CallListener> listenerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new NoneParticipantDialogFragment_MembersInjector(listenerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(NoneParticipantDialogFragment instance) {
    // Both Providers are called on every injection. If the listener Provider throws, configManager
    // is never set.
    injectListener(instance, listenerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Plain assignment. A null listener does not break the fragment, because its click handler
   * checks for null.
   */
  public static void injectListener(NoneParticipantDialogFragment instance,
      NoneParticipantDialogFragment.CallListener listener) {
    instance.listener = listener;
  }

  public static void injectConfigManager(NoneParticipantDialogFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
