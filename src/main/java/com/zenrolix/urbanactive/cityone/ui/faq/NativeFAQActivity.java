/*
 * Hosts the FAQ screens in one fragment container and moves between them as the user taps:
 * category list, then category or sub-category detail, then an answer. It is the click listener
 * for categories, sub-categories and questions, and each handler logs the tap and replaces the
 * container's fragment on the back stack with slide animations. It also supplies Dagger's fragment
 * injector and ties a progress bar to the view model's refreshing flag. Each onCreate starts an
 * FAQ download.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.ActivityNativeFaqBinding;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.FaqCategory;
import com.zenrolix.urbanactive.cityone.models.FaqQa;
import com.zenrolix.urbanactive.cityone.models.FaqSubCategory;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * an activity to display FAQs
 * implements click listeners for
 * - {@link FaqCategory}
 * - {@link FaqSubCategory}
 * - {@link FaqQa}
 */
public class NativeFAQActivity extends AppCompatActivity
        implements HasSupportFragmentInjector,
        OnCategoryItemClickListener,
        OnQuestionItemClickListener,
        OnSubCategoryItemClickListener {

    private static final String TAG = NativeFAQActivity.class.getCanonicalName();

    private static final String SECTION_FRAGMENT_TAG = "section_frag";
    private static final String SUBCATEGORY_FRAGMENT_TAG = "sub_category_frag";
    private static final String ANSWER_FRAGMENT_TAG = "answer_frag";

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    @Inject
    MavenViewModelFactory viewModelFactory;

    @Inject
    LogManager logManager;

    private NativeFaqActivityViewModel viewModel;

    private ActivityNativeFaqBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate because super restores saved fragments, and those
        // fragments ask this activity's supportFragmentInjector, which returns
        // dispatchingFragmentInjector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kAnswers), true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_native_faq);
        // Scoped to this activity through the injected factory, so the same view model instance
        // survives a configuration change.
        viewModel =
                ViewModelProviders.of(this, viewModelFactory)
                        .get(NativeFaqActivityViewModel.class);

        viewModel.getRefreshingLiveData().observe(
                this,
                refreshing -> {
                    // setValue(true) boxes to Boolean.TRUE, so a true value matches here; a null
                    // value, before any fetch has reported, takes the else branch and hides the
                    // bar instead of failing on unboxing.
                    if (Boolean.TRUE == refreshing) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    } else {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
        );

        // After recreation the fragment manager has already restored the category list under this
        // tag, so adding it again would stack a second copy.
        if (getSupportFragmentManager().findFragmentByTag(SECTION_FRAGMENT_TAG) == null) {
            FaqCategoryListFragment fragment = new FaqCategoryListFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment, SECTION_FRAGMENT_TAG);
            // Even the first fragment goes on the back stack, so while the list shows there is an
            // entry to pop; onBackPressed finishes the activity in that state instead of popping
            // to an empty container.
            transaction.addToBackStack(null);
            transaction.commit();
        }

        viewModel.fetchFAQs();
    }

    @Override
    public void onBackPressed() {
        // Each later screen replaces the category list, removing it from the manager, and popping
        // back re-adds it, so isAdded tells whether the list is the current screen.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(SECTION_FRAGMENT_TAG);

        //if the category list is still showing, close the activity instead of popping it
        if (fragment != null && fragment.isAdded()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    @Override
    public void onCategoryItemClicked(FaqCategory category) {

        logManager.d2(TAG, "clicked: " + category.getTitle());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The four animations are, in order, for the entering and exiting fragment on this push
        // and for the entering and exiting fragment when back pops it.
        transaction.setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // replace removes the current fragment and the transaction is pushed, so back pops it and
        // restores the previous screen.
        transaction.replace(
                R.id.fragment_container,
                FaqCategoryDetailFragment.newInstance(category),
                SUBCATEGORY_FRAGMENT_TAG);
        transaction.addToBackStack(null);
        transaction.commit();

    }

    @Override
    public void onQuestionItemClicked(FaqQa qa) {
        logManager.d2(TAG, "clicked: " + qa.getQuestion());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // commit, not commitAllowingStateLoss, is used, so like the other handlers this must run
        // before the activity's state is saved or the commit throws.
        transaction.replace(
                R.id.fragment_container,
                FaqAnswerFragment.newInstance(qa),
                ANSWER_FRAGMENT_TAG);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onSubCategoryItemClicked(FaqSubCategory category) {
        logManager.d2(TAG, "clicked: " + category.getTitle());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Same push as a category tap, but with FaqSubCategoryDetailFragment; it reuses the tag
        // given to category details.
        transaction.replace(
                R.id.fragment_container,
                FaqSubCategoryDetailFragment.newInstance(category),
                SUBCATEGORY_FRAGMENT_TAG);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
