/*
 * Wraps the referral code row; binding passes the whole ReferralCodeItem to the generated
 * binding's item variable, and the layout decides which values it shows.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.databinding.PromoListRefCodeBinding;

class RefCodeViewHolder extends RecyclerView.ViewHolder {
    private final PromoListRefCodeBinding binding;

    RefCodeViewHolder(PromoListRefCodeBinding itemBinding) {
        super(itemBinding.getRoot());

        this.binding = itemBinding;
    }

    void bind(ReferralCodeItem item){
        binding.setItem(item);
    }
}
