/*
 * Drives a single divider view's visibility from a nullable Boolean: a null or true value shows
 * it, and false removes it from layout with View.GONE. setIsVisible stores the value, marks bit
 * 0x1 and requests a rebind. executeBindings then takes and clears the mask and applies the
 * visibility when bit 0x1 or the full-refresh bit 0x2 is set. No observable fields are tracked, so
 * changes reach the view only through the setter or invalidateAll.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ListDividerBindingImpl extends ListDividerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView0;

    /**
     * Bit 0x1 flags a new isVisible value and 0x2 a full refresh; -1 at start forces the first
     * pass to apply visibility.
     */
    private long mDirtyFlags = -1L;
    public ListDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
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
        // 24 is the variable id for isVisible; a value of another type fails the cast with
        // ClassCastException.
        if (24 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // Clearing under the lock means a setIsVisible call made during this pass leaves bit
            // 0x1 set for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;
        // a missing value counts as visible
        boolean isVisibleBoolean = true;
        int isVisibleViewVISIBLEViewGONE = View.VISIBLE;
        boolean isVisibleNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read isVisible == null
                    isVisibleNull = (isVisible) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(isVisibleNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // Only a non-null value is unboxed, so a null flag cannot throw
                // NullPointerException.
                if (!isVisibleNull) {
                    // read isVisible
                    isVisibleBoolean = isVisible;
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(isVisibleBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read isVisible ? View.VISIBLE : View.GONE
                isVisibleViewVISIBLEViewGONE = ((isVisibleBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Examples: setIsVisible(false) leaves 0x1 set and isVisibleBoolean false, giving GONE.
        // setIsVisible(null) keeps the default true, giving VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(isVisibleViewVISIBLEViewGONE);
        }
    }
}
