/*
 * Dagger's field injector for SignUpGigTlcFragment, holding one Provider per injected dependency.
 * In injectMembers it fills the two fields inherited from SignUpFormFragment through that class's
 * injector, then the two fields declared in SignUpGigTlcFragment. Each injectMembers call asks
 * every provider for an instance, so the providers' scoping decides whether instances are shared.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpGigTlcFragment_MembersInjector implements MembersInjector<SignUpGigTlcFragment> {
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<EnvironmentManager> environmentManagerProvider;
  private final Provider<MyInfoManager> myInfoManagerProvider;
  private final Provider<GMApi> gmApiProvider;
  public SignUpGigTlcFragment_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<GMApi> gmApiProvider) {
    this.configManagerProvider = configManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.myInfoManagerProvider = myInfoManagerProvider;
    this.gmApiProvider = gmApiProvider;
  }
  /**
   * Builds the injector from the four providers, in the same order as the constructor.
   */
  public static MembersInjector<SignUpGigTlcFragment> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<MyInfoManager> myInfoManagerProvider,
      Provider<GMApi> gmApiProvider) {
    return new SignUpGigTlcFragment_MembersInjector(
        configManagerProvider, 
        environmentManagerProvider, 
        myInfoManagerProvider, 
        gmApiProvider);
  }
  @Override
  public void injectMembers(SignUpGigTlcFragment instance) {
    // Base-class fields are set first, through the static methods of SignUpFormFragment's
    // injector.
    SignUpFormFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    SignUpFormFragment_MembersInjector.injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectMyInfoManager(instance, myInfoManagerProvider.get());
    injectGmApi(instance, gmApiProvider.get());
  }
  /**
   * Writes the field directly, so myInfoManager and gmApi must stay non-private and in this
   * package.
   */
  public static void injectMyInfoManager(SignUpGigTlcFragment instance, MyInfoManager myInfoManager) {
    instance.myInfoManager = myInfoManager;
  }
  public static void injectGmApi(SignUpGigTlcFragment instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }
}
