/*
 * Puts HelpContainerFragment into the fragment-injector map. A lookup by that fragment's class
 * yields a factory that builds a fresh subcomponent and injects the fragment's fields.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.help.HelpContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeScreenActivityModule_ProvideHelpContainerFragment
                .HelpContainerFragmentSubcomponent.class
)
public abstract class HomeScreenActivityModule_ProvideHelpContainerFragment {
    /**
     * Private and never called. The module holds only abstract binding declarations, so no
     * instance of it is needed.
     */
    private HomeScreenActivityModule_ProvideHelpContainerFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(HelpContainerFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            HelpContainerFragmentSubcomponent.Builder builder);

    /**
     * Child of whichever component installs this module, so it can use that parent's bindings when
     * it injects.
     */
    @Subcomponent
    public interface HelpContainerFragmentSubcomponent
            extends AndroidInjector<HelpContainerFragment> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<HelpContainerFragment> {}
    }
}
