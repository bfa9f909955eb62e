/*
 * Turns the reservation id and its start and end dates into formatted text for two views, using
 * string resources with format arguments. Setters store a value, set one dirty bit and schedule a
 * rebind; executeBindings snapshots and clears the mask under the lock. It then builds each string
 * only if a bit feeding it is set, and assigns the strings in a second step. invalidateAll sets a
 * bit shared by both masks, which forces both strings to be rebuilt; the constructor calls it so
 * the first pass fills both views.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class InvoiceDetailReservationBindingImpl extends InvoiceDetailReservationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InvoiceDetailReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With both tables null, mapBindings fills 3 slots, read as 0 root layout, 1 resId, 2
        // resDate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resDate.setTag(null);
        this.resId.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the first scheduled pass formats both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is in both masks used by executeBindings (0xd and 0xa), so both
                // views are rebuilt.
                mDirtyFlags = 0x8L;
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
        // The IDs match those passed to notifyPropertyChanged in the setters; an unknown ID
        // returns false, and a non-String value throws ClassCastException.
        if (37 == variableId) {
            setResStartDate((String) variable);
        }
        else if (50 == variableId) {
            setResId((String) variable);
        }
        else if (53 == variableId) {
            setResEndDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResStartDate(@Nullable String ResStartDate) {
        this.mResStartDate = ResStartDate;
        synchronized(this) {
            // Bit 0 is part of the resDate mask only, so a new start date reformats the date view
            // and leaves resId alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setResId(@Nullable String ResId) {
        this.mResId = ResId;
        synchronized(this) {
            // Bit 1 is part of the resId mask only.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setResEndDate(@Nullable String ResEndDate) {
        this.mResEndDate = ResEndDate;
        synchronized(this) {
            // Bit 2 shares the resDate mask with bit 0, since both dates go into one string.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared atomically so a concurrent setter's bit is either seen
            // now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resStartDate = mResStartDate;
        java.lang.String resId = mResId;
        java.lang.String resEndDate = mResEndDate;
        // These stay null when their mask is clear, and they are then never passed to a view,
        // because the assignment below uses the same mask.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxResources = null;
        java.lang.String databindingResIdString = null;

        // Mask 0xd covers start date, end date and the refresh bit. Example: after setResEndDate
        // alone the mask is 0x4; 0x4 & 0xd is 4, so the date text is rebuilt from both current
        // dates, while 0x4 & 0xa is 0 and resId is untouched.
        if ((dirtyFlags & 0xdL) != 0) {
                // Both dates are passed on every rebuild, even if only one changed, because the
                // resource formats them into a single string.
                androidxDatabindingViewDataBindingSafeUnboxResources = this.resDate.getResources().getString(R.string.kReservationDate, resStartDate, resEndDate);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Mask 0xa covers the id bit and the refresh bit.
                databindingResIdString = this.resId.getResources().getString(R.string.kReservationWithId, resId);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Assignment repeats the formatting masks exactly, so a view is set only when its
            // string was just built.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resDate, androidxDatabindingViewDataBindingSafeUnboxResources);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resId, databindingResIdString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resStartDate
        flag 1 (0x2L): resId
        flag 2 (0x4L): resEndDate
        flag 3 (0x8L): null
    flag mapping end*/
}
