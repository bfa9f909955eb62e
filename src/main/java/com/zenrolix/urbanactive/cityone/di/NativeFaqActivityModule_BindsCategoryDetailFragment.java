/*
 * Adds FaqCategoryDetailFragment to the fragment-injector map. The entry's builder creates a
 * subcomponent that injects the fragment, with the FAQ listener bindings available from the
 * parent.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.faq.FaqCategoryDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = NativeFaqActivityModule_BindsCategoryDetailFragment
                .FaqCategoryDetailFragmentSubcomponent.class
)
public abstract class NativeFaqActivityModule_BindsCategoryDetailFragment {
    private NativeFaqActivityModule_BindsCategoryDetailFragment() {}

    /**
     * Keyed by FaqCategoryDetailFragment.class. A lookup with that fragment's runtime class
     * returns this builder as the injector factory.
     */
    @Binds
    @IntoMap
    @FragmentKey(FaqCategoryDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            FaqCategoryDetailFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface FaqCategoryDetailFragmentSubcomponent
            extends AndroidInjector<FaqCategoryDetailFragment> {
        /**
         * Seeds the fragment instance and then builds one subcomponent for each injection.
         */
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<FaqCategoryDetailFragment> {}
    }
}
