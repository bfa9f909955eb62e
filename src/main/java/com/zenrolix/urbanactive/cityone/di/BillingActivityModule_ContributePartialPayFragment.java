/*
 * Wires PartialPayFragment into fragment injection. Its FragmentScope subcomponent's Builder is
 * bound into the AndroidInjector factory map under the key PartialPayFragment.class, so injecting
 * that fragment finds and uses this Builder.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.billing.PartialPayFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BillingActivityModule_ContributePartialPayFragment.PartialPayFragmentSubcomponent.class)
public abstract class BillingActivityModule_ContributePartialPayFragment {
  /**
   * No instances are created; the module exists only as declarations.
   */
  private BillingActivityModule_ContributePartialPayFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(PartialPayFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PartialPayFragmentSubcomponent.Builder builder);

  /**
   * Scoped bindings inside are shared only within one PartialPayFragment's injection graph.
   */
  @FragmentScope
  @Subcomponent
  public interface PartialPayFragmentSubcomponent extends AndroidInjector<PartialPayFragment> {
    abstract class Builder extends AndroidInjector.Builder<PartialPayFragment> {}
  }
}
