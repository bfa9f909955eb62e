/*
 * Declares the network bindings: a GMApiClient and a MobileApiClient, each built from the
 * EnvironmentManager and the BigDecimalCurrencyTypeAdapter, and a GMApi built over the
 * ConfigManager and both clients. All three are @Singleton, so the component that holds this
 * module builds each at most once.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.api.BigDecimalCurrencyTypeAdapter;
import com.zenrolix.urbanactive.cityone.api.DefaultGMApiClient;
import com.zenrolix.urbanactive.cityone.api.DefaultMobileApiClient;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.api.GMApiClient;
import com.zenrolix.urbanactive.cityone.api.MobileApiClient;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NetworkModule {

  /**
   * GMApi takes Lazy handles, so creating it builds none of its three dependencies. Each one is
   * made on its first get() and reused after that.
   */
  @Provides
  @Singleton
  GMApi provideGmApi(final Lazy<ConfigManager> configManagerLazy,
                     final Lazy<GMApiClient> gmApiClientLazy,
                     final Lazy<MobileApiClient> mobileApiClientLazy) {
    return new GMApi(configManagerLazy, gmApiClientLazy, mobileApiClientLazy);
  }

  /**
   * The concrete client class is picked here, so code that depends only on the GMApiClient type is
   * unaffected by which implementation is used.
   */
  @Provides
  @Singleton
  GMApiClient provideGMApiClient(final EnvironmentManager environmentManager,
                                 final BigDecimalCurrencyTypeAdapter typeAdapter) {
    return new DefaultGMApiClient(environmentManager, typeAdapter);
  }

  @Provides
  @Singleton
  MobileApiClient provideMobileApiClient(final EnvironmentManager environmentManager,
                                         final BigDecimalCurrencyTypeAdapter typeAdapter) {
    return new DefaultMobileApiClient(environmentManager, typeAdapter);
  }
}
