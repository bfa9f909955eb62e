/*
 * Builds the GMApiClient binding for Dagger. get() resolves the EnvironmentManager and
 * BigDecimalCurrencyTypeAdapter from their providers and hands them, with the NetworkModule
 * instance, to NetworkModule.provideGMApiClient. create() and the constructor only store the
 * module and the providers, so no dependency is resolved until get() runs.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.api.BigDecimalCurrencyTypeAdapter;
import com.zenrolix.urbanactive.cityone.api.GMApiClient;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGMApiClientFactory implements Factory<GMApiClient> {
  /**
   * The module instance is kept because provideGMApiClient is an instance method, unlike the
   * static provider methods in the activity modules.
   */
  private final NetworkModule module;
  private final Provider<EnvironmentManager> environmentManagerProvider;
  private final Provider<BigDecimalCurrencyTypeAdapter> adapterProvider;

  public NetworkModule_ProvideGMApiClientFactory(
      NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<BigDecimalCurrencyTypeAdapter> adapterProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public GMApiClient get() {
    return provideInstance(module, environmentManagerProvider, adapterProvider);
  }

  public static GMApiClient provideInstance(
      NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<BigDecimalCurrencyTypeAdapter> adapterProvider) {
    // The environment manager is resolved before the adapter, so if both providers would fail, the
    // failure comes from the first.
    return proxyProvideGMApiClient(module, environmentManagerProvider.get(), adapterProvider.get());
  }

  public static NetworkModule_ProvideGMApiClientFactory create(
      NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<BigDecimalCurrencyTypeAdapter> adapterProvider) {
    return new NetworkModule_ProvideGMApiClientFactory(
        module, environmentManagerProvider, adapterProvider);
  }

  public static GMApiClient proxyProvideGMApiClient(
      NetworkModule instance,
      EnvironmentManager environmentManager,
      BigDecimalCurrencyTypeAdapter typeAdapter) {
    // Turns a null client from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGMApiClient(environmentManager, typeAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
