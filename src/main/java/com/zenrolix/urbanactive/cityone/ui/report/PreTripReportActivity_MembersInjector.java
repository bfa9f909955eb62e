/*
 * Fills the dependency fields of a PreTripReportActivity by assigning them directly, each value
 * taken from one of five Providers held since construction. injectMembers asks every provider for
 * a value on each call and assigns the results in a fixed order: fragment injector, log manager,
 * permission wrapper, view model factory, then font manager. The static inject methods each set a
 * single field, so a caller can assign one dependency without building the injector. Because the
 * fields are written directly, they must stay visible to this package in the activity.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PreTripReportActivity_MembersInjector implements MembersInjector<PreTripReportActivity> {
  /**
   * Supplies the injector the activity hands on to its fragments; it is read again on every
   * injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<PermissionHelper.Wrapper> permissionHelperWrapperProvider;

  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<FontManager> fontManagerProvider;

  /**
   * Only keeps the providers; no value is requested until injectMembers runs.
   */
  public PreTripReportActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LogManager> logManagerProvider,
      Provider<PermissionHelper.Wrapper> permissionHelperWrapperProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<FontManager> fontManagerProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.logManagerProvider = logManagerProvider;
    this.permissionHelperWrapperProvider = permissionHelperWrapperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fontManagerProvider = fontManagerProvider;
  }

  /**
   * Wraps the constructor, taking the providers in the same order.
   */
  public static MembersInjector<PreTripReportActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LogManager> logManagerProvider,
      Provider<PermissionHelper.Wrapper> permissionHelperWrapperProvider,
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<FontManager> fontManagerProvider) {
    return new PreTripReportActivity_MembersInjector(fragmentInjectorProvider, logManagerProvider, permissionHelperWrapperProvider, viewModelFactoryProvider, fontManagerProvider);
  }

  /**
   * A javax.inject Provider may return a new or a shared object on each get() depending on its
   * scope. Nothing is cached here, so injecting a second activity fetches all five values again.
   */
  @Override
  public void injectMembers(PreTripReportActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectPermissionHelperWrapper(instance, permissionHelperWrapperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFontManager(instance, fontManagerProvider.get());
  }

  public static void injectFragmentInjector(PreTripReportActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectLogManager(PreTripReportActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectPermissionHelperWrapper(PreTripReportActivity instance,
      PermissionHelper.Wrapper permissionHelperWrapper) {
    instance.permissionHelperWrapper = permissionHelperWrapper;
  }

  public static void injectViewModelFactory(PreTripReportActivity instance,
      MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFontManager(PreTripReportActivity instance, FontManager fontManager) {
    instance.fontManager = fontManager;
  }
}
