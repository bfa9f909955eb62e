/*
 * Exposes the empty text, invoice RecyclerView and SwipeRefreshLayout of fragment_invoice_list,
 * together with a bindable InvoiceListFragmentViewModel. Callers inflate or bind the layout
 * through the static factories, then call setViewModel. The subclass implements that setter, and
 * its refresh handler reads the stored model.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragmentViewModel;

/**
 * Binding for fragment_invoice_list: the refreshable invoice list and its empty text.
 */
public abstract class FragmentInvoiceListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView invoiceRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The model last given to setViewModel, returned by getViewModel. It is null until a model is
   * set.
   */
  @Bindable
  protected InvoiceListFragmentViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of name. _localFieldCount goes to ViewDataBinding to size
   * its table of observed fields.
   */
  protected FragmentInvoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView invoiceRecyclerview, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.invoiceRecyclerview = invoiceRecyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Left to the subclass. The one in this document only stores the value and does not rebind.
   */
  public abstract void setViewModel(@Nullable InvoiceListFragmentViewModel viewModel);

  @Nullable
  public InvoiceListFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the component from DataBindingUtil. attachToRoot decides whether the inflated tree joins
   * root or root only supplies layout parameters.
   */
  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoiceListBinding>inflateInternal(inflater, R.layout.fragment_invoice_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root has no layout parameters until it is attached.
   */
  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoiceListBinding>inflateInternal(inflater, R.layout.fragment_invoice_list, null, false, component);
  }

  /**
   * The view must come from fragment_invoice_list, because the result of bind is cast to this
   * type.
   */
  public static FragmentInvoiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvoiceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInvoiceListBinding)bind(component, view, R.layout.fragment_invoice_list);
  }
}
