/*
 * Binds the referral screen's views to two inputs: a code string shown in referralCode, and a
 * ReferralActivity whose handlers become the share button's click listener and the code view's
 * long-click listener. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object's lock and pushes only
 * the changed values into the views. invalidateAll, called at the end of construction, sets the
 * one bit that every update branch tests, so the first pass applies everything.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ReferralActivity;

public class ActivityReferralBindingImpl extends ActivityReferralBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression get fixed slots in the bindings array:
        // header 4, invite_img 3, message2 5, referral_title 6. Slots 0 to 2 are the views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.invite_img, 3);
        sViewsWithIds.put(R.id.message2, 5);
        sViewsWithIds.put(R.id.referral_title, 6);
    }
    /**
     * Each listener object is created once and reused on later passes; only its target activity is
     * replaced.
     */
    private OnClickListenerImpl mActivityOnInviteClickedAndroidViewViewOnClickListener;
    private OnLongClickListenerImpl mActivityOnCodeLongClickedAndroidViewViewOnLongClickListener;

    public ActivityReferralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 covers indices 0 to 6, which the casts in the private constructor
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[2]
            );
        // Resets the view tags, which mapBindings used only to locate these views.
        this.contentContainer.setTag(null);
        this.referralCode.setTag(null);
        this.shareBtn.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first pass with bit 0x8; without it no view would be filled until a setter
        // ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any single bits; 0x8 alone is enough because
                // both update masks, 0xa and 0xc, contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the one left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the numeric variable id; an unknown id returns false and changes no state.
        if (8 == variableId) {
            setDiscount((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setCode((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setActivity((ReferralActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: unlike the other setters it sets no dirty bit and requests no rebind,
     * and executeBindings never reads mDiscount.
     */
    public void setDiscount(@Nullable java.lang.String Discount) {
        this.mDiscount = Discount;
    }
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
        // The lock keeps this OR from racing with the copy-and-clear in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        // requestRebind only schedules a pass; the views change later, in executeBindings.
        super.requestRebind();
    }
    public void setActivity(@Nullable ReferralActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs after this point
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String code = mCode;
        ReferralActivity activity = mActivity;
        android.view.View.OnLongClickListener activityOnCodeLongClickedAndroidViewViewOnLongClickListener = null;
        android.view.View.OnClickListener activityOnInviteClickedAndroidViewViewOnClickListener = null;

        // 0xc means a new activity (0x4) or a full invalidation (0x8). With a null activity both
        // listeners stay null, and the block below then removes them from the views.
        if ((dirtyFlags & 0xcL) != 0) {

                if (activity != null) {
                    // read activity::onInviteClicked(view)
                    activityOnInviteClickedAndroidViewViewOnClickListener = (((mActivityOnInviteClickedAndroidViewViewOnClickListener == null) ? (mActivityOnInviteClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnInviteClickedAndroidViewViewOnClickListener).setValue(activity));
                }
                if (activity != null) {
                    // read activity::onCodeLongClicked(view)
                    activityOnCodeLongClickedAndroidViewViewOnLongClickListener = (((mActivityOnCodeLongClickedAndroidViewViewOnLongClickListener == null) ? (mActivityOnCodeLongClickedAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mActivityOnCodeLongClickedAndroidViewViewOnLongClickListener).setValue(activity));
                }
        }
        // 0xa means a new code (0x2) or a full invalidation. After setCode alone, dirtyFlags is
        // 0x2: 0x2 & 0xa is 0x2, so the text is updated, while 0x2 & 0xc is 0, so the listeners
        // are left as they were.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referralCode, code);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.referralCode.setOnLongClickListener(activityOnCodeLongClickedAndroidViewViewOnLongClickListener);
            this.shareBtn.setOnClickListener(activityOnInviteClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity whose onInviteClicked runs on a click; setValue replaces it on each rebind.
         */
        private ReferralActivity value;
        /**
         * Returns null for a null activity, so the view gets no listener instead of one that would
         * call a method through null.
         */
        public OnClickListenerImpl setValue(ReferralActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The finally block makes sure the exit hook runs even if onInviteClicked throws.
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            try { 
this.value.onInviteClicked(arg0); 
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }
}public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
    /**
     * The activity whose onCodeLongClicked runs; setValue swaps it the same way.
     */
    private ReferralActivity value;
    public OnLongClickListenerImpl setValue(ReferralActivity value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public boolean onLongClick(android.view.View arg0) {
        // The handler's return value decides whether the long click counts as consumed.
        return this.value.onCodeLongClicked(arg0); 
    }
}

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): code
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
