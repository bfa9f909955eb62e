/*
 * Declares the five sign-up fragments that dagger-android may inject. For each method, Dagger
 * creates a fragment subcomponent and adds its factory to the fragment injector map, keyed by the
 * method's return type.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragment;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * This module is needed for Dagger injection for when fragments are used.
 */
@Module
abstract class SignUpFormActivityModule {
    /**
     * These methods are never called; each only names a fragment type to inject.
     */
    @ContributesAndroidInjector
    abstract SignUpGigTlcFragment contributeSignUpGigTlcFragment();

    @ContributesAndroidInjector
    abstract SignUpAddressFragment contributeSignUpAddressFragment();

    @ContributesAndroidInjector
    abstract SignUpDriverLicenseFragment contributeSignUpDriverLicenseFragment();

    @ContributesAndroidInjector
    abstract SignUpPersonalInfoFragment contributeSignUpPersonalInfoFragment();

    /**
     * Plays the same role as the others; the method name has no effect on the key.
     */
    @ContributesAndroidInjector
    abstract SignUpCreditCardFragment provideSignUpCreditCardFragment();
}
