/*
 * Registers injection for CarDetailsGigFragment by binding its subcomponent's Builder into the map
 * of AndroidInjector factories keyed by fragment class. A lookup for CarDetailsGigFragment.class
 * then finds this Builder.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CarDetailsFragmentModule_ContributeCarDetailsGigFragment.CarDetailsGigFragmentSubcomponent.class)
public abstract class CarDetailsFragmentModule_ContributeCarDetailsGigFragment {
  /**
   * Never instantiated; the class is used only for its annotations.
   */
  private CarDetailsFragmentModule_ContributeCarDetailsGigFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(CarDetailsGigFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CarDetailsGigFragmentSubcomponent.Builder builder);

  /**
   * Has no scope annotation, so this subcomponent keeps no single instances of its own, and a
   * binding it owns is built anew for each request.
   */
  @Subcomponent
  public interface CarDetailsGigFragmentSubcomponent extends AndroidInjector<CarDetailsGigFragment> {
    abstract class Builder extends AndroidInjector.Builder<CarDetailsGigFragment> {}
  }
}
