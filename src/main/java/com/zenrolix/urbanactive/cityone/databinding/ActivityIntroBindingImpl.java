/*
 * Binds the intro screen's layout to two inputs, a guest flag and an IntroActivity, and tracks
 * which one changed in a set of dirty bits. Each setter stores its value, sets its bit and asks
 * for a rebind. executeBindings later takes and clears the bits under the lock and applies only
 * the view updates those bits cover. The guest flag sets the visibility of explore and notReady.
 * The activity is wrapped in four reusable click listener objects, which forward clicks from back,
 * explore, next, notReady and skip to the activity's handlers.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class ActivityIntroBindingImpl extends ActivityIntroBinding  {

    /**
     * No included layouts, so mapBindings has nothing to resolve for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout view ids to fixed slots in the bindings array: logo to 6, pager to 7 and
     * pager_indicator to 8. mapBindings fills the remaining slots, 0 to 5, with the root and the
     * other bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.pager_indicator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener object is created on the first pass that has a non-null activity, then reused.
     * setValue points it at the current activity on every later rebind.
     */
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.ActivityIntroBindingImpl.OnClickListenerImpl mActivityOnSkipClickedAndroidViewViewOnClickListener;
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.ActivityIntroBindingImpl.OnClickListenerImpl1 mActivityOnExploreClickedAndroidViewViewOnClickListener;
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.ActivityIntroBindingImpl.OnClickListenerImpl2 mActivityOnNextClickedAndroidViewViewOnClickListener;
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.ActivityIntroBindingImpl.OnClickListenerImpl3 mActivityOnBackClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a 9-slot array, with index 0 as the root ConstraintLayout.
     * The private constructor then casts and unpacks those slots.
     */
    public ActivityIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange ignores every id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (com.zenrolix.urbanactive.cityone.views.ViewPagerIndicator) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // The views are captured, so their binding tags are cleared here. setRootTag then attaches
        // this binding to root.
        this.back.setTag(null);
        this.explore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        this.notReady.setTag(null);
        this.skip.setTag(null);
        setRootTag(root);
        // This must come after every view field is assigned, because the pass it schedules touches
        // all of them.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than ORing it in. Both executeBindings masks, 0x5 and 0x6, include 0x4,
     * so the next pass refreshes both visibility and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings. The read takes the
     * same lock the setters use.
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
     * Id 46 goes to setGuestEnabled and id 43 goes to setActivity. Any other id returns false and
     * changes nothing. The (boolean) cast unboxes, so a null value for id 46 throws
     * NullPointerException and a non-Boolean value throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setGuestEnabled((boolean) variable);
        }
        else if (43 == variableId) {
            setActivity((com.zenrolix.urbanactive.cityone.IntroActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The steps run in order: field write, dirty bit 0x1, change notification, then rebind
     * request, so the scheduled pass sees the new value. Example: setGuestEnabled(false) on its
     * own leaves the flags at 0x1. The next pass updates visibility, but because 0x1 & 0x6 is 0 it
     * leaves the click listeners as they were.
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
     * Sets bit 0x2, which only the listener mask tests. With a null activity, every listener local
     * stays null, so the next pass detaches all five click listeners.
     */
    public void setActivity(@Nullable com.zenrolix.urbanactive.cityone.IntroActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Always returns false, since this binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // sets bits for a later pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts at 0, which is View.VISIBLE, so the guest views are shown when the flag is true.
        int guestEnabledViewVISIBLEViewGONE = 0;
        boolean guestEnabled = false;
        com.zenrolix.urbanactive.cityone.IntroActivity activity = mActivity;
        android.view.View.OnClickListener activityOnSkipClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnExploreClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnNextClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnBackClickedAndroidViewViewOnClickListener = null;

        guestEnabled = mGuestEnabled;

        // Mask 0x5 matches a guest flag change (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            dirtyFlags |= guestEnabled ? 0x10L : 0x8L;
            // guest entry points are removed from the layout unless guest mode is enabled
            if (!guestEnabled) {
                guestEnabledViewVISIBLEViewGONE = View.GONE;
            }
        }
        // Mask 0x6 matches an activity change (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (activity != null) {
                    // read Activity::onSkipClicked(android.view.View)
                    activityOnSkipClickedAndroidViewViewOnClickListener = (((mActivityOnSkipClickedAndroidViewViewOnClickListener == null) ? (mActivityOnSkipClickedAndroidViewViewOnClickListener = new com.zenrolix.urbanactive.cityone.databinding.ActivityIntroBindingImpl.OnClickListenerImpl()) : mActivityOnSkipClickedAndroidViewViewOnClickListener).setValue(activity));
                    // read Activity::onExploreClicked(android.view.View)
                    activityOnExploreClickedAndroidViewViewOnClickListener = (((mActivityOnExploreClickedAndroidViewViewOnClickListener == null) ? (mActivityOnExploreClickedAndroidViewViewOnClickListener = new com.zenrolix.urbanactive.cityone.databinding.ActivityIntroBindingImpl.OnClickListenerImpl1()) : mActivityOnExploreClickedAndroidViewViewOnClickListener).setValue(activity));
                    // read Activity::onNextClicked(android.view.View)
                    activityOnNextClickedAndroidViewViewOnClickListener = (((mActivityOnNextClickedAndroidViewViewOnClickListener == null) ? (mActivityOnNextClickedAndroidViewViewOnClickListener = new com.zenrolix.urbanactive.cityone.databinding.ActivityIntroBindingImpl.OnClickListenerImpl2()) : mActivityOnNextClickedAndroidViewViewOnClickListener).setValue(activity));
                    // read Activity::onBackClicked(android.view.View)
                    activityOnBackClickedAndroidViewViewOnClickListener = (((mActivityOnBackClickedAndroidViewViewOnClickListener == null) ? (mActivityOnBackClickedAndroidViewViewOnClickListener = new com.zenrolix.urbanactive.cityone.databinding.ActivityIntroBindingImpl.OnClickListenerImpl3()) : mActivityOnBackClickedAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applies the listeners even when they are null, which clears any listener from an
            // earlier activity.
            this.back.setOnClickListener(activityOnBackClickedAndroidViewViewOnClickListener);
            this.explore.setOnClickListener(activityOnExploreClickedAndroidViewViewOnClickListener);
            this.next.setOnClickListener(activityOnNextClickedAndroidViewViewOnClickListener);
            // notReady shares explore's listener, so a click on either view calls
            // onExploreClicked.
            this.notReady.setOnClickListener(activityOnExploreClickedAndroidViewViewOnClickListener);
            this.skip.setOnClickListener(activityOnSkipClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.explore.setVisibility(guestEnabledViewVISIBLEViewGONE);
            this.notReady.setVisibility(guestEnabledViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the activity this listener forwards clicks to. It is replaced on each rebind
         * through setValue.
         */
        private com.zenrolix.urbanactive.cityone.IntroActivity value;
        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener
         * and clear the listener. Otherwise it returns this for reuse.
         */
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.IntroActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Callback.onClick_ENTER and onClick_EXIT bracket the handler, and the finally block
            // makes EXIT run even if onSkipClicked throws.
            Callback.onClick_ENTER(arg0);
            try {
            this.value.onSkipClicked(arg0); 
                
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Follows the same pattern but forwards to onExploreClicked. One instance serves both the
     * explore and notReady views.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.IntroActivity value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.IntroActivity value) {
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
     * Follows the same pattern but forwards to onNextClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.IntroActivity value;
        public OnClickListenerImpl2 setValue(com.zenrolix.urbanactive.cityone.IntroActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
            this.value.onNextClicked(arg0); 
                
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Follows the same pattern but forwards to onBackClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.IntroActivity value;
        public OnClickListenerImpl3 setValue(com.zenrolix.urbanactive.cityone.IntroActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
            this.value.onBackClicked(arg0); 
                
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
