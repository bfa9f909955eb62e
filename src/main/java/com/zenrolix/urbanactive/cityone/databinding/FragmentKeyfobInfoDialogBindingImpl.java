/*
 * Wires the close image of the key fob info dialog to the fragment's onClose. setClickListener
 * stores the fragment, sets dirty bit 0x1, notifies property 56 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings reads and clears the flags under the lock. When either
 * bit is set, it points the image at a cached OnClickListenerImpl holding the fragment, or at null
 * when there is no fragment. Each click is wrapped in Callback enter and exit calls.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

import com.dynatrace.android.callback.Callback;

public class FragmentKeyfobInfoDialogBindingImpl extends FragmentKeyfobInfoDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager and indicator are found by id in slots 2 and 3. The root and the close image,
        // in slots 0 and 1, are matched by their binding tags.
        sViewsWithIds.put(R.id.infoViewPager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The close image. Its listener is set only in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mClickListenerOnCloseAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentKeyfobInfoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentKeyfobInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slot 3 is the indicator and slot 2
        // the pager.
        super(bindingComponent, root, 0
            , (com.zenrolix.urbanactive.cityone.views.ViewPagerIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // The binding tags of both the root and the close image are cleared once mapBindings has
        // used them.
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and replaces any pending bits. The 0x3 mask in executeBindings still
                // picks it up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction, because of the all-ones starting value, until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 56 is the clickListener id, the same one notified in setClickListener. Other ids return
        // false.
        if (56 == variableId) {
            setClickListener((com.zenrolix.urbanactive.cityone.fragments.dialog.FobInfoDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.zenrolix.urbanactive.cityone.fragments.dialog.FobInfoDialogFragment ClickListener) {
        // Only the bit update is synchronized. Because the rebind runs later, several calls made
        // before it collapse into one pass that uses the latest fragment.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers before the rebind is scheduled; requestRebind does not run
        // executeBindings here.
        notifyPropertyChanged(56);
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
            // The flags are copied and cleared under the lock, so a setClickListener that arrives
            // meanwhile sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.fragments.dialog.FobInfoDialogFragment clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerOnCloseAndroidViewViewOnClickListener = null;

        // Example: after setClickListener(f) the flags are 0x1. Since 0x1 & 0x3 is non-zero, the
        // cached listener is reused with value f.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null fragment the local stays null, so the image below loses its
                // listener.
                if (clickListener != null) {
                    // read clickListener::onClose
                    clickListenerOnCloseAndroidViewViewOnClickListener = (((mClickListenerOnCloseAndroidViewViewOnClickListener == null) ? (mClickListenerOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnCloseAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Set every time the mask matches, even when it is the same listener object.
            this.mboundView1.setOnClickListener(clickListenerOnCloseAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment whose onClose receives the click; each setValue call replaces it.
         */
        private com.zenrolix.urbanactive.cityone.fragments.dialog.FobInfoDialogFragment value;
        /**
         * Returns this for a non-null fragment and null otherwise, so the result can go straight
         * to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.fragments.dialog.FobInfoDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The finally block runs EXIT even if onClose throws, and the exception still
            // propagates.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onClose(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
