/*
 * Lists all FAQ categories from the hosting activity's shared NativeFaqActivityViewModel.
 * onCreateView inflates the layout and attaches an adapter that starts empty. onActivityCreated
 * then gets the activity-scoped view model through the injected factory and observes its
 * categories LiveData. Each emission with a category list replaces the adapter's data and redraws
 * the rows. Taps go to the injected OnCategoryItemClickListener. The observer needs the adapter
 * that onCreateView creates, so this order of calls matters.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFaqCategoryListBinding;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import java.util.Collections;

import javax.inject.Inject;

public class FaqCategoryListFragment extends Fragment {

    private FaqCategoryListAdapter adapter;
    private FragmentFaqCategoryListBinding binding;

    @Inject
    MavenViewModelFactory viewModelFactory;

    @Inject
    OnCategoryItemClickListener onCategoryItemClickListener;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_faq_category_list,
                container,
                false);

        // The empty list lets the RecyclerView draw before any data arrives; the adapter only
        // reads it, so its immutability does no harm.
        adapter = new FaqCategoryListAdapter(Collections.emptyList(),
                onCategoryItemClickListener);
        // Must precede setAdapter, because stable ids cannot be changed once the adapter is
        // observed.
        adapter.setHasStableIds(true);
        binding.categories.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.categories.setAdapter(adapter);
        binding.categories.setHasFixedSize(true);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoping to the activity means other fragments of the same activity get this same
            // view model instance and its loaded data.
            NativeFaqActivityViewModel viewModel = ViewModelProviders.of(activity,
                    viewModelFactory).get(NativeFaqActivityViewModel.class);
            // The observer is tied to this fragment's view lifecycle. A null pair, or a pair with a
            // null first part, shows a generic error toast and leaves the list unchanged.
            viewModel.getFaqCategoriesPairLiveData().observe(getViewLifecycleOwner(), pair -> {
                if (pair != null) {
                    if (pair.first != null) {
                        adapter.setCategories(pair.first);
                        // setCategories does not notify, so this call triggers the redraw; because
                        // ids are positions, every row is rebound.
                        adapter.notifyDataSetChanged();
                    } else {
                        GeneralUtils.showToast(R.string.kGenericError);
                    }
                } else {
                    GeneralUtils.showToast(R.string.kGenericError);
                }
            });
        }
    }
}
