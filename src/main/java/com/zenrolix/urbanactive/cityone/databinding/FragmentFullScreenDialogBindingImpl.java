/*
 * Implements the full screen dialog binding by keeping a dirty-flag word. When a rebind runs, it
 * points the primary and secondary buttons at the fragment's onPrimaryBtnClicked and
 * onSecondaryBtnClicked. setFragment stores the fragment, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings reads and clears the flags under the object's
 * lock, then reuses two cached listener objects instead of creating new ones. Each listener wraps
 * its onClick in Callback enter and exit calls, and the exit runs in a finally block.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

import com.dynatrace.android.callback.Callback;

public class FragmentFullScreenDialogBindingImpl extends FragmentFullScreenDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array: title goes to 3 and message to 4. Slot
        // 0, the root, and slots 1 and 2, the buttons, are found by their binding tags instead of
        // this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.message, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentOnPrimaryBtnClickedAndroidViewViewOnClickListener;
    /**
     * Cached listener for the secondary button. It is created on the first non-null fragment and
     * reused afterwards; the primary button's cache above works the same way.
     */
    @Nullable
    private OnClickListenerImpl1 mFragmentOnSecondaryBtnClickedAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFullScreenDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFullScreenDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed. Slots are unpacked by position:
        // 4 is message, 1 primary, 2 secondary and 3 title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.primaryBtn.setTag(null);
        this.secondaryBtn.setTag(null);
        // setRootTag stores this binding on the root, so a later lookup on the same view can find
        // it. The invalidateAll that follows queues the first bind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of or-ing it in. Because executeBindings tests the mask 0x3,
                // this still rewires both buttons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is owed. The all-ones starting value reports pending
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 is the fragment variable's id, the same one notified in setFragment. Any other id
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (61 == variableId) {
            setFragment((com.zenrolix.urbanactive.cityone.fragments.dialog.FullScreenDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.zenrolix.urbanactive.cityone.fragments.dialog.FullScreenDialogFragment Fragment) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 61 hear of the change first. requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(61);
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
            // The flags are copied and reset under the lock. A setFragment that arrives during the
            // bind then sets a fresh bit and is handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.fragments.dialog.FullScreenDialogFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnPrimaryBtnClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnSecondaryBtnClickedAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both the fragment bit and the invalidate bit, so either cause
        // rebuilds the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null fragment both locals stay null. The buttons below then get null
                // listeners, which removes any earlier ones.
                if (fragment != null) {
                    // read fragment::onPrimaryBtnClicked
                    fragmentOnPrimaryBtnClickedAndroidViewViewOnClickListener = (((mFragmentOnPrimaryBtnClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnPrimaryBtnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnPrimaryBtnClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onSecondaryBtnClicked
                    fragmentOnSecondaryBtnClickedAndroidViewViewOnClickListener = (((mFragmentOnSecondaryBtnClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnSecondaryBtnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnSecondaryBtnClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons are always set together. Example: setFragment(f) sets 0x1, 0x1 & 0x3 is
            // non-zero, and each button gets its cached listener, now holding f.
            this.primaryBtn.setOnClickListener(fragmentOnPrimaryBtnClickedAndroidViewViewOnClickListener);
            this.secondaryBtn.setOnClickListener(fragmentOnSecondaryBtnClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment the click is forwarded to; each setValue call replaces it.
         */
        private com.zenrolix.urbanactive.cityone.fragments.dialog.FullScreenDialogFragment value;
        /**
         * Returns this for a non-null fragment and null otherwise, so the result can go straight
         * to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.fragments.dialog.FullScreenDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // ENTER and EXIT bracket the fragment call. The finally block runs EXIT even if
            // onPrimaryBtnClicked throws, and the exception still propagates.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onPrimaryBtnClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.fragments.dialog.FullScreenDialogFragment value;
        /**
         * Same contract as OnClickListenerImpl.setValue, used for the secondary button.
         */
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.fragments.dialog.FullScreenDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                // Forwards the clicked view to onSecondaryBtnClicked, between the same ENTER and
                // EXIT calls.
                this.value.onSecondaryBtnClicked(arg0);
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
