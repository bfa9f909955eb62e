/*
 * Fills the injected fields of InvoiceDetailFragment from four providers. injectMembers gets the
 * view model factory straight away and wraps the billing manager, logger and API providers in
 * DoubleCheck.lazy, so those three are only obtained when the fragment first calls get(). Each
 * static inject method assigns one field directly, which requires that field to be reachable from
 * this package.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.BillingInvoiceManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InvoiceDetailFragment_MembersInjector implements MembersInjector<InvoiceDetailFragment> {
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<BillingInvoiceManager> billingInvoiceManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<GMApi> gmApiProvider;

  public InvoiceDetailFragment_MembersInjector(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<BillingInvoiceManager> billingInvoiceManagerProvider,
      Provider<LogManager> logManagerProvider, Provider<GMApi> gmApiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.billingInvoiceManagerProvider = billingInvoiceManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.gmApiProvider = gmApiProvider;
  }

  public static MembersInjector<InvoiceDetailFragment> create(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<BillingInvoiceManager> billingInvoiceManagerProvider,
      Provider<LogManager> logManagerProvider, Provider<GMApi> gmApiProvider) {
    return new InvoiceDetailFragment_MembersInjector(viewModelFactoryProvider, billingInvoiceManagerProvider, logManagerProvider, gmApiProvider);
  }

  @Override
  public void injectMembers(InvoiceDetailFragment instance) {
    // The view model factory is taken from its provider now, unlike the three fields below,
    // because it is assigned as a plain object rather than a Lazy.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // A new Lazy is made per injection, so each fragment instance caches its own reference and
    // calls the provider at most once.
    injectBillingInvoiceManager(instance, DoubleCheck.lazy(billingInvoiceManagerProvider));
    injectLogManager(instance, DoubleCheck.lazy(logManagerProvider));
    injectGmApi(instance, DoubleCheck.lazy(gmApiProvider));
  }

  public static void injectViewModelFactory(InvoiceDetailFragment instance,
      MavenViewModelFactory viewModelFactory) {
    // Direct assignment replaces any value already in the field, so calling injection again
    // overwrites earlier dependencies.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBillingInvoiceManager(InvoiceDetailFragment instance,
      Lazy<BillingInvoiceManager> billingInvoiceManager) {
    instance.billingInvoiceManager = billingInvoiceManager;
  }

  public static void injectLogManager(InvoiceDetailFragment instance, Lazy<LogManager> logManager) {
    instance.logManager = logManager;
  }

  public static void injectGmApi(InvoiceDetailFragment instance, Lazy<GMApi> gmApi) {
    instance.gmApi = gmApi;
  }
}
