/*
 * Makes ReBillDialogFragment injectable. A FragmentScope subcomponent is declared, and its Builder
 * is bound into the AndroidInjector factory map under ReBillDialogFragment.class, which is the key
 * looked up when that fragment is injected.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.billing.ReBillDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BillingActivityModule_ContributeRebillDialogFragment.ReBillDialogFragmentSubcomponent.class)
public abstract class BillingActivityModule_ContributeRebillDialogFragment {
  /**
   * Never instantiated; only the annotations and the abstract binding are used.
   */
  private BillingActivityModule_ContributeRebillDialogFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ReBillDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ReBillDialogFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope bindings here yield one instance per injected ReBillDialogFragment.
   */
  @FragmentScope
  @Subcomponent
  public interface ReBillDialogFragmentSubcomponent extends AndroidInjector<ReBillDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<ReBillDialogFragment> {}
  }
}
