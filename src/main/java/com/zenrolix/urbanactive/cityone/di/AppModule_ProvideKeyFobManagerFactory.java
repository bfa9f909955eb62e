/*
 * Supplies a KeyFobManager by a straight chain from get through provideInstance and
 * proxyProvideKeyFobManager to AppModule.provideKeyFobManager; with no dependencies the factory
 * holds no state.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.views.managers.KeyFobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideKeyFobManagerFactory implements Factory<KeyFobManager> {
  /**
   * Shared because the factory has no state; create always returns it.
   */
  private static final AppModule_ProvideKeyFobManagerFactory INSTANCE = new AppModule_ProvideKeyFobManagerFactory();

  @Override
  public KeyFobManager get() {
    return provideInstance();
  }

  public static KeyFobManager provideInstance() {
    return proxyProvideKeyFobManager();
  }

  public static AppModule_ProvideKeyFobManagerFactory create() {
    return INSTANCE;
  }

  public static KeyFobManager proxyProvideKeyFobManager() {
    // Turns a null result from AppModule into a NullPointerException instead of an injected null.
    return Preconditions.checkNotNull(AppModule.provideKeyFobManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
