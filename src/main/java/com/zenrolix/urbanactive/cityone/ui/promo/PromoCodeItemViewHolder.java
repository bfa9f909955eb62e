package com.zenrolix.urbanactive.cityone.ui.promo;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.databinding.PromoListPromoCodeBinding;
import com.zenrolix.urbanactive.cityone.models.Promo;

/**
 * View holder of each promotion item.
 */
class PromoCodeItemViewHolder extends RecyclerView.ViewHolder {

  private final PromoListPromoCodeBinding binding;
  private final PromoItemActionListener listener;

  /**
   * The listener is set on the binding once, here; bind only swaps the item.
   */
  PromoCodeItemViewHolder(PromoListPromoCodeBinding binding, PromoItemActionListener listener) {
    super(binding.getRoot());
    this.binding = binding;
    this.listener = listener;
    this.binding.setListener(listener);
  }

  /**
   * Bind the view with the promotion.
   *
   * @param codeItem The promotion item.
   */
  void bind(PromoCodeItem codeItem) {
    binding.setItem(codeItem);
    // Collapsed items show one line ellipsized at the end; expanded items have no line limit.
    binding.message.setMaxLines(codeItem.isExpanded() ? Integer.MAX_VALUE : 1);
    binding.message.setEllipsize(codeItem.isExpanded() ? null : TextUtils.TruncateAt.END);

    Promo promo = codeItem.getPromo();
    // With a null promo the message text is left untouched, so a recycled view keeps the previous
    // item's text.
    if (promo != null) {
      // Append the details, if any, to the message.
      String message = promo.getMessage();
      String details = promo.getDetails();
      if (details != null) {
        message += "\n\n" + details;
      }

      // Italicize the details text.
      SpannableString spannable = new SpannableString(message);
      if (details != null) {
        // lastIndexOf finds the appended copy of details even when the message text happens to
        // contain the same string.
        int start = message.lastIndexOf(details);
        int end = start + details.length();
        spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      // Set the message into the view.
      binding.message.setText(spannable);
    }
  }
}
