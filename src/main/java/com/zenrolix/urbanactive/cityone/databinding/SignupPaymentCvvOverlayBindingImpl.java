/*
 * Wires the CVV overlay to its bound SignUpCreditCardFragment, so tapping the overlay's text view
 * calls onCvvGotItClicked. Setting the click listener or invalidating sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then reads and clears those bits under a lock and, when
 * either bit is set, attaches or clears the click listener. One OnClickListenerImpl instance is
 * kept and reused across rebinds, holding the current fragment.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class SignupPaymentCvvOverlayBindingImpl extends SignupPaymentCvvOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two view ids to slots 2 and 3 of the array mapBindings fills; slots 0 and 1
        // hold the root layout and the tappable text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_img, 2);
        sViewsWithIds.put(R.id.message, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // OnClickListener
    @Nullable
    private OnClickListenerImpl mClickListenerOnCvvGotItClickedAndroidViewViewOnClickListener;

    public SignupPaymentCvvOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SignupPaymentCvvOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view, then invalidateAll schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only the invalidate bit 0x2, which still
                // falls inside the 0x3 mask in executeBindings, so the first pass binds the
                // listener.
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
        // Only variable id 56 is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (56 == variableId) {
            setClickListener((com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed, and it is set under the same lock that
            // executeBindings uses.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and then zeroing them under the lock keeps bits that a setter sets
            // during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerOnCvvGotItClickedAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the listener bit and the invalidate bit. For example, flags of 0x1
        // after setClickListener give 0x1 & 0x3 = 1, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the local stays null, so setOnClickListener(null) below
                // removes any earlier click handler.
                if (clickListener != null) {
                    // read (clickListener::onCvvGotItClicked)
                    clickListenerOnCvvGotItClickedAndroidViewViewOnClickListener = (((mClickListenerOnCvvGotItClickedAndroidViewViewOnClickListener == null) ? (mClickListenerOnCvvGotItClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnCvvGotItClickedAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(clickListenerOnCvvGotItClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that onClick forwards to; each rebind replaces it in place instead of
         * allocating a new listener.
         */
        private com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment value) {
            this.value = value;
            // Null in gives null out, so for a null fragment setOnClickListener receives null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The exit hook sits in finally, so it pairs with this enter hook even when
            // onCvvGotItClicked throws.
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            try { 
            this.value.onCvvGotItClicked(arg0);
            }finally {
               com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
