/*
 * Gives typed access to the four views of fragment_invoice_partial_pay: the amount input, the
 * balance due text, the pay button and the refresh layout. All text setting and listener wiring is
 * left to callers through these fields. The static factories inflate or bind that layout through
 * ViewDataBinding. When no component is passed, they use DataBindingUtil's default.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Binding for fragment_invoice_partial_pay: balance due, amount input and pay button inside a
 * refresh layout. It has no variables.
 */
public abstract class FragmentInvoicePartialPayBinding extends ViewDataBinding {
  /**
   * All four fields are final and non-null, set once in the constructor.
   */
  @NonNull
  public final EditText partialPayAmountInput;

  @NonNull
  public final TextView partialPayBalanceDueValueTextView;

  @NonNull
  public final Button partialPayButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Views are taken in alphabetical order of name, and a subclass must pass them by position in
   * that order.
   */
  protected FragmentInvoicePartialPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText partialPayAmountInput, TextView partialPayBalanceDueValueTextView,
      Button partialPayButton, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.partialPayAmountInput = partialPayAmountInput;
    this.partialPayBalanceDueValueTextView = partialPayBalanceDueValueTextView;
    this.partialPayButton = partialPayButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentInvoicePartialPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentInvoicePartialPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoicePartialPayBinding>inflateInternal(inflater, R.layout.fragment_invoice_partial_pay, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root has no layout parameters until it is attached.
   */
  @NonNull
  public static FragmentInvoicePartialPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, using the given component.
   */
  @NonNull
  @Deprecated
  public static FragmentInvoicePartialPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoicePartialPayBinding>inflateInternal(inflater, R.layout.fragment_invoice_partial_pay, null, false, component);
  }

  /**
   * The view must come from this layout, because the result of bind is cast to this type.
   */
  public static FragmentInvoicePartialPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component and the layout id to ViewDataBinding.bind.
   */
  @Deprecated
  public static FragmentInvoicePartialPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInvoicePartialPayBinding)bind(component, view, R.layout.fragment_invoice_partial_pay);
  }
}
