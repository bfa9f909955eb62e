/*
 * Wires SignUpDriverLicenseFragment into dagger-android. The builder of a per-fragment
 * subcomponent is bound as the map value under that fragment class. An inject call for the
 * fragment looks it up, seeds the fragment, builds the subcomponent and injects the members.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is needed for Dagger injection for when fragments are used.
 */
@Module(subcomponents = SignUpFormActivityModule_ContributeSignUpDriverLicenseFragment
        .SignUpDriverLicenseFragmentSubcomponent.class)
public abstract class SignUpFormActivityModule_ContributeSignUpDriverLicenseFragment {

    private SignUpFormActivityModule_ContributeSignUpDriverLicenseFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(SignUpDriverLicenseFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            SignUpDriverLicenseFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SignUpDriverLicenseFragmentSubcomponent
            extends AndroidInjector<SignUpDriverLicenseFragment> {
        /**
         * The seeded fragment becomes a binding inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignUpDriverLicenseFragment> {}
    }
}
