/*
 * Builds CountryManager, wrapping the GMApi provider in DoubleCheck.lazy. The API is not resolved
 * until CountryManager first uses it, and that same instance is reused after.
 */
package com.zenrolix.urbanactive.cityone.managers;

import com.zenrolix.urbanactive.cityone.api.GMApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryManager_Factory implements Factory<CountryManager> {
  private final Provider<GMApi> gmApiLazyProvider;

  public CountryManager_Factory(Provider<GMApi> gmApiLazyProvider) {
    this.gmApiLazyProvider = gmApiLazyProvider;
  }

  @Override
  public CountryManager get() {
    return provideInstance(gmApiLazyProvider);
  }

  public static CountryManager provideInstance(Provider<GMApi> gmApiLazyProvider) {
    return new CountryManager(DoubleCheck.lazy(gmApiLazyProvider));
  }

  public static CountryManager_Factory create(Provider<GMApi> gmApiLazyProvider) {
    return new CountryManager_Factory(gmApiLazyProvider);
  }

  /**
   * Takes a Lazy the caller has made and skips the DoubleCheck wrapping.
   */
  public static CountryManager newCountryManager(Lazy<GMApi> gmApiLazy) {
    return new CountryManager(gmApiLazy);
  }
}
