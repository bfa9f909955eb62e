/*
 * Assigns the five injected fields of PostTripReportActivity. injectMembers pulls one value from
 * each stored provider and passes it to a matching static setter, which writes straight into the
 * activity's field, so those fields cannot be private. The static setters can also be called on
 * their own with a value already in hand. Injection happens once per activity instance, and
 * whether two activities share objects depends only on how each provider is scoped.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostTripReportActivity_MembersInjector implements MembersInjector<PostTripReportActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<PermissionHelper.Wrapper> permissionHelperWrapperProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public PostTripReportActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LogManager> logManagerProvider,
      Provider<PermissionHelper.Wrapper> permissionHelperWrapperProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.logManagerProvider = logManagerProvider;
    this.permissionHelperWrapperProvider = permissionHelperWrapperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Returns the same injector the constructor builds, typed as the MembersInjector interface.
   */
  public static MembersInjector<PostTripReportActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LogManager> logManagerProvider,
      Provider<PermissionHelper.Wrapper> permissionHelperWrapperProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new PostTripReportActivity_MembersInjector(fragmentInjectorProvider, logManagerProvider, permissionHelperWrapperProvider, viewModelFactoryProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(PostTripReportActivity instance) {
    // Every get() runs here at injection time, so a provider that throws stops the sequence, and
    // only the fields set before it stay assigned.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectPermissionHelperWrapper(instance, permissionHelperWrapperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectFragmentInjector(PostTripReportActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // Each setter writes the value directly with no null check, so whatever the provider returned,
    // null included, is stored.
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectLogManager(PostTripReportActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectPermissionHelperWrapper(PostTripReportActivity instance,
      PermissionHelper.Wrapper permissionHelperWrapper) {
    instance.permissionHelperWrapper = permissionHelperWrapper;
  }

  public static void injectViewModelFactory(PostTripReportActivity instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConfigManager(PostTripReportActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
