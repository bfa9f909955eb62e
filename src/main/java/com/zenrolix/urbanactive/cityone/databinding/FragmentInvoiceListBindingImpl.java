/*
 * Connects the invoice list's pull-to-refresh gesture to the view model. The constructor builds
 * one OnRefreshListener callback with source id 1, and executeBindings installs it on the
 * SwipeRefreshLayout on the first pass. The refresh handler _internalCallbackOnRefresh then asks
 * the current model to fetchInvoices(true). setViewModel only stores the model, without setting a
 * flag or requesting a rebind, so a new model takes effect at the next pull.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

public class FragmentInvoiceListBindingImpl extends FragmentInvoiceListBinding implements com.zenrolix.urbanactive.cityone.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are found by id. Slot 0, the FrameLayout root, is matched by its binding
        // tag.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.invoiceRecyclerview, 2);
        sViewsWithIds.put(R.id.emptyText, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // values
    // listeners
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;
    // Inverse Binding Event Handlers

    public FragmentInvoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slots are unpacked by position: 3 is
        // the empty text, 2 the recycler view and 1 the refresh layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's binding tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenrolix.urbanactive.cityone.generated.callback.OnRefreshListener(this, 1);
        // The refresh callback is built just before this call, so it exists by the time the first
        // executeBindings installs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag, and only invalidateAll sets it; no other call here causes
                // a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings clears the all-ones
            // starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the viewModel id; any other id returns false. A value of the wrong type fails at
        // the cast.
        if (34 == variableId) {
            setViewModel((com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragmentViewModel ViewModel) {
        // Sets no dirty bit and sends no notifyPropertyChanged, so observers of property 34 are
        // not told of the change. The refresh handler reads the field later.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an invalidateAll that arrives
            // meanwhile is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll or the all-ones starting value sets this bit. The listener is
        // therefore installed on the first bind and again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // A pull to refresh reloads the list, forcing a refresh; the view model is read when the pull happens.
            this.swipeRefreshLayout.setOnRefreshListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // The field is copied into a local, so the null check and the call use the same model.
        // With no model set, a pull does nothing here. sourceId goes unused because this binding
        // has a single callback.
        com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragmentViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.fetchInvoices(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
