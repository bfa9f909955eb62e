/*
 * Exposes one bindable header string for invoice_list_item_header, together with the usual inflate
 * and bind factories. setHeader is abstract and is implemented by the concrete subclass.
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
 * Binding for invoice_list_item_header, the month heading of the invoice list.
 */
public abstract class InvoiceListItemHeaderBinding extends ViewDataBinding {
  /**
   * Null until a header is set. getHeader returns whatever value was last stored.
   */
  @Bindable
  protected String mHeader;

  protected InvoiceListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  @NonNull
  public static InvoiceListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<InvoiceListItemHeaderBinding>inflateInternal(inflater, R.layout.invoice_list_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<InvoiceListItemHeaderBinding>inflateInternal(inflater, R.layout.invoice_list_item_header, null, false, component);
  }

  public static InvoiceListItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceListItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from invoice_list_item_header.
    return (InvoiceListItemHeaderBinding)bind(component, view, R.layout.invoice_list_item_header);
  }
}
