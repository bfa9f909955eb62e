/*
 * A Factory that builds InvoiceDetailFragmentViewModel from four providers, passing each one in as
 * a Lazy. get() hands its stored providers to the static provideInstance. create builds the
 * factory itself. newInvoiceDetailFragmentViewModel is for callers that already hold Lazy values.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.BillingInvoiceManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceDetailFragmentViewModel_Factory implements Factory<InvoiceDetailFragmentViewModel> {
  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<BillingInvoiceManager> billingInvoiceManagerLazyProvider;

  private final Provider<GMApi> gmApiLazyProvider;

  private final Provider<MyInfoManager> myInfoManagerLazyProvider;

  public InvoiceDetailFragmentViewModel_Factory(Provider<LogManager> logManagerLazyProvider,
      Provider<BillingInvoiceManager> billingInvoiceManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider, Provider<MyInfoManager> myInfoManagerLazyProvider) {
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.billingInvoiceManagerLazyProvider = billingInvoiceManagerLazyProvider;
    this.gmApiLazyProvider = gmApiLazyProvider;
    this.myInfoManagerLazyProvider = myInfoManagerLazyProvider;
  }

  @Override
  public InvoiceDetailFragmentViewModel get() {
    // Each call builds a new view model with new Lazy wrappers, so view models built by this
    // factory share no instances through it.
    return provideInstance(logManagerLazyProvider, billingInvoiceManagerLazyProvider, gmApiLazyProvider, myInfoManagerLazyProvider);
  }

  public static InvoiceDetailFragmentViewModel provideInstance(
      Provider<LogManager> logManagerLazyProvider,
      Provider<BillingInvoiceManager> billingInvoiceManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider, Provider<MyInfoManager> myInfoManagerLazyProvider) {
    // DoubleCheck.lazy calls its provider at most once, on the first get(), and then returns the
    // cached instance. The arguments follow the view model's constructor order (log, billing, api,
    // info), which differs from the order of the fields it assigns.
    return new InvoiceDetailFragmentViewModel(DoubleCheck.lazy(logManagerLazyProvider), DoubleCheck.lazy(billingInvoiceManagerLazyProvider), DoubleCheck.lazy(gmApiLazyProvider), DoubleCheck.lazy(myInfoManagerLazyProvider));
  }

  public static InvoiceDetailFragmentViewModel_Factory create(
      Provider<LogManager> logManagerLazyProvider,
      Provider<BillingInvoiceManager> billingInvoiceManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider, Provider<MyInfoManager> myInfoManagerLazyProvider) {
    // Keeps the providers only; nothing is built until get() is called.
    return new InvoiceDetailFragmentViewModel_Factory(logManagerLazyProvider, billingInvoiceManagerLazyProvider, gmApiLazyProvider, myInfoManagerLazyProvider);
  }

  public static InvoiceDetailFragmentViewModel newInvoiceDetailFragmentViewModel(
      Lazy<LogManager> logManagerLazy, Lazy<BillingInvoiceManager> billingInvoiceManagerLazy,
      Lazy<GMApi> gmApiLazy, Lazy<MyInfoManager> myInfoManagerLazy) {
    // The given Lazy values are passed through unchanged, so this path adds no caching of its own.
    return new InvoiceDetailFragmentViewModel(logManagerLazy, billingInvoiceManagerLazy, gmApiLazy, myInfoManagerLazy);
  }
}
