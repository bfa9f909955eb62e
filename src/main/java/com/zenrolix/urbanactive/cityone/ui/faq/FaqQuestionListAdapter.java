/*
 * Binds FaqQa items to rows inflated from layout_faq_question_item. Each row's binding holds its
 * FaqQa, and a tap passes that FaqQa to the OnQuestionItemClickListener. setQas replaces the list
 * without notifying the RecyclerView, so a caller that uses it must also call a notify method.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.LayoutFaqQuestionItemBinding;
import com.zenrolix.urbanactive.cityone.models.FaqQa;

import java.util.List;

public class FaqQuestionListAdapter extends RecyclerView.Adapter<FaqQuestionListAdapter
        .QuestionViewHolder> {

    private List<FaqQa> qas;

    private OnQuestionItemClickListener onClickListener;

    /**
     * A null list makes getItemCount throw; an empty list shows no rows.
     */
    FaqQuestionListAdapter(List<FaqQa> qas, OnQuestionItemClickListener onClickListener) {
        this.qas = qas;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutFaqQuestionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_faq_question_item, parent, false);
        return new QuestionViewHolder(binding, onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        FaqQa qa = qas.get(position);
        // The FaqQa is stored on the binding, and the click handler reads it back from there, so
        // taps report whatever was bound last to a recycled row.
        holder.binding.setQa(qa);
    }

    @Override
    public int getItemCount() {
        return qas.size();
    }

    public void setQas(List<FaqQa> qas) {
        this.qas = qas;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, for example 0, 1, 2 for three questions, so an id identifies a
        // slot, not a particular question.
        return position;
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        private final LayoutFaqQuestionItemBinding binding;

        private QuestionViewHolder(LayoutFaqQuestionItemBinding binding, OnQuestionItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener is fixed when the holder is made; with a null listener, rows do nothing
            // on tap.
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onQuestionItemClicked(binding.getQa());
                }
            });
        }
    }
}
