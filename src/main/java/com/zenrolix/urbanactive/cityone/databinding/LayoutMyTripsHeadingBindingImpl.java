/*
 * Binds a LayoutMyTripsHeading view model to a frame layout that holds a gig heading and a maven
 * heading. It observes vM.heading and passes the text to the gig binding as its title, and hands
 * the whole VM to the maven binding. Invalidation, pending-binding checks and the lifecycle owner
 * are passed on to both children. executeBindings ends by running the children's own bindings, so
 * the whole tree is written in one pass.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutMyTripsHeading;

public class LayoutMyTripsHeadingBindingImpl extends LayoutMyTripsHeadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three view slots: the includes are declared on slot 0, the root, and the child
        // bindings land in slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The arrays line up by position, so the gig layout goes to slot 1 and the maven layout to
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_my_trips_heading_gig", "layout_my_trips_heading_maven"},
            new int[] {1, 2},
            new int[] {R.layout.layout_my_trips_heading_gig,
                R.layout.layout_my_trips_heading_maven});
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutMyTripsHeadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMyTripsHeadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the observable slots: 0 and 1 for the child bindings, and 2 for vM.heading.
        super(bindingComponent, root, 3
            , (LayoutMyTripsHeadingGigBinding) bindings[1]
            , (LayoutMyTripsHeadingMavenBinding) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. The children are invalidated too, because they
                // track their own dirty state.
                mDirtyFlags = 0x10L;
        }
        layoutMyTripsHeadingGig.invalidateAll();
        layoutMyTripsHeadingMaven.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while either child still has unwritten changes.
        if (layoutMyTripsHeadingGig.hasPendingBindings()) {
            return true;
        }
        if (layoutMyTripsHeadingMaven.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setVM((LayoutMyTripsHeading) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVM(@Nullable LayoutMyTripsHeading VM) {
        this.mVM = VM;
        synchronized(this) {
            // 0x8 marks a new VM. Both mask 0x1c and mask 0x18 include it, so the gig title and
            // the maven VM are both refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so any LiveData they observe follows the same
        // lifecycle.
        layoutMyTripsHeadingGig.setLifecycleOwner(lifecycleOwner);
        layoutMyTripsHeadingMaven.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the child bindings; slot 2 is the heading observable.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMyTripsHeadingGig((LayoutMyTripsHeadingGigBinding) object, fieldId);
            case 1 :
                return onChangeLayoutMyTripsHeadingMaven((LayoutMyTripsHeadingMavenBinding) object, fieldId);
            case 2 :
                return onChangeVMHeading((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMyTripsHeadingGig(LayoutMyTripsHeadingGigBinding LayoutMyTripsHeadingGig, int fieldId) {
        // Bits 0x1 and 0x2 lie outside every mask in executeBindings, so a child change only
        // triggers a pass in which the children run their own bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMyTripsHeadingMaven(LayoutMyTripsHeadingMavenBinding LayoutMyTripsHeadingMaven, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMHeading(ObservableField<String> VMHeading, int fieldId) {
        // Only fieldId 0, a new heading string, sets 0x4 and asks for a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps any change made during the
            // pass for a later one.
            mDirtyFlags = 0;
        }
            ObservableField<String> vMHeading = null;
            LayoutMyTripsHeading vM = mVM;
            String vMHeadingGet = null;

        // Example: the heading changes, setting 0x4. Since 0x4 & 0x1c is nonzero, the new text is
        // read and given to the gig binding; a VM swap (0x8) matches this mask as well.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (vM != null) {
                    // read vM.heading
                    vMHeading = vM.heading;
                }
                // Moves slot 2's observer to the current VM's heading, or to none when either is
                // null.
                updateRegistration(2, vMHeading);

                if (vMHeading != null) {
                    // read vM.heading.get()
                    vMHeadingGet = vMHeading.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A missing VM or heading passes null as the gig title.
            this.layoutMyTripsHeadingGig.setTitle(vMHeadingGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only 0x8 or 0x10 reach this block, so a heading change alone does not resend the VM
            // to the maven binding.
            this.layoutMyTripsHeadingMaven.setVM(vM);
        }
        // The children run their pending bindings after receiving their new values, so those
        // values show in this same pass.
        executeBindingsOn(layoutMyTripsHeadingGig);
        executeBindingsOn(layoutMyTripsHeadingMaven);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMyTripsHeadingGig
        flag 1 (0x2L): layoutMyTripsHeadingMaven
        flag 2 (0x4L): vM.heading
        flag 3 (0x8L): vM
        flag 4 (0x10L): null
    flag mapping end*/
}
