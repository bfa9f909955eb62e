/*
 * Registers ReferralInviteDialogFragment with dagger.android by binding its subcomponent builder
 * into the fragment injector map under the fragment's class. Injecting that fragment looks up the
 * class key, gets this builder, and uses the new subcomponent to do the injection.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.fragments.dialog.ReferralInviteDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PromoListActivityModule_BindsReferralInviteDialogFragment.ReferralInviteDialogFragmentSubcomponent.class)
public abstract class PromoListActivityModule_BindsReferralInviteDialogFragment {
  private PromoListActivityModule_BindsReferralInviteDialogFragment() {}

  /**
   * No body is needed. The Builder can serve as the map value because it extends
   * AndroidInjector.Builder, which implements AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(ReferralInviteDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ReferralInviteDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ReferralInviteDialogFragmentSubcomponent extends AndroidInjector<ReferralInviteDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReferralInviteDialogFragment> {}
  }
}
