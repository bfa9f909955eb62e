/*
 * Makes InvoiceListFragment injectable. A FragmentScope subcomponent is declared, and its Builder
 * is placed into the fragment-class-keyed map of AndroidInjector factories under
 * InvoiceListFragment.class.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BillingActivityModule_ContributeInvoiceListFragment.InvoiceListFragmentSubcomponent.class)
public abstract class BillingActivityModule_ContributeInvoiceListFragment {
  /**
   * Blocks instantiation; the class is read only for its annotations and abstract binding.
   */
  private BillingActivityModule_ContributeInvoiceListFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(InvoiceListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      InvoiceListFragmentSubcomponent.Builder builder);

  /**
   * Under FragmentScope, a scoped binding yields one instance per subcomponent, and a new
   * subcomponent is built for each injected fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface InvoiceListFragmentSubcomponent extends AndroidInjector<InvoiceListFragment> {
    abstract class Builder extends AndroidInjector.Builder<InvoiceListFragment> {}
  }
}
