/*
 * Registers SignUpCreditCardFragment with dagger-android. It declares a subcomponent for that
 * fragment and binds the subcomponent's builder into the map that a dispatching injector searches
 * by fragment class when the fragment requests injection.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is needed for Dagger injection for when fragments are used.
 */
@Module(subcomponents = SignUpFormActivityModule_ProvideSignUpCreditCardFragment
        .SignUpCreditCardFragmentSubcomponent.class)
public abstract class SignUpFormActivityModule_ProvideSignUpCreditCardFragment {

    private SignUpFormActivityModule_ProvideSignUpCreditCardFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(SignUpCreditCardFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            SignUpCreditCardFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SignUpCreditCardFragmentSubcomponent
            extends AndroidInjector<SignUpCreditCardFragment> {
        /**
         * Inherits create(instance), which seeds the fragment and builds the subcomponent in one
         * call.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignUpCreditCardFragment> {}
    }
}
