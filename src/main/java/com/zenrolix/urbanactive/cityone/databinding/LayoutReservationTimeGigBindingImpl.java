/*
 * Binds a LayoutReservationTimeGig view model to a reservation-time layout with a start side and
 * an end side. The start side is tripStartLabel, tripStartDate and progress bar mboundView1; the
 * end side is tripEndLabel, tripEndDate and progress bar mboundView4. Changes to the model's eight
 * observable fields, a new model from setVM, or invalidateAll each set bits in the shared
 * mDirtyFlags (guarded by synchronizing on this) and request a rebind. executeBindings then takes
 * and clears those bits, re-reads only the flagged fields and re-registers on them. It pushes
 * text, colours, visibility and click listeners to the views, and the two listener stubs forward
 * clicks to startTimeClicked or endTimeClicked on the model.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTimeGig;

/**
 * Bits in mDirtyFlags: 0x1 pickUpClickable, 0x2 pickUpDate, 0x4 dropOffTime, 0x8 dropOffClickable,
 * 0x10 pickUpTime, 0x20 dropOffDate, 0x40 pickUpFlowing, 0x80 dropOffFLowing, 0x100 the VM
 * reference itself, 0x200 full invalidation. Each section mask in executeBindings is its field bit
 * plus 0x300, e.g. 0x301 = 0x200 | 0x100 | 0x1, so replacing the VM or invalidating refreshes
 * every view.
 */
