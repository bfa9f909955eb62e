/*
 * Binds a LayoutMyTripsTrip view model onto a RelativeLayout header showing date, model and
 * reservation text, an image, and a background chosen by the expanded flag. setVM and the five
 * onChange handlers only set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock, re-reads and re-registers only the observables whose bits are
 * set, then pushes the values into the views. Bit 5 (the model) and bit 6 (full invalidation) are
 * part of every mask, so either one refreshes all five fields.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class LayoutMyTripsTripMavenBindingImpl extends LayoutMyTripsTripMavenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // res_title has no binding expression, so it is mapped by id to slot 5 of the binding
        // array, which gives the base class its resTitle field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.res_title, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public LayoutMyTripsTripMavenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 are the tagged bound views, and 5 is the id-only
        // res_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMyTripsTripMavenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots match local field ids 0 to 4; bindings[1], [2], [3] and [5] become
        // date, model, resId and resTitle.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find each bound view; resTitle was found by id, so
        // its tag is left untouched.
        this.date.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.model.setTag(null);
        this.resId.setTag(null);
        setRootTag(root);
        // Sets every field dirty so the first pass fills all views before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 6 (0x40); every mask below includes 0x40, so this forces all five
                // fields to be re-read.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change since the last executeBindings is still waiting to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is this layout's VM variable id; any other id returns false.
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
            // Bit 5 is in all five masks, so a new model re-reads each field and re-registers it,
            // moving listeners off the old model's observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as given to updateRegistration: 0 expandedImage, 1 date, 2 expanded, 3 model, 4
        // reservation; true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVMExpandedImage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVMDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVMExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVMModel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVMReservation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMExpandedImage(androidx.databinding.ObservableInt VMExpandedImage, int fieldId) {
        // fieldId 0 signals a value change on the observable; any other id is ignored.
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
    private boolean onChangeVMModel(androidx.databinding.ObservableField<java.lang.String> VMModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMReservation(androidx.databinding.ObservableField<java.lang.String> VMReservation, int fieldId) {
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
            // Snapshots and clears the flags in one locked step, so a change during this pass
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults hold when vM or a field is null: image 0, strings null, expanded false.
        int vMExpandedImageGet = 0;
        androidx.databinding.ObservableInt vMExpandedImage = null;
        java.lang.String vMDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vMDate = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTrip vM = mVM;
        java.lang.String vMModelGet = null;
        java.lang.String vMReservationGet = null;
        boolean vMExpandedGet = false;
        androidx.databinding.ObservableBoolean vMExpanded = null;
        androidx.databinding.ObservableField<java.lang.String> vMModel = null;
        androidx.databinding.ObservableField<java.lang.String> vMReservation = null;

        // 0x7f covers all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is the field's own bit plus 0x60 (model and invalidate): 0x61
            // expandedImage, 0x62 date, 0x64 expanded, 0x68 model, 0x70 reservation.
            if ((dirtyFlags & 0x61L) != 0) {
                        if (vM != null) {
                            // read vM.expandedImage
                            vMExpandedImage = vM.expandedImage;
                        }
                        // Registering a null observable drops any listener left in slot 0 by an
                        // earlier model.
                        updateRegistration(0, vMExpandedImage);


                        if (vMExpandedImage != null) {
                            // read vM.expandedImage.get()
                            vMExpandedImageGet = vMExpandedImage.get();
                        }
            }
            if ((dirtyFlags & 0x62L) != 0) {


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
            if ((dirtyFlags & 0x64L) != 0) {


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
            if ((dirtyFlags & 0x68L) != 0) {


                        if (vM != null) {
                            // read vM.model
                            vMModel = vM.model;
                        }
                        updateRegistration(3, vMModel);


                        if (vMModel != null) {
                            // read vM.model.get()
                            vMModelGet = vMModel.get();
                        }
            }
            // Example: a reservation change arriving alone gives dirtyFlags 0x10. Only 0x70
            // matches it, so just reservation is re-read and only resId is updated.
            if ((dirtyFlags & 0x70L) != 0) {


                        if (vM != null) {
                            // read vM.reservation
                            vMReservation = vM.reservation;
                        }
                        updateRegistration(4, vMReservation);


                        if (vMReservation != null) {
                            // read vM.reservation.get()
                            vMReservationGet = vMReservation.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, vMDateGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // expanded true picks trip_heading_expanded_bg; false, including when vM is null,
            // picks trip_heading_bg_ripple.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, getDrawableFromResource(mboundView0, vMExpandedGet ? R.drawable.trip_heading_expanded_bg : R.drawable.trip_heading_bg_ripple));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The image goes on the ImageView, with resource 0 when vM or expandedImage is null.
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.setImageResource(this.mboundView4, vMExpandedImageGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.model, vMModelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resId, vMReservationGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vM.expandedImage
        flag 1 (0x2L): vM.date
        flag 2 (0x4L): vM.expanded
        flag 3 (0x8L): vM.model
        flag 4 (0x10L): vM.reservation
        flag 5 (0x20L): vM
        flag 6 (0x40L): null
    flag mapping end*/
}
