/*
 * Binds a list of FaqCategory items to RecyclerView rows that inflate layout_faq_category_item.
 * Each holder stores its binding, and a tap on a row passes the category currently bound there to
 * the OnCategoryItemClickListener. setCategories swaps the list without notifying the
 * RecyclerView, so the caller must call a notify method afterwards, as FaqCategoryListFragment
 * does.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.LayoutFaqCategoryItemBinding;
import com.zenrolix.urbanactive.cityone.models.FaqCategory;

import java.util.List;

public class FaqCategoryListAdapter extends RecyclerView.Adapter<FaqCategoryListAdapter.FaqCategoryViewHolder> {

    private List<FaqCategory> categories;

    private OnCategoryItemClickListener onClickListener;

    /**
     * The list must not be null, since getItemCount calls size on it. An empty list shows no rows.
     */
    FaqCategoryListAdapter(List<FaqCategory> categories, OnCategoryItemClickListener onClickListener) {
        this.categories = categories;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public FaqCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        final LayoutFaqCategoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_faq_category_item, parent, false);
        return new FaqCategoryViewHolder(binding, onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull FaqCategoryViewHolder holder, int position) {
        FaqCategory category = categories.get(position);
        // The category is kept on the binding, and the click handler reads it back from there, so
        // a recycled holder always reports its latest bound category.
        holder.binding.setCategory(category);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setCategories(List<FaqCategory> categories) {
        this.categories = categories;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so the third row has id 2. An id tracks position, not category,
        // so after the list is replaced the same id can belong to another category.
        return position;
    }

    public class FaqCategoryViewHolder extends RecyclerView.ViewHolder {

        private final LayoutFaqCategoryItemBinding binding;

        private FaqCategoryViewHolder(LayoutFaqCategoryItemBinding binding, OnCategoryItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener is captured once, when the holder is created; with a null listener,
            // taps are ignored.
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCategoryItemClicked(binding.getCategory());
                }
            });
        }
    }
}
