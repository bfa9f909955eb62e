/*
 * Lets dagger-android inject ReferralInviteDialogFragment. The binding method files this module's
 * subcomponent builder in the fragment injector map under the fragment class. An inject call for
 * that fragment then builds the subcomponent, which fills its @Inject members.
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

/**
 * This module is needed for Dagger injection for when dialog fragments are used.
 */
@Module(subcomponents = ReferralActivityModule_BindsReferralInviteDialogFragment
        .ReferralInviteDialogFragmentSubcomponent.class)
public abstract class ReferralActivityModule_BindsReferralInviteDialogFragment {

    /**
     * Holds only abstract declarations that Dagger reads, so no instance is ever made.
     */
    private ReferralActivityModule_BindsReferralInviteDialogFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(ReferralInviteDialogFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            ReferralInviteDialogFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ReferralInviteDialogFragmentSubcomponent
            extends AndroidInjector<ReferralInviteDialogFragment> {
        /**
         * create(fragment) seeds the instance and then builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReferralInviteDialogFragment> {
        }
    }
}
