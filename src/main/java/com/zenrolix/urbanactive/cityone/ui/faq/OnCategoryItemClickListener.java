package com.zenrolix.urbanactive.cityone.ui.faq;

import com.zenrolix.urbanactive.cityone.models.FaqCategory;

/**
 * interface for callback for click event on {@link FaqCategory}
 */
public interface OnCategoryItemClickListener {
    /**
     * Implemented by the activity, which opens the tapped category's detail screen.
     */
    void onCategoryItemClicked(FaqCategory category);
}
