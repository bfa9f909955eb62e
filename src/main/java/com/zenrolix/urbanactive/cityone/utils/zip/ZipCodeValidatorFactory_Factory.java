/*
 * Dagger Factory for ZipCodeValidatorFactory. get and provideInstance build a new instance on each
 * call, wrapping the EnvironmentManager provider with DoubleCheck.lazy so the manager is fetched
 * on first use. create wraps a provider, and newZipCodeValidatorFactory takes a ready Lazy.
 */
package com.zenrolix.urbanactive.cityone.utils.zip;

import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZipCodeValidatorFactory_Factory implements Factory<ZipCodeValidatorFactory> {
  private final Provider<EnvironmentManager> environmentManagerLazyProvider;

  public ZipCodeValidatorFactory_Factory(Provider<EnvironmentManager> environmentManagerLazyProvider) {  
    this.environmentManagerLazyProvider = environmentManagerLazyProvider;
  }

  @Override
  public ZipCodeValidatorFactory get() {  
    return provideInstance(environmentManagerLazyProvider);
  }

  public static ZipCodeValidatorFactory provideInstance(Provider<EnvironmentManager> environmentManagerLazyProvider) {  
    // DoubleCheck.lazy caches the first provider result, so one instance always sees a single
    // EnvironmentManager.
    return new ZipCodeValidatorFactory(DoubleCheck.lazy(environmentManagerLazyProvider));
  }

  public static ZipCodeValidatorFactory_Factory create(Provider<EnvironmentManager> environmentManagerLazyProvider) {  
    return new ZipCodeValidatorFactory_Factory(environmentManagerLazyProvider);
  }

  public static ZipCodeValidatorFactory newZipCodeValidatorFactory(Lazy<EnvironmentManager> environmentManagerLazy) {  
    return new ZipCodeValidatorFactory(environmentManagerLazy);
  }
}
