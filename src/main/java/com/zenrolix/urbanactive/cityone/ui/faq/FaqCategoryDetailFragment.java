/*
 * Shows one FAQ category: its title above a scrolling list of its sub-categories. newInstance
 * stores the FaqCategory in the arguments, and onAttach injects the dependencies before the
 * superclass attach. onCreateView reads the category back, sets the title and builds a
 * FaqSubCategoryListAdapter that forwards taps to the injected OnSubCategoryItemClickListener. A
 * SetElevationOnScrollListener receives the title view and is attached to the list's scroll
 * events.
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
import com.zenrolix.urbanactive.cityone.databinding.FragmentFaqCategoryDetailBinding;
import com.zenrolix.urbanactive.cityone.models.FaqCategory;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class FaqCategoryDetailFragment extends Fragment {

    /**
     * Key shared by newInstance and onCreateView for the category parcelable.
     */
    private static final String EXTRA_CATEGORY = "extra.category";
    private static final int SCROLL_DIRECTION_UP = -1;

    private FaqCategory category;
    private FragmentFaqCategoryDetailBinding binding;

    @Inject
    MavenViewModelFactory viewModelFactory;

    @Inject
    OnSubCategoryItemClickListener onSubCategoryItemClickListener;

    public static FaqCategoryDetailFragment newInstance(FaqCategory category) {
        FaqCategoryDetailFragment fragment = new FaqCategoryDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_CATEGORY, category);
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
        // Arguments win over saved state. When no category is found, the title and list stay empty
        // and no adapter or scroll listener is attached.
        Bundle fragArgs = getArguments();
        if (fragArgs != null) {
            category = fragArgs.getParcelable(EXTRA_CATEGORY);
        } else if (savedInstanceState != null) {
            category = savedInstanceState.getParcelable(EXTRA_CATEGORY);
        }

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_faq_category_detail,
                container,
                false);

        if (category != null) {
            binding.categoryTitle.setText(category.getTitle());
            // The adapter takes the category's sub-category list as is, together with the injected
            // listener, so taps on any row go to that listener.
            FaqSubCategoryListAdapter adapter = new FaqSubCategoryListAdapter(category.getSubCategories(), onSubCategoryItemClickListener);
            // This must run before setAdapter, because RecyclerView refuses to change stable ids
            // once the adapter has observers registered.
            adapter.setHasStableIds(true);
            binding.subCategories.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.subCategories.setAdapter(adapter);
            // Declares that item changes never alter the RecyclerView's own size, so it can skip
            // relaying out its parent when the data changes.
            binding.subCategories.setHasFixedSize(true);
            binding.subCategories.addOnScrollListener(new SetElevationOnScrollListener(binding.categoryTitle));
        }

        return binding.getRoot();
    }
}
