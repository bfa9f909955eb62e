/*
 * Implements the trip row binding over a FrameLayout root that holds two included child bindings,
 * mapped to slots 1 and 2. It registers no observable fields of its own (local field count 0), so
 * the only sources of dirty bits are setVM and invalidateAll. executeBindings passes the current
 * VM to both children whenever either bit is set, then runs each child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to both children, so parent
 * and children stay in step.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolix.urbanactive.cityone.R;

public class LayoutMyTripsTripBindingImpl extends LayoutMyTripsTripBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root, and 1 and 2 receive the included layouts, in the
        // order their names and layout resources are listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_my_trips_trip_gig", "layout_my_trips_trip_maven"},
            new int[] {1, 2},
            new int[] {R.layout.layout_my_trips_trip_gig,
                R.layout.layout_my_trips_trip_maven});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutMyTripsTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 3 matches sIncludes; the private constructor casts slots 1 and 2 to
        // the child binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMyTripsTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripGigBinding) bindings[1]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutMyTripsTripMavenBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag tied to no variable; the mask 0x3 in executeBindings includes
                // it, so a full invalidate sends the VM to both children again.
                mDirtyFlags = 0x2L;
        }
        // Children are invalidated as well, because their dirty flags are kept apart from this
        // binding's.
        layoutMyTripsTripGig.invalidateAll();
        layoutMyTripsTripMaven.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts here, since executeBindings runs the children's
        // bindings too.
        if (layoutMyTripsTripGig.hasPendingBindings()) {
            return true;
        }
        if (layoutMyTripsTripMaven.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is accepted; passing a non-null object of another type under that id throws
        // ClassCastException at the cast.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same owner as the parent.
        layoutMyTripsTripGig.setLifecycleOwner(lifecycleOwner);
        layoutMyTripsTripMaven.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsTrip vM = mVM;

        // Mask 0x3 covers a new VM (0x1) and a full invalidate (0x2); a null VM is passed on
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutMyTripsTripGig.setVM(vM);
            this.layoutMyTripsTripMaven.setVM(vM);
        }
        // Children are bound in every pass, whether or not a flag was set here, so their own
        // pending changes, including the VM just set, are applied now.
        executeBindingsOn(layoutMyTripsTripGig);
        executeBindingsOn(layoutMyTripsTripMaven);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
