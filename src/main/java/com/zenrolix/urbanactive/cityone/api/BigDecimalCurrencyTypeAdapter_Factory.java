/*
 * Dagger factory for the stateless currency adapter. get, provideInstance and
 * newBigDecimalCurrencyTypeAdapter each build a new adapter, while create always returns the one
 * shared factory instance.
 */
package com.zenrolix.urbanactive.cityone.api;

import dagger.internal.Factory;

public final class BigDecimalCurrencyTypeAdapter_Factory implements Factory<BigDecimalCurrencyTypeAdapter> {
  /**
   * One instance can be shared because the factory holds no state.
   */
  private static final BigDecimalCurrencyTypeAdapter_Factory INSTANCE = new BigDecimalCurrencyTypeAdapter_Factory();

  @Override
  public BigDecimalCurrencyTypeAdapter get() {
    return provideInstance();
  }

  public static BigDecimalCurrencyTypeAdapter provideInstance() {
    return new BigDecimalCurrencyTypeAdapter();
  }

  public static BigDecimalCurrencyTypeAdapter_Factory create() {
    return INSTANCE;
  }

  public static BigDecimalCurrencyTypeAdapter newBigDecimalCurrencyTypeAdapter() {
    return new BigDecimalCurrencyTypeAdapter();
  }
}
