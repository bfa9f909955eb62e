/*
 * Dagger factory for CurrencyFormatter. get() takes an EnvironmentManager from the provider and
 * builds a new formatter, so each get() returns a separate instance. create() wraps a provider,
 * and newCurrencyFormatter builds a formatter straight from a manager the caller already holds.
 */
package com.zenrolix.urbanactive.cityone.utils;

import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyFormatter_Factory implements Factory<CurrencyFormatter> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  public CurrencyFormatter_Factory(Provider<EnvironmentManager> environmentManagerProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public CurrencyFormatter get() {
    return provideInstance(environmentManagerProvider);
  }

  public static CurrencyFormatter provideInstance(Provider<EnvironmentManager> environmentManagerProvider) {
    // The provider is asked for its value on every call, so whether formatters share one manager
    // depends on how that provider is scoped.
    return new CurrencyFormatter(environmentManagerProvider.get());
  }

  public static CurrencyFormatter_Factory create(Provider<EnvironmentManager> environmentManagerProvider) {
    return new CurrencyFormatter_Factory(environmentManagerProvider);
  }

  public static CurrencyFormatter newCurrencyFormatter(EnvironmentManager environmentManager) {
    return new CurrencyFormatter(environmentManager);
  }
}
