/*
 * Registers injection for CurrentTripFragment. Its subcomponent's Builder is bound into the map of
 * AndroidInjector factories keyed by fragment class, so injecting a CurrentTripFragment uses this
 * Builder to create a subcomponent for that one fragment.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.fragments.home.CurrentTripFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeScreenActivityModule_ProvideCurrentTripFragment.CurrentTripFragmentSubcomponent.class)
public abstract class HomeScreenActivityModule_ProvideCurrentTripFragment {
  /**
   * Never instantiated; only the annotations and the abstract binding matter.
   */
  private HomeScreenActivityModule_ProvideCurrentTripFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(CurrentTripFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CurrentTripFragmentSubcomponent.Builder builder);

  /**
   * Carries no scope annotation, so nothing is cached within one CurrentTripFragment's injection.
   */
  @Subcomponent
  public interface CurrentTripFragmentSubcomponent extends AndroidInjector<CurrentTripFragment> {
    /**
     * Marks this class as the builder Dagger uses to create the subcomponent, with the fragment as
     * its seed instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CurrentTripFragment> {}
  }
}
