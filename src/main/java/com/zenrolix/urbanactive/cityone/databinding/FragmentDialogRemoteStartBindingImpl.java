/*
 * Connects the remote start dialog's OK button to a ToDriveDialogFragment; no other view is
 * written by the binding. setClickListener stores the fragment, sets bit 0x1, announces the change
 * and requests a rebind. executeBindings clears the bits and, when bit 0x1 or the invalidateAll
 * bit 0x2 is set, installs or removes the button's click handler. The constructor calls
 * invalidateAll, so the first pass always runs.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class FragmentDialogRemoteStartBindingImpl extends FragmentDialogRemoteStartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four views with ids fill slots 2 to 5; slot 1 (the button) and slot 0 (the root
        // FrameLayout) are found by the library from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llRefuel, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.message, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickListenerOnOkClickedAndroidViewViewOnClickListener;

    public FragmentDialogRemoteStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests a 6-slot array, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDialogRemoteStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order rather than slot order: the title
        // comes from slot 4 and the message from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnFuelOK.setTag(null);
        // Slot 0 is the root FrameLayout; it is kept only to clear its tag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which the single mask 0x3 in executeBindings includes, so the handler is
     * re-applied on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 56 is accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (56 == variableId) {
            setClickListener((com.zenrolix.urbanactive.cityone.fragments.home.ToDriveDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit, so the pass that sees bit 0x1 reads the new fragment.
     */
    @Override
    public void setClickListener(@Nullable com.zenrolix.urbanactive.cityone.fragments.home.ToDriveDialogFragment ClickListener) {
        mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // For example, setClickListener(null) sets 0x1; 0x1 & 0x3 is non-zero, the local listener
        // stays null, and setOnClickListener(null) removes any earlier handler.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.fragments.home.ToDriveDialogFragment clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerOnOkClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A non-null fragment reuses the single OnClickListenerImpl held in the field,
            // repointing it instead of allocating a new one on each pass.
            if (clickListener != null) {
                // read clickListener::onOkClicked
                clickListenerOnOkClickedAndroidViewViewOnClickListener = (((mClickListenerOnOkClickedAndroidViewViewOnClickListener == null) ? (mClickListenerOnOkClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnOkClickedAndroidViewViewOnClickListener).setValue(clickListener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnFuelOK.setOnClickListener(clickListenerOnOkClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.fragments.home.ToDriveDialogFragment value;
        /**
         * A null fragment makes this return null, so the button gets no listener and onClick never
         * runs with a null value.
         */
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.fragments.home.ToDriveDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The imported Callback's exit hook sits in finally, so it runs even if onOkClicked
            // throws.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onOkClicked(arg0); 
            }finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidateAll
         flag mapping end*/
}
