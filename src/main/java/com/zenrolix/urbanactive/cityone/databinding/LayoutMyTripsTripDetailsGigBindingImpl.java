/*
 * Binds the details panel of one gig trip: a LinearLayout root holding a cancel button, a progress
 * bar and five included child bindings for vehicle, station, times, LDW box and quote box. A
 * LayoutMyTripsTripDetailsGig view model feeds all of them. Its two ObservableBooleans, upcoming
 * and cancelFlowing, are observed in local slots 0 and 1 and control the button's visibility and
 * enabled state and the progress bar. executeBindings groups its work by dirty masks, so each
 * observable change touches only the views that depend on it, then runs the children's bindings.
 * One reused OnClickListenerImpl sends button clicks to the VM's cancelReservationClicked.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolix.urbanactive.cityone.R;

import com.dynatrace.android.callback.Callback;

public class LayoutMyTripsTripDetailsGigBindingImpl extends LayoutMyTripsTripDetailsGigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the root, 1 the button, 2 the progress bar, and 3 to 7 the
        // five included layouts, in the order their names are listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_vehicle_image_description_gig", "layout_reservation_station_gig", "layout_reservation_time_gig", "layout_ldw_box", "layout_quote_box"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.layout_vehicle_image_description_gig,
                R.layout.layout_reservation_station_gig,
                R.layout.layout_reservation_time_gig,
                R.layout.layout_ldw_box,
                R.layout.layout_quote_box});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown while VM.cancelFlowing is true; see the 0xe block in executeBindings.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mVMCancelReservationClickedAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutMyTripsTripDetailsGigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutMyTripsTripDetailsGigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observable slots, upcoming (0) and cancelFlowing
        // (1); the button and the five child bindings are passed to the superclass constructor.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionGigBinding) bindings[3]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutLdwBoxBinding) bindings[6]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutQuoteBoxBinding) bindings[7]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutReservationStationGigBinding) bindings[4]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutReservationTimeGigBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The button's mapping tag is cleared, as are those of the root and the progress bar.
        this.gigMTButton.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag tied to no variable, and only it selects the quote disclaimer
                // block; the masks 0xc, 0xd and 0xe all include 0x8, so a full invalidate runs
                // every block.
                mDirtyFlags = 0x8L;
        }
        // All five children are invalidated too, because each keeps its own dirty flags.
        gigMTImageAndDescription.invalidateAll();
        gigMTStation.invalidateAll();
        gigMTTimes.invalidateAll();
        gigMTLDW.invalidateAll();
        gigMTQuoteBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in the same order they are bound, and the first child with pending
        // work ends the check.
        if (gigMTImageAndDescription.hasPendingBindings()) {
            return true;
        }
        if (gigMTStation.hasPendingBindings()) {
            return true;
        }
        if (gigMTTimes.hasPendingBindings()) {
            return true;
        }
        if (gigMTLDW.hasPendingBindings()) {
            return true;
        }
        if (gigMTQuoteBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is accepted, the same id that setVM passes to notifyPropertyChanged.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsGig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsGig VM) {
        this.mVM = VM;
        synchronized(this) {
            // 0x4 marks a new VM; the masks 0xc, 0xd and 0xe all include 0x4, so a new VM rebinds
            // everything except the disclaimer, which only 0x8 selects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child receives the same owner as this binding.
        gigMTImageAndDescription.setLifecycleOwner(lifecycleOwner);
        gigMTStation.setLifecycleOwner(lifecycleOwner);
        gigMTTimes.setLifecycleOwner(lifecycleOwner);
        gigMTLDW.setLifecycleOwner(lifecycleOwner);
        gigMTQuoteBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for VM.upcoming and 1 for
        // VM.cancelFlowing.
        switch (localFieldId) {
            case 0 :
                return onChangeVMUpcoming((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMCancelFlowing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMUpcoming(androidx.databinding.ObservableBoolean VMUpcoming, int fieldId) {
        // Sets 0x1, which only the mask 0xd tests, so a change to upcoming updates only the
        // button's visibility; returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMCancelFlowing(androidx.databinding.ObservableBoolean VMCancelFlowing, int fieldId) {
        // Sets 0x2, which only the mask 0xe tests, so a change to cancelFlowing updates only the
        // button's enabled state and the progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so an observable change made during this pass
        // sets bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsGig vM = mVM;
        // These defaults apply when VM is null: no listener, null child VMs, and false booleans.
        // Every VISIBLE/GONE result then becomes GONE, and the button stays enabled.
        android.view.View.OnClickListener vMCancelReservationClickedAndroidViewViewOnClickListener = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescriptionGig vMLayoutVehicleImageDescriptionGig = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStationGig vMLayoutReservationStationGig = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTimeGig vMLayoutReservationTimeGig = null;
        com.zenrolix.urbanactive.cityone.views.LayoutLDWBox vMLayoutLDWBox = null;
        boolean vMLDWSupported = false;
        boolean vMPricingEnabled = false;
        int vMLDWSupportedViewVISIBLEViewGONE = 0;
        int vMPricingEnabledViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vMUpcoming = null;
        boolean vMUpcomingGet = false;
        int vMUpcomingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vMCancelFlowing = null;
        boolean vMCancelFlowingGet = false;
        int vMCancelFlowingViewVISIBLEViewGONE = 0;

        // Mask 0xc matches a new VM (0x4) or a full invalidate (0x8). For example, setVM sets 0x4,
        // and 0x4 & 0xc = 0x4, so the listener, the child VMs and the visibility of the LDW and
        // quote boxes are refreshed.
        if ((dirtyFlags & 0xcL) != 0) {

                // The cached OnClickListenerImpl is created the first time it is needed and then
                // re-pointed at the current VM instead of replaced. isLDWSupported and
                // isPricingEnabled are read only in this block, so changes to them appear only
                // after a new VM or invalidateAll.
                if (vM != null) {
                    // read VM::cancelReservationClicked
                    vMCancelReservationClickedAndroidViewViewOnClickListener = (((mVMCancelReservationClickedAndroidViewViewOnClickListener == null) ? (mVMCancelReservationClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMCancelReservationClickedAndroidViewViewOnClickListener).setValue(vM));
                    // read VM.layoutVehicleImageDescriptionGig
                    vMLayoutVehicleImageDescriptionGig = vM.layoutVehicleImageDescriptionGig;
                    // read VM.layoutReservationStationGig
                    vMLayoutReservationStationGig = vM.layoutReservationStationGig;
                    // read VM.layoutReservationTimeGig
                    vMLayoutReservationTimeGig = vM.layoutReservationTimeGig;
                    // read VM.layoutLDWBox
                    vMLayoutLDWBox = vM.layoutLDWBox;
                    // read VM.isLDWSupported()
                    vMLDWSupported = vM.isLDWSupported();
                    // read VM.isPricingEnabled()
                    vMPricingEnabled = vM.isPricingEnabled();
                }
                // read VM.isLDWSupported() ? View.VISIBLE : View.GONE
                vMLDWSupportedViewVISIBLEViewGONE = ((vMLDWSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read VM.isPricingEnabled() ? View.VISIBLE : View.GONE
                vMPricingEnabledViewVISIBLEViewGONE = ((vMPricingEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xd matches a change to upcoming (0x1), a new VM (0x4) or a full invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (vM != null) {
                    // read VM.upcoming
                    vMUpcoming = vM.upcoming;
                }
                // Moves slot 0 onto the current upcoming field, or removes it when there is none,
                // before its value is read.
                updateRegistration(0, vMUpcoming);

                if (vMUpcoming != null) {
                    // read VM.upcoming.get()
                    vMUpcomingGet = vMUpcoming.get();
                }
                // read VM.upcoming.get() ? View.VISIBLE : View.GONE
                vMUpcomingViewVISIBLEViewGONE = ((vMUpcomingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xe matches a change to cancelFlowing (0x2), a new VM (0x4) or a full invalidate
        // (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

                if (vM != null) {
                    // read VM.cancelFlowing
                    vMCancelFlowing = vM.cancelFlowing;
                }
                // Moves slot 1 onto the current cancelFlowing field, or removes it when VM or the
                // field is null.
                updateRegistration(1, vMCancelFlowing);

                if (vMCancelFlowing != null) {
                    // read VM.cancelFlowing.get()
                    vMCancelFlowingGet = vMCancelFlowing.get();
                }
                // read VM.cancelFlowing.get() ? View.VISIBLE : View.GONE
                vMCancelFlowingViewVISIBLEViewGONE = ((vMCancelFlowingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null VM, this clears the click listener and passes null to the four children
            // that take a VM.
            this.gigMTButton.setOnClickListener(vMCancelReservationClickedAndroidViewViewOnClickListener);
            this.gigMTImageAndDescription.setVM(vMLayoutVehicleImageDescriptionGig);
            this.gigMTStation.setVM(vMLayoutReservationStationGig);
            this.gigMTTimes.setVM(vMLayoutReservationTimeGig);
            this.gigMTLDW.setVM(vMLayoutLDWBox);
            // Visibility is set on each included layout's root view, because the child binding is
            // not itself a View.
            this.gigMTLDW.getRoot().setVisibility(vMLDWSupportedViewVISIBLEViewGONE);
            this.gigMTQuoteBox.getRoot().setVisibility(vMPricingEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The button is GONE when upcoming is false or missing.
            this.gigMTButton.setVisibility(vMUpcomingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The button is disabled exactly while the progress bar is visible; both follow the
            // same cancelFlowing value.
            this.gigMTButton.setEnabled(!vMCancelFlowingGet);
            this.mboundView2.setVisibility(vMCancelFlowingViewVISIBLEViewGONE);
        }
        // Only a full invalidate sets 0x8 (the starting all-ones value also contains it), so the
        // disclaimer setting is pushed once per invalidateAll, including the call in the
        // constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.gigMTQuoteBox.setShowQuoteDisclaimer(true);
        }
        // Children are bound in every pass, so the VMs just set on them, and any changes of their
        // own, take effect now.
        executeBindingsOn(gigMTImageAndDescription);
        executeBindingsOn(gigMTStation);
        executeBindingsOn(gigMTTimes);
        executeBindingsOn(gigMTLDW);
        executeBindingsOn(gigMTQuoteBox);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The VM that receives clicks; setValue replaces it each time the 0xc block runs with a
         * non-null VM.
         */
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsGig value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsGig value) {
            this.value = value;
            // A null value returns null, so the caller installs no listener rather than one whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Callback.onClick_ENTER and onClick_EXIT wrap the click, and the finally block makes
            // EXIT run even when cancelReservationClicked throws.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.cancelReservationClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.upcoming
        flag 1 (0x2L): VM.cancelFlowing
        flag 2 (0x4L): VM
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
