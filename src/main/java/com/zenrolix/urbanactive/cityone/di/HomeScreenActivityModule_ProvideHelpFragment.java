/*
 * Binds the injector for HelpV2Fragment into the map keyed by fragment class. The nested builder
 * is what the map entry hands out.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.help.HelpV2Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeScreenActivityModule_ProvideHelpFragment.HelpV2FragmentSubcomponent.class
)
public abstract class HomeScreenActivityModule_ProvideHelpFragment {
    private HomeScreenActivityModule_ProvideHelpFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(HelpV2Fragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            HelpV2FragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface HelpV2FragmentSubcomponent
            extends AndroidInjector<HelpV2Fragment> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<HelpV2Fragment> {}
    }
}
