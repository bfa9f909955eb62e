/*
 * Makes FaqAnswerFragment injectable through the fragment-injector map. Its class selects a
 * builder for a subcomponent dedicated to filling that fragment's fields.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.faq.FaqAnswerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = NativeFaqActivityModule_BindsFaqAnswerFragment
                .FaqAnswerFragmentSubcomponent.class
)
public abstract class NativeFaqActivityModule_BindsFaqAnswerFragment {
    private NativeFaqActivityModule_BindsFaqAnswerFragment() {}

    /**
     * The value is widened to Factory<? extends Fragment> so that this entry shares one map with
     * the other FAQ fragments.
     */
    @Binds
    @IntoMap
    @FragmentKey(FaqAnswerFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            FaqAnswerFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface FaqAnswerFragmentSubcomponent
            extends AndroidInjector<FaqAnswerFragment> {
        /**
         * Builds a fresh subcomponent for each answer fragment instance that is injected.
         */
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<FaqAnswerFragment> {}
    }
}
