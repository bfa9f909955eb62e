package com.zenrolix.urbanactive.cityone.ui.signup.form;

import android.text.Editable;
import android.widget.EditText;

import com.zenrolix.urbanactive.cityone.views.TextWatcherAdapter;

/**
 * TextWatcher which listens to changes of zip EditText when the region
 * is Canada.
 *
 */
public class CanadaZipEditTextWatcherAdapter extends TextWatcherAdapter {

    private EditText zipEdit;

    // Holds sequence length before the change takes effect
    private int beforeLength;

    public CanadaZipEditTextWatcherAdapter(EditText zipEdit) {
        this.zipEdit = zipEdit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        super.beforeTextChanged(s, start, count, after);

        beforeLength = s.length();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Check if user was deleting a character
        boolean deleting = beforeLength > s.length();

        // Make sure all chars are uppercase
        String text = s.toString().toUpperCase();

        // Skipped while deleting, so backspacing "A1B " down to "A1B" is not undone by adding the
        // space again.
        if (!deleting && text.length() == 3) {
            // Insert space char
            text += " ";
        }

        if (!s.toString().equals(text)) {
            // setText calls this watcher again, and the equality check above ends that second
            // pass. The caret moves to the end, so "a1b" becomes "A1B " with the caret after the
            // space.
            zipEdit.setText(text);
            zipEdit.setSelection(text.length());
        }
    }
}
