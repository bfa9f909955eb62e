/*
 * Concrete binding for the forgot-password layout: it pulls the root LinearLayout and the three
 * named views out of the inflated tree and passes them up in the parent's constructor order. The
 * only variable, the view model, is routed from setVariable to setViewModel and stored without
 * marking anything dirty. executeBindings only clears the flag set by invalidateAll, since no view
 * reads the model.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Close is slot 1, e-mail slot 2 and submit slot 3; slot 0 is the root.
        sViewsWithIds.put(R.id.btnXClose, 1);
        sViewsWithIds.put(R.id.etForgotPasswordEmail, 2);
        sViewsWithIds.put(R.id.btnSubmitForgotPassword, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the three ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is submit (slot 3), close (slot 1), e-mail (slot 2), the parent constructor's
        // parameter order; swapping the two Button casts would still compile and swap the fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; set from the constructor, it keeps hasPendingBindings
                // true until the first executeBindings.
                mDirtyFlags = 0x1L;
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
        // Any id other than 34 returns false and stores nothing.
        if (34 == variableId) {
            setViewModel((com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zenrolix.urbanactive.cityone.ui.signin.ForgotPasswordFragmentViewModel ViewModel) {
        // Stores the model and nothing else; executeBindings never reads it, so no dirty bit is
        // set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is all a rebind does here; afterwards
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
