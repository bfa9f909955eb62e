/*
 * Dagger factory for GMPreferenceHelper.Wrapper. Each get() builds a new Wrapper and gives it
 * ConfigManager and EncryptionKeyManager as Lazy values instead of instances, so neither
 * dependency is created while the Wrapper is being built. create() wraps the two providers for
 * later use.
 */
package com.zenrolix.urbanactive.cityone.utils;

import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper.Wrapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GMPreferenceHelper_Wrapper_Factory implements Factory<Wrapper> {
  private final Provider<ConfigManager> configManagerLazyProvider;

  private final Provider<EncryptionKeyManager> encryptionKeyManagerLazyProvider;

  public GMPreferenceHelper_Wrapper_Factory(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<EncryptionKeyManager> encryptionKeyManagerLazyProvider) {
    this.configManagerLazyProvider = configManagerLazyProvider;
    this.encryptionKeyManagerLazyProvider = encryptionKeyManagerLazyProvider;
  }

  @Override
  public Wrapper get() {
    return provideInstance(configManagerLazyProvider, encryptionKeyManagerLazyProvider);
  }

  public static Wrapper provideInstance(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<EncryptionKeyManager> encryptionKeyManagerLazyProvider) {
    // DoubleCheck.lazy calls the provider on the first get() of the Lazy and caches the result.
    // Each Wrapper therefore sees one ConfigManager and one EncryptionKeyManager for its lifetime,
    // even when the underlying provider is unscoped.
    return new Wrapper(DoubleCheck.lazy(configManagerLazyProvider), DoubleCheck.lazy(encryptionKeyManagerLazyProvider));
  }

  public static GMPreferenceHelper_Wrapper_Factory create(
      Provider<ConfigManager> configManagerLazyProvider,
      Provider<EncryptionKeyManager> encryptionKeyManagerLazyProvider) {
    return new GMPreferenceHelper_Wrapper_Factory(configManagerLazyProvider, encryptionKeyManagerLazyProvider);
  }

  /**
   * Skips the providers and takes Lazy values the caller has already built, so caching then
   * depends on those values.
   */
  public static Wrapper newWrapper(Lazy<ConfigManager> configManagerLazy,
      Lazy<EncryptionKeyManager> encryptionKeyManagerLazy) {
    return new Wrapper(configManagerLazy, encryptionKeyManagerLazy);
  }
}
