/*
 * Registers FaqSubCategoryDetailFragment in the fragment-injector map. The entry holds a builder
 * whose subcomponent injects that fragment, using bindings inherited from the FAQ activity's
 * graph.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.faq.FaqSubCategoryDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = NativeFaqActivityModule_BindsSubCategoryDetailFragment
                .FaqSubCategoryDetailFragmentSubcomponent.class
)
public abstract class NativeFaqActivityModule_BindsSubCategoryDetailFragment {
    private NativeFaqActivityModule_BindsSubCategoryDetailFragment() {}

    /**
     * The key is the exact fragment class, and the value is the nested builder viewed as an
     * injector factory.
     */
    @Binds
    @IntoMap
    @FragmentKey(FaqSubCategoryDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            FaqSubCategoryDetailFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface FaqSubCategoryDetailFragmentSubcomponent
            extends AndroidInjector<FaqSubCategoryDetailFragment> {
        /**
         * The seed step stores the fragment in the subcomponent before the build step creates it.
         */
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<FaqSubCategoryDetailFragment> {}
    }
}
