/*
 * Holds typed references to the invoice-total row layout: a divider view and two text views, plus
 * the name and value strings shown in them. Static inflate and bind overloads without a component
 * forward to their twins with the default binding component, ending in inflateInternal or the
 * superclass bind with the invoice_detail_total layout. InvoiceDetailTotalBindingImpl implements
 * the abstract setters and writes the strings into name and value; the divider receives no data.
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

public abstract class InvoiceDetailTotalBinding extends ViewDataBinding {
  /**
   * Typed as a plain View because it carries no text, only placement in the row.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  /**
   * Read by the subclass's executeBindings and written by its setters; null when never set.
   */
  @Bindable
  protected String mValueStr;

  @Bindable
  protected String mNameStr;

  /**
   * The subclass passes divider, name, value in that order and a local field count of 0.
   */
  protected InvoiceDetailTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView name, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.name = name;
    this.value = value;
  }

  public abstract void setValueStr(@Nullable String valueStr);

  @Nullable
  public String getValueStr() {
    return mValueStr;
  }

  public abstract void setNameStr(@Nullable String nameStr);

  @Nullable
  public String getNameStr() {
    return mNameStr;
  }

  @NonNull
  public static InvoiceDetailTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDetailTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<InvoiceDetailTotalBinding>inflateInternal(inflater, R.layout.invoice_detail_total, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceDetailTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDetailTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the row standalone, with no parent.
    return ViewDataBinding.<InvoiceDetailTotalBinding>inflateInternal(inflater, R.layout.invoice_detail_total, null, false, component);
  }

  public static InvoiceDetailTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceDetailTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of invoice_detail_total.
    return (InvoiceDetailTotalBinding)bind(component, view, R.layout.invoice_detail_total);
  }
}
