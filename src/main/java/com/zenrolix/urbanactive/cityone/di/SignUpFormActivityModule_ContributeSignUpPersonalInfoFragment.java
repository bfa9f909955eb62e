/*
 * Makes SignUpPersonalInfoFragment injectable through dagger-android. Its factory entry in the
 * fragment injector map is this file's subcomponent builder. Each inject call for the fragment
 * builds a new subcomponent, seeded with that instance, to set its @Inject members.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is needed for Dagger injection for when fragments are used.
 */
@Module(subcomponents = SignUpFormActivityModule_ContributeSignUpPersonalInfoFragment
        .SignUpPersonalInfoFragmentSubcomponent.class)
public abstract class SignUpFormActivityModule_ContributeSignUpPersonalInfoFragment {

    private SignUpFormActivityModule_ContributeSignUpPersonalInfoFragment() {}

    /**
     * The map value is held as a Provider, so the builder is made only when injection happens.
     */
    @Binds
    @IntoMap
    @FragmentKey(SignUpPersonalInfoFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            SignUpPersonalInfoFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SignUpPersonalInfoFragmentSubcomponent
            extends AndroidInjector<SignUpPersonalInfoFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignUpPersonalInfoFragment> {}
    }
}
