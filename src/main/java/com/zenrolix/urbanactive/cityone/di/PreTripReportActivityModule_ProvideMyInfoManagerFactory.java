/*
 * Supplies MyInfoManager for PreTripReportActivity by calling the module's static
 * provideMyInfoManager, which returns MyInfoManager.getInstance(), and rejecting a null result.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreTripReportActivityModule_ProvideMyInfoManagerFactory
    implements Factory<MyInfoManager> {
  /**
   * The factory holds no state, so one shared instance serves every caller, and create() returns
   * it.
   */
  private static final PreTripReportActivityModule_ProvideMyInfoManagerFactory INSTANCE =
      new PreTripReportActivityModule_ProvideMyInfoManagerFactory();

  @Override
  public MyInfoManager get() {
    return provideInstance();
  }

  public static MyInfoManager provideInstance() {
    return proxyProvideMyInfoManager();
  }

  public static PreTripReportActivityModule_ProvideMyInfoManagerFactory create() {
    return INSTANCE;
  }

  public static MyInfoManager proxyProvideMyInfoManager() {
    // A null from getInstance() surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(
        PreTripReportActivityModule.provideMyInfoManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
