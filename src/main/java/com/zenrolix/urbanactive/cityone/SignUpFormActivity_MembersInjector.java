/*
 * Fills the three injected fields of SignUpFormActivity: the fragment injector, CountryManager and
 * LogManager. The constructor and create only store one Provider per field, so no value is fetched
 * until injectMembers runs; the activity starts this through AndroidInjection.inject at the top of
 * onCreate.
 */
package com.zenrolix.urbanactive.cityone;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.managers.CountryManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpFormActivity_MembersInjector implements MembersInjector<SignUpFormActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<LogManager> logManagerProvider;

  public SignUpFormActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LogManager> logManagerProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.logManagerProvider = logManagerProvider;
  }

  public static MembersInjector<SignUpFormActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LogManager> logManagerProvider) {
    return new SignUpFormActivity_MembersInjector(dispatchingFragmentInjectorProvider, countryManagerProvider, logManagerProvider);
  }

  @Override
  public void injectMembers(SignUpFormActivity instance) {
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectCountryManager(instance, countryManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
  }

  // Each static method assigns exactly one field, which works because the activity's fields are
  // package-visible and this class is in the same package.
  public static void injectDispatchingFragmentInjector(SignUpFormActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }

  public static void injectCountryManager(SignUpFormActivity instance,
      CountryManager countryManager) {
    instance.countryManager = countryManager;
  }

  public static void injectLogManager(SignUpFormActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }
}
