/*
 * Shows a list of FaqSubCategory items in a RecyclerView, one data-bound row per item, and reports
 * row taps to an OnSubCategoryItemClickListener. The adapter inflates each row's binding and gives
 * the listener to the holder once, when the holder is created. Binding a position only swaps the
 * sub-category stored in that binding, and the holder's click handler reads it back at click time.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.LayoutFaqSubcategoryItemBinding;
import com.zenrolix.urbanactive.cityone.models.FaqSubCategory;

import java.util.List;

/**
 * adapter class for {@link SubCategoryItemViewHolder}
 */
public class FaqSubCategoryListAdapter extends RecyclerView.Adapter<FaqSubCategoryListAdapter.SubCategoryItemViewHolder> {

    private List<FaqSubCategory> subCategories;
    private OnSubCategoryItemClickListener onSubCategoryItemClickListener;

    FaqSubCategoryListAdapter(List<FaqSubCategory> subCategoryList,
                              OnSubCategoryItemClickListener onSubCategoryItemClickListener) {
        this.subCategories = subCategoryList;
        this.onSubCategoryItemClickListener = onSubCategoryItemClickListener;
    }

    @Override
    public SubCategoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutFaqSubcategoryItemBinding subcategoryItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_faq_subcategory_item, parent, false);
        return new SubCategoryItemViewHolder(subcategoryItemBinding, onSubCategoryItemClickListener);
    }

    @Override
    public void onBindViewHolder(SubCategoryItemViewHolder holder, int position) {
        // Throws if position is past the end of the list; positions come from getItemCount, which
        // reads the same list.
        FaqSubCategory category = subCategories.get(position);
        holder.binding.setSubCategory(category);
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    /**
     * Only swaps the list reference; getItemCount and onBindViewHolder read the new list from
     * their next call onward.
     */
    public void setSubCategories(List<FaqSubCategory> categoryList) {
        this.subCategories = categoryList;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so an item that moves to another position gets a different
        // id.
        return position;
    }

    public class SubCategoryItemViewHolder extends RecyclerView.ViewHolder {
        private final LayoutFaqSubcategoryItemBinding binding;


        private SubCategoryItemViewHolder(LayoutFaqSubcategoryItemBinding subcategoryItemBinding,
                                          OnSubCategoryItemClickListener onSubCategoryItemClickListener) {
            super(subcategoryItemBinding.getRoot());
            binding = subcategoryItemBinding;
            // The sub-category is read from the binding when tapped, not captured here, so a
            // recycled holder reports whatever item was last bound to it; with a null listener
            // taps do nothing.
            itemView.setOnClickListener(view -> {
                if (onSubCategoryItemClickListener != null) {
                    onSubCategoryItemClickListener.onSubCategoryItemClicked(binding.getSubCategory());
                }
            });
        }
    }
}
