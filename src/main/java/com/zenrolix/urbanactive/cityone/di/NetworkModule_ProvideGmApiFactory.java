/*
 * Builds the GMApi binding for Dagger. get() wraps the ConfigManager, GMApiClient and
 * MobileApiClient providers in Lazy handles and passes them, with the NetworkModule instance, to
 * NetworkModule.provideGmApi. Unlike the client factories, get() resolves none of the dependencies
 * itself, so making a GMApi does not yet create the two clients or the config manager.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.api.GMApiClient;
import com.zenrolix.urbanactive.cityone.api.MobileApiClient;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGmApiFactory implements Factory<GMApi> {
  private final NetworkModule module;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<GMApiClient> gmApiClientProvider;
  private final Provider<MobileApiClient> mobileApiClientProvider;

  public NetworkModule_ProvideGmApiFactory(NetworkModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<GMApiClient> gmApiClientProvider,
      Provider<MobileApiClient> mobileApiClientProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
    this.gmApiClientProvider = gmApiClientProvider;
    this.mobileApiClientProvider = mobileApiClientProvider;
  }

  @Override
  public GMApi get() {
    return provideInstance(module, configManagerProvider, gmApiClientProvider, mobileApiClientProvider);
  }

  public static GMApi provideInstance(NetworkModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<GMApiClient> gmApiClientProvider,
      Provider<MobileApiClient> mobileApiClientProvider) {
    // DoubleCheck.lazy gives each handle thread-safe memoization: the wrapped provider runs on the
    // first get() of that handle, and later calls return the same object. Nothing here caches the
    // GMApi, so each get() of this factory calls provideGmApi again.
    return proxyProvideGmApi(module, DoubleCheck.lazy(configManagerProvider), DoubleCheck.lazy(gmApiClientProvider), DoubleCheck.lazy(mobileApiClientProvider));
  }

  public static NetworkModule_ProvideGmApiFactory create(NetworkModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<GMApiClient> gmApiClientProvider,
      Provider<MobileApiClient> mobileApiClientProvider) {
    return new NetworkModule_ProvideGmApiFactory(module, configManagerProvider, gmApiClientProvider, mobileApiClientProvider);
  }

  public static GMApi proxyProvideGmApi(NetworkModule instance,
      Lazy<ConfigManager> configManagerLazy, Lazy<GMApiClient> gmApiClientLazy,
      Lazy<MobileApiClient> mobileApiClientLazy) {
    // A null GMApi from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGmApi(configManagerLazy, gmApiClientLazy, mobileApiClientLazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
