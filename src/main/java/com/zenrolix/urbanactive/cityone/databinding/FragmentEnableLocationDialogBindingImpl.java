/*
 * Connects three click targets of the enable-location dialog layout to an
 * EnableLocationDialogFragment: the image in slot 1 calls onClose, tapHere calls onChooseRegion
 * and the button in slot 3 calls onOpenSettings. setFragment stores the fragment, sets dirty bit
 * 0x1 and requests a rebind. When a bit in 0x3 is set, executeBindings creates or reuses one
 * listener object per target, points it at the fragment and installs it. A null fragment yields
 * null listeners, which removes the click handlers. Every click runs between the Callback enter
 * and exit hooks.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

import com.dynatrace.android.callback.Callback;

public class FragmentEnableLocationDialogBindingImpl extends FragmentEnableLocationDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 are views found by id. Slots 1 to 3, which carry the click bindings, are
        // filled by mapBindings without an entry here.
        sViewsWithIds.put(R.id.locIcon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.message, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView3;
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentOnCloseAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mFragmentOnChooseRegionAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mFragmentOnOpenSettingsAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEnableLocationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0, the three bound views in slots 1 to 3 and the id views
        // in slots 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEnableLocationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 4, 6, 2 and 5 in its own parameter order; a changed slot must
        // be changed here as well, or a wrong view is cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // tapHere is a parent field filled by the super call; its tag is cleared like those of the
        // views kept locally.
        this.tapHere.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Because executeBindings tests 0x3, it reinstalls the
                // listeners even when setFragment has not been called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, from construction or setFragment until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 61 is the only one this layout accepts; any other id returns false so the
        // caller knows it was not used.
        if (61 == variableId) {
            // The cast throws ClassCastException if id 61 is given any other type.
            setFragment((com.zenrolix.urbanactive.cityone.fragments.dialog.EnableLocationDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.zenrolix.urbanactive.cityone.fragments.dialog.EnableLocationDialogFragment Fragment) {
        // mFragment is a parent field; it is written before the dirty bit is set and the rebind
        // requested, so the following pass reads the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that variable 61 changed.
        notifyPropertyChanged(61);
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setFragment racing with this
            // pass leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        // The fragment is read once into a local, so all three listeners get the same instance in
        // this pass.
        com.zenrolix.urbanactive.cityone.fragments.dialog.EnableLocationDialogFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnCloseAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnChooseRegionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnOpenSettingsAndroidViewViewOnClickListener = null;

        // 0x3 combines the fragment bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // If fragment is null the three locals stay null. Otherwise, each listener object
                // is created on first use and then reused, with setValue swapping in the current
                // fragment.
                if (fragment != null) {
                    // read fragment::onClose
                    fragmentOnCloseAndroidViewViewOnClickListener = (((mFragmentOnCloseAndroidViewViewOnClickListener == null) ? (mFragmentOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnCloseAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onChooseRegion
                    fragmentOnChooseRegionAndroidViewViewOnClickListener = (((mFragmentOnChooseRegionAndroidViewViewOnClickListener == null) ? (mFragmentOnChooseRegionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnChooseRegionAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onOpenSettings
                    fragmentOnOpenSettingsAndroidViewViewOnClickListener = (((mFragmentOnOpenSettingsAndroidViewViewOnClickListener == null) ? (mFragmentOnOpenSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentOnOpenSettingsAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setFragment(f), dirtyFlags is 0x1, the 0x3 test passes, and the slot
            // 1 image gets a listener whose click calls f.onClose(view).
            this.mboundView1.setOnClickListener(fragmentOnCloseAndroidViewViewOnClickListener);
            this.tapHere.setOnClickListener(fragmentOnChooseRegionAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(fragmentOnOpenSettingsAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment this listener forwards to; it is replaced on each rebind rather than a new
         * listener being allocated.
         */
        private com.zenrolix.urbanactive.cityone.fragments.dialog.EnableLocationDialogFragment value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.fragments.dialog.EnableLocationDialogFragment value) {
            this.value = value;
            // Returning null for a null fragment makes the caller install no handler rather than
            // one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The Callback hooks bracket the forwarded call, and the finally block runs the exit
            // hook even if onClose throws.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onClose(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The fragment whose onChooseRegion runs on click; it is replaced on each rebind.
         */
        private com.zenrolix.urbanactive.cityone.fragments.dialog.EnableLocationDialogFragment value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.fragments.dialog.EnableLocationDialogFragment value) {
            this.value = value;
            // Returns null for a null fragment, so tapHere then gets no handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The exit hook runs in the finally block even if onChooseRegion throws.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onChooseRegion(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * The fragment whose onOpenSettings runs on click; it is replaced on each rebind.
         */
        private com.zenrolix.urbanactive.cityone.fragments.dialog.EnableLocationDialogFragment value;
        public OnClickListenerImpl2 setValue(com.zenrolix.urbanactive.cityone.fragments.dialog.EnableLocationDialogFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the slot 3 button then gets no handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The exit hook runs in the finally block even if onOpenSettings throws.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onOpenSettings(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
