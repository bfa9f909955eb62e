/*
 * Binds one row of the invoice list to an InvoiceListItem and a click listener. setInvoice sets a
 * dirty bit and requests a rebind. executeBindings then copies the date, number and total strings
 * into their text views and shows the pay-now view only when the invoice has a balance. The row
 * gets one fixed click callback on the first full pass. A click hands the invoice stored at that
 * moment to the listener stored at that moment. setListener stores the listener without any
 * rebind, because it is read only when a click happens.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

public class InvoiceListItemBindingImpl extends InvoiceListItemBinding implements com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider and status views are found by id in slots 5 and 6. Slots 0 to 4 come from
        // binding tags, and those are the views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.invoiceStatus, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Wraps this binding, which is a Listener, with source id 1. It is created once in the
     * constructor and never replaced, so it only needs attaching on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public InvoiceListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InvoiceListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type and the superclass parameter order. The divider and
        // status views are passed through, but no expression here writes to them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.date.setTag(null);
        this.invoiceNumber.setTag(null);
        this.invoiceTotal.setTag(null);
        this.payNow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside both masks below, so the first pass attaches the click callback
                // and also fills every text view.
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
        // 6 routes to setListener and 65 to setInvoice; any other id returns false.
        if (6 == variableId) {
            setListener((com.zenrolix.urbanactive.cityone.ui.billing.OnInvoiceItemClickListener) variable);
        }
        else if (65 == variableId) {
            setInvoice((com.zenrolix.urbanactive.cityone.models.InvoiceListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.zenrolix.urbanactive.cityone.ui.billing.OnInvoiceItemClickListener Listener) {
        // There is no dirty bit or rebind here: _internalCallbackOnClick reads mListener at click
        // time, so a new listener applies to the next click.
        this.mListener = Listener;
    }
    public void setInvoice(@Nullable com.zenrolix.urbanactive.cityone.models.InvoiceListItem Invoice) {
        this.mInvoice = Invoice;
        synchronized(this) {
            // Bit 0x1 refreshes the texts and the pay-now visibility but not the click callback,
            // which depends only on 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.models.InvoiceListItem invoice = mInvoice;
        java.lang.String invoiceDateStr = null;
        java.lang.String invoiceInvoiceNumber = null;
        java.lang.String invoiceTotalStr = null;
        boolean invoiceHasBalance = false;
        int invoiceHasBalanceViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null invoice every string stays null and invoiceHasBalance stays false,
                // so the texts are cleared to null and pay-now becomes GONE.
                if (invoice != null) {
                    // read invoice.getDateStr()
                    invoiceDateStr = invoice.getDateStr();
                    // read invoice.getInvoiceNumber()
                    invoiceInvoiceNumber = invoice.getInvoiceNumber();
                    // read invoice.getTotalStr()
                    invoiceTotalStr = invoice.getTotalStr();
                    // read invoice.hasBalance()
                    invoiceHasBalance = invoice.hasBalance();
                }
                // read invoice.hasBalance() ? View.VISIBLE : View.GONE
                invoiceHasBalanceViewVISIBLEViewGONE = ((invoiceHasBalance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Only a full invalidation gets here. setInvoice alone gives flags 0x1, and 0x1 & 0x2
            // is zero, so the callback already attached stays.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, invoiceDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNumber, invoiceInvoiceNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceTotal, invoiceTotalStr);
            // GONE takes the view out of the layout rather than leaving an empty gap: hasBalance()
            // true gives VISIBLE and false gives GONE.
            this.payNow.setVisibility(invoiceHasBalanceViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.zenrolix.urbanactive.cityone.ui.billing.OnInvoiceItemClickListener listener = mListener;
        // invoice
        com.zenrolix.urbanactive.cityone.models.InvoiceListItem invoice = mInvoice;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // A null listener makes the click do nothing. The invoice is passed even when null, and
        // sourceId is never checked because this row has only one callback.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemClicked(invoice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoice
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
