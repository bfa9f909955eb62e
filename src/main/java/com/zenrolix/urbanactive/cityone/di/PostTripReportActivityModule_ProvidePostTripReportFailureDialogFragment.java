/*
 * Registers PostTripReportFailureDialogFragment with dagger.android through a subcomponent that
 * injects the fragment and a map binding from the fragment class to that subcomponent's builder.
 * When the fragment asks to be injected, the lookup by its class finds this builder, which creates
 * the subcomponent and injects the fragment.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportFailureDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment.PostTripReportFailureDialogFragmentSubcomponent.class)
public abstract class PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment {
  /**
   * Private so the module is never instantiated, since it holds only abstract bindings.
   */
  private PostTripReportActivityModule_ProvidePostTripReportFailureDialogFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(PostTripReportFailureDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PostTripReportFailureDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PostTripReportFailureDialogFragmentSubcomponent extends AndroidInjector<PostTripReportFailureDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PostTripReportFailureDialogFragment> {}
  }
}
