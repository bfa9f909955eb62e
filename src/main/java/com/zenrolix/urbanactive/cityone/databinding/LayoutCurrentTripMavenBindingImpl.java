/*
 * Binds the current-trip layout to a LayoutCurrentTripMaven view model. The observable
 * hasCurrentTrip flag switches between the trip and no-trip views, isValet shows the valet button,
 * whose click goes to the view model, and directionsToCar fills the directions text. Three
 * included layouts get the view model's sub-models, and they are invalidated, rebound and given
 * the lifecycle owner together with this binding. Setters and observable callbacks only set bits
 * in mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears those
 * bits and reapplies only the views they affect.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCurrentTripMavenBindingImpl extends LayoutCurrentTripMavenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight view slots in all; the LinearLayout in slot 2 hosts three included layouts, whose
        // bindings land in slots 5, 6 and 7 in the same order as the name and layout arrays.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"layout_vehicle_image_description", "layout_reservation_time", "layout_reservation_stations"},
            new int[] {5, 6, 7},
            new int[] {com.zenrolix.urbanactive.cityone.R.layout.layout_vehicle_image_description,
                com.zenrolix.urbanactive.cityone.R.layout.layout_reservation_time,
                com.zenrolix.urbanactive.cityone.R.layout.layout_reservation_stations});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.zenrolix.urbanactive.cityone.databinding.LayoutReservationTimeBinding mboundView21;
    @NonNull
    private final com.zenrolix.urbanactive.cityone.databinding.LayoutReservationStationsBinding mboundView22;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private OnClickListenerImpl mVMValetClickedAndroidViewViewOnClickListener;

    public LayoutCurrentTripMavenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of eight slots from the inflated root and the include table,
        // and the private constructor below unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCurrentTripMavenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are used, matching the indices in onFieldChange: 0 the included
        // vehicle-image binding, 1 isValet, 2 directionsToCar and 3 hasCurrentTrip. Slot 5, the
        // vehicle-image include, goes to the base class.
        super(bindingComponent, root, 4
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared once the view has been mapped to its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.zenrolix.urbanactive.cityone.databinding.LayoutReservationTimeBinding) bindings[6];
        // Ties the nested reservation-time binding to this one as its container; slot 7 below is
        // handled the same way.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.zenrolix.urbanactive.cityone.databinding.LayoutReservationStationsBinding) bindings[7];
        setContainedBinding(this.mboundView22);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first pass fills every view.
        invalidateAll();
    }

    /**
     * Sets only 0x20, the everything bit. Each mask in executeBindings (0x30, 0x32, 0x34, 0x38)
     * contains it, so every view is refreshed. The three included bindings are invalidated too,
     * then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        layoutVehicleImageDescription.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the three included bindings still has unapplied
     * changes; the lock covers only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutVehicleImageDescription.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 31, the VM, is accepted, and any other id returns false and changes
     * nothing. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripMaven) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x10 so every value that depends on the model object is
     * recomputed. It then notifies property 31 and schedules a rebind; the views change only on
     * the next executeBindings.
     */
    @Override
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripMaven VM) {
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Passes the owner down to all three included bindings so they share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutVehicleImageDescription.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateRegistration and picks the dirty bit: 0 gives 0x1
     * for the vehicle image, 1 gives 0x2 for isValet, 2 gives 0x4 for directionsToCar and 3 gives
     * 0x8 for hasCurrentTrip. Any other index returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutVehicleImageDescription((com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionBinding) object, fieldId);
            case 1 :
                return onChangeVMIsValet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVMDirectionsToCar((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 3 :
                return onChangeVMHasCurrentTrip((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change, and any other property id leaves the flags alone and
     * returns false. The three handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeLayoutVehicleImageDescription(com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionBinding LayoutVehicleImageDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVMIsValet(androidx.databinding.ObservableBoolean VMIsValet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVMDirectionsToCar(androidx.databinding.ObservableField<android.text.Spanned> VMDirectionsToCar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVMHasCurrentTrip(androidx.databinding.ObservableBoolean VMHasCurrentTrip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the pending bits and clears them under the lock, so changes that arrive during this
     * pass set fresh bits for the next one. Values are computed per mask, then pushed to the
     * views, and then the included bindings run. Example: after setVM on a model with
     * hasCurrentTrip true and isValet false, the bits are 0x10, so every mask matches; mboundView1
     * goes GONE, mboundView2 VISIBLE and mboundView3 GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isValetGet = false;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations vMLayoutReservationStations = null;
        int vMHasCurrentTripVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<android.text.Spanned> vMDirectionsToCar = null;
        android.text.Spanned vMDirectionsToCarGet = null;
        boolean configManagerIsCurrentTripDirectionsToCar = false;
        int isValetGetViewGONEViewVISIBLE = 0;
        com.zenrolix.urbanactive.cityone.managers.ConfigManager vMConfigManager = null;
        int configManagerIsCurrentTripDirectionsToCarViewVISIBLEViewGONE = 0;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripMaven vM = mVM;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTime vMLayoutReservationTime = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescription vMLayoutVehicleImageDescription = null;
        android.view.View.OnClickListener vMValetClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean vMIsValet = null;
        boolean vMHasCurrentTripGet = false;
        androidx.databinding.ObservableBoolean vMHasCurrentTrip = null;
        boolean vMHasCurrentTripGetMboundView1AndroidViewViewGONEMboundView2AndroidViewViewGONE = false;
        int vMHasCurrentTripGetMboundView1AndroidViewViewGONEMboundView2AndroidViewViewGONEViewGONEViewVISIBLE = 0;

        // 0x3e is every bit except 0x1, so a change inside the vehicle-image include alone skips
        // all recomputation here and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x30 means the model was replaced or everything was invalidated. The sub-models, the
            // click listener and the config flag are read only here, so later changes to them wait
            // for the next such event.
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null VM every local keeps its default: null sub-models, no listener
                    // and the directions view GONE.
                    if (vM != null) {
                        // read VM.layoutReservationStations
                        vMLayoutReservationStations = vM.layoutReservationStations;
                        // read VM.layoutReservationTime
                        vMLayoutReservationTime = vM.layoutReservationTime;
                        // read VM::valetClicked
                        vMValetClickedAndroidViewViewOnClickListener = (((mVMValetClickedAndroidViewViewOnClickListener == null) ? (mVMValetClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMValetClickedAndroidViewViewOnClickListener).setValue(vM));
                        // read VM.layoutVehicleImageDescription
                        vMLayoutVehicleImageDescription = vM.layoutVehicleImageDescription;
                        // read VM.configManager
                        vMConfigManager = vM.getConfigManager();
                    }


                    // ConfigManager is read through a plain getter, not an observable, so its flag
                    // is re-read only under 0x30.
                    if (vMConfigManager != null) {
                        // read VM.configManager.isCurrentTripDirectionsToCar()
                        configManagerIsCurrentTripDirectionsToCar = vMConfigManager.isCurrentTripDirectionsToCar();
                    }
                // This branch bit is set on the local copy only, and mDirtyFlags is not touched;
                // the same holds for the branch bits below.
                if((dirtyFlags & 0x30L) != 0) {
                    if(configManagerIsCurrentTripDirectionsToCar) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read VM.configManager.isCurrentTripDirectionsToCar() ? View.VISIBLE : View.GONE
                    configManagerIsCurrentTripDirectionsToCarViewVISIBLEViewGONE = ((configManagerIsCurrentTripDirectionsToCar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x32 means isValet changed or the model was replaced. updateRegistration points
            // local field 1 at the current observable, so later changes arrive through
            // onChangeVMIsValet.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vM != null) {
                        // read VM.isValet
                        vMIsValet = vM.isValet;
                    }
                    updateRegistration(1, vMIsValet);


                    // A null observable reads as false, which hides the valet view.
                    if (vMIsValet != null) {
                        // read VM.isValet.get()
                        isValetGet = vMIsValet.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(isValetGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read VM.isValet.get() ? View.VISIBLE : View.GONE
                    isValetGetViewGONEViewVISIBLE = ((isValetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x34 covers directionsToCar; a null field or a null value leaves the text null.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (vM != null) {
                        // read VM.directionsToCar
                        vMDirectionsToCar = vM.directionsToCar;
                    }
                    updateRegistration(2, vMDirectionsToCar);


                    if (vMDirectionsToCar != null) {
                        // read VM.directionsToCar.get()
                        vMDirectionsToCarGet = vMDirectionsToCar.get();
                    }
            }

            // 0x38 covers hasCurrentTrip. Both visibilities come from one read, so the two views
            // are always opposite: true gives mboundView1 GONE and mboundView2 VISIBLE, while
            // false or a null observable gives the reverse.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (vM != null) {
                        // read VM.hasCurrentTrip
                        vMHasCurrentTrip = vM.hasCurrentTrip;
                    }
                    updateRegistration(3, vMHasCurrentTrip);


                    if (vMHasCurrentTrip != null) {
                        // read VM.hasCurrentTrip.get()
                        vMHasCurrentTripGet = vMHasCurrentTrip.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(vMHasCurrentTripGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read VM.hasCurrentTrip.get() ? View.GONE : View.VISIBLE
                    vMHasCurrentTripVisibleViewGONEViewVISIBLE = ((vMHasCurrentTripGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read !VM.hasCurrentTrip.get()
                    vMHasCurrentTripGetMboundView1AndroidViewViewGONEMboundView2AndroidViewViewGONE = !vMHasCurrentTripGet;
                if((dirtyFlags & 0x38L) != 0) {
                    if(vMHasCurrentTripGetMboundView1AndroidViewViewGONEMboundView2AndroidViewViewGONE) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read !VM.hasCurrentTrip.get() ? View.GONE : View.VISIBLE
                    vMHasCurrentTripGetMboundView1AndroidViewViewGONEMboundView2AndroidViewViewGONEViewGONEViewVISIBLE = ((vMHasCurrentTripGetMboundView1AndroidViewViewGONEMboundView2AndroidViewViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Sub-models go to the included bindings, and the listener goes to mboundView3. With no
        // model, setOnClickListener gets null and the view is left without a click handler.
        if ((dirtyFlags & 0x30L) != 0) {

            this.layoutVehicleImageDescription.setVM(vMLayoutVehicleImageDescription);
            this.mboundView21.setVM(vMLayoutReservationTime);
            this.mboundView22.setVM(vMLayoutReservationStations);
            this.mboundView3.setOnClickListener(vMValetClickedAndroidViewViewOnClickListener);
            this.mboundView4.setVisibility(configManagerIsCurrentTripDirectionsToCarViewVISIBLEViewGONE);
        }
        // Both trip views update together from the same flag.
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView1.setVisibility(vMHasCurrentTripVisibleViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(vMHasCurrentTripGetMboundView1AndroidViewViewGONEMboundView2AndroidViewViewGONEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView3.setVisibility(isValetGetViewGONEViewVISIBLE);
        }
        // The Spanned from directionsToCar goes to mboundView4, the same view whose visibility
        // follows the config flag.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vMDirectionsToCarGet);
        }
        // The included bindings apply their own pending changes last, after receiving any new
        // sub-models above.
        executeBindingsOn(layoutVehicleImageDescription);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripMaven value;
            /**
             * Returns null for a null model so the view is left without a listener; otherwise it
             * returns itself, ready for setOnClickListener.
             */
            public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripMaven value) {
                this.value = value;
                return value == null ? null : this;
            }
            /**
             * Forwards the click to the model's valetClicked, wrapped in the Callback enter and
             * exit hooks. Exit runs on both the normal path and the throwing path, and any
             * Throwable is rethrown.
             */
            @Override
            public void onClick(android.view.View arg0) {
                com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
                try { 
                this.value.valetClicked(arg0); 
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            } catch (Throwable th) { com.dynatrace.android.callback.Callback.onClick_EXIT(); throw th; }
    }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
