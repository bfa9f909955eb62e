/*
 * Dagger members injector that fills the six @Inject fields of DataProviderApplication.
 * injectMembers asks each provider for a value and assigns it through the matching static inject
 * method. The static methods can also be called on their own to set a single field. They write the
 * fields directly, which is possible because those fields are package-private and this class is in
 * the same package.
 */
package com.zenrolix.urbanactive.cityone.utils;

import android.app.Activity;

import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DataProviderApplication_MembersInjector implements MembersInjector<DataProviderApplication> {
  /**
   * Providers are held rather than values, so no dependency is obtained until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<LogManager> logManagerProvider;

  public DataProviderApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<LogManager> logManagerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.configManagerProvider = configManagerProvider;
    this.gmPreferenceHelperWrapperProvider = gmPreferenceHelperWrapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.logManagerProvider = logManagerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<DataProviderApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<LogManager> logManagerProvider) {
    return new DataProviderApplication_MembersInjector(dispatchingAndroidInjectorProvider, configManagerProvider, gmPreferenceHelperWrapperProvider, analyticsManagerProvider, accountHelperProvider, logManagerProvider);
  }

  @Override
  public void injectMembers(DataProviderApplication instance) {
    // Every provider is queried on each injectMembers call. Whether repeated calls assign the same
    // objects depends on each provider's scope. The order is free to change, since each step only
    // writes one field.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectGmPreferenceHelperWrapper(instance, gmPreferenceHelperWrapperProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAccountHelper(instance, accountHelperProvider.get());
    injectLogManager(instance, logManagerProvider.get());
  }

  public static void injectDispatchingAndroidInjector(DataProviderApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    // Overwrites any value the field already holds, so calling this again replaces the injector
    // that activityInjector returns.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectConfigManager(DataProviderApplication instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectGmPreferenceHelperWrapper(DataProviderApplication instance,
      GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper) {
    instance.gmPreferenceHelperWrapper = gmPreferenceHelperWrapper;
  }

  public static void injectAnalyticsManager(DataProviderApplication instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAccountHelper(DataProviderApplication instance,
      AccountHelper accountHelper) {
    instance.accountHelper = accountHelper;
  }

  public static void injectLogManager(DataProviderApplication instance, LogManager logManager) {
    instance.logManager = logManager;
  }
}
