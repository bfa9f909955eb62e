/*
 * Keeps the trip-details layout in step with a LayoutMyTripsTripDetailsMaven view model. setVM, or
 * a change in one of eight observable fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads the flags, fetches only the affected values and pushes text, images,
 * visibility, enabled state, alpha and click listeners to the views. Three included layouts are
 * child bindings that get sub view models from this one, and they are invalidated, checked, given
 * the lifecycle owner and executed together with it. Methods touch mDirtyFlags only inside
 * synchronized(this).
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

/**
 * Bit layout of mDirtyFlags: 0x1 to 0x80 follow observable slots 0 to 7 in onFieldChange order,
 * 0x200 marks a new VM and 0x400 a full invalidation. So a mask such as 0x602 reads as
 * "stationAddress, the VM or everything changed".
 */
public class LayoutMyTripsTripDetailsMavenBindingImpl extends LayoutMyTripsTripDetailsMavenBinding  {

    /**
     * Sized for the 24 binding slots; the root at index 0 holds the three included layouts, whose
     * child bindings land in slots 13, 14 and 15 of the array mapBindings returns.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_vehicle_image_description", "layout_reservation_stations", "layout_reservation_time"},
            new int[] {13, 14, 15},
            new int[] {R.layout.layout_vehicle_image_description,
                R.layout.layout_reservation_stations,
                R.layout.layout_reservation_time});
        // Views that have an id but no binding expression; mapBindings puts them in slots 16 to 23
        // so the constructor can hand them to the parent as plain view references.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.directions_title, 16);
        sViewsWithIds.put(R.id.provide_title, 17);
        sViewsWithIds.put(R.id.provide_insurance, 18);
        sViewsWithIds.put(R.id.provide_wifi, 19);
        sViewsWithIds.put(R.id.provide_support, 20);
        sViewsWithIds.put(R.id.pay_title, 21);
        sViewsWithIds.put(R.id.pay_gas, 22);
        sViewsWithIds.put(R.id.pay_tolls, 23);
    }
    // views
    @NonNull
    private final com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionBinding mboundView0;
    /**
     * The root LinearLayout, slot 0 of the bindings array; mboundView0, mboundView02 and
     * mboundView03 are child bindings from slots 13 to 15, not views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.zenrolix.urbanactive.cityone.databinding.LayoutReservationStationsBinding mboundView02;
    @NonNull
    private final com.zenrolix.urbanactive.cityone.databinding.LayoutReservationTimeBinding mboundView03;
    /**
     * Shown only when the trip is not P2P; mboundView9 always takes the opposite visibility.
     */
    @NonNull
    private final android.widget.Space mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Visible while cancelFlowing is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * Shown when upcoming is true, while mboundView10 is then hidden.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Shows the resStatus text; mboundView12 shows the resStatusImage drawable.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    // listeners
    private OnClickListenerImpl mVMChangeTripClickedAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on first need and then reused across passes; executeBindings
     * only repoints it at the current VM.
     */
    private OnClickListenerImpl1 mVMStationAddressClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVMCancelTripClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root once and fills a 24-slot array, guided by sIncludes and
     * sViewsWithIds, which the private constructor splits into fields.
     */
    public LayoutMyTripsTripDetailsMavenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutMyTripsTripDetailsMavenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching the cases in onFieldChange; the view
        // arguments must follow the parent constructor's parameter order, which is why their slot
        // indexes look shuffled.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            );
        // Tags that marked bound views in the layout are cleared once mapBindings has used them to
        // find those views.
        this.directionsAddress.setTag(null);
        this.directionsText.setTag(null);
        this.mavenMTCancelButton.setTag(null);
        this.mavenMTChangeButton.setTag(null);
        // Each child binding is registered with setContainedBinding so that a rebind the child
        // requests is routed through this binding.
        this.mboundView0 = (com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionBinding) bindings[13];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.zenrolix.urbanactive.cityone.databinding.LayoutReservationStationsBinding) bindings[14];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.zenrolix.urbanactive.cityone.databinding.LayoutReservationTimeBinding) bindings[15];
        setContainedBinding(this.mboundView03);
        this.mboundView1 = (android.widget.Space) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x400 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing 0x400 drops pending field bits, which is harmless
                // because every field mask in executeBindings includes 0x400, so a full pass
                // covers them.
                mDirtyFlags = 0x400L;
        }
        // Children are invalidated too, so a full pass also refreshes all three included layouts.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock; the children are asked afterwards, outside it,
            // so pending work in any included layout also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 59 and 31 are accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (59 == variableId) {
            setConfigManager((com.zenrolix.urbanactive.cityone.managers.ConfigManager) variable);
        }
        else if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsMaven) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfigManager(@Nullable com.zenrolix.urbanactive.cityone.managers.ConfigManager ConfigManager) {
        // Only stores the manager: no dirty bit is set and executeBindings does not read it, so
        // this call alone causes no rebind.
        this.mConfigManager = ConfigManager;
    }
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsMaven VM) {
        // Bit 0x200 makes every VM-dependent block in executeBindings run. A null VM leaves the
        // listener locals null and passes null sub models to the children.
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to each child so their observed data follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case 0 is
        // resStatusImage, 1 stationAddress, and so on up to 7 for cancelFlowing. An unknown slot
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVMResStatusImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeVMStationAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVMDirections((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVMResStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVMUpcoming((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVMOneWayTrip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVMIsP2P((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVMCancelFlowing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMResStatusImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VMResStatusImage, int fieldId) {
        // Each handler reacts only to fieldId 0, the whole-value change an ObservableField or
        // ObservableBoolean reports when set; it ORs in its own bit, and returning true makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMStationAddress(androidx.databinding.ObservableField<java.lang.String> VMStationAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMDirections(androidx.databinding.ObservableField<java.lang.String> VMDirections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMResStatus(androidx.databinding.ObservableField<java.lang.String> VMResStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMUpcoming(androidx.databinding.ObservableBoolean VMUpcoming, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMOneWayTrip(androidx.databinding.ObservableBoolean VMOneWayTrip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMIsP2P(androidx.databinding.ObservableBoolean VMIsP2P, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMCancelFlowing(androidx.databinding.ObservableBoolean VMCancelFlowing, int fieldId) {
        // 0x80 drives the cancel button's enabled state and alpha and the progress bar's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVM is read once into a local so the whole pass works from a single view model
        // reference.
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsMaven VM = mVM;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VMResStatusImage = null;
        android.graphics.drawable.Drawable VMResStatusImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> VMStationAddress = null;
        java.lang.String VMStationAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> VMDirections = null;
        java.lang.String VMDirectionsGet = null;
        androidx.databinding.ObservableField<java.lang.String> VMResStatus = null;
        java.lang.String VMResStatusGet = null;
        androidx.databinding.ObservableBoolean VMUpcoming = null;
        boolean VMUpcomingGetValue = false;
        int VMUpcomingViewVISIBLEViewGONE = 0;
        int VMUpcomingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean VMOneWayTrip = null;
        boolean VMOneWayTripGetValue = false;
        boolean VMOneWayTripGetValueInverse = false;
        boolean VMUpcomingOneWayTripGetValueInverse = false;
        int VMUpcomingOneWayTripGetValueInverseViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean VMIsP2P = null;
        boolean VMIsP2PGetValue = false;
        int VMIsP2PViewGONEViewVISIBLE = 0;
        int VMIsP2PViewVISIBLEViewGONE = 0;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations VMLayoutReservationStations = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations VMIsP2PLayoutReservationStations = null;
        androidx.databinding.ObservableBoolean VMCancelFlowing = null;
        boolean VMCancelFlowingGetValue = false;
        boolean VMCancelFlowingGetValueInverse = false;
        int VMCancelFlowingViewVISIBLEViewGONE = 0;
        float VMCancelFlowingGetValueInverseAlpha = 0.0f;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescription VMLayoutVehicleImageDescription = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTime VMLayoutReservationTime = null;
        android.view.View.OnClickListener VMChangeTripClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener VMStationAddressClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener VMCancelTripClickedAndroidViewViewOnClickListener = null;

        // 0x6ff covers bits 0x1 to 0x80, 0x200 and 0x400; any local not reached keeps its null,
        // false or zero default.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Sub models and click listeners depend only on the VM reference, so they are
            // refreshed only on 0x200 or 0x400.
            if ((dirtyFlags & 0x600L) != 0) {

                    // With a null VM this block is skipped, the listener locals stay null and the
                    // views get their listeners removed.
                    if (VM != null) {
                        // read VM.layoutVehicleImageDescription
                        VMLayoutVehicleImageDescription = VM.layoutVehicleImageDescription;
                        // read VM::changeTripClicked
                        VMChangeTripClickedAndroidViewViewOnClickListener = (((mVMChangeTripClickedAndroidViewViewOnClickListener == null) ? (mVMChangeTripClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMChangeTripClickedAndroidViewViewOnClickListener).setValue(VM));
                        // read VM.layoutReservationTime
                        VMLayoutReservationTime = VM.layoutReservationTime;
                        // read VM::stationAddressClicked
                        VMStationAddressClickedAndroidViewViewOnClickListener = (((mVMStationAddressClickedAndroidViewViewOnClickListener == null) ? (mVMStationAddressClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVMStationAddressClickedAndroidViewViewOnClickListener).setValue(VM));
                        // read VM::cancelTripClicked
                        VMCancelTripClickedAndroidViewViewOnClickListener = (((mVMCancelTripClickedAndroidViewViewOnClickListener == null) ? (mVMCancelTripClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVMCancelTripClickedAndroidViewViewOnClickListener).setValue(VM));
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (VM != null) {
                        // read VM.resStatusImage
                        VMResStatusImage = VM.resStatusImage;
                    }
                    // updateRegistration moves the slot's listener to the current field object, or
                    // drops it when VM or the field is null, so a replaced VM stops triggering
                    // rebinds; the other observable blocks follow the same pattern.
                    updateRegistration(0, VMResStatusImage);


                    if (VMResStatusImage != null) {
                        // read VM.resStatusImage.get()
                        VMResStatusImageGet = VMResStatusImage.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (VM != null) {
                        // read VM.stationAddress
                        VMStationAddress = VM.stationAddress;
                    }
                    updateRegistration(1, VMStationAddress);


                    if (VMStationAddress != null) {
                        // read VM.stationAddress.get()
                        VMStationAddressGet = VMStationAddress.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (VM != null) {
                        // read VM.directions
                        VMDirections = VM.directions;
                    }
                    updateRegistration(2, VMDirections);


                    if (VMDirections != null) {
                        // read VM.directions.get()
                        VMDirectionsGet = VMDirections.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (VM != null) {
                        // read VM.resStatus
                        VMResStatus = VM.resStatus;
                    }
                    updateRegistration(3, VMResStatus);


                    if (VMResStatus != null) {
                        // read VM.resStatus.get()
                        VMResStatusGet = VMResStatus.get();
                    }
            }
            // Also entered on a oneWayTrip change (0x20) because mboundView2 depends on both
            // upcoming and oneWayTrip.
            if ((dirtyFlags & 0x630L) != 0) {

                    if (VM != null) {
                        // read VM.upcoming
                        VMUpcoming = VM.upcoming;
                    }
                    updateRegistration(4, VMUpcoming);


                    if (VMUpcoming != null) {
                        // read VM.upcoming.get()
                        VMUpcomingGetValue = VMUpcoming.get();
                    }
                // High bits ORed into the local dirtyFlags record which side of a condition was
                // taken, so later blocks read only what that side needs; 0x400000 marks upcoming
                // as true.
                if((dirtyFlags & 0x630L) != 0) {
                    if(VMUpcomingGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x610L) != 0) {
                    if(VMUpcomingGetValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // Example: upcoming true gives mboundView6 VISIBLE and mboundView10 GONE; upcoming
                // false gives the reverse.
                if((dirtyFlags & 0x610L) != 0) {
                    if(!VMUpcomingGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                        // read VM.upcoming.get() ? View.VISIBLE : View.GONE
                        VMUpcomingViewVISIBLEViewGONE = ((VMUpcomingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read VM.upcoming.get() ? View.GONE : View.VISIBLE
                        VMUpcomingViewGONEViewVISIBLE = ((VMUpcomingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (VM != null) {
                        // read VM.isP2P
                        VMIsP2P = VM.isP2P;
                    }
                    updateRegistration(6, VMIsP2P);


                    if (VMIsP2P != null) {
                        // read VM.isP2P.get()
                        VMIsP2PGetValue = VMIsP2P.get();
                    }
                // 0x20000 is set only when isP2P is false, so layoutReservationStations is read
                // only when it will be passed to the stations child.
                if((dirtyFlags & 0x640L) != 0) {
                    if(VMIsP2PGetValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                        // read VM.isP2P.get() ? View.GONE : View.VISIBLE
                        VMIsP2PViewGONEViewVISIBLE = ((VMIsP2PGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read VM.isP2P.get() ? View.VISIBLE : View.GONE
                        VMIsP2PViewVISIBLEViewGONE = ((VMIsP2PGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (VM != null) {
                        // read VM.cancelFlowing
                        VMCancelFlowing = VM.cancelFlowing;
                    }
                    updateRegistration(7, VMCancelFlowing);


                    if (VMCancelFlowing != null) {
                        // read VM.cancelFlowing.get()
                        VMCancelFlowingGetValue = VMCancelFlowing.get();
                    }
                // Example: cancelFlowing true disables the cancel button, sets its alpha to 0.3
                // and shows the progress bar; false enables it at alpha 1.0 and hides the bar.
                if((dirtyFlags & 0x680L) != 0) {
                    if(VMCancelFlowingGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read !VM.cancelFlowing.get()
                    VMCancelFlowingGetValueInverse = !VMCancelFlowingGetValue;
                    // read VM.cancelFlowing.get() ? View.VISIBLE : View.GONE
                    VMCancelFlowingViewVISIBLEViewGONE = ((VMCancelFlowingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x680L) != 0) {
                    if(VMCancelFlowingGetValueInverse) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read !VM.cancelFlowing.get() ? 1.0f : 0.3f
                    VMCancelFlowingGetValueInverseAlpha = ((VMCancelFlowingGetValueInverse) ? (1.0f) : (0.3f));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {

                // Reached only through the bit set for a non-P2P trip in the isP2P block.
                if (VM != null) {
                    // read VM.layoutReservationStations
                    VMLayoutReservationStations = VM.layoutReservationStations;
                }
        }
        // oneWayTrip is read and registered only when upcoming is true, because the combined
        // condition below does not use it otherwise.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (VM != null) {
                    // read VM.oneWayTrip
                    VMOneWayTrip = VM.oneWayTrip;
                }
                updateRegistration(5, VMOneWayTrip);


                if (VMOneWayTrip != null) {
                    // read VM.oneWayTrip.get()
                    VMOneWayTripGetValue = VMOneWayTrip.get();
                }
                    VMOneWayTripGetValueInverse = !VMOneWayTripGetValue;
        }
        // For a P2P trip the stations child receives null instead of the VM's
        // layoutReservationStations.
        if ((dirtyFlags & 0x640L) != 0) {
                // read VM.isP2P.get() ? null : VM.layoutReservationStations
                VMIsP2PLayoutReservationStations = ((VMIsP2PGetValue) ? (null) : (VMLayoutReservationStations));
        }
        // Example: upcoming true and oneWayTrip false give true; upcoming false gives false
        // whatever oneWayTrip holds, since the inverse is then left at its default.
        if ((dirtyFlags & 0x630L) != 0) {
                // read VM.upcoming.get() ? !VM.oneWayTrip.get() : false
                VMUpcomingOneWayTripGetValueInverse = ((VMUpcomingGetValue) ? (VMOneWayTripGetValueInverse) : (false));
            if((dirtyFlags & 0x630L) != 0) {
                if(VMUpcomingOneWayTripGetValueInverse) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // visible only for an upcoming trip that is not one-way
                VMUpcomingOneWayTripGetValueInverseViewVISIBLEViewGONE = ((VMUpcomingOneWayTripGetValueInverse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View updates start here; each block repeats the mask of the values it uses, so one
        // changed field touches only its own views.
        if ((dirtyFlags & 0x600L) != 0) {

            this.directionsAddress.setOnClickListener(VMStationAddressClickedAndroidViewViewOnClickListener);
            this.mavenMTCancelButton.setOnClickListener(VMCancelTripClickedAndroidViewViewOnClickListener);
            this.mavenMTChangeButton.setOnClickListener(VMChangeTripClickedAndroidViewViewOnClickListener);
            this.mboundView0.setVM(VMLayoutVehicleImageDescription);
            this.mboundView03.setVM(VMLayoutReservationTime);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // isP2P decides the stations child's model together with the opposite visibility of
            // mboundView1 and mboundView9.
            this.mboundView02.setVM(VMIsP2PLayoutReservationStations);
            this.mboundView1.setVisibility(VMIsP2PViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(VMIsP2PViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The adapter's setText leaves the view untouched when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directionsAddress, VMStationAddressGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directionsText, VMDirectionsGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.mavenMTCancelButton.setEnabled(VMCancelFlowingGetValueInverse);
            this.mboundView5.setVisibility(VMCancelFlowingViewVISIBLEViewGONE);
            // setAlpha exists from API 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.mavenMTCancelButton.setAlpha(VMCancelFlowingGetValueInverseAlpha);
            }
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView10.setVisibility(VMUpcomingViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(VMUpcomingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x630L) != 0) {

            this.mboundView2.setVisibility(VMUpcomingOneWayTripGetValueInverseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, VMResStatusGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, VMResStatusImageGet);
        }
        // Children run their own pending bindings after this pass has handed them their new sub
        // models.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The VM the listener forwards clicks to; the same instance is reused and repointed on
         * each pass.
         */
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsMaven value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsMaven value) {
            this.value = value;
            // Returning null for a null VM makes executeBindings set no listener at all, rather
            // than one holding no VM.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Callback.onClick_ENTER and onClick_EXIT bracket the forwarded call; the finally
            // block runs EXIT even if changeTripClicked throws.
            Callback.onClick_ENTER(view);
            try { value.changeTripClicked(view);
            } finally { Callback.onClick_EXIT(); }
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to stationAddressClicked; executeBindings
     * attaches it to directionsAddress.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsMaven value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsMaven value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            Callback.onClick_ENTER(view);
            try { value.stationAddressClicked(view);
            } finally { Callback.onClick_EXIT(); }
        }
    }
    /**
     * Same pattern, forwarding to cancelTripClicked; executeBindings attaches it to
     * mavenMTCancelButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsMaven value;
        public OnClickListenerImpl2 setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsMaven value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            Callback.onClick_ENTER(view);
            try { value.cancelTripClicked(view);
            } finally { Callback.onClick_EXIT(); }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
