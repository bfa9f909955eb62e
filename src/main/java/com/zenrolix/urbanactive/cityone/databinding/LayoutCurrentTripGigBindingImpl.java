/*
 * Binds a current-trip view model to a layout with two panels: a "no trip" panel and a trip panel
 * holding five included sub-layouts, an action button, a progress bar and a row shown when
 * swapping is required. Setting the view model, or a change in one of its observable fields, ORs a
 * bit into a shared dirty mask and requests a rebind. executeBindings later takes and clears that
 * mask under the object lock and recomputes only the values whose bits are set. It writes those
 * values to the views, hands sub-view-models to the included bindings and then runs their pending
 * bindings. Clicks go through two reusable listener objects that forward to the view model.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dynatrace.android.callback.Callback;

/**
 * Concrete binding for the current-trip layout; ctGigRoot, gigCTButton, the included bindings and
 * mVM are inherited from LayoutCurrentTripGigBinding and filled in by the private constructor.
 */
public class LayoutCurrentTripGigBindingImpl extends LayoutCurrentTripGigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in total: slot 0 is the root, slots 1 to 4 are views of this layout
        // (panel, button, progress bar, row) and slots 5 to 10 are included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The root in slot 0 hosts the no-trip layout, whose binding is stored in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_current_trip_gig"},
            new int[] {5},
            new int[] {com.zenrolix.urbanactive.cityone.R.layout.layout_no_current_trip_gig});
        // The ConstraintLayout in slot 1 hosts five layouts placed in slots 6 to 10 in the listed
        // order; the constructor's casts rely on this order, e.g. slot 9 is the LDW box and slot
        // 10 the quote box.
        sIncludes.setIncludes(1, 
            new String[] {"layout_vehicle_image_description_gig", "layout_reservation_station_gig", "layout_reservation_time_gig", "layout_ldw_box", "layout_quote_box"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {com.zenrolix.urbanactive.cityone.R.layout.layout_vehicle_image_description_gig,
                com.zenrolix.urbanactive.cityone.R.layout.layout_reservation_station_gig,
                com.zenrolix.urbanactive.cityone.R.layout.layout_reservation_time_gig, com.zenrolix.urbanactive.cityone.R.layout.layout_ldw_box,
                com.zenrolix.urbanactive.cityone.R.layout.layout_quote_box});
        // No views are collected by id alone, so only the tagged views and the includes above end
        // up in the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zenrolix.urbanactive.cityone.databinding.LayoutNoCurrentTripGigBinding mboundView0;
    /**
     * Trip panel, VISIBLE only while VM.hasCurrentTrip reads true; it also carries the RootClicked
     * listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Progress indicator, VISIBLE only while VM.buttonFLowing reads true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    /**
     * VISIBLE only while VM.mustSwap reads true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // variables
    private OnClickListenerImpl mVMButtonClickedAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created on first use in executeBindings and then reused; each
     * rebind re-points the same object at the current view model instead of allocating a new one.
     */
    private OnClickListenerImpl1 mVMRootClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated view tree once and fills an 11-entry array indexed by the
     * slots declared in sIncludes.
     */
    public LayoutCurrentTripGigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutCurrentTripGigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable registration slots (0 to 9) used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionGigBinding) bindings[6]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutLdwBoxBinding) bindings[9]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutQuoteBoxBinding) bindings[10]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutReservationStationGigBinding) bindings[7]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutReservationTimeGigBinding) bindings[8]
            );
        // Clears the binding tags from each mapped view once the view has been collected into the
        // array.
        this.ctGigRoot.setTag(null);
        this.gigCTButton.setTag(null);
        this.mboundView0 = (com.zenrolix.urbanactive.cityone.databinding.LayoutNoCurrentTripGigBinding) bindings[5];
        // Marks the no-trip binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with the single full-rebind bit 0x800 and schedules
        // the first binding pass.
        invalidateAll();
    }

    /**
     * Forces a complete rebind: 0x800 is part of every mask executeBindings tests (0xc00, 0xc01,
     * 0xe00 and so on), so every value is recomputed and written; each included binding is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because any bits already pending are covered by
                // the full pass.
                mDirtyFlags = 0x800L;
        }
        mboundView0.invalidateAll();
        gigCTImage.invalidateAll();
        gigCTStation.invalidateAll();
        gigCTTime.invalidateAll();
        gigCTLDW.invalidateAll();
        gigCTQuoteBox.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own mask is non-zero or any of the six included
     * bindings still has pending bindings, stopping at the first one found.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (gigCTImage.hasPendingBindings()) {
            return true;
        }
        if (gigCTStation.hasPendingBindings()) {
            return true;
        }
        if (gigCTTime.hasPendingBindings()) {
            return true;
        }
        if (gigCTLDW.hasPendingBindings()) {
            return true;
        }
        if (gigCTQuoteBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 31 is the variable id this layout uses for VM; any other id leaves state untouched and
     * returns false, so the caller can tell the variable was not accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripGig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null VM is accepted: the next pass gives the included bindings null sub-view-models,
     * removes both click listeners and shows the no-trip panel instead of the trip panel.
     */
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripGig VM) {
        this.mVM = VM;
        synchronized(this) {
            // Bit 0x400 lies in every recomputation mask, so replacing the VM refreshes every
            // VM-derived value and re-registers every observable field.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * The owner is passed down to each of the six included bindings so that all of them follow the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        gigCTImage.setLifecycleOwner(lifecycleOwner);
        gigCTStation.setLifecycleOwner(lifecycleOwner);
        gigCTTime.setLifecycleOwner(lifecycleOwner);
        gigCTLDW.setLifecycleOwner(lifecycleOwner);
        gigCTQuoteBox.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by registration slot: slots 0, 1, 4, 6 and 9 are the VM's observable fields and
     * slots 2, 3, 5, 7 and 8 are the included bindings. Each handler sets the low mask bit equal
     * to its slot, and true tells the caller a rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeVMButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeVMHasCurrentTrip((androidx.databinding.ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeGigCTLDW((com.zenrolix.urbanactive.cityone.databinding.LayoutLdwBoxBinding) object, fieldId);
        case 3 :
            return onChangeGigCTStation((com.zenrolix.urbanactive.cityone.databinding.LayoutReservationStationGigBinding) object, fieldId);
        case 4 :
            return onChangeVMButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        case 5 :
            return onChangeGigCTTime((com.zenrolix.urbanactive.cityone.databinding.LayoutReservationTimeGigBinding) object, fieldId);
        case 6 :
            return onChangeVMButtonFLowing((androidx.databinding.ObservableBoolean) object, fieldId);
        case 7 :
            return onChangeGigCTImage((com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionGigBinding) object, fieldId);
        case 8 :
            return onChangeGigCTQuoteBox((com.zenrolix.urbanactive.cityone.databinding.LayoutQuoteBoxBinding) object, fieldId);
        case 9 :
            return onChangeVMMustSwap((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed; a notification for any other property id is
     * ignored and returns false, so no rebind is requested.
     */
    private boolean onChangeVMButtonText(androidx.databinding.ObservableField<java.lang.String> VMButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMHasCurrentTrip(androidx.databinding.ObservableBoolean VMHasCurrentTrip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Included-binding changes set their own bit (0x4 here, and 0x8, 0x20, 0x80, 0x100 below);
     * none of these lies in the 0xe53 recomputation mask.
     */
    private boolean onChangeGigCTLDW(com.zenrolix.urbanactive.cityone.databinding.LayoutLdwBoxBinding GigCTLDW, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGigCTStation(com.zenrolix.urbanactive.cityone.databinding.LayoutReservationStationGigBinding GigCTStation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMButtonEnabled(androidx.databinding.ObservableBoolean VMButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGigCTTime(com.zenrolix.urbanactive.cityone.databinding.LayoutReservationTimeGigBinding GigCTTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMButtonFLowing(androidx.databinding.ObservableBoolean VMButtonFLowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGigCTImage(com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionGigBinding GigCTImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGigCTQuoteBox(com.zenrolix.urbanactive.cityone.databinding.LayoutQuoteBoxBinding GigCTQuoteBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMMustSwap(androidx.databinding.ObservableBoolean VMMustSwap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding pass: it recomputes values grouped by the mask bits they depend on,
     * writes each group to its views under the same mask, and then executes the included bindings.
     */
    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when the VM or the observable they come from is null;
        // for example, a null VM leaves the LDW flag false, so the LDW box is GONE.
        java.lang.String vMButtonTextGet = null;
        float gigCTButtonLambdaGigCTButtonEnabledFloat00_3F10_0 = 0.0f;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescriptionGig gigCTImageVM = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripGig vM = mVM;
        boolean gigCTLDWVMLDWSupportedVM = false;
        androidx.databinding.ObservableBoolean vMHasCurrentTrip = null;
        android.view.View.OnClickListener gigCTButtonAndroidVie = null;
        boolean gigCTButtonLambdaGigCTButtonEnabledBoolean0False0Boolean00 = false;
        boolean vMHasCurrentTripBooleanOptional0True0False0 = false;
        int gigCTVMBooleanOptional0True0False0Int0int8Int00 = 0;
        boolean gigCTQuoteBoxVMPricingEnabledVM = false;
        androidx.databinding.ObservableBoolean vMMustSwap = null;
        androidx.databinding.ObservableField<java.lang.String> vMButtonText = null;
        int gigCTQuoteBoxVMPricingEnabledBooleanOptional0True0False0Int0int8int0int0 = 0;
        int mboundView3Int8Int0 = 0;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStationGig gigCTStationVM = null;
        int gigCTVMBooleanOptional0True0False0Int00 = 0;
        androidx.databinding.ObservableBoolean gigCTButtonEnabled = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTimeGig gigCTTimeVM = null;
        com.zenrolix.urbanactive.cityone.views.LayoutLDWBox gigCTLDWVM = null;
        int gigCTLDWVMLDWSupportedBooleanOptional0True0False0Int0int8int0int0 = 0;
        androidx.databinding.ObservableBoolean gigCTButtonFLowing = null;
        int mboundView4Int8Int0 = 0;
        android.view.View.OnClickListener gigCTVMBooleanOptional0True0False0Int10Int0int8int0 = null;
        boolean gigCTButtonLambdaGigCTButtonFLowingBoolean00 = false;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutNoCurrentTripGig layoutNoCurrentTripGig = null;
        boolean mboundView3Int8Int0int8int0 = false;
        boolean gigCTButtonEnabledAndNotFLowing = false;

        // 0xe53 is the union of every VM-related bit: text 0x1, current trip 0x2, enabled 0x10,
        // flowing 0x40, mustSwap 0x200, VM 0x400 and full rebind 0x800.
        if ((dirtyFlags & 0xe53L) != 0) {


            // Plain VM reads (sub-view-models, isLDWSupported, isPricingEnabled, click targets)
            // change only when the VM itself is replaced or on a full rebind, hence the 0xc00
            // mask.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (vM != null) {
                        // read VM.isLDWSupported()
                        gigCTLDWVMLDWSupportedVM = vM.isLDWSupported();
                        // read VM.layoutNoCurrentTripGig
                        layoutNoCurrentTripGig = vM.layoutNoCurrentTripGig;
                        // read VM::ButtonClicked
                        gigCTButtonAndroidVie = (((mVMButtonClickedAndroidViewViewOnClickListener == null) ? (mVMButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMButtonClickedAndroidViewViewOnClickListener).setValue(vM));
                        // read VM.layoutLDWBox
                        gigCTLDWVM = vM.layoutLDWBox;
                        // read VM.isPricingEnabled()
                        gigCTQuoteBoxVMPricingEnabledVM = vM.isPricingEnabled();
                        // read VM.layoutVehicleImageDescriptionGig
                        gigCTImageVM = vM.layoutVehicleImageDescriptionGig;
                        // read VM.layoutReservationTimeGig
                        gigCTTimeVM = vM.layoutReservationTimeGig;
                        // read VM::RootClicked
                        gigCTVMBooleanOptional0True0False0Int10Int0int8int0 = ((mVMRootClickedAndroidViewViewOnClickListener == null) ? (mVMRootClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVMRootClickedAndroidViewViewOnClickListener).setValue(vM);
                        // read VM.layoutReservationStationGig
                        gigCTStationVM = vM.layoutReservationStationGig;
                    }
                // Bits above 0x800 OR'd into the local mask record which side of a condition was
                // taken; of all of these, only 0x2000000 is tested later in the method.
                if((dirtyFlags & 0xc00L) != 0) {
                    if(gigCTLDWVMLDWSupportedVM) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(gigCTQuoteBoxVMPricingEnabledVM) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read VM.isLDWSupported() ? View.VISIBLE : View.GONE
                    gigCTLDWVMLDWSupportedBooleanOptional0True0False0Int0int8int0int0 = ((gigCTLDWVMLDWSupportedVM) ? (0) : (android.view.View.GONE));
                    // read VM.isPricingEnabled() ? View.VISIBLE : View.GONE
                    gigCTQuoteBoxVMPricingEnabledBooleanOptional0True0False0Int0int8int0int0 = ((gigCTQuoteBoxVMPricingEnabledVM) ? (0) : (android.view.View.GONE));
            }
            // The text is refreshed when the field object may have changed (0xc00) or its value
            // changed (0x1).
            if ((dirtyFlags & 0xc01L) != 0) {


                    if (vM != null) {
                        // read VM.buttonText
                        vMButtonText = vM.buttonText;
                    }
                    // Points registration slot 0 at the current buttonText observable, so later
                    // set() calls on it reach onChangeVMButtonText; with a null VM the slot is
                    // given null.
                    updateRegistration(0, vMButtonText);


                    if (vMButtonText != null) {
                        // read VM.buttonText.get()
                        vMButtonTextGet = vMButtonText.get();
                    }
            }
            // hasCurrentTrip true gives the trip panel 0 (View.VISIBLE) and the no-trip root GONE;
            // false, a null field or a null VM gives the reverse, so exactly one of the two panels
            // is shown.
            if ((dirtyFlags & 0xc02L) != 0) {


                    if (vM != null) {
                        // read VM.hasCurrentTrip
                        vMHasCurrentTrip = vM.hasCurrentTrip;
                    }
                    updateRegistration(1, vMHasCurrentTrip);


                    if (vMHasCurrentTrip != null) {
                        // read VM.hasCurrentTrip.get()
                        vMHasCurrentTripBooleanOptional0True0False0 = vMHasCurrentTrip.get();
                    }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(vMHasCurrentTripBooleanOptional0True0False0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read VM.hasCurrentTrip.get() ? View.VISIBLE : View.GONE
                    gigCTVMBooleanOptional0True0False0Int00 = ((vMHasCurrentTripBooleanOptional0True0False0) ? (0) : (android.view.View.GONE));
                    // read !VM.hasCurrentTrip.get()
                    boolean gigCTVMHasCurrentTripBooleanOptional0True0False0Boolean00 = !vMHasCurrentTripBooleanOptional0True0False0;
                if((dirtyFlags & 0xc02L) != 0) {
                    if(gigCTVMHasCurrentTripBooleanOptional0True0False0Boolean00) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read !VM.hasCurrentTrip.get() ? View.VISIBLE : View.GONE
                    gigCTVMBooleanOptional0True0False0Int0int8Int00 = (((gigCTVMHasCurrentTripBooleanOptional0True0False0Boolean00) ? (0) : (android.view.View.GONE)));
            }
            // The mask also includes the flowing bit 0x40, because enabled state and alpha combine
            // both fields; buttonEnabled is therefore re-read when only flowing changed.
            if ((dirtyFlags & 0xc50L) != 0) {


                    if (vM != null) {
                        // read VM.buttonEnabled
                        gigCTButtonEnabled = vM.buttonEnabled;
                    }
                    updateRegistration(4, gigCTButtonEnabled);


                    if (gigCTButtonEnabled != null) {
                        // read VM.buttonEnabled.get()
                        gigCTButtonLambdaGigCTButtonEnabledBoolean0False0Boolean00 = gigCTButtonEnabled.get();
                    }
                // 0x2000000 means buttonEnabled read true, and it decides below whether
                // buttonFLowing has to be read for the combined state.
                if((dirtyFlags & 0xc50L) != 0) {
                    if(gigCTButtonLambdaGigCTButtonEnabledBoolean0False0Boolean00) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // Flowing drives only the progress bar here: true shows mboundView3, false hides it.
            if ((dirtyFlags & 0xc40L) != 0) {


                    if (vM != null) {
                        // read VM.buttonFLowing
                        gigCTButtonFLowing = vM.buttonFLowing;
                    }
                    updateRegistration(6, gigCTButtonFLowing);


                    if (gigCTButtonFLowing != null) {
                        // read VM.buttonFLowing.get()
                        gigCTButtonLambdaGigCTButtonFLowingBoolean00 = gigCTButtonFLowing.get();
                    }
                if((dirtyFlags & 0xc40L) != 0) {
                    if(gigCTButtonLambdaGigCTButtonFLowingBoolean00) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read VM.buttonFLowing.get() ? View.VISIBLE : View.GONE
                    mboundView3Int8Int0 = ((gigCTButtonLambdaGigCTButtonFLowingBoolean00) ? (0) : (android.view.View.GONE));
            }
            // mustSwap bit 0x200 plus VM and full rebind; true shows mboundView4, false hides it.
            if ((dirtyFlags & 0xe00L) != 0) {


                    if (vM != null) {
                        // read VM.mustSwap
                        vMMustSwap = vM.mustSwap;
                    }
                    updateRegistration(9, vMMustSwap);


                    if (vMMustSwap != null) {
                        // read VM.mustSwap.get()
                        mboundView3Int8Int0int8int0 = vMMustSwap.get();
                    }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(mboundView3Int8Int0int8int0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read VM.mustSwap.get() ? View.VISIBLE : View.GONE
                    mboundView4Int8Int0 = ((mboundView3Int8Int0int8int0) ? (0) : (android.view.View.GONE));
            }
        }
        // buttonFLowing is only needed for the button state while the button is enabled
        if ((dirtyFlags & 0x2000000L) != 0) {

                // Runs whenever buttonEnabled read true, including a pass where only 0x10 was
                // dirty and the 0xc40 block did not read buttonFLowing; re-registering keeps slot
                // 6 observed.
                if (vM != null) {
                    // read VM.buttonFLowing
                    gigCTButtonFLowing = vM.buttonFLowing;
                }
                updateRegistration(6, gigCTButtonFLowing);


                if (gigCTButtonFLowing != null) {
                    // read VM.buttonFLowing.get()
                    gigCTButtonLambdaGigCTButtonFLowingBoolean00 = gigCTButtonFLowing.get();
                }
            if((dirtyFlags & 0xc40L) != 0) {
                if(gigCTButtonLambdaGigCTButtonFLowingBoolean00) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read !VM.buttonFLowing.get()
                gigCTButtonEnabledAndNotFLowing = !gigCTButtonLambdaGigCTButtonFLowingBoolean00;
        }

        // Enabled true with flowing false gives true, alpha 1.0f and an enabled button. Enabled
        // true with flowing true gives false, alpha 0.3f and a disabled button, and so does
        // enabled false.
        if ((dirtyFlags & 0xc50L) != 0) {

                // read VM.buttonEnabled.get() ? !VM.buttonFLowing.get() : false
                gigCTButtonEnabledAndNotFLowing = ((gigCTButtonLambdaGigCTButtonEnabledBoolean0False0Boolean00) ? (gigCTButtonEnabledAndNotFLowing) : (false));
            if((dirtyFlags & 0xc50L) != 0) {
                if(gigCTButtonEnabledAndNotFLowing) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read (VM.buttonEnabled.get() ? !VM.buttonFLowing.get() : false) ? (1.0f) : (0.3f)
                gigCTButtonLambdaGigCTButtonEnabledFloat00_3F10_0 = ((gigCTButtonEnabledAndNotFLowing) ? (1.0f) : (0.3f));
        }
        // batch finished
        if ((dirtyFlags & 0xc50L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                // Alpha is applied only from SDK level 11 upward, while setEnabled below runs on
                // every level.
                this.gigCTButton.setAlpha(gigCTButtonLambdaGigCTButtonEnabledFloat00_3F10_0);
            }
            this.gigCTButton.setEnabled(gigCTButtonEnabledAndNotFLowing);
        }
        // VM-object values are written only when the VM is replaced or on a full rebind; the
        // included bindings receive their sub-view-models here and bind them in executeBindingsOn
        // below.
        if ((dirtyFlags & 0xc00L) != 0) {

            // With a null VM the listener is null, which clears any earlier click handler.
            this.gigCTButton.setOnClickListener(gigCTButtonAndroidVie);
            this.gigCTImage.setVM(gigCTImageVM);
            this.gigCTLDW.setVM(gigCTLDWVM);
            // The LDW box root is GONE unless VM.isLDWSupported() is true; the quote box root
            // follows VM.isPricingEnabled() the same way.
            this.gigCTLDW.getRoot().setVisibility(gigCTLDWVMLDWSupportedBooleanOptional0True0False0Int0int8int0int0);
            this.gigCTQuoteBox.getRoot().setVisibility(gigCTQuoteBoxVMPricingEnabledBooleanOptional0True0False0Int0int8int0int0);
            this.gigCTStation.setVM(gigCTStationVM);
            this.gigCTTime.setVM(gigCTTimeVM);
            this.mboundView0.setVM(layoutNoCurrentTripGig);
            this.mboundView1.setOnClickListener(gigCTVMBooleanOptional0True0False0Int10Int0int8int0);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gigCTButton, vMButtonTextGet);
        }
        // Only the full-rebind bit triggers this, so the disclaimer flag is set on the first pass
        // and after each invalidateAll, not on ordinary VM changes.
        if ((dirtyFlags & 0x800L) != 0) {

            this.gigCTQuoteBox.setShowQuoteDisclaimer(true);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The no-trip layout is shown through its root view's visibility, while the trip
            // panel's own visibility is set directly.
            this.mboundView0.getRoot().setVisibility(gigCTVMBooleanOptional0True0False0Int0int8Int00);
            this.mboundView1.setVisibility(gigCTVMBooleanOptional0True0False0Int00);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView3.setVisibility(mboundView3Int8Int0);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.mboundView4.setVisibility(mboundView4Int8Int0);
        }
        // Included bindings run last, after this pass has set their VMs and visibility, so they
        // bind this pass's values.
        executeBindingsOn(mboundView0);
        executeBindingsOn(gigCTImage);
        executeBindingsOn(gigCTStation);
        executeBindingsOn(gigCTTime);
        executeBindingsOn(gigCTLDW);
        executeBindingsOn(gigCTQuoteBox);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; setValue re-points it on each rebind that
         * touches the VM.
         */
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripGig value;
        /**
         * Returns this listener for a non-null VM and null otherwise, so a null VM leaves the view
         * with no click handler rather than one whose target is null.
         */
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripGig value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The enter and exit callbacks wrap the click; the finally block makes the exit call
            // happen even if ButtonClicked throws.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.ButtonClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same pattern as OnClickListenerImpl but forwards to RootClicked; it is installed on the trip
     * panel in slot 1.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripGig value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCurrentTripGig value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.RootClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): VM.buttonText
//   flag 1 (0x2L): VM.hasCurrentTrip
//   flag 2 (0x4L): gigCTLDW
//   flag 3 (0x8L): gigCTStation
//   flag 4 (0x10L): VM.buttonEnabled
//   flag 5 (0x20L): gigCTTime
//   flag 6 (0x40L): VM.buttonFLowing
//   flag 7 (0x80L): gigCTImage
//   flag 8 (0x100L): gigCTQuoteBox
//   flag 9 (0x200L): VM.mustSwap
//   flag 10 (0x400L): VM
//   flag 11 (0x800L): null
//   flag 12 (0x1000L): VM.hasCurrentTrip.get() ? View.VISIBLE : View.GONE
//   flag 13 (0x2000L): VM.hasCurrentTrip.get() ? View.VISIBLE : View.GONE
//   flag 14 (0x4000L): VM.isPricingEnabled() ? View.VISIBLE : View.GONE
//   flag 15 (0x8000L): VM.isPricingEnabled() ? View.VISIBLE : View.GONE
//   flag 16 (0x10000L): VM.buttonFLowing.get() ? View.VISIBLE : View.GONE
//   flag 17 (0x20000L): VM.buttonFLowing.get() ? View.VISIBLE : View.GONE
//   flag 18 (0x40000L): VM.mustSwap.get() ? View.VISIBLE : View.GONE
//   flag 19 (0x80000L): VM.mustSwap.get() ? View.VISIBLE : View.GONE
//   flag 20 (0x100000L): button enabled ? 1.0f : 0.3f
//   flag 21 (0x200000L): button enabled ? 1.0f : 0.3f
//   flag 22 (0x400000L): VM.isLDWSupported() ? View.VISIBLE : View.GONE
//   flag 23 (0x800000L): VM.isLDWSupported() ? View.VISIBLE : View.GONE
//   flag 24 (0x1000000L): VM.buttonEnabled.get() ? !VM.buttonFLowing.get() : false
//   flag 25 (0x2000000L): VM.buttonEnabled.get() ? !VM.buttonFLowing.get() : false
//   flag 26 (0x4000000L): !VM.hasCurrentTrip.get() ? View.VISIBLE : View.GONE
//   flag 27 (0x8000000L): !VM.hasCurrentTrip.get() ? View.VISIBLE : View.GONE
// flag mapping end
