/*
 * Keeps the three payment-row strings in sync with their text views through a bitmask of dirty
 * flags. Each setter stores its value, sets one bit and schedules a rebind; executeBindings later
 * takes and clears the mask under the object lock and rewrites only the views whose bits are set.
 * invalidateAll sets an extra bit that belongs to every view's mask, so a full refresh touches all
 * three views, and the constructor calls it so the first pass fills everything. setVariable maps
 * numeric variable IDs onto the same setters.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InvoiceDetailPaymentTransactionBindingImpl extends InvoiceDetailPaymentTransactionBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InvoiceDetailPaymentTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With both tables null, mapBindings collects the views into 4 slots, which the private
        // constructor reads as 0 root layout, 1 name, 2 date, 3 value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailPaymentTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags used to find each view; setRootTag then stores this binding on the root
        // view.
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is part of every mask in executeBindings (0x9, 0xc, 0xa), so the
                // next pass writes all three views even if every string is null.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, and after any setter, until executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each ID matches the one its setter passes to notifyPropertyChanged; an unknown ID
        // returns false and changes nothing, and a non-String value for a known ID throws
        // ClassCastException at the cast.
        if (20 == variableId) {
            setDateStr((String) variable);
        }
        else if (62 == variableId) {
            setValueStr((String) variable);
        }
        else if (5 == variableId) {
            setNameStr((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDateStr(@Nullable String DateStr) {
        // The bit, not a comparison of values, decides whether the date view is rewritten, so
        // setting the same string again still rewrites it.
        this.mDateStr = DateStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setValueStr(@Nullable String ValueStr) {
        this.mValueStr = ValueStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setNameStr(@Nullable String NameStr) {
        this.mNameStr = NameStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is nothing to react to and no
        // change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a setter that runs
            // concurrently either lands in this snapshot or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateStr = mDateStr;
        java.lang.String valueStr = mValueStr;
        java.lang.String nameStr = mNameStr;
        // Example: after only setValueStr the mask is 0x2; 0x2 & 0x9 and 0x2 & 0xc are 0, while
        // 0x2 & 0xa is 2, so only value is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateStr);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameStr);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, valueStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateStr
        flag 1 (0x2L): valueStr
        flag 2 (0x4L): nameStr
        flag 3 (0x8L): null
    flag mapping end*/
}
