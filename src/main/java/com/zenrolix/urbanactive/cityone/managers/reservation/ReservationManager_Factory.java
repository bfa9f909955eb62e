/*
 * Builds ReservationManager instances from javax.inject Providers for Dagger. ConfigManager and
 * the preference wrapper are resolved when each instance is built, while the other five
 * dependencies, NotificationHelper among them, are passed as DoubleCheck.lazy wrappers that
 * resolve on first use. Static create and newReservationManager let callers skip the instance path
 * or supply values they have already resolved.
 */
package com.zenrolix.urbanactive.cityone.managers.reservation;

import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.updates.UpdateManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationManager_Factory implements Factory<ReservationManager> {
  /**
   * Each field holds the Provider passed to the constructor; none is called until get runs.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<GMPreferenceHelper.Wrapper> wrapperProvider;

  private final Provider<UpdateManager> updateManagerLazyProvider;

  private final Provider<GMApi> gmApiLazyProvider;

  private final Provider<LogManager> logManagerLazyProvider;

  private final Provider<EncryptionKeyManager> encryptionKeyManagerLazyProvider;

  private final Provider<NotificationHelper> notificationHelperLazyProvider;

  /**
   * Only stores the Providers, so nothing is resolved while the factory is being built.
   */
  public ReservationManager_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> wrapperProvider,
      Provider<UpdateManager> updateManagerLazyProvider, Provider<GMApi> gmApiLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<EncryptionKeyManager> encryptionKeyManagerLazyProvider,
      Provider<NotificationHelper> notificationHelperLazyProvider) {
    this.configManagerProvider = configManagerProvider;
    this.wrapperProvider = wrapperProvider;
    this.updateManagerLazyProvider = updateManagerLazyProvider;
    this.gmApiLazyProvider = gmApiLazyProvider;
    this.logManagerLazyProvider = logManagerLazyProvider;
    this.encryptionKeyManagerLazyProvider = encryptionKeyManagerLazyProvider;
    this.notificationHelperLazyProvider = notificationHelperLazyProvider;
  }

  /**
   * Each call builds a new ReservationManager and resolves the two eager Providers again.
   */
  @Override
  public ReservationManager get() {
    return provideInstance(
        configManagerProvider,
        wrapperProvider,
        updateManagerLazyProvider,
        gmApiLazyProvider,
        logManagerLazyProvider,
        encryptionKeyManagerLazyProvider,
        notificationHelperLazyProvider);
  }

  /**
   * ConfigManager and the wrapper come from get() right away. Each other Provider is wrapped in
   * DoubleCheck.lazy, whose Lazy calls the Provider on its first get and returns that same value
   * on every later get.
   */
  public static ReservationManager provideInstance(
      Provider<ConfigManager> configManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> wrapperProvider,
      Provider<UpdateManager> updateManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<EncryptionKeyManager> encryptionKeyManagerLazyProvider,
      Provider<NotificationHelper> notificationHelperLazyProvider) {
    return new ReservationManager(
        configManagerProvider.get(),
        wrapperProvider.get(),
        DoubleCheck.lazy(updateManagerLazyProvider),
        DoubleCheck.lazy(gmApiLazyProvider),
        DoubleCheck.lazy(logManagerLazyProvider),
        DoubleCheck.lazy(encryptionKeyManagerLazyProvider),
        DoubleCheck.lazy(notificationHelperLazyProvider));
  }

  /**
   * Static form of the constructor; it takes the same seven Providers in the same order.
   */
  public static ReservationManager_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> wrapperProvider,
      Provider<UpdateManager> updateManagerLazyProvider,
      Provider<GMApi> gmApiLazyProvider,
      Provider<LogManager> logManagerLazyProvider,
      Provider<EncryptionKeyManager> encryptionKeyManagerLazyProvider,
      Provider<NotificationHelper> notificationHelperLazyProvider) {
    return new ReservationManager_Factory(
        configManagerProvider,
        wrapperProvider,
        updateManagerLazyProvider,
        gmApiLazyProvider,
        logManagerLazyProvider,
        encryptionKeyManagerLazyProvider,
        notificationHelperLazyProvider);
  }

  /**
   * For callers that have already resolved the first two values and built their own Lazy wrappers;
   * it passes them straight to the constructor without wrapping.
   */
  public static ReservationManager newReservationManager(
      ConfigManager configManager,
      GMPreferenceHelper.Wrapper wrapper,
      Lazy<UpdateManager> updateManagerLazy,
      Lazy<GMApi> gmApiLazy,
      Lazy<LogManager> logManagerLazy,
      Lazy<EncryptionKeyManager> encryptionKeyManagerLazy,
      Lazy<NotificationHelper> notificationHelperLazy) {
    return new ReservationManager(
        configManager,
        wrapper,
        updateManagerLazy,
        gmApiLazy,
        logManagerLazy,
        encryptionKeyManagerLazy,
        notificationHelperLazy);
  }
}
