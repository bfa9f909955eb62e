/*
 * Binds a LayoutMyTripsTrip view model onto a single root TextView, keeping its background, bottom
 * padding, image and text in step with the model's observable fields. setVM and the three onChange
 * handlers only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads and re-registers only the observables whose bits are
 * set, and then applies the matching view updates. Bit 3 (the model itself) and bit 4 (full
 * invalidation) are part of every mask, so either one refreshes all three fields.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class LayoutMyTripsTripGigBindingImpl extends LayoutMyTripsTripGigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the root is the only bound view, with no included layouts and no
        // id-only views to map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;

    public LayoutMyTripsTripGigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a one-slot array, where slot 0 is the root
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutMyTripsTripGigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding may listen to: expandedImage, date
        // and expanded, matching local field ids 0 to 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the view even before setVM is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4 (0x10); every mask in executeBindings includes 0x10, so this
                // alone forces every field to be re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a setVM, a field change or invalidateAll has
            // happened since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id this layout uses for its VM; any other id is rejected by returning
        // false.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTrip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTrip VM) {
        this.mVM = VM;
        synchronized(this) {
            // Bit 3 marks a new model object. It sits in all three masks, so a new model re-reads
            // and re-registers every field, which also moves listeners off the old model's
            // observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 expandedImage, 1 date, 2
        // expanded; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVMExpandedImage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVMDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVMExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMExpandedImage(androidx.databinding.ObservableInt VMExpandedImage, int fieldId) {
        // fieldId 0 signals that the observable's value changed; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMDate(androidx.databinding.ObservableField<java.lang.String> VMDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMExpanded(androidx.databinding.ObservableBoolean VMExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so changes arriving during this
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when vM or a field is null: image 0, text null, expanded false.
        int vMExpandedImageGet = 0;
        androidx.databinding.ObservableInt vMExpandedImage = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTrip vM = mVM;
        java.lang.String vMDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vMDate = null;
        boolean vMExpandedGet = false;
        androidx.databinding.ObservableBoolean vMExpanded = null;

        // 0x1f covers all five bits; with nothing dirty, every read is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = expandedImage (0x1) | vM (0x8) | invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                        if (vM != null) {
                            // read vM.expandedImage
                            vMExpandedImage = vM.expandedImage;
                        }
                        // Registering even a null observable clears any listener left in slot 0 by
                        // a previous model.
                        updateRegistration(0, vMExpandedImage);


                        if (vMExpandedImage != null) {
                            // read vM.expandedImage.get()
                            vMExpandedImageGet = vMExpandedImage.get();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                        if (vM != null) {
                            // read vM.date
                            vMDate = vM.date;
                        }
                        updateRegistration(1, vMDate);


                        if (vMDate != null) {
                            // read vM.date.get()
                            vMDateGet = vMDate.get();
                        }
            }
            // Example: after setVM with expanded true, dirtyFlags is 0x8, and 0x8 & 0x1c is
            // nonzero, so expanded reads true. The view then gets the white ripple background and
            // 0 bottom padding; false gives the heading ripple and 16.
            if ((dirtyFlags & 0x1cL) != 0) {


                        if (vM != null) {
                            // read vM.expanded
                            vMExpanded = vM.expanded;
                        }
                        updateRegistration(2, vMExpanded);


                        if (vMExpanded != null) {
                            // read vM.expanded.get()
                            vMExpandedGet = vMExpanded.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, getDrawableFromResource(mboundView0, vMExpandedGet ? R.drawable.white_bg_ripple_gig : R.drawable.trip_heading_bg_ripple_gig));
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.setLayoutPaddingBottom(this.mboundView0, vMExpandedGet ? 0 : 16);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Applies the resource id as read, which is 0 when vM or expandedImage is null.
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.setImageResource(this.mboundView0, vMExpandedImageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, vMDateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vM.expandedImage
        flag 1 (0x2L): vM.date
        flag 2 (0x4L): vM.expanded
        flag 3 (0x8L): vM
        flag 4 (0x10L): null
    flag mapping end*/
}
