/*
 * Binds the reservation-stations layout to a LayoutReservationStations view model, showing a
 * pick-up row and a return row. setVM, invalidateAll and the four observable-change handlers only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots those bits, reads
 * only the view-model values whose bits are set, and pushes them into the views. The observables
 * it reads are registered on local ids 0 to 3, so later changes to them come back through
 * onFieldChange as more dirty bits. Both click listeners are cached, reused across rebinds, and
 * forward clicks to the current view model.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class LayoutReservationStationsBindingImpl extends LayoutReservationStationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the array gives views with their own ids fixed slots 6, 7
        // and 8 in the bindings array, after the tagged views in slots 0 to 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPUStationIcon, 6);
        sViewsWithIds.put(R.id.ivReturnStationIcon, 7);
        sViewsWithIds.put(R.id.tvReturnStationName, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    private LayoutReservationStationsBindingImpl.OnClickListenerImpl mVMPickUpStationClickedAndroidViewViewOnClickListener;
    private LayoutReservationStationsBindingImpl.OnClickListenerImpl1 mVMReturnStationClickedAndroidViewViewOnClickListener;

    public LayoutReservationStationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 must cover every slot used below, 0 through 8, or the array lookups in the
        // private constructor would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutReservationStationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can watch, matching local ids 0 to
        // 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been mapped into the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvPUStationName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask tested in executeBindings, so a full invalidation
                // reruns all reads and writes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 from invalidateAll or 0x10 from setVM, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 31 is accepted; any other id returns false so the caller knows this
        // binding does not hold it.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations VM) {
        this.mVM = VM;
        synchronized(this) {
            // Bit 0x10 marks the view model itself as changed; like 0x20 it is in every mask, so a
            // new view model reruns every block.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id says which registered observable changed: 0 pick-up address, 1 pick-up
        // flag, 2 return address, 3 return flag; an unknown id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVMPickUpStationAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVMPickUpStation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVMReturnStationAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVMReturnStation((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMPickUpStationAddress(androidx.databinding.ObservableField<java.lang.String> VMPickUpStationAddress, int fieldId) {
        // Field id 0 is what ObservableField and ObservableBoolean report from their setters, so
        // only a whole-value change sets a dirty bit and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 later reruns only the blocks under masks containing it, the pick-up
                    // address text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMPickUpStation(androidx.databinding.ObservableBoolean VMPickUpStation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 drives the pick-up row visibility and the return row background.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMReturnStationAddress(androidx.databinding.ObservableField<java.lang.String> VMReturnStationAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 drives only the return address text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMReturnStation(androidx.databinding.ObservableBoolean VMReturnStation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 drives the return row visibility and the label text on
                    // tvPUStationName.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vMPickUpStationAddressGet = null;
        android.graphics.drawable.Drawable vMPickUpStationMboundView4AndroidDrawableBgBottomLineMboundView4AndroidDrawableBgTopBottomLine2 = null;
        java.lang.String vMReturnStationAddressGet = null;
        java.lang.String vMReturnStationTvPUStationNameAndroidStringKPICKUPTvPUStationNameAndroidStringKDROPOFF = null;
        androidx.databinding.ObservableField<java.lang.String> vMPickUpStationAddress = null;
        int vMPickUpStationViewVISIBLEViewGONE = 0;
        boolean vMPickUpStationGet = false;
        LayoutReservationStationsBindingImpl.OnClickListenerImpl vMPickUpStationClickedAndroidViewViewOnClickListenerValue = null;
        int vMViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> vMReturnStationAddress = null;
        LayoutReservationStationsBindingImpl.OnClickListenerImpl1 vMReturnStationClickedAndroidViewViewOnClickListenerValue = null;
        androidx.databinding.ObservableBoolean vMReturnStation = null;
        boolean vMJavaLangObjectNull = false;
        boolean vMReturnStationGet = false;
        int vMReturnStationViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vMPickUpStation = null;
        // With a null view model every value below keeps its default: null texts, false flags,
        // null listeners.
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations vM = mVM;

        // Mask 0x3f covers the six bits any handler or setter can set; when none are set, no view
        // is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Mask 0x31 means the view model, a full invalidation, or the pick-up address
                // changed.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (vM != null) {
                            // read VM.pickUpStationAddress
                            vMPickUpStationAddress = vM.pickUpStationAddress;
                        }
                        // Registering even a null observable replaces whatever was watched on
                        // local id 0 before, so an old view model's field stops triggering
                        // rebinds.
                        updateRegistration(0, vMPickUpStationAddress);


                        if (vMPickUpStationAddress != null) {
                            // read VM.pickUpStationAddress.get()
                            vMPickUpStationAddressGet = vMPickUpStationAddress.get();
                        }
                }
                // Mask 0x30 runs only when the view model was replaced or everything was
                // invalidated, since the listeners and the root visibility depend on nothing else.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (vM != null) {
                            if (mVMPickUpStationClickedAndroidViewViewOnClickListener == null) {
                                mVMPickUpStationClickedAndroidViewViewOnClickListener = new LayoutReservationStationsBindingImpl.OnClickListenerImpl();
                            }
                            // setValue returns null for a null view model, which would clear the
                            // click listeners; here it always gets a non-null one.
                            vMPickUpStationClickedAndroidViewViewOnClickListenerValue = mVMPickUpStationClickedAndroidViewViewOnClickListener.setValue(vM);

                            if (mVMReturnStationClickedAndroidViewViewOnClickListener == null) {
                                mVMReturnStationClickedAndroidViewViewOnClickListener = new LayoutReservationStationsBindingImpl.OnClickListenerImpl1();
                            }
                            vMReturnStationClickedAndroidViewViewOnClickListenerValue = mVMReturnStationClickedAndroidViewViewOnClickListener.setValue(vM);
                        }
                        // read VM == null
                        vMJavaLangObjectNull = (vM) == (null);
                    if((dirtyFlags & 0x30L) != 0) {
                        if(vMJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read VM == null ? View.GONE : View.VISIBLE
                        vMViewGONEViewVISIBLE = ((vMJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (vM != null) {
                            // read VM.pickUpStation
                            vMPickUpStation = vM.pickUpStation;
                        }
                        // Local id 1 watches the pick-up flag; onFieldChange case 1 turns its
                        // changes into bit 0x2.
                        updateRegistration(1, vMPickUpStation);


                        if (vMPickUpStation != null) {
                            // read VM.pickUpStation.get()
                            vMPickUpStationGet = vMPickUpStation.get();
                        }


                        if((dirtyFlags & 0x32L) != 0) {
                            if(vMPickUpStationGet) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        // read VM.pickUpStation.get() ? View.VISIBLE : View.GONE
                        vMPickUpStationViewVISIBLEViewGONE = ((vMPickUpStationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read VM.pickUpStation.get() ? @drawable/bg_bottom_line : @drawable/bg_top_bottom_line2
                        vMPickUpStationMboundView4AndroidDrawableBgBottomLineMboundView4AndroidDrawableBgTopBottomLine2 = vMPickUpStationGet ? (android.graphics.drawable.Drawable)(getDrawableFromResource(mboundView4, R.drawable.bg_bottom_line)) : (android.graphics.drawable.Drawable)(getDrawableFromResource(mboundView4, R.drawable.bg_top_bottom_line2));
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (vM != null) {
                            // read VM.returnStationAddress
                            vMReturnStationAddress = vM.returnStationAddress;
                        }
                        // Local id 2 watches the return address; changes arrive as bit 0x4.
                        updateRegistration(2, vMReturnStationAddress);


                        if (vMReturnStationAddress != null) {
                            // read VM.returnStationAddress.get()
                            vMReturnStationAddressGet = vMReturnStationAddress.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (vM != null) {
                            // read VM.returnStation
                            vMReturnStation = vM.returnStation;
                        }
                        // Local id 3 watches the return flag; changes arrive as bit 0x8.
                        updateRegistration(3, vMReturnStation);


                        if (vMReturnStation != null) {
                            // read VM.returnStation.get()
                            vMReturnStationGet = vMReturnStation.get();
                        }


                        if((dirtyFlags & 0x38L) != 0) {
                            if(vMReturnStationGet) {
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                        // read VM.returnStation.get() ? @string/kPICKUP : @string/kDROPOFF
                        vMReturnStationTvPUStationNameAndroidStringKPICKUPTvPUStationNameAndroidStringKDROPOFF = vMReturnStationGet ? (java.lang.String)(tvPUStationName.getResources().getString(R.string.kPICKUP)) : (java.lang.String)(tvPUStationName.getResources().getString(R.string.kDROPOFF));
                        // read VM.returnStation.get() ? View.VISIBLE : View.GONE
                        vMReturnStationViewVISIBLEViewGONE = ((vMReturnStationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // For example, after only the pick-up flag changes the bits are 0x2, so only the 0x32
            // block below runs and this block is skipped.
            this.mboundView0.setVisibility(vMViewGONEViewVISIBLE);
            this.mboundView1.setOnClickListener(vMPickUpStationClickedAndroidViewViewOnClickListenerValue);
            // The return-station click target is mboundView4, the same row whose visibility
            // follows returnStation and whose background follows pickUpStation.
            this.mboundView4.setOnClickListener(vMReturnStationClickedAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView1.setVisibility(vMPickUpStationViewVISIBLEViewGONE);
            // The background goes through the data binding adapter instead of a direct setter call
            // on the view.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, vMPickUpStationMboundView4AndroidDrawableBgBottomLineMboundView4AndroidDrawableBgTopBottomLine2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null address, as when the view model or its field is null, is passed on to the
            // text adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vMPickUpStationAddressGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView4.setVisibility(vMReturnStationViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPUStationName, vMReturnStationTvPUStationNameAndroidStringKPICKUPTvPUStationNameAndroidStringKDROPOFF);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vMReturnStationAddressGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations value;
        /**
         * Keeps the view model for later clicks and returns itself only for a non-null one, so
         * callers can pass the result straight to setOnClickListener.
         */
        public LayoutReservationStationsBindingImpl.OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
        {
            // The call to pickUpStationClicked is bracketed by the Callback enter and exit hooks;
            // finally runs the exit hook even if the handler throws.
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            try
            {
                this.value.pickUpStationClicked(arg0);
            }
            finally
            {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations value;
        /**
         * Same contract as OnClickListenerImpl.setValue, but clicks go to returnStationClicked.
         */
        public LayoutReservationStationsBindingImpl.OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
        {
            // The exit hook runs in finally, so it is reached whether or not returnStationClicked
            // throws.
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            try
            {
                this.value.returnStationClicked(arg0);
            }
            finally
            {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
