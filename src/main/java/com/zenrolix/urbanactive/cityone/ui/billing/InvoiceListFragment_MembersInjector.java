/*
 * Fills the injectable fields of an InvoiceListFragment from three providers. injectMembers sets
 * the invoice manager and the log manager as Lazy wrappers, so those are resolved only when the
 * fragment first asks for them, while the view model factory is taken from its provider at once.
 * The static inject methods write straight into the fragment's fields, so those fields must be
 * visible within this package, and each method can also be called on its own with a value from
 * elsewhere.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import com.zenrolix.urbanactive.cityone.managers.BillingInvoiceManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InvoiceListFragment_MembersInjector implements MembersInjector<InvoiceListFragment> {
  private final Provider<BillingInvoiceManager> billingInvoiceManagerProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public InvoiceListFragment_MembersInjector(
      Provider<BillingInvoiceManager> billingInvoiceManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.billingInvoiceManagerProvider = billingInvoiceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  public static MembersInjector<InvoiceListFragment> create(
      Provider<BillingInvoiceManager> billingInvoiceManagerProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<LogManager> logManagerProvider) {
    return new InvoiceListFragment_MembersInjector(billingInvoiceManagerProvider, viewModelFactoryProvider, logManagerProvider);
  }

  @Override
  public void injectMembers(InvoiceListFragment instance) {
    injectBillingInvoiceManager(instance, DoubleCheck.lazy(billingInvoiceManagerProvider));
    // Unlike its neighbours, the factory is resolved eagerly, so any failure in building it
    // surfaces during injection rather than on first use.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogManager(instance, DoubleCheck.lazy(logManagerProvider));
  }

  /**
   * Assigns the field with no check and replaces any earlier value; the other two inject methods
   * behave the same way.
   */
  public static void injectBillingInvoiceManager(
      InvoiceListFragment instance, Lazy<BillingInvoiceManager> billingInvoiceManager) {
    instance.billingInvoiceManager = billingInvoiceManager;
  }

  public static void injectViewModelFactory(
      InvoiceListFragment instance, MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLogManager(InvoiceListFragment instance, Lazy<LogManager> logManager) {
    instance.logManager = logManager;
  }
}
