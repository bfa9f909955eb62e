/*
 * Shows the title of a MyInfoFragment.BlockViewModel in a single TextView that is also the
 * layout's root. setVM marks the VM bit and a change to the title observable marks the title bit;
 * both only request a rebind. executeBindings then reads the current title and writes it. Every
 * bit falls inside one 0x7 mask, so any pending change rewrites the text.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;

public class LayoutMyInfoBlockSectionBindingImpl extends LayoutMyInfoBlockSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;

    public LayoutMyInfoBlockSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one binding slot: index 0, the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutMyInfoBlockSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, used for vM.title.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies inside the 0x7 mask, so the first pass
                // writes the text even with no VM.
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
        if (31 == variableId) {
            setVM((MyInfoFragment.BlockViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVM(@Nullable MyInfoFragment.BlockViewModel VM) {
        this.mVM = VM;
        synchronized(this) {
            // 0x2 records a new VM, so the next pass re-reads its title and re-registers the
            // observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVMTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMTitle(ObservableField<String> VMTitle, int fieldId) {
        // Only fieldId 0, a change of the stored string, dirties the title; returning true lets
        // the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps changes made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyInfoFragment.BlockViewModel vM = mVM;
        ObservableField<String> vMTitle = null;
        String vMTitleGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vM != null) {
                    // read vM.title
                    vMTitle = vM.title;
                }
                // Re-registering slot 0 on the current VM's title means updates from an earlier
                // VM's title no longer mark this binding dirty.
                updateRegistration(0, vMTitle);

                if (vMTitle != null) {
                    // read vM.title.get()
                    vMTitleGet = vMTitle.get();
                }
        }
        // With no VM or no title, null is written, which leaves the TextView empty.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, vMTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vM.title
        flag 1 (0x2L): vM
        flag 2 (0x4L): null
    flag mapping end*/
}
