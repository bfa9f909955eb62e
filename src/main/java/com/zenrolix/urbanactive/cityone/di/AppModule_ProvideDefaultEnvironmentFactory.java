/*
 * Factory that supplies the @Named default environment string: get() and provideInstance() both
 * delegate to the proxy, which calls AppModule.provideDefaultEnvironment() and rejects a null
 * result.
 */
package com.zenrolix.urbanactive.cityone.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDefaultEnvironmentFactory implements Factory<String> {
  /**
   * The factory has no state, so create() hands out this one shared instance.
   */
  private static final AppModule_ProvideDefaultEnvironmentFactory INSTANCE =
      new AppModule_ProvideDefaultEnvironmentFactory();

  @Override
  public String get() {
    return provideInstance();
  }

  public static String provideInstance() {
    return proxyProvideDefaultEnvironment();
  }

  public static AppModule_ProvideDefaultEnvironmentFactory create() {
    return INSTANCE;
  }

  /**
   * Throws NullPointerException with this message if the resource lookup returns null.
   */
  public static String proxyProvideDefaultEnvironment() {
    return Preconditions.checkNotNull(
        AppModule.provideDefaultEnvironment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
