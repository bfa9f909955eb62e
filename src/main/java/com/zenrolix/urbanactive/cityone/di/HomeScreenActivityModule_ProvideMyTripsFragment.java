/*
 * Registers MyTripsFragment for injection. Its class keys a map entry whose value is the builder
 * of a single-fragment subcomponent.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.fragments.home.MyTripsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeScreenActivityModule_ProvideMyTripsFragment
                .MyTripsFragmentSubcomponent.class
)
public abstract class HomeScreenActivityModule_ProvideMyTripsFragment {
    private HomeScreenActivityModule_ProvideMyTripsFragment() {}

    /**
     * The key must be unique within the map. Reusing MyTripsFragment.class in another module would
     * make the graph fail to build.
     */
    @Binds
    @IntoMap
    @FragmentKey(MyTripsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            MyTripsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface MyTripsFragmentSubcomponent
            extends AndroidInjector<MyTripsFragment> {
        /**
         * Each injection goes through this builder: it seeds the fragment instance, then builds
         * the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<MyTripsFragment> {}
    }
}
