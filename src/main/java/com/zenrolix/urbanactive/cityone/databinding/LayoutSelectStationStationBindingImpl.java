/*
 * Binds one station row of the station selection list: five observable fields of a
 * LayoutSelectStationStation view model drive three text views, the station icon and the
 * visibility of a trailing delimiter view. Changes arrive either through setVM or through
 * onFieldChange, and each of these only sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and updates just the views whose mask matches.
 * Bits 0x1 to 0x10 belong to address, icon, name, delimiter and distance in that order, 0x20 to
 * replacing the view model and 0x40 to a full invalidation. mDirtyFlags is always read and written
 * under the object's lock.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutSelectStationStationBindingImpl extends LayoutSelectStationStationBinding {

    /**
     * Both lookups are null: the row has no included layouts and no view that is found by id
     * alone, so mapBindings reaches every bound view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows stationName and is written only in executeBindings when bit 0x4, 0x20 or 0x40 is set
     * (mask 0x64).
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows stationAddress and is refreshed under mask 0x61.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows stationDistance and is refreshed under mask 0x70.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutSelectStationStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array, indexes 0 to 5, with one entry for each tagged view
        // in the row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSelectStationStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding watches, which matches the slots 0 to
        // 4 used by updateRegistration and onFieldChange; bindings[1] is the station icon and
        // bindings[5] the trailing delimiter.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that were used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.stationIcon.setTag(null);
        this.trailingDelimiter.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if setVM is
        // never called; with a null VM the texts become null, the icon null and the delimiter
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, and 0x40 alone is enough because every update
                // mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the generated id of the VM variable
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutSelectStationStation) variable);
        }
        else {
            // Unknown ids report false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutSelectStationStation VM) {
        this.mVM = VM;
        synchronized(this) {
            // 0x20 is part of every refresh mask, so a new view model makes the binding re-read
            // and re-register all five fields.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners observing this binding that property 31 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the field was registered under in executeBindings. Each case
        // sets that field's own dirty bit and returns true so that a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVMStationAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVMStationIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeVMStationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVMTrailingDelimeter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVMStationDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMStationAddress(androidx.databinding.ObservableField<java.lang.String> VMStationAddress, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField sends from set; any other id is
        // ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMStationIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VMStationIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMStationName(androidx.databinding.ObservableField<java.lang.String> VMStationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMTrailingDelimeter(androidx.databinding.ObservableBoolean VMTrailingDelimeter, int fieldId) {
        // ObservableBoolean reports its value changes with id 0 as well, so the same test applies.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMStationDistance(androidx.databinding.ObservableField<java.lang.String> VMStationDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that lands while
            // views are being updated sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vMStationAddressField = null;
        java.lang.String vMStationAddress = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vMStationIconField = null;
        android.graphics.drawable.Drawable vMStationIcon = null;
        androidx.databinding.ObservableField<java.lang.String> vMStationNameField = null;
        java.lang.String vMStationName = null;
        int vMTrailingDelimeterVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vMTrailingDelimeterField = null;
        boolean vMTrailingDelimeter = false;
        androidx.databinding.ObservableField<java.lang.String> vMStationDistanceField = null;
        java.lang.String vMStationDistance = null;
        // Read once into a local so every field in this pass comes from the same view model, even
        // if setVM runs meanwhile.
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutSelectStationStation vM = mVM;

        // If no bit in 0x7f is set, every value stays at its default and no view is touched, since
        // each update mask below lies within 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: stationAddress.set(...) sets 0x1, so only this block and the address text
            // update run; a new VM (0x20) or invalidateAll (0x40) enters all five blocks.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vM != null) {
                        // read VM.stationAddress
                        vMStationAddressField = vM.stationAddress;
                    }
                    // Registers the current field under slot 0 so its later changes come back as
                    // onFieldChange(0, ...); when VM is null, null is passed and the old field is
                    // no longer watched.
                    updateRegistration(0, vMStationAddressField);
                    if (vMStationAddressField != null) {
                        vMStationAddress = vMStationAddressField.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vM != null) {
                        // read VM.stationIcon
                        vMStationIconField = vM.stationIcon;
                    }
                    updateRegistration(1, vMStationIconField);
                    if (vMStationIconField != null) {
                        vMStationIcon = vMStationIconField.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vM != null) {
                        // read VM.stationName
                        vMStationNameField = vM.stationName;
                    }
                    updateRegistration(2, vMStationNameField);
                    if (vMStationNameField != null) {
                        vMStationName = vMStationNameField.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vM != null) {
                        // read VM.trailingDelimeter
                        vMTrailingDelimeterField = vM.trailingDelimeter;
                    }
                    updateRegistration(3, vMTrailingDelimeterField);
                    if (vMTrailingDelimeterField != null) {
                        vMTrailingDelimeter = vMTrailingDelimeterField.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(vMTrailingDelimeter) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // A true flag shows the delimiter. False, a null field or a null VM all give
                    // GONE, so the view takes no layout space.
                    vMTrailingDelimeterVISIBLEViewGONE = ((vMTrailingDelimeter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vM != null) {
                        // read VM.stationDistance
                        vMStationDistanceField = vM.stationDistance;
                    }
                    updateRegistration(4, vMStationDistanceField);
                    if (vMStationDistanceField != null) {
                        vMStationDistance = vMStationDistanceField.get();
                    }
            }
        }
        // Each view is written only when its own mask matched above, so a pass caused by one field
        // leaves the other views untouched.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vMStationName);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vMStationAddress);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vMStationDistance);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null drawable, from a null VM or an empty field, clears the icon.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stationIcon, vMStationIcon);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.trailingDelimiter.setVisibility(vMTrailingDelimeterVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
