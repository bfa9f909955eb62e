/*
 * Builds the MobileApiClient binding for Dagger. get() pulls the EnvironmentManager and
 * BigDecimalCurrencyTypeAdapter from their providers and passes them, with the NetworkModule
 * instance, to NetworkModule.provideMobileApiClient. It takes the same two dependency types as the
 * GMApiClient factory and keeps no built client between calls.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.api.BigDecimalCurrencyTypeAdapter;
import com.zenrolix.urbanactive.cityone.api.MobileApiClient;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideMobileApiClientFactory
    implements Factory<MobileApiClient> {
  /**
   * Held because provideMobileApiClient is an instance method on NetworkModule, so the factory
   * needs an object to call it on.
   */
  private final NetworkModule module;
  private final Provider<EnvironmentManager> environmentManagerProvider;
  private final Provider<BigDecimalCurrencyTypeAdapter> adapterProvider;

  public NetworkModule_ProvideMobileApiClientFactory(
      NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<BigDecimalCurrencyTypeAdapter> adapterProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override public MobileApiClient get() {
    return provideInstance(module, environmentManagerProvider, adapterProvider);
  }

  public static MobileApiClient provideInstance(
      NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<BigDecimalCurrencyTypeAdapter> adapterProvider) {
    // Each get() resolves both providers in this order, environment manager first, and then builds
    // the client through the module.
    return proxyProvideMobileApiClient(module, environmentManagerProvider.get(), adapterProvider.get());
  }

  public static NetworkModule_ProvideMobileApiClientFactory create(
      NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<BigDecimalCurrencyTypeAdapter> adapterProvider) {
    return new NetworkModule_ProvideMobileApiClientFactory(module, environmentManagerProvider, adapterProvider);
  }

  public static MobileApiClient proxyProvideMobileApiClient(
      NetworkModule instance,
      EnvironmentManager environmentManager,
      BigDecimalCurrencyTypeAdapter typeAdapter) {
    // If the module returns null, this throws NullPointerException with the message instead of
    // returning it.
    return Preconditions.checkNotNull(
        instance.provideMobileApiClient(environmentManager, typeAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
