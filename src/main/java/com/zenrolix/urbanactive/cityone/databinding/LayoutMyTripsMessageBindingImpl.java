/*
 * Keeps a single TextView, the layout root, showing the message string of a LayoutMyTripsMessage
 * view model. setVM and changes to the observed message field set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the object lock, moves the
 * observer onto the current VM.message, and writes the string into the TextView. The local field
 * count of 1 passed to the base class matches the one observable slot, index 0, which is used for
 * VM.message.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

public class LayoutMyTripsMessageBindingImpl extends LayoutMyTripsMessageBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views mapped by id,
     * so only the root is found.
     */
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
    private final android.widget.TextView mboundView0;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutMyTripsMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of length 1 whose slot 0 holds the root
        // TextView; the private constructor casts that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutMyTripsMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // The mapping tag on the root is cleared once it has been read, and setRootTag then ties
        // this binding to the root view.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting flag 2 (0x4) alone is enough: executeBindings tests the mask 0x7, which
                // includes it, so the text is rewritten even when neither VM nor message changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsMessage VM) {
        this.mVM = VM;
        synchronized(this) {
            // Flag 1 (0x2) records the new VM; a null VM is allowed and ends with null text.
            mDirtyFlags |= 0x2L;
        }
        // The same id 31 that setVariable accepts is announced to property listeners before the
        // rebind is scheduled.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the VM.message observable registered in executeBindings; other slots do
        // not exist, so they fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeVMMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMMessage(androidx.databinding.ObservableField<java.lang.String> VMMessage, int fieldId) {
        // Only fieldId 0 marks the message dirty (0x1); returning true lets the base class
        // schedule a rebind.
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
        // Flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vMMessage = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsMessage vM = mVM;
        java.lang.String vMMessageGet = null;

        // Mask 0x7 covers all three flags, so any change re-reads the whole chain from VM to
        // message to its current value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vM != null) {
                    // read VM.message
                    vMMessage = vM.message;
                }
                // updateRegistration moves the slot 0 listener onto the current message field, or
                // removes it when VM or message is null, so set() on an old field no longer
                // reaches onFieldChange.
                updateRegistration(0, vMMessage);

                // With a null VM or a null message, vMMessageGet stays null and the TextView is
                // given null text.
                if (vMMessage != null) {
                    // read VM.message.get()
                    vMMessageGet = vMMessage.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, vMMessageGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.message
        flag 1 (0x2L): VM
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
