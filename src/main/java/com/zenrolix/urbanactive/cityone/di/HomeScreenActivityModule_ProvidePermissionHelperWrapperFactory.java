/*
 * Supplies a PermissionHelper.Wrapper by taking a HomeScreenActivity from its provider and passing
 * it to HomeScreenActivityModule.providePermissionHelperWrapper. The call path is get(), then
 * provideInstance, then proxyProvidePermissionHelperWrapper. Nothing is cached here, so each get()
 * asks the activity provider again and calls the module method again.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeScreenActivityModule_ProvidePermissionHelperWrapperFactory implements Factory<PermissionHelper.Wrapper> {
  /**
   * Read on each get(), never at construction, so the activity only has to be available when a
   * wrapper is requested.
   */
  private final Provider<HomeScreenActivity> activityProvider;

  public HomeScreenActivityModule_ProvidePermissionHelperWrapperFactory(
      Provider<HomeScreenActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionHelper.Wrapper get() {
    return provideInstance(activityProvider);
  }

  public static PermissionHelper.Wrapper provideInstance(Provider<HomeScreenActivity> activityProvider) {
    return proxyProvidePermissionHelperWrapper(activityProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory wrapping the given provider.
   */
  public static HomeScreenActivityModule_ProvidePermissionHelperWrapperFactory create(
      Provider<HomeScreenActivity> activityProvider) {
    return new HomeScreenActivityModule_ProvidePermissionHelperWrapperFactory(activityProvider);
  }

  public static PermissionHelper.Wrapper proxyProvidePermissionHelperWrapper(HomeScreenActivity activity) {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of letting a null wrapper reach consumers.
    return Preconditions.checkNotNull(
        HomeScreenActivityModule.providePermissionHelperWrapper(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
