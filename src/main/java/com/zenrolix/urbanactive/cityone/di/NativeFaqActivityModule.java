/*
 * Wires the FAQ screen. Three providers hand out the NativeFAQActivity itself as the question,
 * category and subcategory click listeners, and four contributed injectors let the FAQ fragments
 * receive those listeners. Clicks from any FAQ fragment therefore reach the one activity instance
 * bound in the graph, which must implement all three interfaces for these methods to compile.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.ui.faq.FaqAnswerFragment;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqCategoryDetailFragment;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqCategoryListFragment;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqSubCategoryDetailFragment;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;
import com.zenrolix.urbanactive.cityone.ui.faq.OnCategoryItemClickListener;
import com.zenrolix.urbanactive.cityone.ui.faq.OnQuestionItemClickListener;
import com.zenrolix.urbanactive.cityone.ui.faq.OnSubCategoryItemClickListener;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
abstract class NativeFaqActivityModule {

    /**
     * Returns the activity unchanged. This needs a NativeFAQActivity binding in the component that
     * installs this module.
     */
    @Provides
    static OnQuestionItemClickListener provideQuestionOnClickListener(
            NativeFAQActivity activity) {
        return activity;
    }

    @Provides
    static OnCategoryItemClickListener provideSectionOnClickListener(
            NativeFAQActivity activity) {
        return activity;
    }

    @Provides
    static OnSubCategoryItemClickListener provideSubCategoryOnClickListener(
            NativeFAQActivity activity) {
        return activity;
    }

    /**
     * Never called. Its return type names the fragment for which a child subcomponent and an
     * injector map entry are declared, as NativeFaqActivityModule_BindsCategoryListFragment spells
     * out.
     */
    @ContributesAndroidInjector
    abstract FaqCategoryListFragment bindsCategoryListFragment();

    @ContributesAndroidInjector
    abstract FaqCategoryDetailFragment bindsCategoryDetailFragment();

    @ContributesAndroidInjector
    abstract FaqSubCategoryDetailFragment bindsSubCategoryDetailFragment();

    @ContributesAndroidInjector
    abstract FaqAnswerFragment bindsFaqAnswerFragment();

}
