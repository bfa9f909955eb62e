/*
 * Supplies a PermissionHelper.Wrapper for PostTripReportActivity. get() takes the activity from
 * its provider and passes it to the module's static providePermissionHelperWrapper, which wraps it
 * in a new PermissionHelper.Wrapper.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivity;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostTripReportActivityModule_ProvidePermissionHelperWrapperFactory
    implements Factory<PermissionHelper.Wrapper> {
  /**
   * Resolved anew on each get(). The factory keeps no wrapper, so each call builds a new one
   * around the current activity.
   */
  private final Provider<PostTripReportActivity> activityProvider;

  public PostTripReportActivityModule_ProvidePermissionHelperWrapperFactory(
      Provider<PostTripReportActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionHelper.Wrapper get() {
    return provideInstance(activityProvider);
  }

  public static PermissionHelper.Wrapper provideInstance(
      Provider<PostTripReportActivity> activityProvider) {
    return proxyProvidePermissionHelperWrapper(activityProvider.get());
  }

  public static PostTripReportActivityModule_ProvidePermissionHelperWrapperFactory create(
      Provider<PostTripReportActivity> activityProvider) {
    return new PostTripReportActivityModule_ProvidePermissionHelperWrapperFactory(activityProvider);
  }

  public static PermissionHelper.Wrapper proxyProvidePermissionHelperWrapper(
      PostTripReportActivity activity) {
    // The module method always constructs a new object, so this check passes as written. It throws
    // NullPointerException only if that method is changed to return null.
    return Preconditions.checkNotNull(
        PostTripReportActivityModule.providePermissionHelperWrapper(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
