/*
 * Provides the dagger-android injector for SignUpGigTlcFragment by pairing a fragment subcomponent
 * with a map binding from the fragment class to that subcomponent's builder. Injection fetches the
 * builder by class, hands it the fragment and builds.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is needed for Dagger injection for when fragments are used.
 */
@Module(subcomponents = SignUpFormActivityModule_ContributeSignUpGigTlcFragment
        .SignUpGigTlcFragmentSubcomponent.class)
public abstract class SignUpFormActivityModule_ContributeSignUpGigTlcFragment {

    /**
     * Private, so the abstract module is never created; Dagger reads only its annotations.
     */
    private SignUpFormActivityModule_ContributeSignUpGigTlcFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(SignUpGigTlcFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            SignUpGigTlcFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SignUpGigTlcFragmentSubcomponent
            extends AndroidInjector<SignUpGigTlcFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignUpGigTlcFragment> {}
    }
}
