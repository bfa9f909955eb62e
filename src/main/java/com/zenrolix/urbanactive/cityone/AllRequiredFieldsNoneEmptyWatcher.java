/*
 * Watches a fixed set of text views and tells a listener whether all of them hold text. The
 * constructor copies the views, attaches itself to each, and reports the starting state at once if
 * a listener is given. After that, every text change in a watched view reports again. removeItem
 * drops a view from both the set and its watching. isAllRequiredFieldNoneEmtpy answers the same
 * question on demand without calling the listener.
 */
package com.zenrolix.urbanactive.cityone;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.views.TextWatcherAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllRequiredFieldsNoneEmptyWatcher extends TextWatcherAdapter {

    /**
     * Filled with a copy of the given views, so later changes to the caller's array do not change
     * what is checked.
     */
    private List<TextView> requiredTextViews = new ArrayList<>();

    private RequiredFieldCharCountListener listener;

    /**
     * Private: callers go through the array constructor.
     */
    private AllRequiredFieldsNoneEmptyWatcher(List<TextView> requiredTextViews, RequiredFieldCharCountListener listener) {
        this.requiredTextViews.clear();
        this.requiredTextViews.addAll(requiredTextViews);
        for (TextView requiredTextView : requiredTextViews) {
            // The tag marks a view that has been given a watcher. It is never cleared, even by
            // removeItem. A tagged view gets this listener exactly once, so it notifies this one.
            Boolean tag = (Boolean) requiredTextView.getTag(R.id.signup_edittext_required_watcher_added);
            if (tag != null && tag) {
                requiredTextView.removeTextChangedListener(this);
                requiredTextView.addTextChangedListener(this);
            } else {
                requiredTextView.addTextChangedListener(this);
                requiredTextView.setTag(R.id.signup_edittext_required_watcher_added, true);
            }
        }
        this.listener = listener;
        if (listener != null) {
            boolean allRequiredFieldNonEmpty = true;
            for (TextView requiredTextView : requiredTextViews) {
                // The non-short-circuit & still reads every view. With no views, the result stays
                // true.
                allRequiredFieldNonEmpty = allRequiredFieldNonEmpty & !TextUtils.isEmpty(requiredTextView.getText());
            }
            // Called even for an empty list, and then with true.
            listener.onRequiredFieldsEmptyChecked(allRequiredFieldNonEmpty);
        }
    }

    public AllRequiredFieldsNoneEmptyWatcher(TextView[] requiredTextViews, RequiredFieldCharCountListener listener) {
        this(Arrays.asList(requiredTextViews), listener);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean allRequiredFieldNonEmpty = false;
        // The edited field is checked first; if it is empty the answer is false without reading
        // the others. With two fields, typing "a" in the first while the second is empty gives
        // true & false = false.
        if (!TextUtils.isEmpty(editable)) {
            allRequiredFieldNonEmpty = true;
            for (TextView requiredTextView : requiredTextViews) {
                allRequiredFieldNonEmpty = allRequiredFieldNonEmpty & !TextUtils.isEmpty(requiredTextView.getText());
            }
        }
        if (listener != null) {
            listener.onRequiredFieldsEmptyChecked(allRequiredFieldNonEmpty);
        }
    }


    public void removeItem(EditText editText) {
        // Matches the view by equals. A view not in the list is skipped, but the listener removal
        // still runs.
        requiredTextViews.remove(editText);
        editText.removeTextChangedListener(this);
    }

    public RequiredFieldCharCountListener getListener() {
        return listener;
    }

    public void setListener(RequiredFieldCharCountListener listener) {
        // A new listener gets no report here; it first hears on the next text change.
        this.listener = listener;
    }

    public interface RequiredFieldCharCountListener {
        void onRequiredFieldsEmptyChecked(boolean allRequiredFilled);
    }

    public boolean isAllRequiredFieldNoneEmtpy() {
        // Stops at the first empty view. An empty list gives true.
        for (TextView requiredTextView : requiredTextViews) {
            if (TextUtils.isEmpty(requiredTextView.getText())) {
                return false;
            }
        }
        return true;
    }
}
