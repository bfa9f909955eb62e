/*
 * Registers FaqCategoryListFragment for injection. Its class keys an entry whose builder creates a
 * child subcomponent that can use the activity-level listener bindings.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.faq.FaqCategoryListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = NativeFaqActivityModule_BindsCategoryListFragment
                .FaqCategoryListFragmentSubcomponent.class
)
public abstract class NativeFaqActivityModule_BindsCategoryListFragment {
    private NativeFaqActivityModule_BindsCategoryListFragment() {}

    /**
     * Exposes the nested builder under the injector-factory type. The same key registered twice
     * would make the graph fail to build.
     */
    @Binds
    @IntoMap
    @FragmentKey(FaqCategoryListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            FaqCategoryListFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface FaqCategoryListFragmentSubcomponent
            extends AndroidInjector<FaqCategoryListFragment> {
        /**
         * Each create call binds one fragment instance and builds a new subcomponent for it.
         */
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<FaqCategoryListFragment> {}
    }
}
