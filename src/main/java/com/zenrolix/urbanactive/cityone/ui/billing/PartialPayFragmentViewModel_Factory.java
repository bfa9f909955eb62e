/*
 * Supplies PartialPayFragmentViewModel instances to dependency injection. get() goes through
 * provideInstance, which pulls a CurrencyFormatter from its provider at construction time rather
 * than wrapping it lazily. create builds the factory from a provider, and
 * newPartialPayFragmentViewModel takes a formatter directly.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import com.zenrolix.urbanactive.cityone.utils.CurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartialPayFragmentViewModel_Factory implements Factory<PartialPayFragmentViewModel> {
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public PartialPayFragmentViewModel_Factory(
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public PartialPayFragmentViewModel get() {
    return provideInstance(currencyFormatterProvider);
  }

  public static PartialPayFragmentViewModel provideInstance(
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    // A new view model is built on each call; whether formatters are shared between view models
    // depends on the provider.
    return new PartialPayFragmentViewModel(currencyFormatterProvider.get());
  }

  public static PartialPayFragmentViewModel_Factory create(
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new PartialPayFragmentViewModel_Factory(currencyFormatterProvider);
  }

  public static PartialPayFragmentViewModel newPartialPayFragmentViewModel(
      CurrencyFormatter currencyFormatter) {
    return new PartialPayFragmentViewModel(currencyFormatter);
  }
}
