/*
 * Fills the four injected fields of an LDWTermsAgreementActivity from Dagger providers. The
 * constructor, or the create factory, keeps one provider per dependency. injectMembers fetches a
 * value from each provider and assigns it through static setters that write the fields directly,
 * so those fields must be visible from this package.
 */
package com.zenrolix.urbanactive.cityone.ui.ldw;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LDWTermsAgreementActivity_MembersInjector implements MembersInjector<LDWTermsAgreementActivity> {
  private final Provider<GMApi> gmApiProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  /**
   * Parameter order here is gmApi, environmentManager, myInfoManager, logManager, unlike the
   * LDWTermsActivity injector. Callers must match this order.
   */
  public LDWTermsAgreementActivity_MembersInjector(Provider<GMApi> gmApiProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider, Provider<LogManager> logManagerProvider) {
    this.gmApiProvider = gmApiProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.logManagerProvider = logManagerProvider;
  }

  public static MembersInjector<LDWTermsAgreementActivity> create(Provider<GMApi> gmApiProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider, Provider<LogManager> logManagerProvider) {
    return new LDWTermsAgreementActivity_MembersInjector(gmApiProvider, environmentManagerProvider, myInfoManagerProvider, logManagerProvider);
  }

  @Override
  public void injectMembers(LDWTermsAgreementActivity instance) {
    // Values are fetched and assigned in this order. An exception from a later get leaves the
    // fields before it already set and the fields after it unset.
    injectGmApi(instance, gmApiProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
  }

  /**
   * Plain assignment with no null check. Each static setter can be called on its own to set only
   * its field.
   */
  public static void injectGmApi(LDWTermsAgreementActivity instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }

  public static void injectEnvironmentManager(LDWTermsAgreementActivity instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectMyInfoManager(LDWTermsAgreementActivity instance,
      MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectLogManager(LDWTermsAgreementActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }
}
