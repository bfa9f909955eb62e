/*
 * Declares the Dagger bindings for PostTripReportActivity: an activity-scoped
 * PermissionHelper.Wrapper around the activity, an activity-scoped MyInfoManager taken from its
 * static accessor, and an injector for PostTripReportFailureDialogFragment.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivity;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportFailureDialogFragment;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PostTripReportActivityModule {

  private static final String TAG = "PostTripReportActivityModule";

  @ActivityScope
  @Provides
  static PermissionHelper.Wrapper providePermissionHelperWrapper(final PostTripReportActivity activity) {
    return new PermissionHelper.Wrapper(activity);
  }

  @ActivityScope
  @Provides
  static MyInfoManager provideMyInfoManager() {
    return MyInfoManager.getInstance();
  }

  /**
   * Creates a fragment subcomponent under this activity's, so the dialog fragment can be injected
   * with these bindings.
   */
  @ContributesAndroidInjector
  abstract PostTripReportFailureDialogFragment providePostTripReportFailureDialogFragment();

}
