/*
 * Gives typed access to thirteen views of the fragment_invoice_detail layout and holds one
 * bindable InvoiceDetailFragmentViewModel. The views include the swipe-to-refresh container, the
 * scroll view, the invoice number and status texts, the two pay controls and the
 * payment-processing group. The constructor stores each view that the subclass found while mapping
 * the layout. setViewModel is abstract, so the subclass decides how a new model is recorded and
 * bound, while getViewModel returns the stored field, which is null until set. The static inflate
 * and bind overloads return an instance tied to this layout, and those without a component
 * argument use DataBindingUtil's default.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragmentViewModel;

/**
 * Each view field is assigned once in the constructor and is final afterwards.
 */
public abstract class FragmentInvoiceDetailBinding extends ViewDataBinding {  @NonNull
  public final LinearLayout container;
  @NonNull
  public final FrameLayout currentPaymentProfile;
  @NonNull
  public final LinearLayout header;
  @NonNull
  public final TextView invoiceDetailNote;
  @NonNull
  public final TextView invoiceNumber;
  @NonNull
  public final TextView invoiceStatus;
  /**
   * partialPayButton is typed as a TextView while payButton is a Button; Button extends TextView,
   * so code that handles both together can use only TextView methods.
   */
  @NonNull
  public final TextView partialPayButton;
  @NonNull
  public final Button payButton;
  @NonNull
  public final TextView paymentProcessingDescription;
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing it
   * shows or hides the whole payment-processing block at once.
   */
  @NonNull
  public final Group paymentProcessingGroup;
  @NonNull
  public final TextView paymentProcessingTitle;
  @NonNull
  public final NestedScrollView scrollView;
  /**
   * This is the view that the subclass gives the refresh listener, not scrollView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Only the subclass setter writes this field; while it is null, a refresh gesture does nothing.
   */
  @Bindable
  protected InvoiceDetailFragmentViewModel mViewModel;
  protected FragmentInvoiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, FrameLayout currentPaymentProfile,
      LinearLayout header, TextView invoiceDetailNote, TextView invoiceNumber,
      TextView invoiceStatus, TextView partialPayButton, Button payButton,
      TextView paymentProcessingDescription, Group paymentProcessingGroup,
      TextView paymentProcessingTitle, NestedScrollView scrollView,
      SwipeRefreshLayout swipeRefreshLayout) {
    // The local field count comes from the subclass, which passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.currentPaymentProfile = currentPaymentProfile;
    this.header = header;
    this.invoiceDetailNote = invoiceDetailNote;
    this.invoiceNumber = invoiceNumber;
    this.invoiceStatus = invoiceStatus;
    this.partialPayButton = partialPayButton;
    this.payButton = payButton;
    this.paymentProcessingDescription = paymentProcessingDescription;
    this.paymentProcessingGroup = paymentProcessingGroup;
    this.paymentProcessingTitle = paymentProcessingTitle;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable InvoiceDetailFragmentViewModel viewModel);

  @Nullable
  public InvoiceDetailFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_invoice_detail into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<FragmentInvoiceDetailBinding>inflateInternal(inflater, R.layout.fragment_invoice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root detached, so the caller must add it to a view
    // tree.
    return ViewDataBinding.<FragmentInvoiceDetailBinding>inflateInternal(inflater, R.layout.fragment_invoice_detail, null, false, component);
  }

  public static FragmentInvoiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvoiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_invoice_detail layout.
    return (FragmentInvoiceDetailBinding)bind(component, view, R.layout.fragment_invoice_detail);
  }


}
