/*
 * Concrete binding for fragment_valet_info that locates its eleven identified views plus the root
 * FrameLayout and hands them to FragmentValetInfoBinding. Lookup is driven by sViewsWithIds, which
 * maps each view id to a slot in the twelve-entry array built by mapBindings, with slot 0 holding
 * the root. No variables are stored and executeBindings writes nothing to the views. The dirty
 * flag therefore only records whether a rebind is pending.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

@SuppressWarnings("unchecked")
public class FragmentValetInfoBindingImpl extends FragmentValetInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 are fixed here, and the private constructor reads the same indices: for
        // example, btnValetInfoGotIt is registered as 11 and read back from bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnValetInfoX, 1);
        sViewsWithIds.put(R.id.tvValetInfoOne, 2);
        sViewsWithIds.put(R.id.tvValetInfoOneTitle, 3);
        sViewsWithIds.put(R.id.tvValetInfoOneText, 4);
        sViewsWithIds.put(R.id.tvValetInfoTwo, 5);
        sViewsWithIds.put(R.id.tvValetInfoTwoTitle, 6);
        sViewsWithIds.put(R.id.tvValetInfoTwoText, 7);
        sViewsWithIds.put(R.id.tvValetInfoThree, 8);
        sViewsWithIds.put(R.id.tvValetInfoThreeTitle, 9);
        sViewsWithIds.put(R.id.tvValetInfoThreeText, 10);
        sViewsWithIds.put(R.id.btnValetInfoGotIt, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentValetInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 passed to mapBindings is the array size: slot 0 for the root plus the eleven ids
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentValetInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are tracked, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass through requestRebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for any id without keeping the value.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock makes hasPendingBindings report false
            // afterwards; nothing else is applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
