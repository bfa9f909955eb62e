/*
 * Dagger members injector for CarDetailsActivity. It keeps one provider per injected field, and
 * injectMembers pulls a value from each provider and assigns it straight into the activity's
 * fields. The static create factory builds an instance. The static per-field methods can also be
 * called on their own to set a single field.
 */
package com.zenrolix.urbanactive.cityone;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CarDetailsActivity_MembersInjector implements MembersInjector<CarDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingFragmentInjectorProvider;

  private final Provider<LogManager> logManagerProvider;

  public CarDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<LogManager> logManagerProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.logManagerProvider = logManagerProvider;
  }

  public static MembersInjector<CarDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<LogManager> logManagerProvider) {
    return new CarDetailsActivity_MembersInjector(
        dispatchingFragmentInjectorProvider, logManagerProvider);
  }

  @Override
  public void injectMembers(CarDetailsActivity instance) {
    // get is called on every injection, so whether activities share one instance depends on how
    // each provider is scoped.
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectLogManager(instance, logManagerProvider.get());
  }

  public static void injectDispatchingFragmentInjector(
      CarDetailsActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    // Direct field assignment, which needs the activity's fields to be non-private.
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }

  public static void injectLogManager(CarDetailsActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }
}
