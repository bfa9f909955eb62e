/*
 * Binds a car-details layout to a fragment and a view model, pushing their text, image and click
 * handlers into the views. Setters and observable-field callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits and, for each view, re-reads and
 * applies only the values whose bits are set. Bits 0x1–0x20 mark the six ObservableField slots,
 * 0x40 the fragment, 0x80 the view model and 0x100 a full refresh. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class FragmentCarDetailsCleanerBindingImpl extends FragmentCarDetailsCleanerBinding  {

    /**
     * Null here means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag, so their array indices
        // are fixed here and the constructor casts them from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cdScrollView, 8);
        sViewsWithIds.put(R.id.timeSelector, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RadioButton mboundView6;
    // listeners
    private OnClickListenerImpl mFragmentOnStationClickedAndroidViewViewOnClickListener;
    /**
     * Each listener instance is created once and then reused, with only its target replaced on
     * later binds.
     */
    private OnClickListenerImpl1 mVMReserveButtonClickedAndroidViewViewOnClickListener;

    public FragmentCarDetailsCleanerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: indices 0–7 hold tagged views and 8–9 hold the two id-mapped
        // views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCarDetailsCleanerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0–5 in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[9]
            );
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Clearing the tag that mapBindings used to find the view leaves the view's tag free for
        // other use once binding is set up.
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RadioButton) bindings[6];
        this.mboundView6.setTag(null);
        this.rbCleanerShortTime.setTag(null);
        this.resDetTitle.setTag(null);
        this.resDetVehicleImage.setTag(null);
        this.reservationBtn.setTag(null);
        this.rlCarDetailsCleanerTopLevel.setTag(null);
        setRootTag(root);
        // This schedules the first executeBindings, so every view is filled even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x100 appears in every mask tested in
                // executeBindings, so all branches run on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61: fragment, 31: VM
        if (61 == variableId) {
            setFragment((com.zenrolix.urbanactive.cityone.CarDetailsCleanerFragment) variable);
        }
        else if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailCleanerFragmentViewModel) variable);
        }
        else {
            // An unknown id leaves both variables untouched and reports false, so callers can tell
            // the layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.zenrolix.urbanactive.cityone.CarDetailsCleanerFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The 0x40 bit only falls inside the 0x140 masks, so a new fragment re-points the two
            // station click listeners and changes nothing else.
            mDirtyFlags |= 0x40L;
        }
        // This tells observers of this binding that the fragment variable changed, apart from the
        // view rebind that follows.
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailCleanerFragmentViewModel VM) {
        this.mVM = VM;
        synchronized(this) {
            // Every mask in executeBindings except 0x140 contains 0x80, so a new view model
            // re-reads all six fields, re-registers their listeners and replaces the
            // reserve-button listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each case
        // knows which field fired and which dirty bit to set.
        switch (localFieldId) {
            case 0 :
                return onChangeVMTripLengthShort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVMVehicleImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVMTripLengthLong((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVMStationHeaderViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVMStationHeaderViewModelStation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, and the base class then schedules no rebind.
        return false;
    }
    private boolean onChangeVMTripLengthShort(androidx.databinding.ObservableField<java.lang.String> VMTripLengthShort, int fieldId) {
        // Only fieldId 0 is handled. That is the whole-field notification ObservableField sends
        // from set(); any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, so it requests a rebind that
            // will consume the 0x1 bit.
            return true;
        }
        return false;
    }
    private boolean onChangeVMVehicleImage(androidx.databinding.ObservableField<java.lang.String> VMVehicleImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Only the 0x182 masks contain 0x2, so an image change reloads just the vehicle
                // image.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMTripLengthLong(androidx.databinding.ObservableField<java.lang.String> VMTripLengthLong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMTitle(androidx.databinding.ObservableField<java.lang.String> VMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMStationHeaderViewModelAddress(androidx.databinding.ObservableField<java.lang.String> VMStationHeaderViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Both 0x190 masks contain 0x10, so an address change re-reads the station header
                // object but rewrites only the address text.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMStationHeaderViewModelStation(androidx.databinding.ObservableField<java.lang.String> VMStationHeaderViewModelStation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside one locked block. A change that arrives during
        // binding then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vMStationHeaderViewModelAddressGet = null;
        java.lang.String vMTripLengthShortGetVMTripLengthShortJavaLangStringCommaVMRbCleanerShortTimeGetResourcesGetStringRString = null;
        com.zenrolix.urbanactive.cityone.CarDetailsCleanerFragment fragment = mFragment;
        java.lang.String vMTripLengthShortGet = null;
        java.lang.String vMTripLengthLongGet = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListStation vMStationHeaderViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> vMStationHeaderViewModelStation = null;
        java.lang.String vMVehicleImageGet = null;
        java.lang.String vMTripLengthLongGetVMTripLengthLongJavaLangStringCommaVMMboundView6GetResourcesGetStringRString = null;
        android.view.View.OnClickListener fragmentOnStationClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vMTripLengthLong = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailCleanerFragmentViewModel vM = mVM;
        android.view.View.OnClickListener vMReserveButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String vMTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vMTitle = null;
        androidx.databinding.ObservableField<java.lang.String> vMStationHeaderViewModelAddress = null;
        java.lang.String vMStationHeaderViewModelStationGet = null;
        androidx.databinding.ObservableField<java.lang.String> vMTripLengthShort = null;
        androidx.databinding.ObservableField<java.lang.String> vMVehicleImage = null;

        // This matches the full refresh or a new fragment. With a null fragment the listener stays
        // null, and both station texts end up with no click handler.
        if ((dirtyFlags & 0x140L) != 0) {

                if (fragment != null) {
                    // read fragment::onStationClicked(View)
                    fragmentOnStationClickedAndroidViewViewOnClickListener = (((mFragmentOnStationClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnStationClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnStationClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // 0x1bf is every bit except 0x40, so a fragment-only change skips all view-model reads.
        if ((dirtyFlags & 0x1bfL) != 0) {

            // Example: if tripLengthShort fires with bit 0x1, then 0x1 & 0x181 is non-zero, so
            // only this block and the rbCleanerShortTime write below run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vM != null) {
                        // read VM::tripLengthShort
                        vMTripLengthShort = vM.tripLengthShort;
                    }
                    // This moves slot 0's listener onto the current field object (null when there
                    // is no view model), so a later set() on it reaches onFieldChange case 0.
                    updateRegistration(0, vMTripLengthShort);
                    // read VM::tripLengthShort.get()
                    vMTripLengthShortGet = vMTripLengthShort != null ? vMTripLengthShort.get() : null;
                    // read VM::tripLengthShort.get() + " " + rbCleanerShortTime.getResources().getString(R.string.kMinutes)
                    vMTripLengthShortGetVMTripLengthShortJavaLangStringCommaVMRbCleanerShortTimeGetResourcesGetStringRString = ((vMTripLengthShortGet) + (" ")) + rbCleanerShortTime.getResources().getString(R.string.kMinutes);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vM != null) {
                        // read VM::vehicleImage
                        vMVehicleImage = vM.vehicleImage;
                    }
                    updateRegistration(1, vMVehicleImage);
                    // read VM::vehicleImage.get()
                    vMVehicleImageGet = vMVehicleImage != null ? vMVehicleImage.get() : null;
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vM != null) {
                        // read VM::tripLengthLong
                        vMTripLengthLong = vM.tripLengthLong;
                    }
                    updateRegistration(2, vMTripLengthLong);
                    // read VM::tripLengthLong.get()
                    vMTripLengthLongGet = vMTripLengthLong != null ? vMTripLengthLong.get() : null;
                    // read VM::tripLengthLong.get() + " " + mboundView6.getResources().getString(R.string.kMinutes)
                    vMTripLengthLongGetVMTripLengthLongJavaLangStringCommaVMMboundView6GetResourcesGetStringRString = ((vMTripLengthLongGet) + (" ")) + mboundView6.getResources().getString(R.string.kMinutes);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vM != null) {
                        // read VM::title
                        vMTitle = vM.title;
                    }
                    updateRegistration(3, vMTitle);
                    // read VM::title.get()
                    vMTitleGet = vMTitle != null ? vMTitle.get() : null;
            }
            // The header object is read once for either of its two fields. If the header is null,
            // both strings and both registrations become null.
            if ((dirtyFlags & 0x1b0L) != 0) {

                    if (vM != null) {
                        // read VM.stationHeaderViewModel
                        vMStationHeaderViewModel = vM.stationHeaderViewModel;
                    }
                if ((dirtyFlags & 0x190L) != 0) {

                        // read VM.stationHeaderViewModel::address
                        vMStationHeaderViewModelAddress = vMStationHeaderViewModel != null ? vMStationHeaderViewModel.address : null;
                        updateRegistration(4, vMStationHeaderViewModelAddress);
                        // read VM.stationHeaderViewModel::address.get()
                        vMStationHeaderViewModelAddressGet = vMStationHeaderViewModelAddress != null ? vMStationHeaderViewModelAddress.get() : null;
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        // read VM.stationHeaderViewModel::station
                        vMStationHeaderViewModelStation = vMStationHeaderViewModel != null ? vMStationHeaderViewModel.station : null;
                        updateRegistration(5, vMStationHeaderViewModelStation);
                        // read VM.stationHeaderViewModel::station.get()
                        vMStationHeaderViewModelStationGet = vMStationHeaderViewModelStation != null ? vMStationHeaderViewModelStation.get() : null;
                }
            }
            // Without a view model the listener stays null, and the reserve button loses its click
            // handler.
            if ((dirtyFlags & 0x180L) != 0) {

                if (vM != null) {
                    // read VM::ReserveButtonClicked(View)
                    vMReserveButtonClickedAndroidViewViewOnClickListener = (((mVMReserveButtonClickedAndroidViewViewOnClickListener == null) ? (mVMReserveButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVMReserveButtonClickedAndroidViewViewOnClickListener).setValue(vM));
                }
            }
        }
        // Values are applied only after all reads finish, and each view is written under the same
        // mask that guarded its read. A view whose bit is clear is not touched.
        if ((dirtyFlags & 0x140L) != 0) {

            this.mboundView3.setOnClickListener(fragmentOnStationClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(fragmentOnStationClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vMStationHeaderViewModelStationGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vMStationHeaderViewModelAddressGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vMTripLengthLongGetVMTripLengthLongJavaLangStringCommaVMMboundView6GetResourcesGetStringRString);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbCleanerShortTime, vMTripLengthShortGetVMTripLengthShortJavaLangStringCommaVMRbCleanerShortTimeGetResourcesGetStringRString);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resDetTitle, vMTitleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The placeholder drawable is passed alongside the URL, so loadImage has an image
            // available whenever it does not show the URL.
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.loadImage(this.resDetVehicleImage, vMVehicleImageGet, getDrawableFromResource(resDetVehicleImage, R.drawable.vehicle_placeholder2));
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.reservationBtn.setOnClickListener(vMReserveButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.CarDetailsCleanerFragment value;
        /**
         * Returning null for a null target makes the caller install no listener at all, so onClick
         * never runs with a null value.
         */
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.CarDetailsCleanerFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The Callback enter and exit hooks bracket every click. The finally block makes exit
            // run even when the handler throws.
            Callback.onClick_ENTER(view);
            try {
                this.value.onStationClicked(view); 
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the view model that receives the reserve-button click. It is replaced on each bind
         * while the listener instance stays the same.
         */
        private com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailCleanerFragmentViewModel value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailCleanerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Wraps the reserve click in the same enter and exit hooks as the station listener.
            Callback.onClick_ENTER(view);
            try {
                this.value.ReserveButtonClicked(view); 
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
