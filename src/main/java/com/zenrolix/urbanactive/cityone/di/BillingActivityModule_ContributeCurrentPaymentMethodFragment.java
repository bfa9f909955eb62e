/*
 * Registers how CurrentPaymentMethodFragment is injected. The module installs a FragmentScope
 * subcomponent and binds its Builder into the map of AndroidInjector factories keyed by fragment
 * class. A lookup for CurrentPaymentMethodFragment.class therefore finds this Builder, which
 * creates a subcomponent that injects that fragment.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.payment.CurrentPaymentMethodFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BillingActivityModule_ContributeCurrentPaymentMethodFragment.CurrentPaymentMethodFragmentSubcomponent.class)
public abstract class BillingActivityModule_ContributeCurrentPaymentMethodFragment {
  /**
   * Private because the class only serves as a module description and is never instantiated.
   */
  private BillingActivityModule_ContributeCurrentPaymentMethodFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(CurrentPaymentMethodFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CurrentPaymentMethodFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface CurrentPaymentMethodFragmentSubcomponent extends AndroidInjector<CurrentPaymentMethodFragment> {
    /**
     * Takes the fragment being injected as the seed instance of the subcomponent.
     */
    abstract class Builder extends AndroidInjector.Builder<CurrentPaymentMethodFragment> {}
  }
}
