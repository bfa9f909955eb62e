/*
 * Builds the view model for Dagger: get() wraps the GMApi provider in DoubleCheck.lazy, so the
 * view model receives a Lazy that calls the provider at most once and caches what it returns. The
 * constructor and create only store the provider; nothing is resolved until get().
 * newForgotPasswordFragmentViewModel takes a ready Lazy instead. Each get() returns a new view
 * model.
 */
package com.zenrolix.urbanactive.cityone.ui.signin;

import com.zenrolix.urbanactive.cityone.api.GMApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordFragmentViewModel_Factory implements Factory<ForgotPasswordFragmentViewModel> {
  private final Provider<GMApi> gmApiLazyProvider;

  public ForgotPasswordFragmentViewModel_Factory(Provider<GMApi> gmApiLazyProvider) {
    this.gmApiLazyProvider = gmApiLazyProvider;
  }

  @Override
  public ForgotPasswordFragmentViewModel get() {
    return provideInstance(gmApiLazyProvider);
  }

  public static ForgotPasswordFragmentViewModel provideInstance(
      Provider<GMApi> gmApiLazyProvider) {
    return new ForgotPasswordFragmentViewModel(DoubleCheck.lazy(gmApiLazyProvider));
  }

  public static ForgotPasswordFragmentViewModel_Factory create(
      Provider<GMApi> gmApiLazyProvider) {
    return new ForgotPasswordFragmentViewModel_Factory(gmApiLazyProvider);
  }

  public static ForgotPasswordFragmentViewModel newForgotPasswordFragmentViewModel(
      Lazy<GMApi> gmApiLazy) {
    return new ForgotPasswordFragmentViewModel(gmApiLazy);
  }
}
