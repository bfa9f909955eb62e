/*
 * Fills the myInfoManager, currencyFormatter and viewModelFactory fields of ReBillDialogFragment
 * from three providers. injectMembers pulls one value from each provider in that order and hands
 * it to the matching static setter, which writes the field directly.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import androidx.lifecycle.ViewModelProvider;

import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.utils.CurrencyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReBillDialogFragment_MembersInjector implements MembersInjector<ReBillDialogFragment> {
  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReBillDialogFragment_MembersInjector(Provider<MyInfoManager> myInfoManagerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and only wraps them; no value is
   * obtained until injectMembers runs.
   */
  public static MembersInjector<ReBillDialogFragment> create(
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReBillDialogFragment_MembersInjector(myInfoManagerProvider, currencyFormatterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReBillDialogFragment instance) {
    // get() is called on every injection, and this class keeps none of the returned values itself.
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Can be called alone to set just this one field, without touching any of the providers.
   */
  public static void injectMyInfoManager(ReBillDialogFragment instance, MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectCurrencyFormatter(ReBillDialogFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectViewModelFactory(ReBillDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
