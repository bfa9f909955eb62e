/*
 * Registers PreTripReportFailureDialogFragment with dagger.android through a subcomponent that
 * injects the fragment and a map binding from the fragment class to that subcomponent's builder.
 * When the fragment asks to be injected, the lookup by its class finds this builder, which creates
 * the subcomponent and injects the fragment.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportFailureDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment.PreTripReportFailureDialogFragmentSubcomponent.class)
public abstract class PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment {
  /**
   * Private so the module is never instantiated, since it holds only abstract bindings.
   */
  private PreTripReportActivityModule_ProvidePreTripReportFailureDialogFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(PreTripReportFailureDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PreTripReportFailureDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PreTripReportFailureDialogFragmentSubcomponent extends AndroidInjector<PreTripReportFailureDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreTripReportFailureDialogFragment> {}
  }
}
