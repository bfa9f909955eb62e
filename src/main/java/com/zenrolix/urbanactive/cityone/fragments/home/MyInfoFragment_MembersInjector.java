/*
 * Fills the three injected fields of a MyInfoFragment with values taken from providers supplied at
 * construction. create is a static alternative to the constructor that returns the same injector
 * typed as MembersInjector. injectMembers asks each provider for a value on every call and hands
 * it to the matching static setter, which writes the fragment's package-visible field directly;
 * the setters can also be called alone with an already-built value.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoFragment_MembersInjector implements MembersInjector<MyInfoFragment> {
  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public MyInfoFragment_MembersInjector(
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<MyInfoFragment> create(
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new MyInfoFragment_MembersInjector(
        myInfoManagerProvider, logManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(MyInfoFragment instance) {
    // Order is my info, log, then config; get is called here on every injection, so a provider
    // that builds new objects gives each injected fragment its own.
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectMyInfoManager(MyInfoFragment instance, MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectLogManager(MyInfoFragment instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectConfigManager(MyInfoFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
