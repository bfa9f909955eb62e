/*
 * Implements Dagger's MembersInjector for ReferralActivity. It keeps a provider of the
 * fragment-dispatching injector, and injectMembers takes one value from the provider and writes it
 * into the activity's field. create is a static factory that does the same as the constructor.
 */
package com.zenrolix.urbanactive.cityone;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferralActivity_MembersInjector implements MembersInjector<ReferralActivity> {
  // The provider is queried on every injectMembers call, not once at construction.
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  public ReferralActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
  }

  public static MembersInjector<ReferralActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
    return new ReferralActivity_MembersInjector(dispatchingFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ReferralActivity instance) {
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
  }

  // This assigns the field directly, which works only because the field is non-private and this
  // class is in ReferralActivity's package.
  public static void injectDispatchingFragmentInjector(ReferralActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }
}
