/*
 * Supplies a SignInUpActivity with its seven dependencies, each taken from its own Provider. The
 * constructor or create() only stores the providers, and nothing is resolved until injectMembers
 * runs. injectMembers then calls get() on each provider and hands the result to a matching static
 * setter, which writes straight into a field of the activity. Because the setters are static and
 * public, a caller can also set a single field on its own without building the injector.
 */
package com.zenrolix.urbanactive.cityone;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * The seven providers are fixed at construction. Each call to injectMembers asks every provider
 * again, so whether two activities share an instance depends only on what the provider returns,
 * not on this class.
 */
public final class SignInUpActivity_MembersInjector implements MembersInjector<SignInUpActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<GMApi> gmApiProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider;

  /**
   * Stores the providers as given, with no null check and without calling any of them, so a
   * provider that fails only shows up later inside injectMembers.
   */
  public SignInUpActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<GMApi> gmApiProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.configManagerProvider = configManagerProvider;
    this.logManagerProvider = logManagerProvider;
    this.gmApiProvider = gmApiProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.gmPreferenceHelperWrapperProvider = gmPreferenceHelperWrapperProvider;
  }

  /**
   * Static factory that gives the same result as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<SignInUpActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<LogManager> logManagerProvider,
      Provider<GMApi> gmApiProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider) {
    return new SignInUpActivity_MembersInjector(dispatchingFragmentInjectorProvider, configManagerProvider, logManagerProvider, gmApiProvider, accountHelperProvider, environmentManagerProvider, gmPreferenceHelperWrapperProvider);
  }

  /**
   * Resolves and assigns in field declaration order, from the fragment injector down to the
   * preference wrapper. If one get() throws, the fields after it are left unset, and the ones
   * before it have already been written.
   */
  @Override
  public void injectMembers(SignInUpActivity instance) {
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectGmApi(instance, gmApiProvider.get());
    injectAccountHelper(instance, accountHelperProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectGmPreferenceHelperWrapper(instance, gmPreferenceHelperWrapperProvider.get());
  }

  /**
   * The setters assign the activity's fields directly, so those fields must stay visible within
   * this package and must not be private or final.
   */
  public static void injectDispatchingFragmentInjector(SignInUpActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }

  public static void injectConfigManager(SignInUpActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectLogManager(SignInUpActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectGmApi(SignInUpActivity instance, GMApi gmApi) {
    instance.gmApi = gmApi;
  }

  public static void injectAccountHelper(SignInUpActivity instance, AccountHelper accountHelper) {
    instance.accountHelper = accountHelper;
  }

  public static void injectEnvironmentManager(SignInUpActivity instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectGmPreferenceHelperWrapper(SignInUpActivity instance,
      GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper) {
    instance.gmPreferenceHelperWrapper = gmPreferenceHelperWrapper;
  }
}
