package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * This module is needed for Dagger injection of the sign-in fragments.
 */
@Module
abstract class SignInUpActivityFragmentModule {
    /**
     * Gives ForgotPasswordFragment its own injector subcomponent; without it, that fragment cannot
     * be injected.
     */
    @ContributesAndroidInjector
    abstract ForgotPasswordFragment contributeForgotPasswordFragment();
}
