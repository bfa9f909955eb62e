/*
 * Binds the gig-market signup screen to a GigSignUpMarketActivity, routing clicks on the market,
 * next and cancel views to that activity's handlers. The setters and invalidateAll record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits and applies only the matching view updates. Three small listener classes hold the activity
 * and forward each click to it, bracketed by Callback enter/exit hooks. The next button is
 * disabled only on a full invalidation, so setting the activity later never changes its enabled
 * state.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class ActivitySignupGigMarketBindingImpl extends ActivitySignupGigMarketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array that mapBindings fills; slots 0 to
        // 3 are not listed here, and the constructor clears the tags of the views in those slots
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.left_guideline, 5);
        sViewsWithIds.put(R.id.right_guideline, 6);
        sViewsWithIds.put(R.id.profile, 7);
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.progressbar, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // OnClickListener
    private com.zenrolix.urbanactive.cityone.databinding.ActivitySignupGigMarketBindingImpl.OnClickListenerImpl marketClickListener;
    /**
     * The listener objects are created the first time an activity is bound and are reused on later
     * binds, with only their target replaced.
     */
    private com.zenrolix.urbanactive.cityone.databinding.ActivitySignupGigMarketBindingImpl.OnClickListenerImpl1 nextClickListener;
    private com.zenrolix.urbanactive.cityone.databinding.ActivitySignupGigMarketBindingImpl.OnClickListenerImpl2 backClickListener;

    public ActivitySignupGigMarketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10 from the id table plus the
        // tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySignupGigMarketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to the base constructor by position, each cast from its slot; a layout
        // whose view types differ from these casts fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags of the views that were found by tag leaves them with no leftover tag
        // once mapping is done.
        this.cancel.setTag(null);
        this.market.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.next.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings applies the click listeners
        // and disables next.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits; 0x2 alone is enough
                // because both checks in executeBindings include it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 43 is accepted and is cast to the activity type; any other id leaves state
        // unchanged and returns false.
        if (43 == variableId) {
            setActivity((com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0 marks the activity as changed so that only the listener block in
            // executeBindings runs for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the same lock means a setter that runs after
        // this point sets a fresh bit and requests another rebind, so its change is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity activity = mActivity;

        // Mask 0x3 matches either a new activity (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            com.zenrolix.urbanactive.cityone.databinding.ActivitySignupGigMarketBindingImpl.OnClickListenerImpl marketClickListenerJavaLangObjectNull = null;
            com.zenrolix.urbanactive.cityone.databinding.ActivitySignupGigMarketBindingImpl.OnClickListenerImpl1 nextClickListenerJavaLangObjectNull = null;
            com.zenrolix.urbanactive.cityone.databinding.ActivitySignupGigMarketBindingImpl.OnClickListenerImpl2 backClickListenerJavaLangObjectNull = null;

            // With a null activity all three listeners stay null, so the setOnClickListener calls
            // below clear any earlier listeners.
            if (activity != null) {
                // read activity::showMarketPopup
                marketClickListenerJavaLangObjectNull = (((marketClickListener == null) ? (marketClickListener = new com.zenrolix.urbanactive.cityone.databinding.ActivitySignupGigMarketBindingImpl.OnClickListenerImpl()) : marketClickListener).setValue(activity));
                // read activity::onNextClicked
                nextClickListenerJavaLangObjectNull = (((nextClickListener == null) ? (nextClickListener = new com.zenrolix.urbanactive.cityone.databinding.ActivitySignupGigMarketBindingImpl.OnClickListenerImpl1()) : nextClickListener).setValue(activity));
                // read activity::onBackClicked
                backClickListenerJavaLangObjectNull = (((backClickListener == null) ? (backClickListener = new com.zenrolix.urbanactive.cityone.databinding.ActivitySignupGigMarketBindingImpl.OnClickListenerImpl2()) : backClickListener).setValue(activity));
            }

            // The cancel view gets the listener that calls onBackClicked.
            this.cancel.setOnClickListener(backClickListenerJavaLangObjectNull);
            this.market.setOnClickListener(marketClickListenerJavaLangObjectNull);
            this.next.setOnClickListener(nextClickListenerJavaLangObjectNull);
        }
        // Runs only for the full-invalidate bit: after construction the flags are 0x2, so next is
        // disabled; a later setActivity leaves only 0x1, skipping this block and keeping whatever
        // enabled state next has then.
        if ((dirtyFlags & 0x2L) != 0) {

            this.next.setEnabled(false);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener to remove the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // onClick_EXIT runs whether showMarketPopup returns or throws, and the Throwable is
            // rethrown unchanged so the hooks never swallow a failure.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.showMarketPopup(arg0); 
                Callback.onClick_EXIT();
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same bracket as the market listener, forwarding to onNextClicked.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onNextClicked(arg0); 
                Callback.onClick_EXIT();
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity value;
        public OnClickListenerImpl2 setValue(com.zenrolix.urbanactive.cityone.GigSignUpMarketActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same bracket again, forwarding to onBackClicked.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onBackClicked(arg0); 
                Callback.onClick_EXIT();
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
