package com.zenrolix.urbanactive.cityone.ui.promo;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.databinding.PromoListPromoInputBinding;

import java.util.Locale;

/**
 * View Holder to manage the promotion code input.
 */
class PromoInputItemViewHolder extends RecyclerView.ViewHolder {

  private TextWatcher promoEditTextWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Performs two things:
     * 1. Displays all the input in UPPER case.
     * 2. Lets the listener know user has entered the promo code.
     *
     * @param s     The input code.
     */
    @Override public void afterTextChanged(Editable s) {
      String input = s.toString();

      // If the input's not in uppercase, convert them.
      String upperStr = input.toUpperCase(Locale.US);
      if (!upperStr.equals(input)) {
        // setText fires this watcher again. The second pass sees uppercase text and notifies the
        // listener, so the listener only ever receives uppercase input. The cursor is moved back
        // to the end after the replace.
        binding.promoEdit.setText(upperStr);
        binding.promoEdit.setSelection(upperStr.length());
      } else {
        // If the input is currently uppercase, let the listener know.
        if (listener != null) {
          listener.onPromoCodeEntered(upperStr);
        }
      }
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
  };

  private PromoItemActionListener listener;
  private final PromoListPromoInputBinding binding;

  PromoInputItemViewHolder(PromoListPromoInputBinding binding, PromoItemActionListener listener) {
    super(binding.getRoot());
    this.binding = binding;
    this.listener = listener;
    this.binding.promoEdit.addTextChangedListener(promoEditTextWatcher);
  }

  void bind(PromoInputItem item) {
    String code = item.getInput();
    // This setText also fires the watcher, so binding notifies the listener with the stored code.
    // A null code clears the field, and the listener receives an empty string.
    binding.promoEdit.setText(code);

    if (code != null) {
      binding.promoEdit.setSelection(code.length());
    }
  }
}
