/*
 * Makes NoneParticipantDialogFragment injectable. As a Fragment, it is keyed by its class in the
 * same fragment-injector map as the other screens, and it maps to a builder for its own
 * subcomponent.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.home.NoneParticipantDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeScreenActivityModule_ProvideNoneParticipantDialogFragment
                .NoneParticipantDialogFragmentSubcomponent.class
)
public abstract class HomeScreenActivityModule_ProvideNoneParticipantDialogFragment {
    private HomeScreenActivityModule_ProvideNoneParticipantDialogFragment() {}

    /**
     * Entry value is the builder, widened to an injector factory so it fits alongside the other
     * fragment entries.
     */
    @Binds
    @IntoMap
    @FragmentKey(NoneParticipantDialogFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            NoneParticipantDialogFragmentSubcomponent.Builder builder);

    /**
     * Used for one injection each time. It can reach the parent component's bindings, not those of
     * sibling fragment subcomponents.
     */
    @Subcomponent
    public interface NoneParticipantDialogFragmentSubcomponent
            extends AndroidInjector<NoneParticipantDialogFragment> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<NoneParticipantDialogFragment> {}
    }
}
