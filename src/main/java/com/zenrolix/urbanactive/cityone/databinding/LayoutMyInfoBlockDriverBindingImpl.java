/*
 * Binds a BlockViewModel to the driver info block. An ImageView shows VM.drawableStart and a
 * TextView shows VM.title. A status TextView takes its text, background colour and visibility from
 * VM.status, and a second ImageView appears only when the status is APPROVED. The root
 * LinearLayout takes its click listener and clickability from VM.editable. Four observable fields
 * are watched in slots 0 to 3; a change in any of them, or a setVM call, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then recomputes only the view groups whose masks overlap
 * those bits, so an editable change never rewrites the title.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class LayoutMyInfoBlockDriverBindingImpl extends LayoutMyInfoBlockDriverBinding  {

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
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @Nullable
    private OnClickListenerImpl mVMClickedAndroidViewViewOnClickListener;

    public LayoutMyInfoBlockDriverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 bound views are collected from root, at indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMyInfoBlockDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: title is 0, drawableStart 1, status 2 and editable 3.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every group mask (0x31, 0x32, 0x34, 0x38), so all four view
                // groups update; the assignment also replaces the all-ones starting value.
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
        // Only id 31 is accepted; any other id returns false and leaves the binding unchanged.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel VM) {
        this.mVM = VM;
        synchronized(this) {
            // 0x10 is part of every group mask, so a new VM re-reads and re-registers all four
            // fields and rebuilds the listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateRegistration for that field, and each
        // handler sets only the bit that selects that field's view group.
        switch (localFieldId) {
            case 0 :
                return onChangeVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVMDrawableStart((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeVMStatus((androidx.databinding.ObservableField<com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.DriverStatus>) object, fieldId);
            case 3 :
                return onChangeVMEditable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMTitle(androidx.databinding.ObservableField<java.lang.String> VMTitle, int fieldId) {
        // Only field id 0 marks a change; any other id returns false, and no rebind is requested.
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
    private boolean onChangeVMStatus(androidx.databinding.ObservableField<com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.DriverStatus> VMStatus, int fieldId) {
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
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vMTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vMTitle = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vMDrawableStart = null;
        androidx.databinding.ObservableField<com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.DriverStatus> vMStatus = null;
        androidx.databinding.ObservableBoolean vMEditable = null;
        java.lang.String vMStatusGetValue = null;
        int vMStatusPENDINGColorAccentBlueColorHighlightRed = 0;
        com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel vM = mVM;
        int vMStatusAPPROVEDViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable vMDrawableStartGet = null;
        boolean vMStatusAPPROVED = false;
        com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.DriverStatus vMStatusGet = null;
        int vMStatusAPPROVEDViewGONEViewVISIBLE = 0;
        com.zenrolix.urbanactive.cityone.databinding.LayoutMyInfoBlockDriverBindingImpl.OnClickListenerImpl vMClickedAndroidViewViewOnClickListener = null;
        boolean vMStatusPENDING = false;
        boolean vMEditableGet = false;

        // 0x3f covers the six flags that setVM, invalidateAll and the four field handlers can set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is a title change, a new VM or a full invalidate; only these require re-reading
            // the title.
            if ((dirtyFlags & 0x31L) != 0) {



                    if (vM != null) {
                        // read VM.title
                        vMTitle = vM.title;
                    }
                    // Registering null drops the watch on the earlier title field when VM is null
                    // or has no title.
                    updateRegistration(0, vMTitle);


                    if (vMTitle != null) {
                        // read VM.title.get()
                        vMTitleGet = vMTitle.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vM != null) {
                        // One listener is created lazily and reused; setValue returns null for a
                        // null VM, so the root then gets no listener.
                        vMClickedAndroidViewViewOnClickListener = ((mVMClickedAndroidViewViewOnClickListener == null) ? (mVMClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMClickedAndroidViewViewOnClickListener).setValue(vM);
                        // read VM.editable
                        vMEditable = vM.editable;
                    }
                    // If VM or editable is null, vMEditableGet stays false and the root is made
                    // non-clickable below.
                    updateRegistration(3, vMEditable);


                    if (vMEditable != null) {
                        // read VM.editable.get()
                        vMEditableGet = vMEditable.get();
                    }
            }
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
            // Worked case: when status holds null, both enum comparisons are false. The status
            // view is then visible with a highlight_red background and null text, and mboundView4
            // is gone.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (vM != null) {
                        // read VM.status
                        vMStatus = vM.status;
                    }
                    updateRegistration(2, vMStatus);


                    if (vMStatus != null) {
                        // read VM.status.get()
                        vMStatusGet = vMStatus.get();
                    }


                    // read VM.status.get() == DriverStatus.PENDING
                    vMStatusPENDING = (vMStatusGet) == (com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.DriverStatus.PENDING);
                    // read VM.status.get() == DriverStatus.APPROVED
                    vMStatusAPPROVED = (vMStatusGet) == (com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.DriverStatus.APPROVED);
                if((dirtyFlags & 0x34L) != 0) {
                    if(vMStatusPENDING) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(vMStatusAPPROVED) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read VM.status.get() == DriverStatus.APPROVED ? View.VISIBLE : View.GONE
                    vMStatusAPPROVEDViewVISIBLEViewGONE = ((vMStatusAPPROVED) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read VM.status.get() == DriverStatus.APPROVED ? View.GONE : View.VISIBLE
                    vMStatusAPPROVEDViewGONEViewVISIBLE = ((vMStatusAPPROVED) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // getValue is called only for a non-null status; otherwise the status text
                    // stays null.
                    if (vMStatusGet != null) {
                        // read VM.status.get().getValue()
                        vMStatusGetValue = vMStatusGet.getValue();
                    }

                // read VM.status.get() == DriverStatus.PENDING ? @color/accent_blue : @color/highlight_red
                vMStatusPENDINGColorAccentBlueColorHighlightRed = getColorFromResource(mboundView3, (vMStatusPENDING) ? (R.color.accent_blue) : 
                    (R.color.highlight_red));
            }
        }
        // setOnClick installs the listener and sets clickability from editable, so when editable
        // is false the root ignores taps even if a listener is attached.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, vMClickedAndroidViewViewOnClickListener, vMEditableGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null drawable clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, vMDrawableStartGet);
        }
        // The text is rewritten only for bits in 0x31, so status, drawable or editable changes
        // leave it untouched.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vMTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The two views take opposite visibilities: APPROVED shows only mboundView4, and any
            // other status, including null, shows only mboundView3.
            this.mboundView3.setVisibility(vMStatusAPPROVEDViewGONEViewVISIBLE);
            // The colour int is resolved through mboundView3 and wrapped as a drawable for the
            // background: accent_blue for PENDING, highlight_red for every other status.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(vMStatusPENDINGColorAccentBlueColorHighlightRed));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vMStatusGetValue);
            this.mboundView4.setVisibility(vMStatusAPPROVEDViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel value) {
            this.value = value;
            // Returning null for a null value lets executeBindings pass null as the root's
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The finally block runs onClick_EXIT even when VM.clicked throws, so each ENTER hook
            // is paired with an EXIT.
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            try { 
                this.value.clicked(arg0); 
            }
            finally { 
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.title
        flag 1 (0x2L): VM.drawableStart
        flag 2 (0x4L): VM.status
        flag 3 (0x8L): VM.editable
        flag 4 (0x10L): VM
        flag 5 (0x20L): invalidateAll
        flags 6-9 (0x40L-0x200L): VM.status.get() == DriverStatus.APPROVED
        flags 10-11 (0x400L-0x800L): VM.status.get() == DriverStatus.PENDING
    flag mapping end*/
}
