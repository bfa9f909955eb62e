/*
 * Injects the single GMPreferenceHelper.Wrapper field of HomeScreenActivity.SurveyDialogFragment,
 * a type nested in the activity. injectMembers fetches the wrapper from the stored Provider at
 * injection time and passes it to a static setter that assigns the field directly.
 */
package com.zenrolix.urbanactive.cityone.ui.home;

import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeScreenActivity_SurveyDialogFragment_MembersInjector
    implements MembersInjector<HomeScreenActivity.SurveyDialogFragment> {
  private final Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider;

  public HomeScreenActivity_SurveyDialogFragment_MembersInjector(
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider) {
    this.gmPreferenceHelperWrapperProvider = gmPreferenceHelperWrapperProvider;
  }

  public static MembersInjector<HomeScreenActivity.SurveyDialogFragment> create(
      Provider<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperProvider) {
    return new HomeScreenActivity_SurveyDialogFragment_MembersInjector(
        gmPreferenceHelperWrapperProvider);
  }

  @Override
  public void injectMembers(HomeScreenActivity.SurveyDialogFragment instance) {
    // The Provider is called once per injection, so injecting two fragment instances calls it
    // twice.
    injectGmPreferenceHelperWrapper(instance, gmPreferenceHelperWrapperProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the fragment's field null.
   */
  public static void injectGmPreferenceHelperWrapper(
      HomeScreenActivity.SurveyDialogFragment instance,
      GMPreferenceHelper.Wrapper gmPreferenceHelperWrapper) {
    instance.gmPreferenceHelperWrapper = gmPreferenceHelperWrapper;
  }
}
