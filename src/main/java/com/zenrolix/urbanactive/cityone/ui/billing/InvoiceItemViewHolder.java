/*
 * A RecyclerView holder that only wraps the given item view and binds nothing itself.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class InvoiceItemViewHolder extends RecyclerView.ViewHolder {

    InvoiceItemViewHolder(@NonNull final View itemView) {
        super(itemView);
    }
}
