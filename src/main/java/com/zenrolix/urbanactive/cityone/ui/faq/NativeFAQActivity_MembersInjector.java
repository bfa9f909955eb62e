/*
 * Sets the three injectable fields of NativeFAQActivity for Dagger: view-model factory, log
 * manager and fragment injector. injectMembers takes one value from each Provider and passes it to
 * a static method, which assigns the activity's package-private field. The static methods can also
 * set a single field directly, without asking any Provider.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NativeFAQActivity_MembersInjector implements MembersInjector<NativeFAQActivity> {
  private final Provider<MavenViewModelFactory> viewModelFactoryProvider;

  private final Provider<LogManager> logManagerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  public NativeFAQActivity_MembersInjector(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<LogManager> logManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logManagerProvider = logManagerProvider;
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
  }

  public static MembersInjector<NativeFAQActivity> create(
      Provider<MavenViewModelFactory> viewModelFactoryProvider,
      Provider<LogManager> logManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
    return new NativeFAQActivity_MembersInjector(
        viewModelFactoryProvider, logManagerProvider, dispatchingFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(NativeFAQActivity instance) {
    // The three assignments are independent; their order only decides which Provider is asked
    // first, which matters only if a Provider throws partway and leaves the later fields unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogManager(instance, logManagerProvider.get());
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
  }

  public static void injectViewModelFactory(
      NativeFAQActivity instance, MavenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLogManager(NativeFAQActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }

  public static void injectDispatchingFragmentInjector(
      NativeFAQActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    // Must be set before any fragment of the activity is injected, because the activity's
    // supportFragmentInjector returns this field as it is.
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }
}
