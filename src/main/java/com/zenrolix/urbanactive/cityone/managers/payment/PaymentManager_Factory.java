/*
 * Dagger factory for PaymentManager. It keeps three providers and, on each get(), wraps every one
 * in DoubleCheck.lazy before constructing a new PaymentManager. No dependency is therefore created
 * until the manager first calls get() on its Lazy. newPaymentManager takes Lazy values already
 * built and skips the wrapping.
 */
package com.zenrolix.urbanactive.cityone.managers.payment;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentManager_Factory implements Factory<PaymentManager> {
  /**
   * Stored but not invoked here; through its Lazy wrapper each is called at most once per
   * PaymentManager.
   */
  private final Provider<GMApi> gmApiLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<MasterCardWrapper> masterCardWrapperLazyProvider;

  public PaymentManager_Factory(
      Provider<GMApi> gmApiLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<MasterCardWrapper> masterCardWrapperLazyProvider) {
    this.gmApiLazyProvider = gmApiLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.masterCardWrapperLazyProvider = masterCardWrapperLazyProvider;
  }

  @Override
  public PaymentManager get() {
    return provideInstance(
        gmApiLazyProvider, logManagerLazyProvider, masterCardWrapperLazyProvider);
  }

  public static PaymentManager provideInstance(
      Provider<GMApi> gmApiLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<MasterCardWrapper> masterCardWrapperLazyProvider) {
    // New DoubleCheck wrappers are made on each call, so the cached instance belongs to one
    // PaymentManager; two managers from this factory each ask the providers separately.
    return new PaymentManager(
        DoubleCheck.lazy(gmApiLazyProvider),
        DoubleCheck.lazy(logManagerLazyProvider),
        DoubleCheck.lazy(masterCardWrapperLazyProvider));
  }

  public static PaymentManager_Factory create(
      Provider<GMApi> gmApiLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<MasterCardWrapper> masterCardWrapperLazyProvider) {
    return new PaymentManager_Factory(
        gmApiLazyProvider, logManagerLazyProvider, masterCardWrapperLazyProvider);
  }

  public static PaymentManager newPaymentManager(
      Lazy<GMApi> gmApiLazy,
      Lazy<LogManager> logManagerLazy,
      Lazy<MasterCardWrapper> masterCardWrapperLazy) {
    return new PaymentManager(gmApiLazy, logManagerLazy, masterCardWrapperLazy);
  }
}
