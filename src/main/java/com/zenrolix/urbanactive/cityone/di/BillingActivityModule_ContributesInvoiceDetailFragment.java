/*
 * Registers injection for InvoiceDetailFragment. The module installs a FragmentScope subcomponent
 * and puts its Builder into the fragment-class-keyed map of AndroidInjector factories, so
 * injecting an InvoiceDetailFragment goes through this Builder.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BillingActivityModule_ContributesInvoiceDetailFragment.InvoiceDetailFragmentSubcomponent.class)
public abstract class BillingActivityModule_ContributesInvoiceDetailFragment {
  /**
   * Prevents instantiation; the module is read only as declarations.
   */
  private BillingActivityModule_ContributesInvoiceDetailFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(InvoiceDetailFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      InvoiceDetailFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope bindings resolved here are kept for the life of this one fragment's
   * subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface InvoiceDetailFragmentSubcomponent extends AndroidInjector<InvoiceDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<InvoiceDetailFragment> {}
  }
}
