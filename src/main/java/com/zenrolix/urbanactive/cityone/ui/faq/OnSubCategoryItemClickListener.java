/*
 * Callback the sub-category list adapter calls with the tapped sub-category.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import com.zenrolix.urbanactive.cityone.models.FaqSubCategory;

public interface OnSubCategoryItemClickListener {
    void onSubCategoryItemClicked(FaqSubCategory category);
}
