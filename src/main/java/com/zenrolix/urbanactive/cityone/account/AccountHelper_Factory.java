/*
 * Builds AccountHelper instances from four Providers. Each Provider is wrapped in
 * DoubleCheck.lazy, so the helper receives Lazy handles whose dependency is fetched once, on first
 * get(), and then reused. get() creates a fresh helper on every call. The static create method
 * builds the factory itself, and newAccountHelper accepts Lazy handles that already exist.
 */
package com.zenrolix.urbanactive.cityone.account;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountHelper_Factory implements Factory<AccountHelper> {
  private final Provider<EncryptionKeyManager> encryptionKeyManagerLazyProvider;

  private final Provider<GMPreferenceHelper.Wrapper> prefWraperLazyProvider;

  private final Provider<GMApi> gmApiLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  public AccountHelper_Factory(
      Provider<EncryptionKeyManager> encryptionKeyManagerLazyProvider,
      Provider<GMPreferenceHelper.Wrapper> prefWraperLazyProvider,
      Provider<GMApi> gmApiLazyProvider,
      Provider<LogManager> logManagerLazyProvider) {
    this.encryptionKeyManagerLazyProvider = encryptionKeyManagerLazyProvider;
    this.prefWraperLazyProvider = prefWraperLazyProvider;
    this.gmApiLazyProvider = gmApiLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
  }

  /**
   * Delegates to provideInstance, so each call yields a new AccountHelper with new Lazy wrappers
   * around the same providers.
   */
  @Override
  public AccountHelper get() {
    return provideInstance(
        encryptionKeyManagerLazyProvider,
        prefWraperLazyProvider,
        gmApiLazyProvider,
        logManagerLazyProvider);
  }

  public static AccountHelper provideInstance(
      Provider<EncryptionKeyManager> encryptionKeyManagerLazyProvider,
      Provider<GMPreferenceHelper.Wrapper> prefWraperLazyProvider,
      Provider<GMApi> gmApiLazyProvider,
      Provider<LogManager> logManagerLazyProvider) {
    // DoubleCheck.lazy memoizes the first value its provider returns, using double-checked
    // locking, so later get() calls on that Lazy skip the provider.
    return new AccountHelper(
        DoubleCheck.lazy(encryptionKeyManagerLazyProvider),
        DoubleCheck.lazy(prefWraperLazyProvider),
        DoubleCheck.lazy(gmApiLazyProvider),
        DoubleCheck.lazy(logManagerLazyProvider));
  }

  public static AccountHelper_Factory create(
      Provider<EncryptionKeyManager> encryptionKeyManagerLazyProvider,
      Provider<GMPreferenceHelper.Wrapper> prefWraperLazyProvider,
      Provider<GMApi> gmApiLazyProvider,
      Provider<LogManager> logManagerLazyProvider) {
    return new AccountHelper_Factory(
        encryptionKeyManagerLazyProvider,
        prefWraperLazyProvider,
        gmApiLazyProvider,
        logManagerLazyProvider);
  }

  public static AccountHelper newAccountHelper(
      Lazy<EncryptionKeyManager> encryptionKeyManagerLazy,
      Lazy<GMPreferenceHelper.Wrapper> prefWraperLazy,
      Lazy<GMApi> gmApiLazy,
      Lazy<LogManager> logManagerLazy) {
    // No wrapping here: the given Lazy handles are passed straight through, so their caching is
    // whatever the caller supplied.
    return new AccountHelper(
        encryptionKeyManagerLazy, prefWraperLazy, gmApiLazy, logManagerLazy);
  }
}
