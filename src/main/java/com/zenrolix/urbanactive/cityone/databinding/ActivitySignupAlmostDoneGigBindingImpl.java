/*
 * Binds the gig variant of the almost-done screen. The constructor maps a 10-slot view array,
 * hands nine views to the superclass, and schedules a first pass. setActivity stores the activity,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. On either bit, executeBindings
 * points the complete button at a reused OnClickListenerImpl aimed at the activity. The message is
 * set to HTML from CountryResourceHelper only on 0x2. Clicks reach the activity's
 * onCompleteClicked, bracketed by Dynatrace Callback enter and exit calls.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class ActivitySignupAlmostDoneGigBindingImpl extends ActivitySignupAlmostDoneGigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 9 are located by id; slots 0 to 2 (root, message, complete button) are
        // located by tag and untagged in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.left_guideline, 4);
        sViewsWithIds.put(R.id.right_guideline, 5);
        sViewsWithIds.put(R.id.profile, 6);
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.disclosure, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mActivityOnCompleteClickedAndroidViewViewOnClickListener;

    public ActivitySignupAlmostDoneGigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignupAlmostDoneGigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order: complete is slot 2, disclosure 9, the three
        // guidelines 3, 4 and 5, logo 7, message 1, profile 6, title 8.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.complete.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // The first pass sets the message text; the button gets no listener until an activity is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, but this is harmless because any non-zero value
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setActivity((com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // ORs so that a pending 0x2 from invalidateAll survives and the message is still set
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that variable 43 changed, before the rebind is
        // queued.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the activity is null, so the pass below removes the button's listener.
        OnClickListenerImpl activityOnCompleteClickedAndroidViewViewOnClickListener = null;
        com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity activity = mActivity;

        // 0x3 matches either bit; after setActivity alone dirtyFlags is 0x1, so the listener is
        // refreshed but the message is not re-rendered.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::onCompleteClicked
                    if (mActivityOnCompleteClickedAndroidViewViewOnClickListener == null) {
                        mActivityOnCompleteClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityOnCompleteClickedAndroidViewViewOnClickListener = mActivityOnCompleteClickedAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.complete.setOnClickListener(activityOnCompleteClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Html.fromHtml turns the markup string into styled text; it runs only on 0x2, so it
            // runs on the first pass and after invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, android.text.Html.fromHtml(com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper.getAlmostDoneString()));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to, replaced on each pass through setValue.
         */
        private com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            // The finally block makes sure the exit call pairs with the enter call even if
            // onCompleteClicked throws.
            Callback.onClick_ENTER(arg0);
            try {
                value.onCompleteClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.SignUpAlmostDoneActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller installs no listener rather than one
            // that would dereference null.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
