/*
 * Sets the @Inject fields of SplashScreenActivity for Dagger. It holds one Provider per field and,
 * in injectMembers, takes a value from each provider and assigns it to the matching field. The
 * static inject methods each write one field directly, which works because the target fields are
 * package-private and this class is in the same package. injectMembers calls each provider on
 * every injection, so whether instances are shared between activities depends on the scope behind
 * each Provider.
 */
package com.zenrolix.urbanactive.cityone;

import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  /**
   * Providers are kept rather than values, so each injection gets whatever its provider supplies
   * at that moment.
   */
  private final Provider<LogManager> logManagerProvider;

  private final Provider<GMPreferenceHelper.Wrapper> gmPreferenceWrapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<GMApi> gmApiProvider;

  private final Provider<EncryptionKeyManager> encryptionKeyManagerProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  /**
   * Stores the nine providers as given; nothing is fetched until injectMembers runs.
   */
  public SplashScreenActivity_MembersInjector(
      Provider<LogManager> logManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceWrapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<GMApi> gmApiProvider,
      Provider<EncryptionKeyManager> encryptionKeyManagerProvider,
      Provider<ReservationManager> reservationManagerProvider) {
    this.logManagerProvider = logManagerProvider;
    this.gmPreferenceWrapperProvider = gmPreferenceWrapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.gmApiProvider = gmApiProvider;
    this.encryptionKeyManagerProvider = encryptionKeyManagerProvider;
    this.reservationManagerProvider = reservationManagerProvider;
  }

  /**
   * Static factory that returns the same injector the constructor builds, typed as
   * MembersInjector.
   */
  public static MembersInjector<SplashScreenActivity> create(
      Provider<LogManager> logManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceWrapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<GMApi> gmApiProvider,
      Provider<EncryptionKeyManager> encryptionKeyManagerProvider,
      Provider<ReservationManager> reservationManagerProvider) {
    return new SplashScreenActivity_MembersInjector(logManagerProvider, gmPreferenceWrapperProvider, analyticsManagerProvider, environmentManagerProvider, configManagerProvider, accountHelperProvider, gmApiProvider, encryptionKeyManagerProvider, reservationManagerProvider);
  }

  /**
   * Fills all nine fields in the activity's declaration order. Calling it again on the same
   * activity overwrites every field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(SplashScreenActivity instance) {
    injectLogManager(instance, logManagerProvider.get());
    injectGmPreferenceWrapper(instance, gmPreferenceWrapperProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectAccountHelper(instance, accountHelperProvider.get());
    injectGmApi(instance, gmApiProvider.get());
    injectEncryptionKeyManager(instance, encryptionKeyManagerProvider.get());
    injectReservationManager(instance, reservationManagerProvider.get());
  }

  /**
   * Each static injector writes one field without checks, so code in this package can set a single
   * dependency without going through the providers.
   */
  public static void injectLogManager(SplashScreenActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectGmPreferenceWrapper(SplashScreenActivity instance,
      GMPreferenceHelper.Wrapper gmPreferenceWrapper) {
    instance.gmPreferenceWrapper = gmPreferenceWrapper;
  }

  public static void injectAnalyticsManager(SplashScreenActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectEnvironmentManager(SplashScreenActivity instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectConfigManager(SplashScreenActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectAccountHelper(SplashScreenActivity instance,
      AccountHelper accountHelper) {
    instance.accountHelper = accountHelper;
  }

  public static void injectGmApi(SplashScreenActivity instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }

  public static void injectEncryptionKeyManager(SplashScreenActivity instance,
      EncryptionKeyManager encryptionKeyManager) {
    instance.encryptionKeyManager = encryptionKeyManager;
  }

  public static void injectReservationManager(SplashScreenActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }
}
