/*
 * Exposes the name and value strings of one invoice detail line as bindable properties, plus
 * factories that inflate invoice_detail_item or bind an existing view. The setters are abstract,
 * and the subclass implements them by storing the string, setting a dirty bit and requesting a
 * rebind.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import java.lang.String;

/**
 * Binding for invoice_detail_item, one name/value line of an invoice.
 */
public abstract class InvoiceDetailItemBinding extends ViewDataBinding {
  /**
   * Both strings start as null and are read back through the getters. Only the subclass setters
   * assign them.
   */
  @Bindable
  protected String mValueStr;

  @Bindable
  protected String mNameStr;

  protected InvoiceDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A newly set string reaches the view on the next binding pass, not at once. Calling
   * executePendingBindings runs that pass immediately.
   */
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
  public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return ViewDataBinding.<InvoiceDetailItemBinding>inflateInternal(inflater, R.layout.invoice_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned view itself.
    return ViewDataBinding.<InvoiceDetailItemBinding>inflateInternal(inflater, R.layout.invoice_detail_item, null, false, component);
  }

  public static InvoiceDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from invoice_detail_item.
    return (InvoiceDetailItemBinding)bind(component, view, R.layout.invoice_detail_item);
  }
}
