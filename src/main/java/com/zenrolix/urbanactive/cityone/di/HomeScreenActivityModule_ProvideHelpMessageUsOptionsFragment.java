/*
 * Makes HelpMessageUsOptionsFragment injectable: its class key maps to a builder for a
 * one-fragment subcomponent, and an injection request for that fragment is dispatched through this
 * entry.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeScreenActivityModule_ProvideHelpMessageUsOptionsFragment
                .HelpMessageUsOptionsFragmentSubcomponent.class
)
public abstract class HomeScreenActivityModule_ProvideHelpMessageUsOptionsFragment {
    private HomeScreenActivityModule_ProvideHelpMessageUsOptionsFragment() {}

    /**
     * The key must equal the runtime class of the fragment being injected, so a subclass of this
     * fragment would not match this entry.
     */
    @Binds
    @IntoMap
    @FragmentKey(HelpMessageUsOptionsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            HelpMessageUsOptionsFragmentSubcomponent.Builder builder);

    /**
     * Each injection creates a new subcomponent instance, so no state is kept from one fragment
     * instance to the next.
     */
    @Subcomponent
    public interface HelpMessageUsOptionsFragmentSubcomponent
            extends AndroidInjector<HelpMessageUsOptionsFragment> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<HelpMessageUsOptionsFragment> {}
    }
}
