/*
 * Registers how FindACarFragment gets injected: a map entry keyed by that fragment class points to
 * a builder for a subcomponent whose only job is to fill that fragment's injected members.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeScreenActivityModule_ProvideFindACarFragment
                .FindACarFragmentSubcomponent.class
)
public abstract class HomeScreenActivityModule_ProvideFindACarFragment {
    private HomeScreenActivityModule_ProvideFindACarFragment() {}

    /**
     * Adds the builder to the multibound fragment-injector map as an injector factory. A second
     * entry with the same class key would make the graph fail to build.
     */
    @Binds
    @IntoMap
    @FragmentKey(FindACarFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            FindACarFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface FindACarFragmentSubcomponent
            extends AndroidInjector<FindACarFragment> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<FindACarFragment> {}
    }
}
