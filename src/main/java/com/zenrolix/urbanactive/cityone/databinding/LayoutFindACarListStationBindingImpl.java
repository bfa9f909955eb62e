/*
 * Binds one station row of the find-a-car list: the name, address, distance, a residential icon
 * and header background, and a valet label whose click goes to the list adapter. The view model
 * supplies seven observables, which are registered in slots 0 to 6. Each change callback, and each
 * setter for the view model or the click handler, ORs one bit into mDirtyFlags and then requests a
 * rebind. executeBindings takes and clears the mask, rereads only the observables whose own bit
 * (or the view-model or full-refresh bit) is set, and writes each value to its view under the same
 * mask, so a single observable change touches only its own views.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class LayoutFindACarListStationBindingImpl extends LayoutFindACarListStationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0x1 to 0x40 follow observable slots 0 to 6: residential, distance, station, valet,
     * address, margin and gig mode. Bit 0x80 marks a new view model, 0x100 a new click handler and
     * 0x200 a full refresh.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl valetIconClickListener;

    public LayoutFindACarListStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of views mapped from the layout, indexes 0 to 6. Index 6 is the
        // valet text view, which is held only in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFindACarListStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 7 is the count of observable slots, which must match the registration ids used in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.lvhStationAddress.setTag(null);
        this.lvhStationDistance.setTag(null);
        this.lvhStationName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.residentialImg.setTag(null);
        this.viewHolderLayout.setTag(null);
        setRootTag(root);
        // Only the full-refresh bit is set, so the first pass writes every view and registers
        // every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 31 and 25 select the view model and the click handler. Any other id returns false.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListStation) variable);
        }
        else if (25 == variableId) {
            setOnClickListener((com.zenrolix.urbanactive.cityone.views.recyclable.FindACarListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListStation VM) {
        this.mVM = VM;
        synchronized(this) {
            // Every view-model mask below includes 0x80, so a new view model rereads and
            // re-registers all seven observables. The click listener is left alone because its
            // mask, 0x300, lacks 0x80.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable com.zenrolix.urbanactive.cityone.views.recyclable.FindACarListAdapter onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            // 0x100 appears only in mask 0x300, so a new adapter rebinds just the valet click
            // listener and skips every view-model read.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Renumbering a slot there
        // means renumbering it here and in its dirty bit. Returning true asks the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVMIsResidential((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVMStation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVMShowValet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVMAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVMDistanceMargin((androidx.databinding.ObservableFloat) object, fieldId);
            case 6 :
                return onChangeVMGigMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMIsResidential(androidx.databinding.ObservableBoolean VMIsResidential, int fieldId) {
        // Only fieldId 0, the whole-value change an observable reports, marks the bit. Any other
        // id is ignored and returns false; the same rule holds for the six handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMDistance(androidx.databinding.ObservableField<java.lang.String> VMDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMStation(androidx.databinding.ObservableField<java.lang.String> VMStation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMShowValet(androidx.databinding.ObservableBoolean VMShowValet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMAddress(androidx.databinding.ObservableField<java.lang.String> VMAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMDistanceMargin(androidx.databinding.ObservableFloat VMDistanceMargin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMGigMode(androidx.databinding.ObservableBoolean VMGigMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Copying and zeroing the mask in one locked step means a change arriving while the
            // views are updated sets a new bit and leads to another pass rather than being lost.
            mDirtyFlags = 0;
        }
        int vMGigModeAccentBlueAndroidColorBtnPrimaryCtaText = 0;
        java.lang.String vMStationGet = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListStation VM = mVM;
        java.lang.String vMAddressGet = null;
        boolean vMGigModeGet = false;
        java.lang.String vMDistanceGet = null;
        com.zenrolix.urbanactive.cityone.views.recyclable.FindACarListAdapter onClickListener = mOnClickListener;
        OnClickListenerImpl valetIconClickListenerSetValue = null;
        boolean vMShowValetGet = false;
        android.graphics.drawable.Drawable vMIsResidentialDrawableFromResourceViewHolderLayoutR_drawable_residential_station_header_bgViewHolderLayoutAndroidDrawableCityStationHeaderBg = null;
        boolean vMIsResidentialGet = false;
        float vMDistanceMarginGet = 0f;
        int vMShowValetVISIBLEGone = 0;
        int vMIsResidentialVISIBLEGone = 0;
        androidx.databinding.ObservableBoolean VMIsResidential = null;
        androidx.databinding.ObservableField<java.lang.String> VMDistance = null;
        androidx.databinding.ObservableField<java.lang.String> VMStation = null;
        androidx.databinding.ObservableBoolean VMShowValet = null;
        androidx.databinding.ObservableField<java.lang.String> VMAddress = null;
        androidx.databinding.ObservableFloat VMDistanceMargin = null;
        androidx.databinding.ObservableBoolean VMGigMode = null;

        // 0x2ff covers every observable bit plus the view-model and full-refresh bits. A change of
        // only the click handler (0x100) skips this whole block.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // Example: isResidential flips to true, which sets 0x1. Mask 0x281 matches, so the
            // icon becomes VISIBLE and the header uses residential_station_header_bg, while the
            // name, address and distance blocks are skipped.
            if ((dirtyFlags & 0x281L) != 0) {
                        if (VM != null) {
                            // read VM.isResidential
                            VMIsResidential = VM.isResidential;
                        }
                        // When the view model is null, null is registered, which drops the slot's
                        // earlier listener so an old view model no longer triggers rebinds.
                        updateRegistration(0, VMIsResidential);

                        if (VMIsResidential != null) {
                            // With no observable the flag stays false, giving a hidden icon and
                            // the city_station_header_bg background.
                            vMIsResidentialGet = VMIsResidential.get();
                        }
                if((dirtyFlags & 0x281L) != 0) {
                    if(vMIsResidentialGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                        vMIsResidentialVISIBLEGone = vMIsResidentialGet ? View.VISIBLE : View.GONE;

                        if(vMIsResidentialGet) {
                            vMIsResidentialDrawableFromResourceViewHolderLayoutR_drawable_residential_station_header_bgViewHolderLayoutAndroidDrawableCityStationHeaderBg = getDrawableFromResource(viewHolderLayout, R.drawable.residential_station_header_bg);
                        }
                        else {
                            vMIsResidentialDrawableFromResourceViewHolderLayoutR_drawable_residential_station_header_bgViewHolderLayoutAndroidDrawableCityStationHeaderBg = getDrawableFromResource(viewHolderLayout, R.drawable.city_station_header_bg);
                        }
            }

            if ((dirtyFlags & 0x282L) != 0) {
                if (VM != null) {
                    // read VM.distance
                    VMDistance = VM.distance;
                }
                updateRegistration(1, VMDistance);

                if (VMDistance != null) {
                    vMDistanceGet = VMDistance.get();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                if (VM != null) {
                    // read VM.station
                    VMStation = VM.station;
                }
                updateRegistration(2, VMStation);

                if (VMStation != null) {
                    vMStationGet = VMStation.get();
                }
            }

            if ((dirtyFlags & 0x288L) != 0) {

                        if (VM != null) {
                            // read VM.showValet
                            VMShowValet = VM.showValet;
                        }
                        updateRegistration(3, VMShowValet);

                        if (VMShowValet != null) {
                            vMShowValetGet = VMShowValet.get();
                        }
                if((dirtyFlags & 0x288L) != 0) {
                    if(vMShowValetGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                        vMShowValetVISIBLEGone = vMShowValetGet ? View.VISIBLE : View.GONE;
            }


            if ((dirtyFlags & 0x290L) != 0) {
                if (VM != null) {
                    // read VM.address
                    VMAddress = VM.address;
                }
                updateRegistration(4, VMAddress);

                if (VMAddress != null) {
                    vMAddressGet = VMAddress.get();
                }
            }


            if ((dirtyFlags & 0x2a0L) != 0) {
                if (VM != null) {
                    // read VM.distanceMargin
                    VMDistanceMargin = VM.distanceMargin;
                }
                updateRegistration(5, VMDistanceMargin);

                if (VMDistanceMargin != null) {
                    vMDistanceMarginGet = VMDistanceMargin.get();
                }
            }

            if ((dirtyFlags & 0x2c0L) != 0) {

                        if (VM != null) {
                            // read VM.gigMode
                            VMGigMode = VM.gigMode;
                        }
                        updateRegistration(6, VMGigMode);

                        if (VMGigMode != null) {
                            vMGigModeGet = VMGigMode.get();
                        }
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(vMGigModeGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                        // Gig mode on colors the address accent_blue, and off uses
                        // btn_primary_cta_text. With no view model it counts as off.
                        vMGigModeAccentBlueAndroidColorBtnPrimaryCtaText = vMGigModeGet ? getColorFromResource(lvhStationAddress, R.color.accent_blue) : getColorFromResource(lvhStationAddress, R.color.btn_primary_cta_text);
            }
        }
        // 0x300 is the click-handler or full-refresh bit. With a null adapter the value stays
        // null, so the valet view's click listener is cleared.
        if ((dirtyFlags & 0x300L) != 0) {

            if (onClickListener != null) {
                if (valetIconClickListener == null) {
                    valetIconClickListener = new OnClickListenerImpl();
                }
                valetIconClickListenerSetValue = valetIconClickListener.setValue(onClickListener);
            }
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lvhStationAddress, vMAddressGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.lvhStationAddress.setTextColor(vMGigModeAccentBlueAndroidColorBtnPrimaryCtaText);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            // The margin stays 0f when the view model or its margin observable is null.
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.setLayoutMarginEnd(this.lvhStationDistance, vMDistanceMarginGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lvhStationDistance, vMDistanceGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lvhStationName, vMStationGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView6.setOnClickListener(valetIconClickListenerSetValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            this.mboundView6.setVisibility(vMShowValetVISIBLEGone);
        }
        // Icon visibility and header background are written together because both derive from the
        // one residential flag under mask 0x281.
        if ((dirtyFlags & 0x281L) != 0) {

            this.residentialImg.setVisibility(vMIsResidentialVISIBLEGone);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewHolderLayout, vMIsResidentialDrawableFromResourceViewHolderLayoutR_drawable_residential_station_header_bgViewHolderLayoutAndroidDrawableCityStationHeaderBg);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.views.recyclable.FindACarListAdapter value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.recyclable.FindACarListAdapter value) {
            this.value = value;
            // Returning null for a null adapter lets executeBindings clear the view's listener
            // instead of installing one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The exit call sits in finally, so it runs even if the adapter throws, keeping each
            // enter paired with an exit.
            Callback.onClick_ENTER(arg0);
            try {
 this.value.onValetIconClicked(arg0); 
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
}
