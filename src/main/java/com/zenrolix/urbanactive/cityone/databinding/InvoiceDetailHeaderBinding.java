/*
 * Provides the abstract binding type for invoice_detail_header. The inflate overloads create the
 * view, bind wraps a view that already exists, and the concrete subclass handles the binding
 * passes.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Binding for invoice_detail_header, a plain heading row with no variables.
 */
public abstract class InvoiceDetailHeaderBinding extends ViewDataBinding {
  /**
   * No views or variables are exposed, so the constructor only forwards to ViewDataBinding.
   */
  protected InvoiceDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InvoiceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation goes through inflateInternal with the invoice_detail_header layout id.
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<InvoiceDetailHeaderBinding>inflateInternal(inflater, R.layout.invoice_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the caller must attach the returned view, and root layout parameters are not
    // resolved.
    return ViewDataBinding.<InvoiceDetailHeaderBinding>inflateInternal(inflater, R.layout.invoice_detail_header, null, false, component);
  }

  public static InvoiceDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from invoice_detail_header.
    return (InvoiceDetailHeaderBinding)bind(component, view, R.layout.invoice_detail_header);
  }
}
