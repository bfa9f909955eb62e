/*
 * Binds eight variables of the refuel dialog onto its views: a message line, a formatted driver ID
 * line, odometer and zip code lines that share one visibility switch, a fuel type line, an error
 * line that is hidden when no error code is set, and the OK button's click handler. Each setter
 * stores its value, sets one bit in mDirtyFlags under the instance lock, announces the change and
 * asks for a rebind. executeBindings later takes and clears those bits and rewrites only the views
 * whose mask matches. invalidateAll sets bit 0x100, which every mask includes, so the first pass
 * after construction fills every view.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class FragmentDialogRefuelBindingImpl extends FragmentDialogRefuelBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the tvRefuelTitle view id to slot 8 of the bindings array, the slot the constructor
        // passes on as the title TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvRefuelTitle, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView1 to mboundView6 hold the layout's unnamed TextViews from slots 1 to 6;
     * executeBindings writes the message, driver ID, odometer, zip code, fuel type and error texts
     * into them in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    private OnClickListenerImpl mClickListenerOnOkClickedAndroidViewViewOnClickListener;

    /**
     * Asks the library's mapBindings for a 9-slot array (indices 0 to 8) and hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public FragmentDialogRefuelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDialogRefuelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the OK button, slot 0 the root RelativeLayout and slot 8 the title; the local
        // field count of 0 matches onFieldChange, which has no observable fields to track.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags the layout used to mark bound views before setRootTag attaches this
        // binding to the root view.
        this.btnFuelOK.setTag(null);
        this.llRefuel.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Runs last because the rebind it schedules reads every view field assigned above.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x100 instead of ORing them in; since every mask in executeBindings
     * contains 0x100, the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * The field starts with every bit set and the constructor leaves 0x100, so this stays true
     * until executeBindings has cleared the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false, changing nothing, for any other
     * id. A value of the wrong type fails the cast with ClassCastException, and a null for id 1
     * fails when the Boolean is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setErrorCode((String) variable);
        }
        else if (64 == variableId) {
            setFuelType((String) variable);
        }
        else if (1 == variableId) {
            setShowOdoAndZipCode((Boolean) variable);
        }
        else if (2 == variableId) {
            setZipCode((String) variable);
        }
        else if (14 == variableId) {
            setDriverID((String) variable);
        }
        else if (44 == variableId) {
            setMessageString((String) variable);
        }
        else if (56 == variableId) {
            setClickListener((com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment) variable);
        }
        else if (47 == variableId) {
            setOdometerValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter writes the field before setting its bit, so a pass that sees the bit also reads
     * the new value; the id given to notifyPropertyChanged is the one setVariable uses for the
     * same setter.
     */
    @Override
    public void setErrorCode(@Nullable String ErrorCode) {
        mErrorCode = ErrorCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setFuelType(@Nullable String FuelType) {
        mFuelType = FuelType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives the visibility of both the odometer and the zip code lines at once.
     */
    @Override
    public void setShowOdoAndZipCode(boolean ShowOdoAndZipCode) {
        mShowOdoAndZipCode = ShowOdoAndZipCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setZipCode(@Nullable String ZipCode) {
        mZipCode = ZipCode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDriverID(@Nullable String DriverID) {
        mDriverID = DriverID;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setMessageString(@Nullable String MessageString) {
        mMessageString = MessageString;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x40 makes the next pass re-attach or remove the OK button's click handler.
     */
    @Override
    public void setClickListener(@Nullable com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment ClickListener) {
        mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setOdometerValue(@Nullable String OdometerValue) {
        mOdometerValue = OdometerValue;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Always false: with no observable fields registered, no field change can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that every view in this pass is computed from one
        // consistent set of values.
        java.lang.String errorCode = mErrorCode;
        java.lang.String fuelType = mFuelType;
        boolean showOdoAndZipCode = mShowOdoAndZipCode;
        java.lang.String zipCode = mZipCode;
        java.lang.String driverID = mDriverID;
        java.lang.String messageString = mMessageString;
        com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment clickListener = mClickListener;
        java.lang.String odometerValue = mOdometerValue;
        java.lang.String mboundView6AndroidStringKErrorCodeErrorCode = null;
        boolean errorCodeJavaLangObjectNull = false;
        int errorCodeJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean fuelTypeJavaLangObjectNull = false;
        int showOdoAndZipCodeViewVISIBLEViewGONE = 0;
        boolean zipCodeJavaLangObjectNull = false;
        boolean driverIDJavaLangObjectNull = false;
        android.view.View.OnClickListener clickListenerOnOkClickedAndroidViewViewOnClickListener = null;
        boolean odometerValueJavaLangObjectNull = false;
        java.lang.String mboundView5AndroidStringKFuelTypeFobFormatted = null;
        java.lang.String mboundView3AndroidStringKOdometerFobFormatted = null;
        java.lang.String mboundView4AndroidStringKZipCodeFobFormatted = null;
        java.lang.String mboundView2AndroidStringKPinFobFormatted = null;

        // Each block tests its own variable bit ORed with the 0x100 bit from invalidateAll. For
        // example, after setErrorCode("E1") only 0x1 is set; 0x1 & 0x101 is non-zero, so the error
        // text is formatted with "E1" and the view becomes VISIBLE, while a null error code gives
        // GONE.
        if ((dirtyFlags & 0x101L) != 0) {
            // read mboundView6.getResources().getString(R.string.kErrorCode, errorCode)
            mboundView6AndroidStringKErrorCodeErrorCode = mboundView6.getResources().getString(R.string.kErrorCode, errorCode);
            // read errorCode == null
            errorCodeJavaLangObjectNull = (errorCode) == (null);
            if((dirtyFlags & 0x101L) != 0) {
                if(errorCodeJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read errorCode == null ? View.GONE : View.VISIBLE
            errorCodeJavaLangObjectNullViewGONEViewVISIBLE = ((errorCodeJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // read fuelType == null
            fuelTypeJavaLangObjectNull = (fuelType) == (null);
            if((dirtyFlags & 0x102L) != 0) {
                if(fuelTypeJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // True gives VISIBLE and false gives GONE, so a hidden odometer or zip code line also
        // gives up its space in the layout.
        if ((dirtyFlags & 0x104L) != 0) {
            if((dirtyFlags & 0x104L) != 0) {
                if(showOdoAndZipCode) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // read showOdoAndZipCode ? View.VISIBLE : View.GONE
            showOdoAndZipCodeViewVISIBLEViewGONE = ((showOdoAndZipCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // read zipCode == null
            zipCodeJavaLangObjectNull = (zipCode) == (null);
            if((dirtyFlags & 0x108L) != 0) {
                if(zipCodeJavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // read driverID == null
            driverIDJavaLangObjectNull = (driverID) == (null);
            if((dirtyFlags & 0x110L) != 0) {
                if(driverIDJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // With a null listener the local stays null, and the later setOnClickListener(null)
        // removes any earlier handler. Otherwise the one OnClickListenerImpl kept in the field is
        // reused and repointed at the new fragment.
        if ((dirtyFlags & 0x140L) != 0) {
            if (clickListener != null) {
                // read clickListener::onOkClicked
                clickListenerOnOkClickedAndroidViewViewOnClickListener = (((mClickListenerOnOkClickedAndroidViewViewOnClickListener == null) ? (mClickListenerOnOkClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnOkClickedAndroidViewViewOnClickListener).setValue(clickListener));
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // read odometerValue == null
            odometerValueJavaLangObjectNull = (odometerValue) == (null);
            if((dirtyFlags & 0x180L) != 0) {
                if(odometerValueJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // A null fuel type is formatted as an empty string rather than being replaced by a
        // fallback text.
        if ((dirtyFlags & 0x102L) != 0) {
            // read mboundView5.getResources().getString(R.string.kFuelTypeFobFormatted, fuelType == null ? "" : fuelType)
            mboundView5AndroidStringKFuelTypeFobFormatted = mboundView5.getResources().getString(R.string.kFuelTypeFobFormatted, ((fuelTypeJavaLangObjectNull) ? ("") : (fuelType)));
        }
        // A null odometer value is replaced by the kCheckVehicleDashboard resource text. For
        // example, setOdometerValue(null) sets 0x80; 0x80 & 0x180 is non-zero, so the line shows
        // the odometer format filled with that fallback.
        if ((dirtyFlags & 0x180L) != 0) {
            // read mboundView3.getResources().getString(R.string.kOdometerFobFormatted, odometerValue == null ? mboundView3.getResources().getString(R.string.kCheckVehicleDashboard) : odometerValue)
            mboundView3AndroidStringKOdometerFobFormatted = mboundView3.getResources().getString(R.string.kOdometerFobFormatted, ((odometerValueJavaLangObjectNull) ? (mboundView3.getResources().getString(R.string.kCheckVehicleDashboard)) : (odometerValue)));
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // read mboundView4.getResources().getString(R.string.kZipCodeFobFormatted, zipCode == null ? mboundView4.getResources().getString(R.string.kCheckVehicleDashboard) : zipCode)
            mboundView4AndroidStringKZipCodeFobFormatted = mboundView4.getResources().getString(R.string.kZipCodeFobFormatted, ((zipCodeJavaLangObjectNull) ? (mboundView4.getResources().getString(R.string.kCheckVehicleDashboard)) : (zipCode)));
        }
        // A null driver ID falls back to a different resource string from the one used for
        // odometer and zip code.
        if ((dirtyFlags & 0x110L) != 0) {
            // read mboundView2.getResources().getString(R.string.kPinFobFormatted, driverID == null ? mboundView2.getResources().getString(R.string.kContactOnStar) : driverID)
            mboundView2AndroidStringKPinFobFormatted = mboundView2.getResources().getString(R.string.kPinFobFormatted, ((driverIDJavaLangObjectNull) ? (mboundView2.getResources().getString(R.string.kContactOnStar)) : (driverID)));
        }

        // Views are written only after every value has been computed, each under the same mask
        // that computed it.
        if ((dirtyFlags & 0x140L) != 0) {
            this.btnFuelOK.setOnClickListener(clickListenerOnOkClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageString);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringKPinFobFormatted);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringKOdometerFobFormatted);
        }
        // Both lines share one visibility value, so hiding the odometer line always hides the zip
        // code line too.
        if ((dirtyFlags & 0x104L) != 0) {
            this.mboundView3.setVisibility(showOdoAndZipCodeViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(showOdoAndZipCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringKZipCodeFobFormatted);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringKFuelTypeFobFormatted);
        }
        // The error text is set even when the code is null, but the visibility computed above
        // hides the view in that case.
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidStringKErrorCodeErrorCode);
            this.mboundView6.setVisibility(errorCodeJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment whose onOkClicked handles taps; setValue replaces it on each rebind.
         */
        private com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener; otherwise it
         * returns this instance.
         */
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Brackets the fragment call with the imported Callback's enter and exit hooks; the
         * finally block makes the exit hook run even if onOkClicked throws.
         */
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onOkClicked(arg0); 
            }finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorCode
        flag 1 (0x2L): fuelType
        flag 2 (0x4L): showOdoAndZipCode
        flag 3 (0x8L): zipCode
        flag 4 (0x10L): driverID
        flag 5 (0x20L): messageString
        flag 6 (0x40L): clickListener
        flag 7 (0x80L): odometerValue
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): fuelType != null
        flag 10 (0x400L): fuelType == null
        flag 11 (0x800L): errorCode != null
        flag 12 (0x1000L): errorCode == null
        flag 13 (0x2000L): odometerValue != null
        flag 14 (0x4000L): odometerValue == null
        flag 15 (0x8000L): zipCode != null
        flag 16 (0x10000L): zipCode == null
        flag 17 (0x20000L): !showOdoAndZipCode
        flag 18 (0x40000L): showOdoAndZipCode
        flag 19 (0x80000L): driverID != null
        flag 20 (0x100000L): driverID == null
         flag mapping end*/
}
