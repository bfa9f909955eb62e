/*
 * Binds a station vehicle list header layout to a LayoutStationVehicleListHeader view model and a
 * visible flag, keeping two header text views, their click handlers and three container
 * visibilities in step with the view model's observable fields. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and writes only the views whose inputs changed. Each of the three observables
 * (oneWaySelected, endTrip, startTrip) is registered under local id 0, 1 or 2, so its change
 * notification comes back through onFieldChange and marks its own bit. Bit 0x20 stands for a full
 * refresh and is part of every mask, so invalidateAll makes the next pass rewrite every view.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;

public class LayoutStationVehicleListHeaderBindingImpl extends LayoutStationVehicleListHeaderBinding  {

    /**
     * Both tables are null: this layout has no included layouts and no views looked up by resource
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 takes the inverse of oneWaySelected: it is shown when oneWaySelected is false
     * and hidden when it is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView4 is shown only when oneWaySelected is true, so with a null view model it stays
     * hidden.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.LayoutStationVehicleListHeaderBindingImpl.OnClickListenerImpl mVMTripStartClickedAndroidViewViewOnClickListener;
    /**
     * Each click listener is created on the first bind that has a non-null view model and is then
     * reused; later binds only swap its target through setValue.
     */
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.LayoutStationVehicleListHeaderBindingImpl.OnClickListenerImpl1 mVMTripEndClickedAndroidViewViewOnClickListener;

    public LayoutStationVehicleListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 5 covers bindings[0] to bindings[4]: three LinearLayouts and the two
        // TextViews passed up to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutStationVehicleListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots and matches local ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange. bindings[3] becomes the end header and bindings[2]
        // the start header.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.etRoundTripEndHeader.setTag(null);
        this.etRoundTripStartHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag links the root view to this binding, so a later lookup on the same view can
        // find it.
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. Because every mask in executeBindings
                // contains 0x20, the next pass recomputes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value, until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 31 or 19, so a caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutStationVehicleListHeader) variable);
        }
        else if (19 == variableId) {
            // The unboxing cast throws ClassCastException for a non-Boolean value and
            // NullPointerException for null.
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 0x8, so the next pass rebuilds both listeners and
     * re-reads all three observables from the new object. Then notifies observers of property id
     * 31 and schedules a rebind. Passing null detaches the click listeners and unregisters the old
     * observables on that pass.
     */
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutStationVehicleListHeader VM) {
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x10 only drives the visibility of the bindings[0] container.
     */
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration, so 0, 1 and 2 map to
        // oneWaySelected, endTrip and startTrip; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVMOneWaySelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMEndTrip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVMStartTrip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeVMOneWaySelected(androidx.databinding.ObservableBoolean VMOneWaySelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 makes the next pass re-read oneWaySelected and redo both container
                    // visibilities. Returning true tells the base class to schedule that rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMEndTrip(androidx.databinding.ObservableField<java.lang.String> VMEndTrip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 refreshes only the end header text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMStartTrip(androidx.databinding.ObservableField<java.lang.String> VMStartTrip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 refreshes only the start header text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vMEndTripGet = null;
        androidx.databinding.ObservableField<java.lang.String> vMStartTrip = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutStationVehicleListHeader vM = mVM;
        androidx.databinding.ObservableField<java.lang.String> vMEndTrip = null;
        boolean vMOneWaySelectedGet = false;
        androidx.databinding.ObservableBoolean vMOneWaySelected = null;
        int vMOneWayRoundTripSeparatorAndroidVisibilityViewGONEViewVISIBLE = 0;
        boolean visible = mVisible;
        java.lang.String vMStartTripGet = null;
        int boolean2int = 0;
        int vMOneWayEndTripAndroidVisibilityViewGONEViewVISIBLE = 0;
        com.zenrolix.urbanactive.cityone.databinding.LayoutStationVehicleListHeaderBindingImpl.OnClickListenerImpl vMTripStartClickedAndroidViewVi;
        vMTripStartClickedAndroidViewVi = null;
        com.zenrolix.urbanactive.cityone.databinding.LayoutStationVehicleListHeaderBindingImpl.OnClickListenerImpl1 vMTripEndClickedAndroidViewVie;
        vMTripEndClickedAndroidViewVie = null;

        // 0x2f joins the three observable bits, the view model bit and the full-refresh bit. Only
        // 0x28 (view model or full refresh) actually rebuilds the listeners.
        if ((dirtyFlags & 0x2fL) != 0) {

            if ((dirtyFlags & 0x28L) != 0) {

                // With a null view model both listener variables stay null, so the header click
                // listeners are removed.
                if (vM != null) {
                    // read VM::tripStartClicked(android.view.View)
                    vMTripStartClickedAndroidViewVi = (((mVMTripStartClickedAndroidViewViewOnClickListener == null) ? (mVMTripStartClickedAndroidViewViewOnClickListener = new com.zenrolix.urbanactive.cityone.databinding.LayoutStationVehicleListHeaderBindingImpl.OnClickListenerImpl()) : mVMTripStartClickedAndroidViewViewOnClickListener).setValue(vM));
                    // read VM::tripEndClicked(android.view.View)
                    vMTripEndClickedAndroidViewVie = (((mVMTripEndClickedAndroidViewViewOnClickListener == null) ? (mVMTripEndClickedAndroidViewViewOnClickListener = new com.zenrolix.urbanactive.cityone.databinding.LayoutStationVehicleListHeaderBindingImpl.OnClickListenerImpl1()) : mVMTripEndClickedAndroidViewViewOnClickListener).setValue(vM));
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {



                if (vM != null) {
                    // read VM.oneWaySelected
                    vMOneWaySelected = vM.oneWaySelected;
                }
                // Registering under id 0 replaces any earlier observable in that slot. With a null
                // view model it passes null and so stops listening to the old one.
                updateRegistration(0, vMOneWaySelected);


                // A missing observable reads as false, which gives the round-trip arrangement of
                // the containers.
                if (vMOneWaySelected != null) {
                    // read VM.oneWaySelected.get()
                    vMOneWaySelectedGet = vMOneWaySelected.get();
                }
            // Example: oneWaySelected true gives GONE for mboundView1 and VISIBLE for mboundView4;
            // false or a null view model gives the reverse.
            if((dirtyFlags & 0x29L) != 0) {
                if(vMOneWaySelectedGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read VM.oneWaySelected.get() ? View.GONE : View.VISIBLE
                vMOneWayRoundTripSeparatorAndroidVisibilityViewGONEViewVISIBLE = ((vMOneWaySelectedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read VM.oneWaySelected.get() ? View.VISIBLE : View.GONE
                vMOneWayEndTripAndroidVisibilityViewGONEViewVISIBLE = ((vMOneWaySelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2aL) != 0) {



                if (vM != null) {
                    // read VM.endTrip
                    vMEndTrip = vM.endTrip;
                }
                // endTrip goes in slot 1, so a set on it comes back as bit 0x2. A null field or a
                // null value leaves the header text null.
                updateRegistration(1, vMEndTrip);


                if (vMEndTrip != null) {
                    // read VM.endTrip.get()
                    vMEndTripGet = vMEndTrip.get();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {



                if (vM != null) {
                    // read VM.startTrip
                    vMStartTrip = vM.startTrip;
                }
                // startTrip goes in slot 2 and feeds bit 0x4 in the same way.
                updateRegistration(2, vMStartTrip);


                if (vMStartTrip != null) {
                    // read VM.startTrip.get()
                    vMStartTripGet = vMStartTrip.get();
                }
        }
        // visible true maps to VISIBLE and false maps to GONE.
        if ((dirtyFlags & 0x30L) != 0) {
            if((dirtyFlags & 0x30L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read visible ? View.VISIBLE : View.GONE
                boolean2int = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are reset only when the view model or a full refresh changed, because text
        // updates alone do not change which object the listeners call.
        if ((dirtyFlags & 0x28L) != 0) {

            this.etRoundTripEndHeader.setOnClickListener(vMTripEndClickedAndroidViewVie);
            this.etRoundTripStartHeader.setOnClickListener(vMTripStartClickedAndroidViewVi);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current text and
            // writes only on a change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRoundTripEndHeader, vMEndTripGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRoundTripStartHeader, vMStartTripGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Hiding the bindings[0] container with visible false hides both header rows inside
            // it.
            this.mboundView0.setVisibility(boolean2int);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Both containers are written from one read of oneWaySelected, so exactly one of them
            // is visible at a time.
            this.mboundView1.setVisibility(vMOneWayRoundTripSeparatorAndroidVisibilityViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(vMOneWayEndTripAndroidVisibilityViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model to call. setValue hands this listener out only when the target is
         * non-null, so onClick has a target whenever the listener is attached.
         */
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutStationVehicleListHeader value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutStationVehicleListHeader value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The Callback hooks bracket the click. EXIT runs on both the normal path and the
            // throwing path, and the Throwable is rethrown unchanged.
            Callback.onClick_ENTER(arg0);
            try {
                // Forwards the clicked view to tripStartClicked; this listener is attached to the
                // start header.
                this.value.tripStartClicked(arg0); 
                Callback.onClick_EXIT();
            } catch (Throwable th) {
                Callback.onClick_EXIT();
                throw th;
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutStationVehicleListHeader value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutStationVehicleListHeader value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                // Uses the same wrapping as the start listener, forwarding to tripEndClicked for
                // the end header.
                this.value.tripEndClicked(arg0); 
                Callback.onClick_EXIT();
            } catch (Throwable th) {
                Callback.onClick_EXIT();
                throw th;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.oneWaySelected
        flag 1 (0x2L): VM.endTrip
        flag 2 (0x4L): VM.startTrip
        flag 3 (0x8L): VM
        flag 4 (0x10L): visible
        flag 5 (0x20L): null
        flag 6 (0x40L): visible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): visible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): VM.oneWaySelected.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): VM.oneWaySelected.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): VM.oneWaySelected.get() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): VM.oneWaySelected.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
