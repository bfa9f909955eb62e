/*
 * Builds SignUpPersonalInfoFragmentViewModel instances for dependency injection and turns a
 * Provider of LogManager into the Lazy the constructor expects. get creates a new view model on
 * every call. create wraps a provider in a factory, and newSignUpPersonalInfoFragmentViewModel
 * takes a Lazy that already exists.
 */
package com.zenrolix.urbanactive.cityone.ui.signup.form;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPersonalInfoFragmentViewModel_Factory implements Factory<SignUpPersonalInfoFragmentViewModel> {
  private final Provider<LogManager> logManagerLazyProvider;

  public SignUpPersonalInfoFragmentViewModel_Factory(Provider<LogManager> logManagerLazyProvider) {
    this.logManagerLazyProvider = logManagerLazyProvider;
  }

  @Override
  public SignUpPersonalInfoFragmentViewModel get() {
    return provideInstance(logManagerLazyProvider);
  }

  public static SignUpPersonalInfoFragmentViewModel provideInstance(
      Provider<LogManager> logManagerLazyProvider) {
    // DoubleCheck.lazy memoizes the provider, so each view model fetches LogManager at most once,
    // on its first Lazy.get.
    return new SignUpPersonalInfoFragmentViewModel(DoubleCheck.lazy(logManagerLazyProvider));
  }

  public static SignUpPersonalInfoFragmentViewModel_Factory create(
      Provider<LogManager> logManagerLazyProvider) {
    return new SignUpPersonalInfoFragmentViewModel_Factory(logManagerLazyProvider);
  }

  public static SignUpPersonalInfoFragmentViewModel newSignUpPersonalInfoFragmentViewModel(
      Lazy<LogManager> logManagerLazy) {
    return new SignUpPersonalInfoFragmentViewModel(logManagerLazy);
  }
}
