/*
 * Adds HelpSubmitRequestFragment to the fragment-injector map. When injection is requested, the
 * fragment's class selects this builder, which creates a subcomponent that fills the fragment's
 * fields.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeScreenActivityModule_ProvideHelpSubmitRequestFragment
                .HelpSubmitRequestFragmentSubcomponent.class
)
public abstract class HomeScreenActivityModule_ProvideHelpSubmitRequestFragment {
    private HomeScreenActivityModule_ProvideHelpSubmitRequestFragment() {}

    /**
     * Without this entry, a lookup for this fragment's class would find no factory and the
     * fragment could not be injected through the map.
     */
    @Binds
    @IntoMap
    @FragmentKey(HelpSubmitRequestFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            HelpSubmitRequestFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface HelpSubmitRequestFragmentSubcomponent
            extends AndroidInjector<HelpSubmitRequestFragment> {
        /**
         * The seeded fragment instance is bound inside the subcomponent for the length of one
         * injection.
         */
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<HelpSubmitRequestFragment> {}
    }
}
