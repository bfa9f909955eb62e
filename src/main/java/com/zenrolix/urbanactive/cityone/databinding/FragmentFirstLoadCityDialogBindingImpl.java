/*
 * Binds the first-load city dialog. It maps the root, both buttons and the top icon into slots,
 * and whenever a FirstLoadCityDialogFragment is set it points both buttons at one shared click
 * listener that calls that object's Dismiss. setVM and invalidateAll set bits in mDirtyFlags,
 * requestRebind schedules executeBindings, and that pass reinstalls the listener on both buttons.
 * Nothing observable is tracked, so only a new VM or a full invalidation triggers work.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class FragmentFirstLoadCityDialogBindingImpl extends FragmentFirstLoadCityDialogBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is the only view found by id. The buttons and the root fill slots 1, 2 and 0
        // without an id lookup and have their tags cleared below.
        sViewsWithIds.put(R.id.ivMavenDialogTopIcon, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    // listeners
    private OnClickListenerImpl mVMDismissAndroidViewViewOnClickListener;

    public FragmentFirstLoadCityDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root LinearLayout, 1 btnXClose, 2 btnValetInfoGotIt, 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFirstLoadCityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.btnValetInfoGotIt.setTag(null);
        this.btnXClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; with 0x1 it forms mask 0x3, so either bit
                // reruns the listener binding.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id accepted; other ids return false and change nothing.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.fragments.dialog.FirstLoadCityDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.fragments.dialog.FirstLoadCityDialogFragment VM) {
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
        com.zenrolix.urbanactive.cityone.fragments.dialog.FirstLoadCityDialogFragment vM = mVM;
        android.view.View.OnClickListener vMDismissAndroidViewViewOnClickListener = null;

        // Example: after setVM(null) the flags are 0x1, so the block runs with a null vM and both
        // buttons get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vM != null) {
                    // read VM::Dismiss
                    vMDismissAndroidViewViewOnClickListener = (((mVMDismissAndroidViewViewOnClickListener == null) ? (mVMDismissAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMDismissAndroidViewViewOnClickListener).setValue(vM));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share one listener, so either one calls Dismiss on the same VM.
            this.btnValetInfoGotIt.setOnClickListener(vMDismissAndroidViewViewOnClickListener);
            this.btnXClose.setOnClickListener(vMDismissAndroidViewViewOnClickListener);
        }
    }
    /**
     * Kept in a field and reused. setValue replaces the target and returns null for a null VM, so
     * no listener is set.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.fragments.dialog.FirstLoadCityDialogFragment value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.fragments.dialog.FirstLoadCityDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
Callback.onClick_ENTER(view);
            // Enter and exit hooks bracket Dismiss; exit is in finally so it runs even if Dismiss
            // throws.
            try{ this.value.Dismiss(view); }
finally {
Callback.onClick_EXIT();
}        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM
        flag 1 (0x2L): null
    flag mapping end*/
}
