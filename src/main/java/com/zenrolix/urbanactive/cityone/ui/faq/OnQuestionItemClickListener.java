package com.zenrolix.urbanactive.cityone.ui.faq;

import com.zenrolix.urbanactive.cityone.models.FaqQa;

/**
 * interface for callback for click event on {@link FaqQa}
 */
public interface OnQuestionItemClickListener {
    /**
     * Implemented by the activity, which opens the answer screen for the tapped question.
     */
    void onQuestionItemClicked(FaqQa qa);
}
