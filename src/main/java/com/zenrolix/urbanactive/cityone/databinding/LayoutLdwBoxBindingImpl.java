/*
 * Binds an LDW box view model and a click listener onto a container, a plan-name text, an image
 * and a progress bar. Setters and observable callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, reads only the view model fields whose
 * bits are set, and pushes the results to the views. A tap on the container goes through
 * mCallback28 to _internalCallbackOnClick, which forwards it to the current listener. The
 * container is clickable only while the view model is enabled and not flowing.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class LayoutLdwBoxBindingImpl extends LayoutLdwBoxBinding implements com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the plan title view's id to binding slot 4, so mapBindings finds that view by id; the
     * other slots are filled from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ProgressBar mboundView3;
    /**
     * One listener is shared for the container; its source id 1 routes taps back into
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Pending-work bits are 0x1 flowing, 0x2 plan, 0x4 enabled, 0x8 VM, 0x10 click listener and
     * 0x20 full rebind; bits 0x40 and above are set only on the local copy in executeBindings. The
     * field starts at -1 so that everything counts as pending until the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ldw_protection_plan, 4);
    }

    public LayoutLdwBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves five slots: container 0, plan name 1, image 2, progress bar 3 and plan title 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutLdwBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots watched (flowing 0, plan 1, enabled 2), matching the
        // indices given to updateRegistration.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.gigCTLDW.setTag(null);
        this.ldwProtectionPlanName.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback28 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to every mask tested in executeBindings, so a full rebind re-reads
                // and re-applies all values.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 and 56 are the generated ids of the VM and clickListener variables; any other id is
        // left alone and reported with false.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.LayoutLDWBox) variable);
        }
        else if (56 == variableId) {
            setClickListener((com.zenrolix.urbanactive.cityone.views.LayoutLDWBox.LDWClickedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.LayoutLDWBox VM) {
        this.mVM = VM;
        synchronized(this) {
            // 0x8 is in every data mask, so a new VM re-reads all three observables and moves the
            // registrations onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.zenrolix.urbanactive.cityone.views.LayoutLDWBox.LDWClickedListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // 0x10 appears in no mask in executeBindings, because the listener is read at tap
            // time; changing it needs no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVMLDWFlowing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMLDWPlan((androidx.databinding.ObservableField<com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan>) object, fieldId);
            case 2 :
                return onChangeVMLDWEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMLDWFlowing(androidx.databinding.ObservableBoolean VMLDWFlowing, int fieldId) {
        // Only fieldId 0, used by Observable containers when their whole value changes, marks
        // flowing dirty; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMLDWPlan(androidx.databinding.ObservableField<com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan> VMLDWPlan, int fieldId) {
        // As with flowing, only a whole-value change (fieldId 0) marks the plan dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMLDWEnabled(androidx.databinding.ObservableBoolean VMLDWEnabled, int fieldId) {
        // As with flowing, only a whole-value change (fieldId 0) marks enabled dirty.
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
            // The flags are copied and cleared under the lock, so changes that arrive during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vMLDWFlowingGet = false;
        com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan vMLDWPlanGet = null;
        androidx.databinding.ObservableBoolean vMLDWFlowing = null;
        int vMLDWPlanPlanName = 0;
        boolean vMLDWPlanGetNotChosen = false;
        androidx.databinding.ObservableField<com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan> vMLDWPlan = null;
        com.zenrolix.urbanactive.cityone.views.LayoutLDWBox vM = mVM;
        com.zenrolix.urbanactive.cityone.views.LayoutLDWBox.LDWClickedListener clickListener = mClickListener;
        androidx.databinding.ObservableBoolean vMLDWEnabled = null;
        int vMLDWPlanGetNotChosenInt30Int0 = 0;
        boolean vMLDWEnabledGet = false;
        boolean vMLDWFlowingGetNot = false;
        boolean vMLDWEnabledVMLDWFlowingGetNot = false;
        int vMLDWEnabledVMLDWFlowingGetNotViewVISIBLEViewGONE = 0;
        int vMLDWFlowingGetViewVISIBLEViewGONE = 0;

        // 0x2f covers all data bits plus VM and full rebind, so a pass triggered only by the
        // listener bit skips every read.
        if ((dirtyFlags & 0x2fL) != 0) {

            // 0x29 means a full rebind, a new VM or a flowing change.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vM != null) {
                        // read VM.LDWFlowing
                        vMLDWFlowing = vM.LDWFlowing;
                    }
                    // Registers on the current flowing observable, or drops the old registration
                    // when VM is null, so later set() calls reach onChangeVMLDWFlowing.
                    updateRegistration(0, vMLDWFlowing);

                    if (vMLDWFlowing != null) {
                        // read VM.LDWFlowing.get()
                        vMLDWFlowingGet = vMLDWFlowing.get();
                    }
                // The branch bits 0x80 (true) and 0x40 (false) only record which side was taken;
                // nothing below tests them.
                if((dirtyFlags & 0x29L) != 0) {
                    if(vMLDWFlowingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read VM.LDWFlowing.get() ? View.VISIBLE : View.GONE
                    vMLDWFlowingGetViewVISIBLEViewGONE = ((vMLDWFlowingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2a means a full rebind, a new VM or a plan change. With a null VM or null plan,
            // the name stays 0 and, because null is not NOT_CHOSEN, the alpha is 0.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vM != null) {
                        // read VM.LDWPlan
                        vMLDWPlan = vM.LDWPlan_2;
                    }
                    updateRegistration(1, vMLDWPlan);

                    if (vMLDWPlan != null) {
                        // read VM.LDWPlan.get()
                        vMLDWPlanGet = vMLDWPlan.get();
                    }

                    if (vMLDWPlanGet != null) {
                        // read VM.LDWPlan.get().PlanName
                        vMLDWPlanPlanName = vMLDWPlanGet.getPlanName();
                    }
                    // read VM.LDWPlan.get() == NOT_CHOSEN
                    vMLDWPlanGetNotChosen = (vMLDWPlanGet) == (com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity.LDWPlan.NOT_CHOSEN);
                // The bits 0x800 and 0x400 likewise only record the branch and are not tested
                // later.
                if((dirtyFlags & 0x2aL) != 0) {
                    if(vMLDWPlanGetNotChosen) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read VM.LDWPlan.get() == NOT_CHOSEN ? 30 : 0
                    vMLDWPlanGetNotChosenInt30Int0 = ((vMLDWPlanGetNotChosen) ? (30) : (0));
            }
            // 0x2d also includes the flowing bit, because the enabled-and-not-flowing value
            // computed below depends on both.
            if ((dirtyFlags & 0x2dL) != 0) {

                    if (vM != null) {
                        // read VM.LDWEnabled
                        vMLDWEnabled = vM.LDWEnabled;
                    }
                    updateRegistration(2, vMLDWEnabled);

                    if (vMLDWEnabled != null) {
                        // read VM.LDWEnabled.get()
                        vMLDWEnabledGet = vMLDWEnabled.get();
                    }
                if((dirtyFlags & 0x2dL) != 0) {
                    // 0x200 records that enabled is true; the next block tests it to decide
                    // whether !flowing is needed.
                    if(vMLDWEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        // !flowing is computed only when enabled is true, and flowing is read and registered again
        // here. When enabled is false, vMLDWFlowingGetNot stays false, which matches the false
        // result the ternary below would give anyway.
        if ((dirtyFlags & 0x200L) != 0) {

                if (vM != null) {
                    // read VM.LDWFlowing
                    vMLDWFlowing = vM.LDWFlowing;
                }
                updateRegistration(0, vMLDWFlowing);

                if (vMLDWFlowing != null) {
                    // read VM.LDWFlowing.get()
                    vMLDWFlowingGet = vMLDWFlowing.get();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(vMLDWFlowingGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read !VM.LDWFlowing.get()
                vMLDWFlowingGetNot = !vMLDWFlowingGet;
        }
        // Example: enabled true and flowing false gives true, so the image is VISIBLE and the
        // container clickable. Enabled true with flowing true, or enabled false, gives false, so
        // the image is GONE and taps are off.
        if ((dirtyFlags & 0x2dL) != 0) {

                // read VM.LDWEnabled.get() ? !VM.LDWFlowing.get() : false
                vMLDWEnabledVMLDWFlowingGetNot = ((vMLDWEnabledGet) ? (vMLDWFlowingGetNot) : (false));
            if((dirtyFlags & 0x2dL) != 0) {
                if(vMLDWEnabledVMLDWFlowingGetNot) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read (VM.LDWEnabled.get() ? !VM.LDWFlowing.get() : false) ? View.VISIBLE : View.GONE
                vMLDWEnabledVMLDWFlowingGetNotViewVISIBLEViewGONE = ((vMLDWEnabledVMLDWFlowingGetNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The progress bar is VISIBLE only while flowing is true, otherwise GONE.
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView3.setVisibility(vMLDWFlowingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The background alpha is 30 when no plan is chosen and 0 otherwise. setText receives
            // the plan's int name, which TextView treats as a string resource id.
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.setBackgroundAlpha(this.gigCTLDW, vMLDWPlanGetNotChosenInt30Int0);
            this.ldwProtectionPlanName.setText(vMLDWPlanPlanName);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            // Installs the shared callback and makes the container clickable only when the
            // combined flag is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.gigCTLDW, mCallback28, vMLDWEnabledVMLDWFlowingGetNot);
            this.mboundView2.setVisibility(vMLDWEnabledVMLDWFlowingGetNotViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read at tap time, so the latest one passed to setClickListener applies
        // without a rebind; with no listener set, the tap does nothing. sourceId is not checked
        // because only one callback exists.
        com.zenrolix.urbanactive.cityone.views.LayoutLDWBox.LDWClickedListener clickListener = mClickListener;

        boolean clickListenerJavaLangObjectNull = false;

        // clickListener != null
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.LDWClicked();
        }
    }
}
