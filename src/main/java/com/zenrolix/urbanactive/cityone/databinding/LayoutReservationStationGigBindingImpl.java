/*
 * Binds the reservation station gig layout to a LayoutReservationStationGig view model: its
 * address text and its click handling. setVM and address changes set dirty bits and request a
 * rebind. executeBindings re-reads the address, re-registers its observer and, when the model
 * itself changed, points one reused OnClickListenerImpl at the new model. Clicks on the root then
 * call addressClicked on that model, wrapped in an enter/exit callback pair.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;

public class LayoutReservationStationGigBindingImpl extends LayoutReservationStationGigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id-only views, so mapBindings needs just two slots: the root and the
        // text view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mVMAddressClickedAndroidViewViewOnClickListener;

    public LayoutReservationStationGigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutReservationStationGigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: slot 0 tracks the view model's address.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x7 and 0x6, so a full invalidate rewrites the text and
                // the click listener.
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
        // 31 is the binding variable id for VM. Any other id is rejected with false.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStationGig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStationGig VM) {
        this.mVM = VM;
        synchronized(this) {
            // 0x2 triggers both the address re-read (0x7) and the listener update (0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVMAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMAddress(androidx.databinding.ObservableField<java.lang.String> VMAddress, int fieldId) {
        // Field id 0 is how ObservableField reports a new value. Only bit 0x1 is set, which
        // refreshes the text but not the listener.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means updates that arrive during binding schedule a fresh
            // pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vMAddress = null;
        java.lang.String vMAddressGet = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStationGig vM = mVM;
        android.view.View.OnClickListener vMAddressClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vM != null) {
                    // read VM.address
                    vMAddress = vM.address;
                }
                // Slot 0 follows the current address field. A null view model registers null and
                // drops the previous observer.
                updateRegistration(0, vMAddress);


                if (vMAddress != null) {
                    // read VM.address.get()
                    vMAddressGet = vMAddress.get();
                }

            // The listener is rebuilt only when the model changed or on a full invalidate, not on
            // an address change.
            if ((dirtyFlags & 0x6L) != 0) {
                // One OnClickListenerImpl is created lazily and retargeted by setValue. With a
                // null model the local stays null, and the root's click listener is cleared.
                if(vM != null) {
                    // read VM::addressClicked
                    vMAddressClickedAndroidViewViewOnClickListener = (((mVMAddressClickedAndroidViewViewOnClickListener == null) ? (mVMAddressClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMAddressClickedAndroidViewViewOnClickListener).setValue(vM));
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(vMAddressClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null text is passed through when there is no view model or no address field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vMAddressGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target view model for clicks. It is replaced on each setValue call.
         */
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStationGig value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStationGig value) {
            this.value = value;
            // Returns null for a null value, so callers install no listener instead of one that
            // would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The enter call pairs with the exit in finally, so the exit still runs if
            // addressClicked throws.
            Callback.onClick_ENTER(view);
            try {
                value.addressClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.address
        flag 1 (0x2L): VM
    flag mapping end*/
}
