/*
 * Sets the three @Inject fields of GigSignUpMarketActivity from Dagger providers. create wraps the
 * providers, and injectMembers takes one value from each provider and hands it to the matching
 * static setter. The setters write the activity's package-private fields directly, which works
 * because this class is in the same package.
 */
package com.zenrolix.urbanactive.cityone;

import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GigSignUpMarketActivity_MembersInjector
    implements MembersInjector<GigSignUpMarketActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  public GigSignUpMarketActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
  }

  public static MembersInjector<GigSignUpMarketActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider) {
    return new GigSignUpMarketActivity_MembersInjector(
        analyticsManagerProvider, configManagerProvider, myInfoManagerProvider);
  }

  @Override
  public void injectMembers(GigSignUpMarketActivity instance) {
    // A provider is asked again on every injectMembers call; whether it returns a shared or a new
    // instance is set by its binding.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
  }

  public static void injectAnalyticsManager(
      GigSignUpMarketActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectConfigManager(
      GigSignUpMarketActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectMyInfoManager(
      GigSignUpMarketActivity instance, MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }
}
