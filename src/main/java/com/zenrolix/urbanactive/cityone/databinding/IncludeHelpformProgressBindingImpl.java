/*
 * Wires the help-form progress overlay to a HelpSubmitRequestViewModel, and its only dynamic
 * behaviour is the progress button's click, which is sent to vm.onCloseClicked. The constructor
 * maps the inflated views into a seven-slot array, passes them to the superclass fields and
 * schedules a first pass through invalidateAll. After that, setVm sets a dirty bit and requests
 * another pass. executeBindings takes and clears the bits under the lock, then installs or removes
 * the click listener outside it.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

import com.dynatrace.android.callback.Callback;

public class IncludeHelpformProgressBindingImpl extends IncludeHelpformProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are filled by looking up these ids. Slots 0 and 1, the container and the
        // button, are found through their binding tags instead, which is why only those two have
        // their tags cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftGuideline2, 2);
        sViewsWithIds.put(R.id.rightGuideline2, 3);
        sViewsWithIds.put(R.id.progressTitle, 4);
        sViewsWithIds.put(R.id.progressMessage, 5);
        sViewsWithIds.put(R.id.submittingProgress, 6);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mVmOnCloseClickedAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IncludeHelpformProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeHelpformProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each cast has to match
        // the view's real type and its position in the superclass constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.progressContainer.setTag(null);
        this.progressButton.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x2 is set. It falls inside mask 0x3 below, so a
                // full pass behaves exactly like a vm change.
                mDirtyFlags = 0x2L;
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
        // 32 is the id that setVm reports through notifyPropertyChanged. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (32 == variableId) {
            setVm((com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed together under the lock. A setVm that runs during
            // this pass therefore sets a fresh bit and requests its own pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel vm = mVm;
        android.view.View.OnClickListener vmOnCloseClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm the listener stays null, and the button's click handler is
                // removed. Otherwise the single cached OnClickListenerImpl is pointed at the new
                // vm and reused.
                if (vm != null) {
                    // read vm::onCloseClicked
                    vmOnCloseClickedAndroidViewViewOnClickListener = (((mVmOnCloseClickedAndroidViewViewOnClickListener == null) ? (mVmOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnCloseClickedAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressButton.setOnClickListener(vmOnCloseClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller install no listener at all, rather
            // than one whose target is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The two hooks bracket the call. The finally block makes the exit hook run even when
            // onCloseClicked throws.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onCloseClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
