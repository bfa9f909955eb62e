/*
 * Binds five observable string fields of a view model to four text views and an image view inside
 * a LinearLayout, keeping each view in step with its field. A long bit mask records what changed:
 * setVM and invalidateAll set broad bits, while onFieldChange sets one bit per field when a
 * registered ObservableField reports a new value. executeBindings takes and clears that mask under
 * the object lock. It then re-reads only the fields whose own bit, the view-model bit or the
 * full-refresh bit is set, re-registers listeners on them, and writes just the matching views.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenrolix.urbanactive.cityone.R;

public class LayoutVehicleImageDescriptionGigBindingImpl extends LayoutVehicleImageDescriptionGigBinding {

    /**
     * Both tables are null, so every one of the six views is found by its binding tag rather than
     * by id or include.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views by slot: 0 is the root LinearLayout, then 1 title, 2 resDesc, 3 vehicle image, 4
     * vehicleId and 5 licensePlate, as written in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Bit map of pending work: 0x1 vehicleImage, 0x2 vehicleId, 0x4 resDesc, 0x8 licensePlate,
     * 0x10 title, 0x20 the view model itself and 0x40 a full refresh. Starting at -1 sets every
     * bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    public LayoutVehicleImageDescriptionGigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots are mapped from the layout, and the private constructor then casts them
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutVehicleImageDescriptionGigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, one per ObservableField, numbered 0 to 4 as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; the views show nothing bound until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every field's test mask (0x61, 0x62, 0x64, 0x68, 0x70), so this
                // one bit makes the next pass re-read and rewrite all five views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any change until executeBindings resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id for VM; any other id is reported as not handled by returning
        // false.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescriptionGig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescriptionGig VM) {
        // The model is stored before the bit is set, so the rebind requested below sees the new
        // view model.
        this.mVM = VM;
        synchronized(this) {
            // 0x20 appears in every field mask, so a new view model refreshes all five views and
            // moves listeners onto its fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; an
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVMVehicleImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVMVehicleId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVMResDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVMLicensePlate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMVehicleImage(androidx.databinding.ObservableField<java.lang.String> VMVehicleImage, int fieldId) {
        // ObservableField.set notifies with field id 0, and only that id marks bit 0x1, which
        // makes the next pass reload the image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMVehicleId(androidx.databinding.ObservableField<java.lang.String> VMVehicleId, int fieldId) {
        // Same pattern with bit 0x2, which refreshes only the vehicle id text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMResDesc(androidx.databinding.ObservableField<java.lang.String> VMResDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMLicensePlate(androidx.databinding.ObservableField<java.lang.String> VMLicensePlate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMTitle(androidx.databinding.ObservableField<java.lang.String> VMTitle, int fieldId) {
        // Bit 0x10 drives only the title text view.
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
        // Snapshot and clear under the lock. A change that arrives while views are being written
        // sets a new bit and is handled on a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a concurrent setVM cannot swap it halfway through this pass.
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescriptionGig vM = mVM;
        androidx.databinding.ObservableField<java.lang.String> vMVehicleImage = null;
        java.lang.String vMVehicleImage1 = null;
        androidx.databinding.ObservableField<java.lang.String> vMVehicleId = null;
        java.lang.String vMVehicleId1 = null;
        androidx.databinding.ObservableField<java.lang.String> vMResDesc = null;
        java.lang.String vMResDesc1 = null;
        androidx.databinding.ObservableField<java.lang.String> vMLicensePlate = null;
        java.lang.String vMLicensePlate1 = null;
        androidx.databinding.ObservableField<java.lang.String> vMTitle = null;
        java.lang.String vMTitle1 = null;

        // 0x7f covers all seven bits; when none is set, the whole read phase is skipped and every
        // local stays null.
        if ((dirtyFlags & 0x7fL) != 0) {
                // Example: only the image changed, so the mask is 0x1. 0x1 & 0x61 is non-zero and
                // this block runs, while 0x1 & 0x62 and the other masks are zero, so the four text
                // fields are neither read nor rewritten.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (vM != null) {
                        // read VM.vehicleImage
                        vMVehicleImage = vM.vehicleImage;
                    }
                    // Re-registering after each read moves the listener from an old field to the
                    // current one. With a null view model the field is null and slot 0 stops
                    // listening.
                    updateRegistration(0, vMVehicleImage);
                    if (vMVehicleImage != null) {
                        // read VM.vehicleImage.get()
                        vMVehicleImage1 = vMVehicleImage.get();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (vM != null) {
                        // read VM.vehicleId
                        vMVehicleId = vM.vehicleId;
                    }
                    updateRegistration(1, vMVehicleId);
                    if (vMVehicleId != null) {
                        // read VM.vehicleId.get()
                        vMVehicleId1 = vMVehicleId.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (vM != null) {
                        // read VM.resDesc
                        vMResDesc = vM.resDesc;
                    }
                    updateRegistration(2, vMResDesc);
                    if (vMResDesc != null) {
                        // read VM.resDesc.get()
                        vMResDesc1 = vMResDesc.get();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (vM != null) {
                        // read VM.licensePlate
                        vMLicensePlate = vM.licensePlate;
                    }
                    updateRegistration(3, vMLicensePlate);
                    if (vMLicensePlate != null) {
                        // read VM.licensePlate.get()
                        vMLicensePlate1 = vMLicensePlate.get();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (vM != null) {
                        // read VM.title
                        vMTitle = vM.title;
                    }
                    updateRegistration(4, vMTitle);
                    if (vMTitle != null) {
                        // read VM.title.get()
                        vMTitle1 = vMTitle.get();
                    }
                }
        }
        // Each write uses the same mask as its read, so a view is only touched when its value was
        // just loaded; otherwise the null local would wipe the view.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vMTitle1);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vMResDesc1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The placeholder drawable is resolved from the image view's resources each time this
            // branch runs and is passed with the image string to CustomBinding.loadImage.
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.loadImage(this.mboundView3, vMVehicleImage1, getDrawableFromResource(mboundView3, R.drawable.vehicle_placeholder));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, vMVehicleId1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, vMLicensePlate1);
        }
    }
}
