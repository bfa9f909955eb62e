/*
 * Binds the almost-done signup screen. The constructor maps the inflated tree into a 7-slot view
 * array, passes six views to the superclass, and calls invalidateAll. The first executeBindings
 * pass then fills the text view with HTML built from CountryResourceHelper.getAlmostDoneString().
 * Pending work is tracked as bits in mDirtyFlags. setActivity only stores the activity and sets no
 * bit, so the text is reapplied only after invalidateAll sets 0x2.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class ActivitySignupAlmostDoneBindingImpl extends ActivitySignupAlmostDoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists the views that have ids but no binding expression, with their fixed slots in the
        // bindings array; slots 0 and 1, the root ScrollView and the text view, are not listed
        // here and are cleared of their tags in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signup_almost_done_logo, 2);
        sViewsWithIds.put(R.id.signup_almost_done_envelope, 3);
        sViewsWithIds.put(R.id.signup_almost_done_title, 4);
        sViewsWithIds.put(R.id.signup_almost_done_verify, 5);
        sViewsWithIds.put(R.id.signup_almost_done_what_you_agree, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySignupAlmostDoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot each for indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySignupAlmostDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no fields; the array slots are passed in the
        // superclass parameter order, not slot order, so slot 3 comes first and slot 1 third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Both views are read back into the array by tag, and clearing the tags here leaves them
        // with no layout marker once the binding owns them.
        this.mboundView0.setTag(null);
        this.signupAlmostDoneText.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the text is set without any caller asking for it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x2 is the only bit executeBindings tests, so a
                // stale bit is simply discarded.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this reports pending work until the first
            // pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43: id of the "activity" variable
        if (43 == variableId) {
            // The cast throws ClassCastException if id 43 arrives with another type; any other id
            // returns false so the caller can try elsewhere.
            setActivity((com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity Activity) {
        // Stores the value without setting a bit or calling requestRebind, and executeBindings
        // never reads mActivity.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a bit set during the pass
            // triggers a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll dirtyFlags is 0x2 and the text is set, while a later
        // pass with 0 leaves it untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupAlmostDoneText, android.text.Html.fromHtml(com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper.getAlmostDoneString()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
