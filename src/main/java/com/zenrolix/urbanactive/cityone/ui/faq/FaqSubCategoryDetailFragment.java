/*
 * Shows one FAQ sub-category: its title over a scrolling list of its questions. newInstance stores
 * the FaqSubCategory in the arguments, and onAttach injects the dependencies before the superclass
 * attach. onCreateView reads it back, sets the title and fills the list through a
 * FaqQuestionListAdapter wired to the injected OnQuestionItemClickListener. The title view is also
 * passed to a SetElevationOnScrollListener added to the list's scroll events.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFaqSubcategoryDetailBinding;
import com.zenrolix.urbanactive.cityone.models.FaqSubCategory;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class FaqSubCategoryDetailFragment extends Fragment {

    /**
     * Key used both to write the sub-category in newInstance and to read it in onCreateView.
     */
    private static final String EXTRA_SUB_CATEGORY = "extra.subCategory";

    private FaqSubCategory faqSubCategory;
    private FragmentFaqSubcategoryDetailBinding binding;

    @Inject
    MavenViewModelFactory viewModelFactory;

    @Inject
    OnQuestionItemClickListener onQuestionItemClickListener;

    public static FaqSubCategoryDetailFragment newInstance(FaqSubCategory category) {
        FaqSubCategoryDetailFragment fragment = new FaqSubCategoryDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_SUB_CATEGORY, category);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments come first, and saved state is read only when there are none. With no
        // sub-category, the screen shows an empty title and list.
        Bundle fragArgs = getArguments();
        if (fragArgs != null) {
            faqSubCategory = fragArgs.getParcelable(EXTRA_SUB_CATEGORY);
        } else if (savedInstanceState != null) {
            faqSubCategory = savedInstanceState.getParcelable(EXTRA_SUB_CATEGORY);
        }

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_faq_subcategory_detail,
                container,
                false);

        if (faqSubCategory != null) {
            binding.categoryTitle.setText(faqSubCategory.getTitle());
            // The sub-category's question list is passed directly; the adapter reads it on every
            // bind.
            FaqQuestionListAdapter adapter = new FaqQuestionListAdapter(faqSubCategory.getQuestions(), onQuestionItemClickListener);
            // Set before the adapter is attached, since stable ids cannot change once the
            // RecyclerView observes the adapter.
            adapter.setHasStableIds(true);
            binding.questions.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.questions.setAdapter(adapter);
            // Tells RecyclerView that data changes never resize the list view itself, so it can
            // skip relaying out its parent.
            binding.questions.setHasFixedSize(true);
            binding.questions.addOnScrollListener(new SetElevationOnScrollListener(binding.categoryTitle));
        }

        return binding.getRoot();
    }
}
