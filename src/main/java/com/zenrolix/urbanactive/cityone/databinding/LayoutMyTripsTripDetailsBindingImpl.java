/*
 * Concrete binding for the trip-details layout. It maps the root FrameLayout and two included
 * layouts, and tracks changes in a bit mask. Setters and child change callbacks set bits under the
 * object's lock. executeBindings reads and clears the mask, pushes only the dirty values into the
 * child bindings, and then flushes both children.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

public class LayoutMyTripsTripDetailsBindingImpl extends LayoutMyTripsTripDetailsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots are used: slot 0 is the root view, and the include entries put the
        // maven layout in slot 1 and the gig layout in slot 2, which the constructor casts back
        // out.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_my_trips_trip_details_maven", "layout_my_trips_trip_details_gig"},
            new int[] {1, 2},
            new int[] {R.layout.layout_my_trips_trip_details_maven, R.layout.layout_my_trips_trip_details_gig});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public LayoutMyTripsTripDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMyTripsTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, matching ids 0 and 1, which onFieldChange routes to the
        // gig and maven children.
        super(bindingComponent, root, 2
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripDetailsGigBinding) bindings[2]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripDetailsMavenBinding) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings pushes both variables into the children
        // even if they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. It overlaps both masks tested in
                // executeBindings, 0x14 and 0x18, so a full rebind pushes the view model parts and
                // the ConfigManager.
                mDirtyFlags = 0x10L;
        }
        layoutTripDetailsMaven.invalidateAll();
        layoutTripDetailsGig.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTripDetailsMaven.hasPendingBindings()) {
            return true;
        }
        if (layoutTripDetailsGig.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 31 and 59 are the generated variable ids for VM and ConfigManager, the same ids the
        // setters notify. Any other id returns false, so callers can tell that the variable does
        // not belong to this layout.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetails) variable);
        }
        else if (59 == variableId) {
            setConfigManager((com.zenrolix.urbanactive.cityone.managers.ConfigManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetails VM) {
        this.mVM = VM;
        synchronized(this) {
            // 0x4 marks the view model. Example: after setVM alone, executeBindings sees 0x4 &
            // 0x14 as nonzero and updates the child models, but 0x4 & 0x18 is zero, so the
            // ConfigManager is not pushed again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setConfigManager(@Nullable com.zenrolix.urbanactive.cityone.managers.ConfigManager configManager) {
        this.mConfigManager = configManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTripDetailsMaven.setLifecycleOwner(lifecycleOwner);
        layoutTripDetailsGig.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTripDetailsGig((com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripDetailsGigBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTripDetailsMaven((com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripDetailsMavenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTripDetailsGig(com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripDetailsGigBinding LayoutTripDetailsGig, int fieldId) {
        // Only field id 0, the whole-object change signal, marks the child dirty by setting bit
        // 0x1. Any other field id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTripDetailsMaven(com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripDetailsMavenBinding LayoutTripDetailsMaven, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside the lock. A setter that runs during this pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetails vM = mVM;
        com.zenrolix.urbanactive.cityone.managers.ConfigManager configManager = mConfigManager;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsMaven vMMavenVM = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTripDetailsGig vMGigVM = null;

        if ((dirtyFlags & 0x14L) != 0) {



                // A null view model leaves both child models null, so the children are cleared
                // rather than left showing the previous values.
                if (vM != null) {
                    vMMavenVM = vM.layoutMyTripsTripDetailsMaven;
                    vMGigVM = vM.layoutMyTripsTripDetailsGig;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.layoutTripDetailsGig.setVM(vMGigVM);
            this.layoutTripDetailsMaven.setVM(vMMavenVM);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only the maven child receives the ConfigManager; the gig child gets just its view
            // model.
            this.layoutTripDetailsMaven.setConfigManager(configManager);
        }
        // Runs each child's pending bindings after its new variables are set, so the parent and
        // its children update in the same pass.
        executeBindingsOn(layoutTripDetailsMaven);
        executeBindingsOn(layoutTripDetailsGig);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
