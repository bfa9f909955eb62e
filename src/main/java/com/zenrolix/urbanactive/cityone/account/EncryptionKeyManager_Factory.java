/*
 * Builds EncryptionKeyManager instances for dependency injection from two providers, one for the
 * log manager and one for the preference wrapper. get and provideInstance turn the providers into
 * Lazy values before construction, while newEncryptionKeyManager accepts Lazy values that are
 * already made.
 */
package com.zenrolix.urbanactive.cityone.account;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptionKeyManager_Factory implements Factory<EncryptionKeyManager> {
  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<GMPreferenceHelper.Wrapper> prefWrapperLazyProvider;

  public EncryptionKeyManager_Factory(Provider<LogManager> logManagerLazyProvider,
      Provider<GMPreferenceHelper.Wrapper> prefWrapperLazyProvider) {
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.prefWrapperLazyProvider = prefWrapperLazyProvider;
  }

  @Override
  public EncryptionKeyManager get() {
    // Each call constructs a new manager, and its constructor inserts the BouncyCastle provider at
    // position 1 again.
    return provideInstance(logManagerLazyProvider, prefWrapperLazyProvider);
  }

  public static EncryptionKeyManager provideInstance(
      Provider<LogManager> logManagerLazyProvider, Provider<GMPreferenceHelper.Wrapper> prefWrapperLazyProvider) {
    // DoubleCheck.lazy fetches each dependency from its provider on first use and then reuses it,
    // so construction itself resolves nothing.
    return new EncryptionKeyManager(DoubleCheck.lazy(logManagerLazyProvider), DoubleCheck.lazy(prefWrapperLazyProvider));
  }

  public static EncryptionKeyManager_Factory create(Provider<LogManager> logManagerLazyProvider,
      Provider<GMPreferenceHelper.Wrapper> prefWrapperLazyProvider) {
    return new EncryptionKeyManager_Factory(logManagerLazyProvider, prefWrapperLazyProvider);
  }

  public static EncryptionKeyManager newEncryptionKeyManager(
      Lazy<LogManager> logManagerLazy, Lazy<GMPreferenceHelper.Wrapper> prefWrapperLazy) {
    return new EncryptionKeyManager(logManagerLazy, prefWrapperLazy);
  }
}
