/*
 * Binds a dialog layout to a FirstReservationFragment held as the VM variable, whose Dismiss and
 * BtnPrimaryClicked methods become the click handlers of the dialog's buttons. setVM, or
 * setVariable with id 31, stores the fragment, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then wraps the fragment in two reusable listener objects and installs them on
 * the close, secondary and primary buttons. Each click runs between Callback.onClick_ENTER and
 * Callback.onClick_EXIT.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

import com.dynatrace.android.callback.Callback;

public class FragmentFirstReservationDialogBindingImpl extends FragmentFirstReservationDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the top icon is found by id, in slot 4; slots 1 to 3 hold the buttons whose tags
        // the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.ivMavenDialogTopIcon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mVMDismissAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on the first rebind with a non-null VM and reused afterwards;
     * setValue only repoints them at the current fragment.
     */
    @Nullable
    private OnClickListenerImpl1 mVMBtnPrimaryClickedAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFirstReservationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, three buttons and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFirstReservationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the buttons from slots 2, 3 and 1 in that order, then the icon from
        // slot 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the three buttons that carry click bindings; the icon, found by id,
        // keeps its tag.
        this.btnXClose.setTag(null);
        this.btnMavenDialogPrimary.setTag(null);
        this.btnMavenDialogSecondary.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag; together with 0x1 from setVM, either one
                // passes the 0x3 test in executeBindings.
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
        // 31 is the id setVM also reports; any other id returns false and stores nothing.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.fragments.dialog.FirstReservationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.fragments.dialog.FirstReservationFragment VM) {
        this.mVM = VM;
        synchronized(this) {
            // Marks VM dirty so the next executeBindings reattaches listeners;
            // notifyPropertyChanged then tells observers of this binding about the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // VM is read once into a local, so the whole pass uses one fragment even if setVM runs
        // meanwhile.
        com.zenrolix.urbanactive.cityone.fragments.dialog.FirstReservationFragment vM = mVM;
        android.view.View.OnClickListener vMDismissAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vMBtnPrimaryClickedAndroidViewViewOnClickListener = null;

        // Example: after setVM alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the listeners
        // are rebuilt; on a later pass with nothing new it is 0 and the buttons are left
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null VM both locals stay null, so the buttons below get null listeners
                // and drop any earlier handler.
                if (vM != null) {
                    // read VM::Dismiss
                    vMDismissAndroidViewViewOnClickListener = (((mVMDismissAndroidViewViewOnClickListener == null) ? (mVMDismissAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMDismissAndroidViewViewOnClickListener).setValue(vM));
                    // read VM::BtnPrimaryClicked
                    vMBtnPrimaryClickedAndroidViewViewOnClickListener = (((mVMBtnPrimaryClickedAndroidViewViewOnClickListener == null) ? (mVMBtnPrimaryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVMBtnPrimaryClickedAndroidViewViewOnClickListener).setValue(vM));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Close and secondary share the Dismiss listener; only the primary button calls
            // BtnPrimaryClicked.
            this.btnXClose.setOnClickListener(vMDismissAndroidViewViewOnClickListener);
            this.btnMavenDialogSecondary.setOnClickListener(vMDismissAndroidViewViewOnClickListener);
            this.btnMavenDialogPrimary.setOnClickListener(vMBtnPrimaryClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.fragments.dialog.FirstReservationFragment value;
        /**
         * Returns null for a null fragment so the caller installs no listener; otherwise it
         * returns this same instance.
         */
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.fragments.dialog.FirstReservationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The finally block makes onClick_EXIT run even when Dismiss throws, so each ENTER
            // call is paired with an EXIT.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.Dismiss(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards the click to BtnPrimaryClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.fragments.dialog.FirstReservationFragment value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.fragments.dialog.FirstReservationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.BtnPrimaryClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
