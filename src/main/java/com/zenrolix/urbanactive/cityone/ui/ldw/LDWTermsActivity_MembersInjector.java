/*
 * Fills the four injected fields of an LDWTermsActivity from Dagger providers. The constructor, or
 * the static create factory, stores one provider per dependency. injectMembers then calls get on
 * each provider and passes the value to a static setter that assigns the field directly, so those
 * fields must be visible from this package. The static setters can also be called on their own to
 * set a single field.
 */
package com.zenrolix.urbanactive.cityone.ui.ldw;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LDWTermsActivity_MembersInjector implements MembersInjector<LDWTermsActivity> {
  private final Provider<GMApi> gmApiProvider;

  private final Provider<MyInfoManager> myInfoManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  /**
   * Keeps providers rather than resolved values, so each injectMembers call fetches from them
   * again.
   */
  public LDWTermsActivity_MembersInjector(Provider<GMApi> gmApiProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LogManager> logManagerProvider) {
    this.gmApiProvider = gmApiProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.logManagerProvider = logManagerProvider;
  }

  /**
   * Parameter order is gmApi, myInfoManager, environmentManager, logManager. The injector for
   * LDWTermsAgreementActivity uses a different order, so arguments must not be copied across
   * positionally.
   */
  public static MembersInjector<LDWTermsActivity> create(Provider<GMApi> gmApiProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LogManager> logManagerProvider) {
    return new LDWTermsActivity_MembersInjector(gmApiProvider, myInfoManagerProvider, environmentManagerProvider, logManagerProvider);
  }

  @Override
  public void injectMembers(LDWTermsActivity instance) {
    // Fields are set in this fixed order. If any get call throws, the fields after it stay unset.
    // Whether two activities receive the same instance depends on each provider's scope.
    injectGmApi(instance, gmApiProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
  }

  /**
   * Assigns without a null check, so passing null leaves gmApi null on the activity.
   */
  public static void injectGmApi(LDWTermsActivity instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }

  public static void injectMyInfoManager(LDWTermsActivity instance, MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }

  public static void injectEnvironmentManager(LDWTermsActivity instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectLogManager(LDWTermsActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }
}
