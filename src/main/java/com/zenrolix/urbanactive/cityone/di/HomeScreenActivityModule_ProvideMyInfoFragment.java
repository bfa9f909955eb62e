/*
 * Registers MyInfoFragment in the fragment-injector map. The map key is the fragment class, and
 * the value builds a subcomponent dedicated to injecting it.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeScreenActivityModule_ProvideMyInfoFragment
                .MyInfoFragmentSubcomponent.class
)
public abstract class HomeScreenActivityModule_ProvideMyInfoFragment {
    private HomeScreenActivityModule_ProvideMyInfoFragment() {}

    /**
     * Exposes the nested builder under the factory type that the injector map stores, keyed by
     * MyInfoFragment.class.
     */
    @Binds
    @IntoMap
    @FragmentKey(MyInfoFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            MyInfoFragmentSubcomponent.Builder builder);

    /**
     * Inherits the parent component's bindings, which are what supply the fragment's injected
     * fields.
     */
    @Subcomponent
    public interface MyInfoFragmentSubcomponent
            extends AndroidInjector<MyInfoFragment> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<MyInfoFragment> {}
    }
}
