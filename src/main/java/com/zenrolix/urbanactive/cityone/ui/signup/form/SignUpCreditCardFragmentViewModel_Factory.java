/*
 * Implements Dagger's Factory for the credit-card view model, holding a Provider for each
 * dependency. Every call to get or provideInstance builds a new view model and wraps each Provider
 * in DoubleCheck.lazy, so each dependency is fetched only on its first get and then cached inside
 * that Lazy. create builds the factory from providers, while newSignUpCreditCardFragmentViewModel
 * takes Lazy values that are already built.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.payment.PaymentManager;
import com.zenrolix.urbanactive.cityone.utils.zip.ZipCodeValidatorFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpCreditCardFragmentViewModel_Factory implements Factory<SignUpCreditCardFragmentViewModel> {
  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<PaymentManager> masterCardPaymentManagerProvider;

  private final Provider<ZipCodeValidatorFactory> zipCodeValidatorFactoryProvider;

  public SignUpCreditCardFragmentViewModel_Factory(
      Provider<LogManager> logManagerLazyProvider,
      Provider<PaymentManager> masterCardPaymentManagerProvider,
      Provider<ZipCodeValidatorFactory> zipCodeValidatorFactoryProvider) {
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.masterCardPaymentManagerProvider = masterCardPaymentManagerProvider;
    this.zipCodeValidatorFactoryProvider = zipCodeValidatorFactoryProvider;
  }

  @Override
  public SignUpCreditCardFragmentViewModel get() {
    return provideInstance(
        logManagerLazyProvider, masterCardPaymentManagerProvider, zipCodeValidatorFactoryProvider);
  }

  public static SignUpCreditCardFragmentViewModel provideInstance(
      Provider<LogManager> logManagerLazyProvider,
      Provider<PaymentManager> masterCardPaymentManagerProvider,
      Provider<ZipCodeValidatorFactory> zipCodeValidatorFactoryProvider) {
    return new SignUpCreditCardFragmentViewModel(
        DoubleCheck.lazy(logManagerLazyProvider),
        DoubleCheck.lazy(masterCardPaymentManagerProvider),
        DoubleCheck.lazy(zipCodeValidatorFactoryProvider));
  }

  /**
   * Static builder for the factory, taking the same three providers the constructor stores.
   */
  public static SignUpCreditCardFragmentViewModel_Factory create(
      Provider<LogManager> logManagerLazyProvider,
      Provider<PaymentManager> masterCardPaymentManagerProvider,
      Provider<ZipCodeValidatorFactory> zipCodeValidatorFactoryProvider) {
    return new SignUpCreditCardFragmentViewModel_Factory(
        logManagerLazyProvider, masterCardPaymentManagerProvider, zipCodeValidatorFactoryProvider);
  }

  public static SignUpCreditCardFragmentViewModel newSignUpCreditCardFragmentViewModel(
      Lazy<LogManager> logManagerLazy,
      Lazy<PaymentManager> paymentManagerLazy,
      Lazy<ZipCodeValidatorFactory> zipCodeValidatorFactoryLazy) {
    // Passes the given Lazy values through unchanged, with no DoubleCheck wrapping.
    return new SignUpCreditCardFragmentViewModel(
        logManagerLazy, paymentManagerLazy, zipCodeValidatorFactoryLazy);
  }
}
