/*
 * Clears the error shown on a Material text field as soon as its text changes. The constructor
 * attaches the watcher to the field and marks the field with a view tag, so only the first watcher
 * built for a given field is registered. On each later edit, the watcher climbs the view tree to
 * the nearest enclosing TextInputLayout and removes any error set there.
 */
package com.zenrolix.urbanactive.cityone;

import android.app.Activity;
import android.text.Editable;
import android.view.View;

import com.zenrolix.urbanactive.cityone.views.TextWatcherAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputEditTextErrorWatcher extends TextWatcherAdapter {
    private TextInputEditText editText;
    private Activity activity;

    public TextInputEditTextErrorWatcher(TextInputEditText editText, Activity activity) {
        this.editText = editText;
        this.activity = activity;

        // check if added
        Boolean added = (Boolean) editText.getTag(R.id.signup_edittext_error_watcher_added);
        // A missing tag reads as null, which means no watcher has been attached to this field yet.
        if (added == null || !added) {
            editText.addTextChangedListener(this);
            editText.setTag(R.id.signup_edittext_error_watcher_added, Boolean.TRUE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextInputLayout container = getFirstParent(editText, TextInputLayout.class);
        if (container != null) {
            // Skips the reset when no error is shown, so ordinary typing does not toggle the
            // layout.
            if (container.getError() != null) {
                container.setError(null);
                // Turning error mode off also removes the error view, so the layout drops the
                // space it kept for the message.
                container.setErrorEnabled(false);
            }
        }
    }

    /**
     * Recursive walk up the parent chain. It returns null once a parent is not a View, for example
     * at the top of the hierarchy or for a detached view whose parent is null.
     */
    private static <ParentClass> ParentClass getFirstParent(View view, Class<ParentClass> parentClass) {
        if (view.getParent() instanceof View) {
            if (parentClass.isInstance(view.getParent())) {
                return (ParentClass) view.getParent();
            } else {
                return getFirstParent((View) view.getParent(), parentClass);
            }
        } else {
            return null;
        }
    }
}
