/*
 * Holder for the referral invite row, which has no data to bind; its only behaviour is forwarding
 * share-button taps to the listener.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.databinding.PromoListRefInviteBinding;

class PromoRefInviteItemViewHolder extends RecyclerView.ViewHolder {
    private final PromoListRefInviteBinding binding;
    private final PromoItemActionListener referralInviteClickListener;

    PromoRefInviteItemViewHolder(PromoListRefInviteBinding itemBinding, PromoItemActionListener referralInviteClickListener) {
        super(itemBinding.getRoot());

        this.binding = itemBinding;
        this.referralInviteClickListener = referralInviteClickListener;
        // The listener is set once here because the adapter never binds this view type; a null
        // listener makes the tap a no-op.
        binding.shareBtn.setOnClickListener((View v) -> {
            if (referralInviteClickListener != null) {
                referralInviteClickListener.onReferralInviteClicked();
            }
        });
    }
}
