/*
 * Holds the promo message row and, on bind, sets one of two string resources on the message text
 * depending on the item's flag.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.PromoListPromoMessageBinding;

class PromoMessageViewHolder extends RecyclerView.ViewHolder {
    private final PromoListPromoMessageBinding binding;

    PromoMessageViewHolder(PromoListPromoMessageBinding itemBinding) {
        super(itemBinding.getRoot());

        this.binding = itemBinding;
    }

    void bind(PromoMessageItem item) {
        // True selects kPromoMessage and false selects kNoPromoMessage.
        int messageId = item.isNonEmpty() ? R.string.kPromoMessage : R.string.kNoPromoMessage;
        binding.messageText.setText(messageId);
    }
}
