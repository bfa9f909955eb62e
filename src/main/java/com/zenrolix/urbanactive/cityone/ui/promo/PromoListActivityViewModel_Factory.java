/*
 * Builds PromoListActivityViewModel instances for Dagger from one Provider per constructor
 * dependency. On each get(), every provider is passed through DoubleCheck.lazy and the resulting
 * Lazy values go to the constructor. A dependency is then fetched from its provider only when the
 * ViewModel first calls get() on that Lazy. create builds the factory from providers, and
 * newPromoListActivityViewModel builds the ViewModel from Lazy values the caller already has.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoListActivityViewModel_Factory implements Factory<PromoListActivityViewModel> {
  /**
   * Providers are held untouched until get(); none is called while the factory is built.
   */
  private final Provider<ConfigManager> configManagerLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<EnvironmentManager> environmentManagerLazyProvider;

  private final Provider<GMApi> gmApiLazyProvider;

  private final Provider<MarketManager> marketManagerLazyProvider;

  private final Provider<ReservationManager> reservationManagerLazyProvider;

  public PromoListActivityViewModel_Factory(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider,
      Provider<MarketManager> marketManagerLazyProvider,
      Provider<ReservationManager> reservationManagerLazyProvider) {
    this.configManagerLazyProvider = configManagerLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.environmentManagerLazyProvider = environmentManagerLazyProvider;
    this.gmApiLazyProvider = gmApiLazyProvider;
    this.marketManagerLazyProvider = marketManagerLazyProvider;
    this.reservationManagerLazyProvider = reservationManagerLazyProvider;
  }

  /**
   * Each call returns a new ViewModel; nothing is cached by the factory.
   */
  @Override
  public PromoListActivityViewModel get() {
    return provideInstance(configManagerLazyProvider, logManagerLazyProvider, environmentManagerLazyProvider, gmApiLazyProvider, marketManagerLazyProvider, reservationManagerLazyProvider);
  }

  /**
   * Static so the same construction can run without a factory instance; the arguments follow the
   * constructor's order.
   */
  public static PromoListActivityViewModel provideInstance(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider,
      Provider<MarketManager> marketManagerLazyProvider,
      Provider<ReservationManager> reservationManagerLazyProvider) {
    // DoubleCheck.lazy gives a Lazy that asks its provider once, on first get(), and caches the
    // value.
    return new PromoListActivityViewModel(DoubleCheck.lazy(configManagerLazyProvider), DoubleCheck.lazy(logManagerLazyProvider), DoubleCheck.lazy(environmentManagerLazyProvider), DoubleCheck.lazy(gmApiLazyProvider), DoubleCheck.lazy(marketManagerLazyProvider), DoubleCheck.lazy(reservationManagerLazyProvider));
  }

  /**
   * Static entry point equal to the constructor, used to obtain the factory.
   */
  public static PromoListActivityViewModel_Factory create(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<EnvironmentManager> environmentManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider,
      Provider<MarketManager> marketManagerLazyProvider,
      Provider<ReservationManager> reservationManagerLazyProvider) {
    return new PromoListActivityViewModel_Factory(configManagerLazyProvider, logManagerLazyProvider, environmentManagerLazyProvider, gmApiLazyProvider, marketManagerLazyProvider, reservationManagerLazyProvider);
  }

  /**
   * Skips the DoubleCheck wrapping; the caller decides how each Lazy caches its value.
   */
  public static PromoListActivityViewModel newPromoListActivityViewModel(
      Lazy<ConfigManager> configManagerLazy, Lazy<LogManager> logManagerLazy,
      Lazy<EnvironmentManager> environmentManagerLazy, Lazy<GMApi> gmApiLazy,
      Lazy<MarketManager> marketManagerLazy, Lazy<ReservationManager> reservationManagerLazy) {
    return new PromoListActivityViewModel(configManagerLazy, logManagerLazy, environmentManagerLazy, gmApiLazy, marketManagerLazy, reservationManagerLazy);
  }
}
