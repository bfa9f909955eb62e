/*
 * Keeps the name and value strings of the total row in sync with their two text views through a
 * three-bit dirty mask. Setters store a value, set their bit and schedule a rebind;
 * executeBindings takes and clears the mask under the lock and rewrites a view only when its bit
 * or the refresh bit is set. The divider is located through an id table rather than as a bound
 * view, and no binding step touches it afterwards. invalidateAll, called by the constructor, sets
 * the refresh bit so the first pass writes both views.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class InvoiceDetailTotalBindingImpl extends InvoiceDetailTotalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider takes part in no binding, so it is found by its id and placed in slot 3 of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InvoiceDetailTotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 root layout, 1 name, 2 value, and 3 the divider from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The divider gets no setTag call here, unlike the bound views.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is in both masks (0x6 and 0x5), so both views are rewritten.
                mDirtyFlags = 0x4L;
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
        // An unknown ID returns false and changes nothing; a known ID with a non-String value
        // throws ClassCastException.
        if (62 == variableId) {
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

    public void setValueStr(@Nullable String ValueStr) {
        this.mValueStr = ValueStr;
        // Bit 0 appears only in the value mask 0x5.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setNameStr(@Nullable String NameStr) {
        this.mNameStr = NameStr;
        synchronized(this) {
            // Bit 1 appears only in the name mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together so no setter's bit is lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueStr = mValueStr;
        java.lang.String nameStr = mNameStr;
        // Example: after only setNameStr the mask is 0x2; 0x2 & 0x6 is 2, so name is set, and 0x2
        // & 0x5 is 0, so value is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameStr);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, valueStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueStr
        flag 1 (0x2L): nameStr
        flag 2 (0x4L): null
    flag mapping end*/
}
