/*
 * Registers injection for PartialRebillDialogFragment. It installs a FragmentScope subcomponent
 * and binds that subcomponent's Builder into the map of AndroidInjector factories keyed by
 * fragment class. A lookup for PartialRebillDialogFragment.class resolves to this Builder.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.billing.PartialRebillDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BillingActivityModule_ContributePartialRebillDialogFragment.PartialRebillDialogFragmentSubcomponent.class)
public abstract class BillingActivityModule_ContributePartialRebillDialogFragment {
  /**
   * Private constructor; the module is abstract and used only for its bindings.
   */
  private BillingActivityModule_ContributePartialRebillDialogFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(PartialRebillDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PartialRebillDialogFragmentSubcomponent.Builder builder);

  /**
   * Injects one PartialRebillDialogFragment; FragmentScope bindings live as long as this
   * subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface PartialRebillDialogFragmentSubcomponent extends AndroidInjector<PartialRebillDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<PartialRebillDialogFragment> {}
  }
}
