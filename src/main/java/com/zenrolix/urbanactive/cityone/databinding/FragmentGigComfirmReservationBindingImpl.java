/*
 * Binds the gig reservation confirmation screen to a fragment and its ViewModel. Setters and
 * observable-field callbacks OR bits into mDirtyFlags and ask for a rebind, and executeBindings
 * then takes those bits and refreshes only the views whose masks they touch. The ViewModel's text
 * fields fill the date, name, plate, address, title, message and promo labels, and its two
 * booleans drive the promo button, the progress bar and the primary button's enabled state and
 * alpha. The close, confirm and cancel buttons call the fragment through reusable listener
 * objects, and the promo button calls it through one shared callback. The included quote box
 * binding is invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationConfirmDialogFragment;

public class FragmentGigComfirmReservationBindingImpl extends FragmentGigComfirmReservationBinding implements com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener.Listener {

    /**
     * Holds 21 binding slots; the quote box layout is included inside the ConstraintLayout at slot
     * 1 and its binding is stored in slot 13.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, new String[]{"layout_quote_box"}, new int[]{13}, new int[]{R.layout.layout_quote_box});
        // Maps views that have ids but no bound expressions (guidelines and static titles) to
        // slots 14 through 20, so that mapBindings can place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 14);
        sViewsWithIds.put(R.id.right_guideline, 15);
        sViewsWithIds.put(R.id.date_title, 16);
        sViewsWithIds.put(R.id.name_title, 17);
        sViewsWithIds.put(R.id.plate_title, 18);
        sViewsWithIds.put(R.id.address_title, 19);
        sViewsWithIds.put(R.id.firstResMessage, 20);
    }

    /**
     * Root ScrollView at slot 0; it is kept only so its tag can be cleared.
     */
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Progress bar at slot 10, shown only while vm.promoLoading is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    /**
     * Fixed click callback with id 1 for the promo button; it routes to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener holders are created once and reused on every rebind, and only the fragment they
     * point to is swapped.
     */
    private OnClickListenerImpl2 mFragmentOnCloseClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentOnCancelClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mFragmentOnConfirmClickedAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x1000.
     */
    private long mDirtyFlags = -1L;

    public FragmentGigComfirmReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns a 21-element array that the private
        // constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentGigComfirmReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, 0 to 9, that onFieldChange and
        // updateRegistration use; the array indexes must match the slots declared in sIncludes and
        // sViewsWithIds.
        super(bindingComponent, root, 10
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[20]
                , (com.zenrolix.urbanactive.cityone.databinding.LayoutQuoteBoxBinding) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (android.widget.Button) bindings[12]
                , (android.widget.TextView) bindings[3]
                );
        // Clearing the tags of bound views removes the markers mapBindings used to find them, so
        // later lookups do not treat them as unbound.
        this.addressValue.setTag(null);
        this.close.setTag(null);
        this.dateValue.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.message.setTag(null);
        this.nameValue.setTag(null);
        this.plateValue.setTag(null);
        this.primaryBtn.setTag(null);
        this.promoButton.setTag(null);
        this.secondaryBtn.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 1);
        // Forces a full first bind so that every view gets a value even before a fragment or vm is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1000 appears in every mask executeBindings tests, so this single bit makes
            // every view refresh on the next pass.
            mDirtyFlags = 0x1000L;
        }
        // The included quote box keeps its own dirty state and has to be invalidated separately.
        gigConfirmQuoteBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means work is pending, including the branch-free bit 0x1 set by
            // quote box changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it last.
        if (gigConfirmQuoteBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 61: fragment, 32: vm
        if (61 == variableId) {
            setFragment((com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationConfirmDialogFragment) variable);
        }
        else if (32 == variableId) {
            setVm((com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationConfirmDialogFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationConfirmDialogFragment Fragment) {
        // The field is written before the flag is set, so a pass started by the flag always sees
        // the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x400 is tested only by the 0x1400 mask, so a new fragment rebinds the three
            // click listeners and nothing else.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(61);
        // Schedules executeBindings rather than running it at once, so several setters in a row
        // lead to a single pass.
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.zenrolix.urbanactive.cityone.fragments.dialog.GigReservationConfirmDialogFragment.ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x800 is in every vm-related mask, so a new vm rereads and re-registers all ten
            // observable slots.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so both layouts follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        gigConfirmQuoteBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts to the type
        // registered there; returning true marks the binding dirty and leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGigConfirmQuoteBox((com.zenrolix.urbanactive.cityone.databinding.LayoutQuoteBoxBinding) object, fieldId);
            case 1 :
                return onChangeVmShowPromo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmPickUpTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmPromoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmLicensePlate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmPromoLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unregistered slot id is ignored and causes no rebind.
        return false;
    }
    private boolean onChangeGigConfirmQuoteBox(com.zenrolix.urbanactive.cityone.databinding.LayoutQuoteBoxBinding GigConfirmQuoteBox, int fieldId) {
        // Only a fieldId of 0 counts as a change; any other id returns false and leaves the views
        // as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowPromo(androidx.databinding.ObservableBoolean VmShowPromo, int fieldId) {
        // Bit 0x2 is tested only by the 0x1a02 mask, the promo button visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPickUpTime(androidx.databinding.ObservableField<java.lang.String> VmPickUpTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessage(androidx.databinding.ObservableField<java.lang.String> VmMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPromoText(androidx.databinding.ObservableField<java.lang.String> VmPromoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLicensePlate(androidx.databinding.ObservableField<java.lang.String> VmLicensePlate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddress(androidx.databinding.ObservableField<java.lang.String> VmAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPromoLoading(androidx.databinding.ObservableBoolean VmPromoLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200 is in both 0x1a00 (progress bar and primary button) and 0x1a02
                    // (promo visibility), because both depend on the loading state.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        boolean vmShowPromoGet = false;
        java.lang.String vmPromoTextGet = null;
        java.lang.String vmPickUpTimeGet = null;
        java.lang.String vmAddressGet = null;
        // The variables are snapshotted once, so one pass never mixes two different vm or fragment
        // objects.
        GigReservationConfirmDialogFragment.ViewModel vm = mVm;
        java.lang.String vmNameGet = null;
        GigReservationConfirmDialogFragment fragment = mFragment;
        java.lang.String vmLicensePlateGet = null;
        androidx.databinding.ObservableBoolean vmShowPromo = null;
        java.lang.String vmMessageGet = null;
        boolean vmPromoLoadingGet = false;
        boolean notVmPromoLoadingGet = false;
        boolean vmShowPromoNotVmPromoLoadingGetBooleanFalse = false;
        int vmShowPromoNotVmPromoLoadingGetBooleanFalseViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmPickUpTime = null;
        androidx.databinding.ObservableBoolean vmPromoLoading = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        androidx.databinding.ObservableField<java.lang.String> vmMessage = null;
        androidx.databinding.ObservableField<java.lang.String> vmPromoText = null;
        androidx.databinding.ObservableField<java.lang.String> vmName = null;
        androidx.databinding.ObservableField<java.lang.String> vmLicensePlate = null;
        androidx.databinding.ObservableField<java.lang.String> vmAddress = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMFragmentOnConfirmClickedAndroidViewViewGigReservationConfirmDialogFragment = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMFragmentOnCancelClickedAndroidViewViewGigReservationConfirmDialogFragment = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMFragmentOnCloseClickedAndroidViewViewGigReservationConfirmDialogFragment = null;
        int vmPromoLoadingViewVISIBLEViewGONE = 0;
        float vmPromoLoadingBoolean03f10b1 = 0;

        // 0x1bfe covers every vm bit from 0x2 to 0x200 plus 0x800 and 0x1000, but not the quote
        // box bit 0x1 or the fragment bit 0x400.
        if ((dirtyFlags & 0x1bfeL) != 0) {


            // The high bits set below, such as 0x40000 for showPromo true or 0x20000 for false,
            // live only in the local copy and mark which branch a later block has to evaluate.
            if ((dirtyFlags & 0x1a02L) != 0) {

                    if (vm != null) {
                        // read vm.showPromo
                        vmShowPromo = vm.showPromo;
                    }
                    // Re-registering slot 1 moves observation to the current vm's field; with a
                    // null vm it is null, observation stops and vmShowPromoGet stays false.
                    updateRegistration(1, vmShowPromo);


                    if (vmShowPromo != null) {
                        // read vm.showPromo.get()
                        vmShowPromoGet = vmShowPromo.get();
                    }
                if((dirtyFlags & 0x1a02L) != 0) {
                    if(vmShowPromoGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // Each text block below follows the same pattern: read the field from vm, register it
            // in its slot, then take its value; a null vm or field leaves the text null, which
            // clears the view.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (vm != null) {
                        // read vm.pickUpTime
                        vmPickUpTime = vm.getPickUpTime();
                    }
                    updateRegistration(2, vmPickUpTime);


                    if (vmPickUpTime != null) {
                        // read vm.pickUpTime.get()
                        vmPickUpTimeGet = vmPickUpTime.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.name;
                    }
                    updateRegistration(3, vmName);


                    if (vmName != null) {
                        // read vm.name.get()
                        vmNameGet = vmName.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    updateRegistration(4, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (vm != null) {
                        // read vm.promoText
                        vmPromoText = vm.promoText;
                    }
                    updateRegistration(5, vmPromoText);


                    if (vmPromoText != null) {
                        // read vm.promoText.get()
                        vmPromoTextGet = vmPromoText.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (vm != null) {
                        // read vm.message
                        vmMessage = vm.message;
                    }
                    updateRegistration(6, vmMessage);


                    if (vmMessage != null) {
                        // read vm.message.get()
                        vmMessageGet = vmMessage.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (vm != null) {
                        // read vm.licensePlate
                        vmLicensePlate = vm.licensePlate;
                    }
                    updateRegistration(7, vmLicensePlate);


                    if (vmLicensePlate != null) {
                        // read vm.licensePlate.get()
                        vmLicensePlateGet = vmLicensePlate.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (vm != null) {
                        // read vm.address
                        vmAddress = vm.address;
                    }
                    updateRegistration(8, vmAddress);


                    if (vmAddress != null) {
                        // read vm.address.get()
                        vmAddressGet = vmAddress.get();
                    }
            }
            // This block runs only when vm, promoLoading or everything changed; a change to
            // showPromo alone skips it and is handled by the 0x40000 block.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (vm != null) {
                        // read vm.promoLoading
                        vmPromoLoading = vm.promoLoading;
                    }
                    updateRegistration(9, vmPromoLoading);


                    if (vmPromoLoading != null) {
                        // read vm.promoLoading.get()
                        vmPromoLoadingGet = vmPromoLoading.get();
                    }
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(vmPromoLoadingGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read vm.promoLoading.get() ? View.VISIBLE : View.GONE
                    vmPromoLoadingViewVISIBLEViewGONE = ((vmPromoLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !vm.promoLoading.get()
                    notVmPromoLoadingGet = !vmPromoLoadingGet;
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(notVmPromoLoadingGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read !vm.promoLoading.get() ? 1f : 0.3f
                    vmPromoLoadingBoolean03f10b1 = ((notVmPromoLoadingGet) ? (1.0f) : (0.3f));
            }
        }
        // the promo button needs the loading state only while vm.showPromo is true
        if ((dirtyFlags & 0x40000L) != 0) {

                // Needed when only showPromo changed: for dirtyFlags 0x2 with showPromo true, the
                // 0x1a00 block was skipped and notVmPromoLoadingGet would still be false without
                // this read.
                if (vm != null) {
                    // read vm.promoLoading
                    vmPromoLoading = vm.promoLoading;
                }
                updateRegistration(9, vmPromoLoading);


                if (vmPromoLoading != null) {
                    // read vm.promoLoading.get()
                    vmPromoLoadingGet = vmPromoLoading.get();
                }
            if((dirtyFlags & 0x1a00L) != 0) {
                if(vmPromoLoadingGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read !vm.promoLoading.get()
                notVmPromoLoadingGet = !vmPromoLoadingGet;
            if((dirtyFlags & 0x1a00L) != 0) {
                if(notVmPromoLoadingGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // Example: showPromo true and loading false give true and VISIBLE; showPromo false gives
        // GONE without reading the loading state, which is why 0x20000 triggers no extra read.
        if ((dirtyFlags & 0x1a02L) != 0) {

                // read vm.showPromo.get() ? !vm.promoLoading.get() : false
                vmShowPromoNotVmPromoLoadingGetBooleanFalse = ((vmShowPromoGet) ? (notVmPromoLoadingGet) : (false));
            if((dirtyFlags & 0x1a02L) != 0) {
                if(vmShowPromoNotVmPromoLoadingGetBooleanFalse) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read vm.showPromo.get() ? !vm.promoLoading.get() : false ? View.VISIBLE : View.GONE
                vmShowPromoNotVmPromoLoadingGetBooleanFalseViewVISIBLEViewGONE = ((vmShowPromoNotVmPromoLoadingGetBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
            // With a null fragment the three listener locals stay null, so the setOnClickListener
            // calls below clear the buttons' listeners.
            if (fragment != null && (dirtyFlags & 0x1400L) != 0) {
                    // fragment::onConfirmClicked
                    androidViewViewOnClickListenerMFragmentOnConfirmClickedAndroidViewViewGigReservationConfirmDialogFragment = (((mFragmentOnConfirmClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnConfirmClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnConfirmClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // fragment::onCancelClicked
                    androidViewViewOnClickListenerMFragmentOnCancelClickedAndroidViewViewGigReservationConfirmDialogFragment = (((mFragmentOnCancelClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnCancelClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnCancelClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // fragment::onCloseClicked
                    androidViewViewOnClickListenerMFragmentOnCloseClickedAndroidViewViewGigReservationConfirmDialogFragment = (((mFragmentOnCloseClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentOnCloseClickedAndroidViewViewOnClickListener).setValue(fragment));
            }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressValue, vmAddressGet);
        }
        // Only a new fragment or a full invalidation rebinds the listeners; vm changes leave them
        // alone.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.close.setOnClickListener(androidViewViewOnClickListenerMFragmentOnCloseClickedAndroidViewViewGigReservationConfirmDialogFragment);
            this.primaryBtn.setOnClickListener(androidViewViewOnClickListenerMFragmentOnConfirmClickedAndroidViewViewGigReservationConfirmDialogFragment);
            this.secondaryBtn.setOnClickListener(androidViewViewOnClickListenerMFragmentOnCancelClickedAndroidViewViewGigReservationConfirmDialogFragment);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateValue, vmPickUpTimeGet);
        }
        // The progress bar and the primary button are updated together, so the button is disabled
        // and dimmed exactly while the progress bar is visible.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.mboundView10.setVisibility(vmPromoLoadingViewVISIBLEViewGONE);
            this.primaryBtn.setEnabled(notVmPromoLoadingGet);
                // View.setAlpha exists only from API 11, so older runtimes keep the enabled change
                // but skip the dimming.
                if (getBuildSdkInt() >= 11) {

                    primaryBtn.setAlpha(vmPromoLoadingBoolean03f10b1);
                }
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, vmMessageGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, vmNameGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateValue, vmLicensePlateGet);
        }
        // mCallback1 never changes, so the promo listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.promoButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoButton, vmPromoTextGet);
        }
        // The 0x1a02 mask is reached whenever showPromo, promoLoading or vm changes, so the
        // visibility value computed at 507 is never stale.
        if ((dirtyFlags & 0x1a02L) != 0) {

            this.promoButton.setVisibility(vmShowPromoNotVmPromoLoadingGetBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmTitleGet);
        }
        // Runs the included quote box's pending bindings last, within this pass.
        executeBindingsOn(gigConfirmQuoteBox);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        GigReservationConfirmDialogFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // mFragment is read when the click happens rather than at bind time, so the click reaches
        // the latest fragment and does nothing if it is null; sourceId is not checked because 1 is
        // the only callback id.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onPromoClicked();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * The fragment this listener forwards to; it is replaced on each rebind by setValue.
         */
        private GigReservationConfirmDialogFragment value;
        /**
         * Returns null for a null fragment, so the caller ends up setting no listener instead of
         * one that points at nothing.
         */
        public OnClickListenerImpl2 setValue(GigReservationConfirmDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The handler call sits between the com.dynatrace.android.callback.Callback enter and
            // exit hooks, and the exit call is in finally so it runs even if the handler throws.
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            try { 
            this.value.onCloseClicked(arg0);
            } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same pattern as OnClickListenerImpl2, but it forwards clicks on the secondary button to
     * onCancelClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GigReservationConfirmDialogFragment value;
        public OnClickListenerImpl1 setValue(GigReservationConfirmDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            try { 
            this.value.onCancelClicked(arg0);
            } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same pattern, but it forwards clicks on the primary button to onConfirmClicked; a click is
     * possible only while that button is enabled, which means promoLoading is false.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GigReservationConfirmDialogFragment value;
        public OnClickListenerImpl setValue(GigReservationConfirmDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            try { 
            this.value.onConfirmClicked(arg0);
            } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }
    }
}
