/*
 * Binds a location-selection dialog layout to a SelectLocationDialogFragment. Its only bound
 * behavior is a click handler on the image view in binding slot 1, which calls the fragment's
 * onClose. Setting the fragment through setVariable or setFragment stores it, marks a dirty bit
 * and requests a rebind. executeBindings later takes the bits, builds or reuses one listener that
 * points at the current fragment, and installs it. The icon, title and message views have ids but
 * no expressions, and are exposed through the parent class fields.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.SelectLocationDialogFragment;

public class FragmentSelectLocationDialogBindingImpl extends FragmentSelectLocationDialogBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the views that have ids but no binding expression to their slots in the bindings
        // array. Slots 0 and 1, the root and the clickable image, are located through their layout
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loc_icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.message, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mFragmentOnCloseAndroidViewViewOnClickListener;

    public FragmentSelectLocationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 through 4, which matches the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSelectLocationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag only served to locate this view during mapBindings, so it is cleared once the
        // reference is kept.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass installs the click listener; if no
        // fragment has been set yet, that listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces any pending bits, and executeBindings'
                // 0x3 mask still catches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a setter or from invalidateAll has not yet been consumed by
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
        // Only id 61 is handled here. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (61 == variableId) {
            setFragment((com.zenrolix.urbanactive.cityone.fragments.dialog.SelectLocationDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.zenrolix.urbanactive.cityone.fragments.dialog.SelectLocationDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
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
            // Reading and clearing together means a setter that runs during this pass sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zenrolix.urbanactive.cityone.fragments.dialog.SelectLocationDialogFragment Fragment = mFragment;
        android.view.View.OnClickListener FragmentOnCloseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl fragmentOnCloseAndroidViewViewOnClickListenerValue = null;
        // With a null fragment this block is skipped, so the listener stays null and the image's
        // click handler is removed below.
        if (((dirtyFlags & 0x3L) != 0) && (Fragment != null)) {
            // read Fragment::onClose(android.view.View)
            if (mFragmentOnCloseAndroidViewViewOnClickListener == null) {
                // Created once and reused; later passes only repoint it at the current fragment.
                mFragmentOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            fragmentOnCloseAndroidViewViewOnClickListenerValue = mFragmentOnCloseAndroidViewViewOnClickListener.setValue(Fragment);
            FragmentOnCloseAndroidViewViewOnClickListener = (fragmentOnCloseAndroidViewViewOnClickListenerValue == null) ? null : mFragmentOnCloseAndroidViewViewOnClickListener;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(FragmentOnCloseAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SelectLocationDialogFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener rather than one
         * that would fail on click.
         */
        public OnClickListenerImpl setValue(SelectLocationDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // ENTER and EXIT are paired through finally, so EXIT runs even when onClose throws.
            Callback.onClick_ENTER(arg0);
            try {
            this.value.onClose(arg0); 
            }
finally{Callback.onClick_EXIT();}
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
