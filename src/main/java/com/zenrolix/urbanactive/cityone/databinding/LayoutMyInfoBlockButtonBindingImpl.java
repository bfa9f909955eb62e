/*
 * Binds a BlockViewModel to a layout with a LinearLayout root and one Button, showing VM.title as
 * the button text and sending button clicks to VM.clicked. Calling setVM or changing the observed
 * title sets bits in mDirtyFlags and requests a rebind. executeBindings later copies and clears
 * those bits, then updates only the parts whose inputs changed. The constructor maps both views
 * and ends with invalidateAll, so the first pass writes the text and the click listener.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutMyInfoBlockButtonBindingImpl extends LayoutMyInfoBlockButtonBinding  {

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
    private final android.widget.Button mboundView1;
    @Nullable
    private OnClickListenerImpl mVMClickedAndroidViewViewOnClickListener;

    public LayoutMyInfoBlockButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 bound views from root; with no included layouts and no id-only
        // views, both static tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutMyInfoBlockButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one executeBindings registers for
        // VM.title.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones starting value with just
                // 0x4; both masks in executeBindings (0x7 and 0x6) contain 0x4, so a full pass
                // follows.
                mDirtyFlags = 0x4L;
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
        // Only id 31 is accepted, matching the id that setVM notifies; any other id returns false
        // and changes nothing, while a null variable still reaches setVM.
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
            // 0x2 lies inside both 0x7 and 0x6, so a new VM refreshes the title watch, the button
            // text and the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered for VM.title, so changes reported from any other
                // slot are ignored.
                return onChangeVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMTitle(androidx.databinding.ObservableField<java.lang.String> VMTitle, int fieldId) {
        // Only field id 0 marks the title dirty. 0x1 falls inside 0x7 but not 0x6, so a title
        // change rewrites the text and leaves the listener alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vMTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vMTitle = null;
        com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel vM = mVM;
        com.zenrolix.urbanactive.cityone.databinding.LayoutMyInfoBlockButtonBindingImpl.OnClickListenerImpl vMClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vM != null) {
                    // read VM.title
                    vMTitle = vM.title;
                }
                // This runs even when vMTitle is null, so a null VM or missing title drops the
                // watch on the previous title field.
                updateRegistration(0, vMTitle);


                if (vMTitle != null) {
                    // read VM.title.get()
                    vMTitleGet = vMTitle.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (vM != null) {
                    // One listener is created lazily and reused, with only its value swapped; for
                    // a null VM this stays null and the button's listener is cleared.
                    vMClickedAndroidViewViewOnClickListener = ((mVMClickedAndroidViewViewOnClickListener == null) ? (mVMClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMClickedAndroidViewViewOnClickListener).setValue(vM);
                }
            this.mboundView1.setOnClickListener(vMClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vMTitleGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel value) {
            this.value = value;
            // Returning null for a null value makes the caller clear the view's listener rather
            // than install one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The ENTER/EXIT callback hooks surround VM.clicked, and the finally block runs EXIT
            // even when clicked throws.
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
        flag 1 (0x2L): VM
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
