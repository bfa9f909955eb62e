/*
 * Lets HelpSubmitRequestCategoryFragment be injected through the shared fragment-injector map. Its
 * class is the key, and the value is a builder for a subcomponent that injects only this fragment.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeScreenActivityModule_ProvideHelpSubmitRequestCategoryFragment
                .HelpSubmitRequestCategoryFragmentSubcomponent.class
)
public abstract class HomeScreenActivityModule_ProvideHelpSubmitRequestCategoryFragment {
    private HomeScreenActivityModule_ProvideHelpSubmitRequestCategoryFragment() {}

    /**
     * The value type is widened to Factory<? extends Fragment> so that entries for different
     * fragment types can share one map.
     */
    @Binds
    @IntoMap
    @FragmentKey(HelpSubmitRequestCategoryFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            HelpSubmitRequestCategoryFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface HelpSubmitRequestCategoryFragmentSubcomponent
            extends AndroidInjector<HelpSubmitRequestCategoryFragment> {
        /**
         * Creating an injector through this builder seeds the fragment, then builds the
         * subcomponent that injects it.
         */
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<HelpSubmitRequestCategoryFragment> {}
    }
}
