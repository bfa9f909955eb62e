/*
 * Writes an invoice line's name and value into two text views. Each setter stores its string, sets
 * its own dirty bit and requests a rebind. executeBindings then updates only the text views whose
 * bit, or the invalidate-all bit, is set, so changing one string does not rewrite the other view.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

public class InvoiceDetailItemBindingImpl extends InvoiceDetailItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public InvoiceDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by binding tags: the row LinearLayout at 0, the name view at 1
        // and the value view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It is included in both masks in executeBindings,
                // so the first pass fills both views.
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
        // 62 and 5 are the ids the two setters report through notifyPropertyChanged. Any other id
        // returns false.
        if (62 == variableId) {
            setValueStr((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setNameStr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setValueStr(@Nullable java.lang.String ValueStr) {
        this.mValueStr = ValueStr;
        synchronized(this) {
            // Bit 0x1 belongs to valueStr and 0x2 to nameStr.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setNameStr(@Nullable java.lang.String NameStr) {
        this.mNameStr = NameStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read on every pass; the masks decide which one is applied.
        java.lang.String nameStr = mNameStr;
        java.lang.String valueStr = mValueStr;

        // Mask 0x6 means nameStr changed or a full invalidation. After only setNameStr the flags
        // are 0x2: 0x2 & 0x6 is nonzero, so the name view updates, while 0x2 & 0x5 is zero, so the
        // value view is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nameStr);
        }
        // Mask 0x5 means valueStr changed or a full invalidation. A null valueStr is handed to the
        // adapter unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, valueStr);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueStr
        flag 1 (0x2L): nameStr
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
