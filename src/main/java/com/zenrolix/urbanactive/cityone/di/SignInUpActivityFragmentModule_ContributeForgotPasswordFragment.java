/*
 * Registers ForgotPasswordFragment for dagger-android member injection. It declares a subcomponent
 * for one fragment instance and binds that subcomponent's builder into the fragment injector map,
 * where an inject call on the fragment finds it by class.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is needed for Dagger injection for when fragments are used.
 */
@Module(subcomponents = SignInUpActivityFragmentModule_ContributeForgotPasswordFragment
        .ForgotPasswordFragmentSubcomponent.class)
public abstract class SignInUpActivityFragmentModule_ContributeForgotPasswordFragment {

    private SignInUpActivityFragmentModule_ContributeForgotPasswordFragment() {}

    /**
     * The map key is the fragment's runtime class; a second entry with the same key in one
     * component fails the build.
     */
    @Binds
    @IntoMap
    @FragmentKey(ForgotPasswordFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            ForgotPasswordFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ForgotPasswordFragmentSubcomponent
            extends AndroidInjector<ForgotPasswordFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ForgotPasswordFragment> {}
    }
}
