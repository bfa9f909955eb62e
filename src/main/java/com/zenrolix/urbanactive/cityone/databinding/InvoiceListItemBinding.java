/*
 * Holds typed references to the six views of the invoice list row layout (date, divider, number,
 * status, total and a pay-now text) together with two bindable variables: the invoice shown and
 * the click listener. Static inflate and bind overloads without a component forward to their twins
 * with the default binding component, ending in inflateInternal or the superclass bind with the
 * invoice_list_item layout. Setters for the two variables are abstract, so a subclass decides how
 * they reach the views; the getters here return the stored fields.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.models.InvoiceListItem;
import com.zenrolix.urbanactive.cityone.ui.billing.OnInvoiceItemClickListener;

public abstract class InvoiceListItemBinding extends ViewDataBinding {
  /**
   * Every view is final and assigned once in the constructor, so the references stay valid for the
   * binding's lifetime.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView invoiceStatus;

  @NonNull
  public final TextView invoiceTotal;

  @NonNull
  public final TextView payNow;

  /**
   * Stored for the layout's bindings to use; null until setListener is called, so anything that
   * uses it must allow for null.
   */
  @Bindable
  protected OnInvoiceItemClickListener mListener;

  /**
   * The row's data; null until setInvoice is called.
   */
  @Bindable
  protected InvoiceListItem mInvoice;

  /**
   * A subclass passes the views in the order of these parameters; swapping two TextViews of the
   * same type would compile but fill the wrong fields.
   */
  protected InvoiceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, View divider, TextView invoiceNumber, TextView invoiceStatus,
      TextView invoiceTotal, TextView payNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.divider = divider;
    this.invoiceNumber = invoiceNumber;
    this.invoiceStatus = invoiceStatus;
    this.invoiceTotal = invoiceTotal;
    this.payNow = payNow;
  }

  public abstract void setListener(@Nullable OnInvoiceItemClickListener listener);

  @Nullable
  public OnInvoiceItemClickListener getListener() {
    return mListener;
  }

  public abstract void setInvoice(@Nullable InvoiceListItem invoice);

  @Nullable
  public InvoiceListItem getInvoice() {
    return mInvoice;
  }

  @NonNull
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the row is not added to
    // it.
    return ViewDataBinding.<InvoiceListItemBinding>inflateInternal(inflater, R.layout.invoice_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row with no parent and no parent layout parameters.
    return ViewDataBinding.<InvoiceListItemBinding>inflateInternal(inflater, R.layout.invoice_list_item, null, false, component);
  }

  public static InvoiceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of invoice_list_item.
    return (InvoiceListItemBinding)bind(component, view, R.layout.invoice_list_item);
  }
}
