/*
 * Makes CarDetailsMavenFragment injectable by putting its subcomponent's Builder into the
 * AndroidInjector factory map under CarDetailsMavenFragment.class. That is the key used when this
 * fragment is injected.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsMavenFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CarDetailsFragmentModule_ContributeCarDetailsMavenFragment.CarDetailsMavenFragmentSubcomponent.class)
public abstract class CarDetailsFragmentModule_ContributeCarDetailsMavenFragment {
  /**
   * Private constructor; the module exists only as declarations.
   */
  private CarDetailsFragmentModule_ContributeCarDetailsMavenFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(CarDetailsMavenFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CarDetailsMavenFragmentSubcomponent.Builder builder);

  /**
   * Unscoped, so no object is cached inside the subcomponent; it injects a single
   * CarDetailsMavenFragment.
   */
  @Subcomponent
  public interface CarDetailsMavenFragmentSubcomponent extends AndroidInjector<CarDetailsMavenFragment> {
    abstract class Builder extends AndroidInjector.Builder<CarDetailsMavenFragment> {}
  }
}