public class LayoutReservationTimeGigBindingImpl extends LayoutReservationTimeGigBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions; they take slots 7 and 8 of the bindings
        // array, after the bound views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_center_line, 7);
        sViewsWithIds.put(R.id.center_line, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Start-side progress bar, shown by executeBindings while pickUpFlowing is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * End-side progress bar, shown while dropOffFLowing is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    private OnClickListenerImpl mVMStartTimeClickedAndroidViewViewOnClickListener;
    /**
     * Both listener stubs are created lazily in executeBindings, reused on later passes and
     * re-pointed at the current VM through setValue.
     */
    private OnClickListenerImpl1 mVMEndTimeClickedAndroidViewViewOnClickListener;

    public LayoutReservationTimeGigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: slots 0 to 8, covering the seven bound views and
        // the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutReservationTimeGigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange;
        // bindings[8] and bindings[7] are the id-only views registered in sViewsWithIds
        // (center_line and horizontal_center_line).
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the view, so these views
        // carry no binding marker after construction.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.tripEndDate.setTag(null);
        this.tripEndLabel.setTag(null);
        this.tripStartDate.setTag(null);
        this.tripStartLabel.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Forces the first executeBindings pass to bind every view, even before any VM is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: 0x200 alone already matches every section mask,
                // so any earlier pending bits add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from setVM, invalidateAll or an observable change, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the same id setVM reports through notifyPropertyChanged; any other id is rejected
        // by returning false and leaves the binding unchanged.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTimeGig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTimeGig VM) {
        // The reference is assigned before the 0x100 bit is raised, so the pass that bit triggers
        // reads the new model.
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 31 changed, then schedules a pass that
        // re-reads all eight VM fields, since every mask includes 0x100.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so each case
        // casts to the observable type registered there; an unknown slot returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVMPickUpClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMPickUpDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVMDropOffTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVMDropOffClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVMPickUpTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVMDropOffDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVMPickUpFlowing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVMDropOffFLowing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what an observable reports when its whole value changes; only then is the slot
     * bit (here 0x1, start-side colours and click state) raised and true returned so the framework
     * schedules a rebind. Other ids are ignored.
     */
    private boolean onChangeVMPickUpClickable(androidx.databinding.ObservableBoolean VMPickUpClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x2, which rebinds tripStartLabel's text.
     */
    private boolean onChangeVMPickUpDate(androidx.databinding.ObservableField<java.lang.String> VMPickUpDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x4, which rebinds tripEndDate's text.
     */
    private boolean onChangeVMDropOffTime(androidx.databinding.ObservableField<java.lang.String> VMDropOffTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x8, which refreshes end-side colours and click state.
     */
    private boolean onChangeVMDropOffClickable(androidx.databinding.ObservableBoolean VMDropOffClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x10, which rebinds tripStartDate's text.
     */
    private boolean onChangeVMPickUpTime(androidx.databinding.ObservableField<java.lang.String> VMPickUpTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x20, which rebinds tripEndLabel's text.
     */
    private boolean onChangeVMDropOffDate(androidx.databinding.ObservableField<java.lang.String> VMDropOffDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x40, which refreshes start-side progress and text visibility.
     */
    private boolean onChangeVMPickUpFlowing(androidx.databinding.ObservableBoolean VMPickUpFlowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x80, which refreshes end-side progress and text visibility.
     */
    private boolean onChangeVMDropOffFLowing(androidx.databinding.ObservableBoolean VMDropOffFLowing, int fieldId) {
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
        // Takes and clears the bits under the lock, so a change arriving while the views are
        // updated sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vMPickUpDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vMPickUpDate = null;
        int vMPickUpFlowingViewVISIBLEViewGONE = 0;
        int vMPickUpClickableTripStartDateColor = 0;
        int vMPickUpClickableTripStartLabelColor = 0;
        java.lang.String vMDropOffTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vMDropOffTime = null;
        boolean vMPickUpClickableGet = false;
        // mVM is read once, so every section in this pass works from the same model even if setVM
        // runs meanwhile.
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTimeGig vM = mVM;
        int notVMPickUpFlowingViewVISIBLEViewGONE = 0;
        boolean vMPickUpFlowingGet = false;
        boolean notVMPickUpFlowingGet = false;
        androidx.databinding.ObservableBoolean vMPickUpFlowing = null;
        androidx.databinding.ObservableBoolean vMDropOffFLowing = null;
        android.view.View.OnClickListener vMStartTimeClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vMPickUpTime = null;
        java.lang.String vMPickUpTimeGet = null;
        int vMDropOffFLowingViewVISIBLEViewGONE = 0;
        int notVMDropOffFLowingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vMDropOffDate = null;
        androidx.databinding.ObservableBoolean vMPickUpClickable = null;
        boolean vMDropOffClickableGet = false;
        int vMDropOffClickableTripEndDateColor = 0;
        int vMDropOffClickableTripEndLabelColor = 0;
        androidx.databinding.ObservableBoolean vMDropOffClickable = null;
        boolean vMDropOffFLowingGet = false;
        boolean notVMDropOffFLowingGet = false;
        android.view.View.OnClickListener vMEndTimeClickedAndroidViewViewOnClickListener = null;
        java.lang.String vMDropOffDateGet = null;

        // 0x3ff covers all ten input bits; with none set, no field is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Start-side clickable state: chooses the accent_blue or whole_black colours for
            // tripStartDate and tripStartLabel and fetches the start listener.
            if ((dirtyFlags & 0x301L) != 0) {

                    // With a null VM the observable stays null, the registration below detaches
                    // slot 0, clickable falls back to false (whole_black colours) and the listener
                    // stays null.
                    if (vM != null) {
                        // read VM.pickUpClickable
                        vMPickUpClickable = vM.pickUpClickable;
                        // read VMStartTimeClickedAndroidViewViewOnClickListener
                        vMStartTimeClickedAndroidViewViewOnClickListener = ((mVMStartTimeClickedAndroidViewViewOnClickListener == null) ? (mVMStartTimeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMStartTimeClickedAndroidViewViewOnClickListener).setValue(vM);
                    }
                // Re-registering moves the change listener onto the current observable, so a later
                // change to it reaches onFieldChange slot 0.
                updateRegistration(0, vMPickUpClickable);
                // read VM.pickUpClickable.get()
                vMPickUpClickableGet = vMPickUpClickable != null ? vMPickUpClickable.get() : false;

                if((dirtyFlags & 0x301L) != 0) {
                    if(vMPickUpClickableGet) {
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x40000L;
                    }
                }


                    // read VM.pickUpClickable.get() ? @color/accent_blue : @color/whole_black
                    vMPickUpClickableTripStartDateColor = ((vMPickUpClickableGet) ? (getColorFromResource(tripStartDate, R.color.accent_blue)) : (getColorFromResource(tripStartDate, R.color.whole_black)));
                    // read VM.pickUpClickable.get() ? @color/accent_blue : @color/whole_black
                    vMPickUpClickableTripStartLabelColor = ((vMPickUpClickableGet) ? (getColorFromResource(tripStartLabel, R.color.accent_blue)) : (getColorFromResource(tripStartLabel, R.color.whole_black)));
            }
                // pickUpDate text, which stays null when the VM or the field is null.
                if ((dirtyFlags & 0x302L) != 0) {

                        if (vM != null) {
                            // read VM.pickUpDate
                            vMPickUpDate = vM.pickUpDate;
                        }
                    updateRegistration(1, vMPickUpDate);
                        if (vMPickUpDate != null) {
                            // read VM.pickUpDate.get()
                            vMPickUpDateGet = vMPickUpDate.get();
                        }
                }
                // dropOffTime text, later shown in tripEndDate.
                if ((dirtyFlags & 0x304L) != 0) {

                        if (vM != null) {
                            // read VM.dropOffTime
                            vMDropOffTime = vM.dropOffTime;
                        }
                    updateRegistration(2, vMDropOffTime);
                        if (vMDropOffTime != null) {
                            // read VM.dropOffTime.get()
                            vMDropOffTimeGet = vMDropOffTime.get();
                        }
                }
            // End-side mirror of the pickUpClickable section, feeding tripEndDate, tripEndLabel
            // and slot 3.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (vM != null) {
                        // read VM.dropOffClickable
                        vMDropOffClickable = vM.dropOffClickable;
                        // read VMEndTimeClickedAndroidViewViewOnClickListener
                        vMEndTimeClickedAndroidViewViewOnClickListener = ((mVMEndTimeClickedAndroidViewViewOnClickListener == null) ? (mVMEndTimeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVMEndTimeClickedAndroidViewViewOnClickListener).setValue(vM);
                    }
                updateRegistration(3, vMDropOffClickable);
                // read VM.dropOffClickable.get()
                vMDropOffClickableGet = vMDropOffClickable != null ? vMDropOffClickable.get() : false;

                if((dirtyFlags & 0x308L) != 0) {
                    if(vMDropOffClickableGet) {
                            dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x1000000L;
                    }
                }


                    // read VM.dropOffClickable.get() ? @color/accent_blue : @color/whole_black
                    vMDropOffClickableTripEndLabelColor = ((vMDropOffClickableGet) ? (getColorFromResource(tripEndLabel, R.color.accent_blue)) : (getColorFromResource(tripEndLabel, R.color.whole_black)));
                    // read VM.dropOffClickable.get() ? @color/accent_blue : @color/whole_black
                    vMDropOffClickableTripEndDateColor = ((vMDropOffClickableGet) ? (getColorFromResource(tripEndDate, R.color.accent_blue)) : (getColorFromResource(tripEndDate, R.color.whole_black)));
            }
                // pickUpTime text, later shown in tripStartDate.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (vM != null) {
                            // read VM.pickUpTime
                            vMPickUpTime = vM.pickUpTime;
                        }
                    updateRegistration(4, vMPickUpTime);
                        if (vMPickUpTime != null) {
                            // read VM.pickUpTime.get()
                            vMPickUpTimeGet = vMPickUpTime.get();
                        }
                }
                // dropOffDate text, later shown in tripEndLabel.
                if ((dirtyFlags & 0x320L) != 0) {

                        if (vM != null) {
                            // read VM.dropOffDate
                            vMDropOffDate = vM.dropOffDate;
                        }
                    updateRegistration(5, vMDropOffDate);
                        if (vMDropOffDate != null) {
                            // read VM.dropOffDate.get()
                            vMDropOffDateGet = vMDropOffDate.get();
                        }
                }
            // pickUpFlowing swaps the start progress bar with the start texts: true makes
            // mboundView1 VISIBLE and tripStartDate and tripStartLabel GONE; false, or a null VM
            // or field, gives the reverse.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vM != null) {
                        // read VM.pickUpFlowing
                        vMPickUpFlowing = vM.pickUpFlowing;
                    }
                updateRegistration(6, vMPickUpFlowing);

                    if (vMPickUpFlowing != null) {
                        // read VM.pickUpFlowing.get()
                        vMPickUpFlowingGet = vMPickUpFlowing.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(vMPickUpFlowingGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read VM.pickUpFlowing.get() ? View.VISIBLE : View.GONE
                    vMPickUpFlowingViewVISIBLEViewGONE = ((vMPickUpFlowingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !VM.pickUpFlowing.get()
                    notVMPickUpFlowingGet = !vMPickUpFlowingGet;
                if((dirtyFlags & 0x340L) != 0) {
                    if(notVMPickUpFlowingGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read !VM.pickUpFlowing.get() ? View.VISIBLE : View.GONE
                    notVMPickUpFlowingViewVISIBLEViewGONE = ((notVMPickUpFlowingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same swap for the end side through dropOffFLowing, mboundView4 and the trip end
            // texts.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (vM != null) {
                        // read VM.dropOffFLowing
                        vMDropOffFLowing = vM.dropOffFLowing;
                    }
                updateRegistration(7, vMDropOffFLowing);

                    if (vMDropOffFLowing != null) {
                        // read VM.dropOffFLowing.get()
                        vMDropOffFLowingGet = vMDropOffFLowing.get();
                    }
                if((dirtyFlags & 0x380L) != 0) {
                    if(vMDropOffFLowingGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read VM.dropOffFLowing.get() ? View.VISIBLE : View.GONE
                    vMDropOffFLowingViewVISIBLEViewGONE = ((vMDropOffFLowingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !VM.dropOffFLowing.get()
                    notVMDropOffFLowingGet = !vMDropOffFLowingGet;
                if((dirtyFlags & 0x380L) != 0) {
                    if(notVMDropOffFLowingGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read !VM.dropOffFLowing.get() ? View.VISIBLE : View.GONE
                    notVMDropOffFLowingViewVISIBLEViewGONE = ((notVMDropOffFLowingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {

            // Each setter group runs only when its bits were in the snapshot, so views whose
            // inputs did not change are left untouched.
            this.mboundView1.setVisibility(vMPickUpFlowingViewVISIBLEViewGONE);
            this.tripStartDate.setVisibility(notVMPickUpFlowingViewVISIBLEViewGONE);
            this.tripStartLabel.setVisibility(notVMPickUpFlowingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView4.setVisibility(vMDropOffFLowingViewVISIBLEViewGONE);
            this.tripEndDate.setVisibility(notVMDropOffFLowingViewVISIBLEViewGONE);
            this.tripEndLabel.setVisibility(notVMDropOffFLowingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // tripEndDate shows dropOffTime, not dropOffDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripEndDate, vMDropOffTimeGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

                this.tripEndDate.setTextColor(vMDropOffClickableTripEndDateColor);
            // setOnClick attaches the listener and then calls setClickable with the flag, so false
            // leaves the view non-clickable; with a null VM no listener is attached.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tripEndDate, vMEndTimeClickedAndroidViewViewOnClickListener, vMDropOffClickableGet);
                this.tripEndLabel.setTextColor(vMDropOffClickableTripEndLabelColor);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tripEndLabel, vMEndTimeClickedAndroidViewViewOnClickListener, vMDropOffClickableGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // tripEndLabel shows dropOffDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripEndLabel, vMDropOffDateGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // tripStartDate shows pickUpTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripStartDate, vMPickUpTimeGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                this.tripStartDate.setTextColor(vMPickUpClickableTripStartDateColor);
            // Start-side click handling mirrors the end side above, driven by pickUpClickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tripStartDate, vMStartTimeClickedAndroidViewViewOnClickListener, vMPickUpClickableGet);
                this.tripStartLabel.setTextColor(vMPickUpClickableTripStartLabelColor);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tripStartLabel, vMStartTimeClickedAndroidViewViewOnClickListener, vMPickUpClickableGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // tripStartLabel shows pickUpDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripStartLabel, vMPickUpDateGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LayoutReservationTimeGig value;
        /**
         * Returns null for a null model, so executeBindings gives the views no listener instead of
         * one that would call through null.
         */
        public OnClickListenerImpl setValue(LayoutReservationTimeGig value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Callback.onClick_ENTER and onClick_EXIT bracket the call for Dynatrace
            // instrumentation; the finally block keeps EXIT paired with ENTER even if the handler
            // throws.
            Callback.onClick_ENTER(view);
            try { 
            this.value.startTimeClicked(view); 
            } finally {
                 Callback.onClick_EXIT(); 
            }
        }
    }
    /**
     * Same as OnClickListenerImpl, but forwards clicks to endTimeClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LayoutReservationTimeGig value;
        public OnClickListenerImpl1 setValue(LayoutReservationTimeGig value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            Callback.onClick_ENTER(view);
            try { 
            this.value.endTimeClicked(view); 
            } finally {
                 Callback.onClick_EXIT(); 
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
