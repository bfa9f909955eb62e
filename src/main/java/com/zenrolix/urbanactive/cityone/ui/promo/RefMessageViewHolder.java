/*
 * Holds the referral message row and, on bind, chooses one of two string resources for the message
 * text from the item's flag.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.PromoListRefMessageBinding;

class RefMessageViewHolder extends RecyclerView.ViewHolder {
    private final PromoListRefMessageBinding binding;

    RefMessageViewHolder(PromoListRefMessageBinding itemBinding) {
        super(itemBinding.getRoot());

        this.binding = itemBinding;
    }

    void bind(ReferralMessageItem item) {
        // True selects kRefMessage and false selects kPromoListEarnAwards.
        int messageId = item.isNonEmpty() ? R.string.kRefMessage : R.string.kPromoListEarnAwards;

        binding.messageText.setText(messageId);
    }
}
