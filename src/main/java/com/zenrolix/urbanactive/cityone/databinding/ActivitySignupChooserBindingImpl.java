/*
 * Binds the signup chooser screen. The constructor maps a 9-slot view array, untags the root and
 * the four clickable views, and schedules a first pass. setActivity sets bit 0x2 and requests a
 * rebind, while invalidateAll sets 0x4. When either bit is set, executeBindings reads the footer
 * text from the activity. It also points four reused listener objects at the activity, forwarding
 * clicks on the back button, footer, gig title and maven title to its matching methods, each
 * bracketed by Dynatrace Callback calls. With a null activity, all four listeners and the footer
 * text are cleared. setGuestEnabled only stores its value, and no pass reads it.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class ActivitySignupChooserBindingImpl extends ActivitySignupChooserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 8 are located by id; slots 0 to 4 (root, maven title, gig title, back button,
        // footer) are located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.llChooserOptions, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl1 mActivityOnBackPressedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mActivityOnFooterClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mActivityOnGigClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl mActivityOnMavenClickedAndroidViewViewOnClickListener;

    public ActivitySignupChooserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySignupChooserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass parameter order: backBtn is slot 3, divider 8, footer 4, gigTitle
        // 2, llChooserOptions 7, logo 5, mavenTitle 1, message 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.backBtn.setTag(null);
        this.footer.setTag(null);
        this.gigTitle.setTag(null);
        this.mavenTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x4 alone is enough, because executeBindings tests
                // 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this is true before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46: id of the "guestEnabled" variable, 43: id of the "activity" variable
        if (46 == variableId) {
            // The cast unboxes a Boolean, so a null value here throws NullPointerException and a
            // non-Boolean throws ClassCastException.
            setGuestEnabled((boolean) variable);
        }
        else if (43 == variableId) {
            setActivity((com.zenrolix.urbanactive.cityone.SignUpChooserActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGuestEnabled(boolean GuestEnabled) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads mGuestEnabled.
        this.mGuestEnabled = GuestEnabled;
    }

    public void setActivity(@Nullable com.zenrolix.urbanactive.cityone.SignUpChooserActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // ORs so that a pending 0x4 is kept alongside the new activity bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        // Queues the pass that rewires the four listeners and the footer text for the new
        // activity.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a bit set during the pass queues
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.SignUpChooserActivity activity = mActivity;
        // These locals stay null when the activity is null, so the assignments below remove the
        // listeners and clear the footer text.
        java.lang.String activityFooter = null;
        OnClickListenerImpl activityOnMavenClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 activityOnBackPressedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 activityOnGigClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 activityOnFooterClickedAndroidViewViewOnClickListener = null;

        // 0x6 is the activity bit or the invalidate bit; a value of 0x1 alone (guestEnabled) would
        // skip all of this, but nothing in this class sets that bit.
        if ((dirtyFlags & 0x6L) != 0) {

                if (activity != null) {
                    // read activity.footer
                    activityFooter = activity.getFooter();
                    // read activity::onMavenClicked
                    if (mActivityOnMavenClickedAndroidViewViewOnClickListener == null) {
                        mActivityOnMavenClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Each listener is created once and then retargeted; inside this null check
                    // setValue always returns the listener itself.
                    activityOnMavenClickedAndroidViewViewOnClickListener = mActivityOnMavenClickedAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::onBackPressed
                    if (mActivityOnBackPressedAndroidViewViewOnClickListener == null) {
                        mActivityOnBackPressedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    activityOnBackPressedAndroidViewViewOnClickListener = mActivityOnBackPressedAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::onGigClicked
                    if (mActivityOnGigClickedAndroidViewViewOnClickListener == null) {
                        mActivityOnGigClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    activityOnGigClickedAndroidViewViewOnClickListener = mActivityOnGigClickedAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::onFooterClicked
                    if (mActivityOnFooterClickedAndroidViewViewOnClickListener == null) {
                        mActivityOnFooterClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    activityOnFooterClickedAndroidViewViewOnClickListener = mActivityOnFooterClickedAndroidViewViewOnClickListener.setValue(activity);
                }

            if ((dirtyFlags & 0x6L) != 0) {
                // All four views are rewired together, so they always point at the same activity
                // or are all cleared.
                this.backBtn.setOnClickListener(activityOnBackPressedAndroidViewViewOnClickListener);
                this.footer.setOnClickListener(activityOnFooterClickedAndroidViewViewOnClickListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, activityFooter);
                this.gigTitle.setOnClickListener(activityOnGigClickedAndroidViewViewOnClickListener);
                this.mavenTitle.setOnClickListener(activityOnMavenClickedAndroidViewViewOnClickListener);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The activity whose onBackPressed(View) receives back-button clicks.
         */
        private com.zenrolix.urbanactive.cityone.SignUpChooserActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            // The finally block pairs the exit call with the enter call even if the handler
            // throws.
            Callback.onClick_ENTER(arg0);
            try {
                value.onBackPressed(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.SignUpChooserActivity value) {
            this.value = value;
            // Returning null for a null activity makes the caller remove the listener rather than
            // install one that would fail on click.
            return value == null ? null : this;
        }
    }
    /**
     * Installed on gigTitle; forwards the click to onGigClicked with the same enter and exit
     * bracketing.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.SignUpChooserActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                value.onGigClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
        public OnClickListenerImpl2 setValue(com.zenrolix.urbanactive.cityone.SignUpChooserActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Installed on footer; forwards the click to onFooterClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.SignUpChooserActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                value.onFooterClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
        public OnClickListenerImpl3 setValue(com.zenrolix.urbanactive.cityone.SignUpChooserActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Installed on mavenTitle; forwards the click to onMavenClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.SignUpChooserActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                value.onMavenClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.SignUpChooserActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guestEnabled
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
