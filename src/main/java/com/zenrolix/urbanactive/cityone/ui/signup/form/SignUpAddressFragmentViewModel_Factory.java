/*
 * Builds SignUpAddressFragmentViewModel objects for Dagger from two Providers, one for a
 * LogManager and one for a ZipCodeValidatorFactory. get() passes the stored Providers to
 * provideInstance, which wraps each in a Lazy so the view model fetches nothing until it first
 * asks. create stores the Providers, and newSignUpAddressFragmentViewModel takes ready-made Lazy
 * values instead.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.zip.ZipCodeValidatorFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpAddressFragmentViewModel_Factory implements Factory<SignUpAddressFragmentViewModel> {
  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<ZipCodeValidatorFactory> zipCodeValidatorFactoryLazyProvider;

  public SignUpAddressFragmentViewModel_Factory(
      Provider<LogManager> logManagerLazyProvider,
      Provider<ZipCodeValidatorFactory> zipCodeValidatorFactoryLazyProvider) {
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.zipCodeValidatorFactoryLazyProvider = zipCodeValidatorFactoryLazyProvider;
  }

  @Override
  public SignUpAddressFragmentViewModel get() {
    return provideInstance(logManagerLazyProvider, zipCodeValidatorFactoryLazyProvider);
  }

  public static SignUpAddressFragmentViewModel provideInstance(
      Provider<LogManager> logManagerLazyProvider,
      Provider<ZipCodeValidatorFactory> zipCodeValidatorFactoryLazyProvider) {
    // DoubleCheck.lazy caches the first result, so repeated calls on one Lazy return the same
    // object. Each call here makes new wrappers, so two view models never share a cached value.
    return new SignUpAddressFragmentViewModel(
        DoubleCheck.lazy(logManagerLazyProvider),
        DoubleCheck.lazy(zipCodeValidatorFactoryLazyProvider));
  }

  public static SignUpAddressFragmentViewModel_Factory create(
      Provider<LogManager> logManagerLazyProvider,
      Provider<ZipCodeValidatorFactory> zipCodeValidatorFactoryLazyProvider) {
    return new SignUpAddressFragmentViewModel_Factory(logManagerLazyProvider, zipCodeValidatorFactoryLazyProvider);
  }

  /**
   * Skips the DoubleCheck wrapping, so caching depends on the Lazy objects the caller passes in.
   */
  public static SignUpAddressFragmentViewModel newSignUpAddressFragmentViewModel(
      Lazy<LogManager> logManagerLazy,
      Lazy<ZipCodeValidatorFactory> zipCodeValidatorFactoryLazy) {
    return new SignUpAddressFragmentViewModel(
        logManagerLazy,
        zipCodeValidatorFactoryLazy);
  }
}
