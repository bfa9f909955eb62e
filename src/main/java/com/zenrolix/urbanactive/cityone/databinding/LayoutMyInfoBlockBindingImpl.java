/*
 * Binds a block view model's error, drawableStart, title and editable observables, plus its
 * clicked method, onto a row made of an icon, a red dot, a title and an arrow. setVM and the
 * observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits and re-reads only the affected fields. The red dot follows error, and the
 * arrow follows editable. The row accepts taps only while editable is true; a tap goes through a
 * cached OnClickListenerImpl to the view model's clicked.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutMyInfoBlockBindingImpl extends LayoutMyInfoBlockBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so all five views are located by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Click adapter created lazily on first use and reused on later rebinds with the current VM.
     */
    private OnClickListenerImpl mVMClickedAndroidViewViewOnClickListener;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Pending-work bits are 0x1 error, 0x2 drawableStart, 0x4 title, 0x8 editable, 0x10 VM and
     * 0x20 full rebind; it starts at -1 so everything is pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutMyInfoBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves five slots: root 0, icon 1, red dot 2, title text 3 and arrow 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutMyInfoBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots are watched: error 0, drawableStart 1, title 2 and editable 3.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.arrow.setTag(null);
        this.blockModelText.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.redDot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in all four masks, so a full rebind re-reads every field.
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
        // 31 is the VM variable id; any other id is not handled and returns false.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel VM) {
        this.mVM = VM;
        synchronized(this) {
            // 0x10 is in every mask, so a new VM re-reads all observables and rebuilds the click
            // adapter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration; returning true schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVMError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMDrawableStart((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeVMTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVMEditable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMError(androidx.databinding.ObservableBoolean VMError, int fieldId) {
        // Only fieldId 0, a whole-value change of the container, marks the field dirty; the other
        // three handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMDrawableStart(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VMDrawableStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMTitle(androidx.databinding.ObservableField<String> VMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMEditable(androidx.databinding.ObservableBoolean VMEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during binding are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vMEditableAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        android.graphics.drawable.Drawable vMDrawableStartGet = null;
        int redDotErrorAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        androidx.databinding.ObservableBoolean vMError = null;
        boolean vMErrorGet = false;
        androidx.databinding.ObservableBoolean vMEditable = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vMDrawableStart = null;
        boolean vMEditableGet = false;
        com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel vM = mVM;
        String vMTitleGet = null;
        OnClickListenerImpl vMClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<String> vMTitle = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means a full rebind, a new VM or an error change.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vM != null) {
                        // read VM.error
                        vMError = vM.error;
                    }
                    // Moves the listener registration onto the current error observable, or drops
                    // it when VM is null.
                    updateRegistration(0, vMError);


                    if (vMError != null) {
                        // read VM.error.get()
                        vMErrorGet = vMError.get();
                    }
                // The bits 0x80 and 0x40, and 0x200 and 0x100 below, only record which branch was
                // taken; no later code tests them.
                if((dirtyFlags & 0x31L) != 0) {
                    if(vMErrorGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read VM.error.get() ? View.VISIBLE : View.GONE
                    redDotErrorAndroidViewViewVISIBLEAndroidViewViewGONE = ((vMErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 means a full rebind, a new VM or an editable change; the click adapter is
            // refreshed here too, because it depends only on VM.
            if ((dirtyFlags & 0x38L) != 0) {


                    // With a null VM, the listener stays null and the arrow is GONE, because
                    // editable reads as false.
                    if (vM != null) {
                        // read VM::clicked
                        vMClickedAndroidViewViewOnClickListener = (((mVMClickedAndroidViewViewOnClickListener == null) ? (mVMClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMClickedAndroidViewViewOnClickListener).setValue(vM));
                        // read VM.editable
                        vMEditable = vM.editable;
                    }
                    updateRegistration(3, vMEditable);


                    if (vMEditable != null) {
                        // read VM.editable.get()
                        vMEditableGet = vMEditable.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(vMEditableGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read VM.editable.get() ? View.VISIBLE : View.GONE
                    vMEditableAndroidViewViewVISIBLEAndroidViewViewGONE = ((vMEditableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 means a full rebind, a new VM or a drawable change; a null VM or null
            // observable leaves the icon's drawable null.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vM != null) {
                        // read VM.drawableStart
                        vMDrawableStart = vM.drawableStart;
                    }
                    updateRegistration(1, vMDrawableStart);


                    if (vMDrawableStart != null) {
                        // read VM.drawableStart.get()
                        vMDrawableStartGet = vMDrawableStart.get();
                    }
            }
            // 0x34 means a full rebind, a new VM or a title change; a missing VM or observable
            // yields a null title.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vM != null) {
                        // read VM.title
                        vMTitle = vM.title;
                    }
                    updateRegistration(2, vMTitle);


                    if (vMTitle != null) {
                        // read VM.title.get()
                        vMTitleGet = vMTitle.get();
                    }
            }
        }
        // Example: editable false makes the arrow GONE and the row not clickable; editable true
        // shows the arrow and enables taps.
        if ((dirtyFlags & 0x38L) != 0) {

            this.arrow.setVisibility(vMEditableAndroidViewViewVISIBLEAndroidViewViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, vMClickedAndroidViewViewOnClickListener, vMEditableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blockModelText, vMTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, vMDrawableStartGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The red dot is VISIBLE only while error is true, otherwise GONE.
            this.redDot.setVisibility(redDotErrorAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose clicked(View) handles the tap; each rebind replaces it through
         * setValue.
         */
        private com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel value;
        /**
         * Returns null for a null value, so no listener is installed; otherwise it returns this
         * same instance.
         */
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The ENTER and EXIT hooks bracket the call, and the finally block makes sure EXIT
            // runs even if clicked throws.
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            try { 
            this.value.clicked(arg0); 
            }finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();  }
        }
    }
}
