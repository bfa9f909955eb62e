/*
 * Supplies a NotificationHelper from AppModule.provideNotificationHelper, which needs no
 * arguments, so the factory has no fields and a single instance is enough.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.managers.reservation.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNotificationHelperFactory implements Factory<NotificationHelper> {
  /**
   * Returned by every create call; it is safe to share because get reads no instance state.
   */
  private static final AppModule_ProvideNotificationHelperFactory INSTANCE = new AppModule_ProvideNotificationHelperFactory();

  @Override
  public NotificationHelper get() {
    return provideInstance();
  }

  public static NotificationHelper provideInstance() {
    return proxyProvideNotificationHelper();
  }

  public static AppModule_ProvideNotificationHelperFactory create() {
    return INSTANCE;
  }

  public static NotificationHelper proxyProvideNotificationHelper() {
    // Every get reaches AppModule anew, so whether callers share one helper depends on AppModule;
    // a null result throws NullPointerException.
    return Preconditions.checkNotNull(AppModule.provideNotificationHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
