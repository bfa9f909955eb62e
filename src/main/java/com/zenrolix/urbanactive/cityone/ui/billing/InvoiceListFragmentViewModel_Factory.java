/*
 * Builds InvoiceListFragmentViewModel instances for dependency injection, handing the view model
 * Lazy wrappers instead of the managers themselves. get() delegates to provideInstance, which
 * wraps each of the three providers with DoubleCheck.lazy, so a manager is fetched only when the
 * view model first asks the Lazy for it and that result is reused afterwards. create builds the
 * factory from providers, while newInvoiceListFragmentViewModel accepts ready-made Lazy values and
 * skips the wrapping.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import com.zenrolix.urbanactive.cityone.managers.BillingInvoiceManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceListFragmentViewModel_Factory implements Factory<InvoiceListFragmentViewModel> {
  private final Provider<ConfigManager> configManagerLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<BillingInvoiceManager> billingInvoiceManagerLazyProvider;

  public InvoiceListFragmentViewModel_Factory(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<BillingInvoiceManager> billingInvoiceManagerLazyProvider) {
    this.configManagerLazyProvider = configManagerLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.billingInvoiceManagerLazyProvider = billingInvoiceManagerLazyProvider;
  }

  /**
   * Each call yields a new view model; the factory keeps no instance of its own.
   */
  @Override
  public InvoiceListFragmentViewModel get() {
    return provideInstance(
        configManagerLazyProvider, logManagerLazyProvider, billingInvoiceManagerLazyProvider);
  }

  public static InvoiceListFragmentViewModel provideInstance(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<BillingInvoiceManager> billingInvoiceManagerLazyProvider) {
    // No provider is called here, so building the view model never forces a manager to be created;
    // that cost moves to the first get() on each Lazy.
    return new InvoiceListFragmentViewModel(
        DoubleCheck.lazy(configManagerLazyProvider),
        DoubleCheck.lazy(logManagerLazyProvider),
        DoubleCheck.lazy(billingInvoiceManagerLazyProvider));
  }

  public static InvoiceListFragmentViewModel_Factory create(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<BillingInvoiceManager> billingInvoiceManagerLazyProvider) {
    return new InvoiceListFragmentViewModel_Factory(
        configManagerLazyProvider, logManagerLazyProvider, billingInvoiceManagerLazyProvider);
  }

  /**
   * Callers that already hold Lazy values use this path, which passes them through untouched.
   */
  public static InvoiceListFragmentViewModel newInvoiceListFragmentViewModel(
      Lazy<ConfigManager> configManagerLazy,
      Lazy<LogManager> logManagerLazy,
      Lazy<BillingInvoiceManager> billingInvoiceManagerLazy) {
    return new InvoiceListFragmentViewModel(
        configManagerLazy, logManagerLazy, billingInvoiceManagerLazy);
  }
}
