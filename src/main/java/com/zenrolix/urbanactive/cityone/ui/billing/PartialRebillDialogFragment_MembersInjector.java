/*
 * Supplies PartialRebillDialogFragment with a currency formatter, an info manager and a view-model
 * factory by writing them straight into the fragment's fields. The three providers are held from
 * construction onward. injectMembers asks each provider for one value, in a fixed order, and
 * passes it to the matching static setter. Each static setter can also be called on its own to
 * fill just that one field.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import androidx.lifecycle.ViewModelProvider;

import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.utils.CurrencyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartialRebillDialogFragment_MembersInjector implements MembersInjector<PartialRebillDialogFragment> {
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PartialRebillDialogFragment_MembersInjector(
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PartialRebillDialogFragment> create(
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PartialRebillDialogFragment_MembersInjector(currencyFormatterProvider, myInfoManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PartialRebillDialogFragment instance) {
    // Each call queries the providers again. Whether the fragment gets a shared or a new instance
    // depends on how each provider is bound, not on this class.
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the value as given into the fragment's field, which is why that field has to be visible
   * within this package.
   */
  public static void injectCurrencyFormatter(PartialRebillDialogFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectMyInfoManager(PartialRebillDialogFragment instance,
      MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectViewModelFactory(PartialRebillDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
