/*
 * Binds a LayoutNoCurrentTripGig model to a LinearLayout holding one Button, and routes the
 * button's click to the model's reserveClicked. No observable fields are watched, so
 * executeBindings runs only after setVM (bit 0) or invalidateAll (bit 1), and either one rebuilds
 * the listener. One OnClickListenerImpl is created lazily and reused, with its target swapped on
 * each pass; a null model leaves the button with no listener.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;

public class LayoutNoCurrentTripGigBindingImpl extends LayoutNoCurrentTripGigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Cached listener, kept across passes so a model change reuses one object instead of
     * allocating a new listener.
     */
    @Nullable
    private OnClickListenerImpl mVMReserveClickedAndroidViewViewOnClickListener;

    public LayoutNoCurrentTripGigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout, 1 is the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutNoCurrentTripGigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutNoCurrentTripGig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutNoCurrentTripGig VM) {
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutNoCurrentTripGig vM = mVM;
        android.view.View.OnClickListener vMReserveClickedAndroidViewViewOnClickListener = null;

        // 0x3 = model (0x1) | invalidate (0x2); either bit rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vM the listener variable stays null, so setOnClickListener below
                // clears the button's listener.
                if (vM != null) {
                    // read vM::reserveClicked
                    vMReserveClickedAndroidViewViewOnClickListener = (((mVMReserveClickedAndroidViewViewOnClickListener == null) ? (mVMReserveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMReserveClickedAndroidViewViewOnClickListener).setValue(vM));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(vMReserveClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target model, replaced by setValue on every binding pass.
         */
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutNoCurrentTripGig value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutNoCurrentTripGig value) {
            this.value = value;
            // Returning null for a null value lets the caller give setOnClickListener null, which
            // clears the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Callback.onClick_ENTER and onClick_EXIT bracket the call, and the finally block
            // makes the exit call happen even when reserveClicked throws.
            Callback.onClick_ENTER(view);
            try {
                this.value.reserveClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vM
        flag 1 (0x2L): null
    flag mapping end*/
}
