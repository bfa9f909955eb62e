/*
 * Sets the two injectable fields of PartialPayFragment from their providers. injectMembers
 * resolves both the view model factory and the currency formatter immediately, then hands each one
 * to a static setter that writes the fragment's package-visible field directly. Both fields must
 * be set before PartialPayFragment's onAttach uses viewModelFactory.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import com.zenrolix.urbanactive.cityone.utils.CurrencyFormatter;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartialPayFragment_MembersInjector implements MembersInjector<PartialPayFragment> {
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public PartialPayFragment_MembersInjector(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  public static MembersInjector<PartialPayFragment> create(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new PartialPayFragment_MembersInjector(
        viewModelFactoryProvider, currencyFormatterProvider);
  }

  /**
   * The order of these calls does not matter, because each setter touches only its own field.
   */
  @Override
  public void injectMembers(PartialPayFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  /**
   * Assigns without a null check and overwrites any earlier value.
   */
  public static void injectViewModelFactory(
      PartialPayFragment instance, MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCurrencyFormatter(
      PartialPayFragment instance, CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
