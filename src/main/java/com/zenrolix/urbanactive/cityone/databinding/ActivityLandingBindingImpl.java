/*
 * Binds the landing screen to a guest flag and a LandingActivity using three dirty bits: 0x1 for
 * the flag, 0x2 for the activity and 0x4 for a full refresh. The setters store their value, set
 * their bit and request a rebind. executeBindings takes and clears the bits under the lock and
 * applies only the matching updates. The flag sets explore and notReady to visible or invisible.
 * The activity is wrapped in three reusable listeners that send login, explore, notReady and
 * signup clicks to its handlers.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class ActivityLandingBindingImpl extends ActivityLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only logo is located by id, in slot 5. mapBindings fills slots 0 to 4 with the root and the
     * other views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener object is created on the first pass with a non-null activity and then reused,
     * and its target is refreshed through setValue.
     */
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.ActivityLandingBindingImpl.OnClickListenerImpl mActivityOnLoginClickedAndroidViewViewOnClickListener;
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.ActivityLandingBindingImpl.OnClickListenerImpl1 mActivityOnExploreClickedAndroidViewViewOnClickListener;
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.ActivityLandingBindingImpl.OnClickListenerImpl2 mActivityOnSignupClickedAndroidViewViewOnClickListener;

    /**
     * Fills a 6-slot array. Slot 0 is the root ConstraintLayout; explore takes 2, login 4, logo 5,
     * notReady 1 and signup 3, matching the superclass constructor's argument order.
     */
    public ActivityLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        // The views are held in fields, so their binding tags are cleared. setRootTag then
        // attaches this binding to root.
        this.explore.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notReady.setTag(null);
        this.signup.setTag(null);
        setRootTag(root);
        // This must run after every view field is assigned, because the scheduled pass touches all
        // of them.
        invalidateAll();
    }

    /**
     * Assigns 0x4 outright. Both masks in executeBindings, 0x5 and 0x6, contain 0x4, so the next
     * pass rebuilds both visibility and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still pending, read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 46 sets the guest flag and id 43 sets the activity, and any other id returns false. The
     * (boolean) cast unboxes, so a null value for id 46 throws.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setGuestEnabled((boolean) variable);
        }
        else if (43 == variableId) {
            setActivity((com.zenrolix.urbanactive.cityone.LandingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: after a full pass, setGuestEnabled(true) leaves the flags at 0x1. Since 0x1 & 0x5
     * is nonzero, visibility is recomputed to 0, which is VISIBLE. Since 0x1 & 0x6 is 0, the
     * listeners stay as they are.
     */
    public void setGuestEnabled(boolean GuestEnabled) {
        this.mGuestEnabled = GuestEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * A null activity leaves every listener local null, so the next pass removes the click
     * listeners from all four views.
     */
    public void setActivity(@Nullable com.zenrolix.urbanactive.cityone.LandingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one locked step, so a setter running meanwhile queues its
        // bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts at 0, which is View.VISIBLE, and changes only when the guest flag is false.
        int guestEnabledViewVISIBLEViewINVISIBLE = 0;
        com.zenrolix.urbanactive.cityone.LandingActivity activity = mActivity;
        android.view.View.OnClickListener activityOnLoginClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnExploreClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnSignupClickedAndroidViewViewOnClickListener = null;

        boolean guestEnabled = mGuestEnabled;


        // Mask 0x5 matches a guest flag change (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            dirtyFlags |= guestEnabled ? 0x10L : 0x8L;
            // guest entry points stay in the layout but are hidden unless guest mode is enabled
            if (!guestEnabled) {
                guestEnabledViewVISIBLEViewINVISIBLE = View.INVISIBLE;
            }
        }
        // Mask 0x6 matches an activity change (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (activity != null) {
                    // read Activity::onLoginClicked(android.view.View)
                    activityOnLoginClickedAndroidViewViewOnClickListener = (((mActivityOnLoginClickedAndroidViewViewOnClickListener == null) ? (mActivityOnLoginClickedAndroidViewViewOnClickListener = new com.zenrolix.urbanactive.cityone.databinding.ActivityLandingBindingImpl.OnClickListenerImpl()) : mActivityOnLoginClickedAndroidViewViewOnClickListener).setValue(activity));
                    // read Activity::onExploreClicked(android.view.View)
                    activityOnExploreClickedAndroidViewViewOnClickListener = (((mActivityOnExploreClickedAndroidViewViewOnClickListener == null) ? (mActivityOnExploreClickedAndroidViewViewOnClickListener = new com.zenrolix.urbanactive.cityone.databinding.ActivityLandingBindingImpl.OnClickListenerImpl1()) : mActivityOnExploreClickedAndroidViewViewOnClickListener).setValue(activity));
                    // read Activity::onSignupClicked(android.view.View)
                    activityOnSignupClickedAndroidViewViewOnClickListener = (((mActivityOnSignupClickedAndroidViewViewOnClickListener == null) ? (mActivityOnSignupClickedAndroidViewViewOnClickListener = new com.zenrolix.urbanactive.cityone.databinding.ActivityLandingBindingImpl.OnClickListenerImpl2()) : mActivityOnSignupClickedAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.explore.setVisibility(guestEnabledViewVISIBLEViewINVISIBLE);
            this.notReady.setVisibility(guestEnabledViewVISIBLEViewINVISIBLE);
        }
        // Sets the listeners even when they are null, which drops any listener tied to an earlier
        // activity.
        if ((dirtyFlags & 0x6L) != 0) {

            this.explore.setOnClickListener(activityOnExploreClickedAndroidViewViewOnClickListener);
            this.login.setOnClickListener(activityOnLoginClickedAndroidViewViewOnClickListener);
            // notReady reuses explore's listener, so both views end in onExploreClicked.
            this.notReady.setOnClickListener(activityOnExploreClickedAndroidViewViewOnClickListener);
            this.signup.setOnClickListener(activityOnSignupClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the activity that clicks go to. It is replaced on every rebind through setValue.
         */
        private com.zenrolix.urbanactive.cityone.LandingActivity value;
        /**
         * Returns null for a null activity so the result can clear a view's listener, and
         * otherwise returns this.
         */
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.LandingActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Callback.onClick_ENTER and onClick_EXIT wrap the handler, and finally makes EXIT run
            // even if onLoginClicked throws.
            Callback.onClick_ENTER(arg0);
            try {
            this.value.onLoginClicked(arg0); 
                
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Follows the same pattern, forwarding to onExploreClicked, and is shared by the explore and
     * notReady views.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.LandingActivity value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.LandingActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
            this.value.onExploreClicked(arg0); 
                
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Follows the same pattern, forwarding to onSignupClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.LandingActivity value;
        public OnClickListenerImpl2 setValue(com.zenrolix.urbanactive.cityone.LandingActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
            this.value.onSignupClicked(arg0); 
                
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
