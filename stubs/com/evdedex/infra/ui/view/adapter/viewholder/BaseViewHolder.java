// Stand-in for the EvdeDex messaging SDK's base row holder of the conversation list.
package com.evdedex.infra.ui.view.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's text as it goes to the clipboard. */
    public abstract String getTextToCopy();

    public void setOnClickListener(View.OnClickListener onClickListener) {
        itemView.setOnClickListener(onClickListener);
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        itemView.setOnLongClickListener(onLongClickListener);
    }
}
