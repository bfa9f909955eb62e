/*
 * Supplies dagger-android with an injector for SignUpAddressFragment. The @Binds method stores
 * this file's subcomponent builder in the fragment-class map. Injecting that fragment seeds the
 * builder with the instance and builds a subcomponent that sets its fields.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is needed for Dagger injection for when fragments are used.
 */
@Module(subcomponents = SignUpFormActivityModule_ContributeSignUpAddressFragment
        .SignUpAddressFragmentSubcomponent.class)
public abstract class SignUpFormActivityModule_ContributeSignUpAddressFragment {

    private SignUpFormActivityModule_ContributeSignUpAddressFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(SignUpAddressFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            SignUpAddressFragmentSubcomponent.Builder builder);

    /**
     * This is a child of the component that installs the module, so the fragment can receive that
     * parent's bindings.
     */
    @Subcomponent
    public interface SignUpAddressFragmentSubcomponent
            extends AndroidInjector<SignUpAddressFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignUpAddressFragment> {}
    }
}
