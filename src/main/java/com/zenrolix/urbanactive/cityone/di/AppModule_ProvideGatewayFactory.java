/*
 * Supplies the Gateway from AppModule.provideGateway, which takes no inputs, so one stateless
 * factory serves every caller.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.mastercard.gateway.android.sdk.Gateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGatewayFactory implements Factory<Gateway> {
  /**
   * The only instance create hands out; the factory has no fields to differ between copies.
   */
  private static final AppModule_ProvideGatewayFactory INSTANCE = new AppModule_ProvideGatewayFactory();

  @Override
  public Gateway get() {
    return provideInstance();
  }

  public static Gateway provideInstance() {
    return proxyProvideGateway();
  }

  public static AppModule_ProvideGatewayFactory create() {
    return INSTANCE;
  }

  public static Gateway proxyProvideGateway() {
    // A null from AppModule surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(AppModule.provideGateway(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
