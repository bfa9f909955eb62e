/*
 * Registers TripsFragment in the fragment-injector map. The entry's builder creates a one-fragment
 * subcomponent every time this fragment is injected.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeScreenActivityModule_ProvideTripsFragment
                .TripsFragmentSubcomponent.class
)
public abstract class HomeScreenActivityModule_ProvideTripsFragment {
    private HomeScreenActivityModule_ProvideTripsFragment() {}

    /**
     * Keyed by TripsFragment.class, which is a separate key from MyTripsFragment.class, so both
     * entries can sit in the same map.
     */
    @Binds
    @IntoMap
    @FragmentKey(TripsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            TripsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface TripsFragmentSubcomponent
            extends AndroidInjector<TripsFragment> {
        /**
         * Seeds the fragment, then builds the subcomponent that injects it.
         */
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<TripsFragment> {}
    }
}
