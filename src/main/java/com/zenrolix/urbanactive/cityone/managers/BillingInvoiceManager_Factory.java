/*
 * Builds BillingInvoiceManager instances from four providers. Both get() and provideInstance wrap
 * each provider in DoubleCheck.lazy, so none of the four dependencies is created until the manager
 * first calls get() on its Lazy. newBillingInvoiceManager takes Lazy values the caller has already
 * made.
 */
package com.zenrolix.urbanactive.cityone.managers;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingInvoiceManager_Factory implements Factory<BillingInvoiceManager> {
  private final Provider<GMApi> gmApiProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<MyInfoManager> myInfoManagerLazyProvider;

  public BillingInvoiceManager_Factory(Provider<GMApi> gmApiProvider,
      Provider<LogManager> logManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider) {
    this.gmApiProvider = gmApiProvider;
    this.logManagerProvider = logManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.myInfoManagerLazyProvider = myInfoManagerLazyProvider;
  }

  @Override
  public BillingInvoiceManager get() {
    // Each call builds a new BillingInvoiceManager; the factory keeps no instance of its own.
    return provideInstance(gmApiProvider, logManagerProvider, configManagerProvider, myInfoManagerLazyProvider);
  }

  public static BillingInvoiceManager provideInstance(Provider<GMApi> gmApiProvider,
      Provider<LogManager> logManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider) {
    // DoubleCheck.lazy memoizes the result. The first get() on each Lazy asks its provider once,
    // and later calls return that same object, so one manager keeps one GMApi, LogManager,
    // ConfigManager and MyInfoManager for its whole life.
    return new BillingInvoiceManager(DoubleCheck.lazy(gmApiProvider), DoubleCheck.lazy(logManagerProvider), DoubleCheck.lazy(configManagerProvider), DoubleCheck.lazy(myInfoManagerLazyProvider));
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static BillingInvoiceManager_Factory create(Provider<GMApi> gmApiProvider,
      Provider<LogManager> logManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<MyInfoManager> myInfoManagerLazyProvider) {
    return new BillingInvoiceManager_Factory(gmApiProvider, logManagerProvider, configManagerProvider, myInfoManagerLazyProvider);
  }

  /**
   * Skips the DoubleCheck wrapping, so the caller decides how and when each Lazy resolves.
   */
  public static BillingInvoiceManager newBillingInvoiceManager(Lazy<GMApi> gmApi,
      Lazy<LogManager> logManager, Lazy<ConfigManager> configManager,
      Lazy<MyInfoManager> myInfoManagerLazy) {
    return new BillingInvoiceManager(gmApi, logManager, configManager, myInfoManagerLazy);
  }
}
