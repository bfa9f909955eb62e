/*
 * Registers RefuelDialogFragment for injection. Its class keys a map entry whose builder creates a
 * subcomponent that fills the dialog's injected fields.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeScreenActivityModule_ProvideRefuelDialogFragment
                .RefuelDialogFragmentSubcomponent.class
)
public abstract class HomeScreenActivityModule_ProvideRefuelDialogFragment {
    private HomeScreenActivityModule_ProvideRefuelDialogFragment() {}

    /**
     * Publishes the builder under the injector-factory type the map stores. A duplicate
     * RefuelDialogFragment.class key elsewhere would make the graph fail to build.
     */
    @Binds
    @IntoMap
    @FragmentKey(RefuelDialogFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            RefuelDialogFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface RefuelDialogFragmentSubcomponent
            extends AndroidInjector<RefuelDialogFragment> {
        /**
         * Each create call seeds one dialog instance and builds a fresh subcomponent for it.
         */
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<RefuelDialogFragment> {}
    }
}
