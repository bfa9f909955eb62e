/*
 * Holds typed references to the three text views of the payment-transaction row layout, plus the
 * three strings shown in them. Static factories either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument forwards to its
 * component-taking twin with the default binding component, so every path ends in inflateInternal
 * or the superclass bind with the same layout resource. Setters are abstract:
 * InvoiceDetailPaymentTransactionBindingImpl stores the value, marks it dirty and schedules a
 * rebind, while the getters here return the stored field.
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

public abstract class InvoiceDetailPaymentTransactionBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  /**
   * The subclass setters write these fields and executeBindings reads them, so a null here means
   * the setter was never called or was given null.
   */
  @Bindable
  protected String mNameStr;

  @Bindable
  protected String mValueStr;

  @Bindable
  protected String mDateStr;

  /**
   * The subclass passes the text views in the order date, name, value and a local field count of
   * 0, because none of the bound variables is an observable field.
   */
  protected InvoiceDetailPaymentTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, TextView name, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.name = name;
    this.value = value;
  }

  public abstract void setNameStr(@Nullable String nameStr);

  @Nullable
  public String getNameStr() {
    return mNameStr;
  }

  public abstract void setValueStr(@Nullable String valueStr);

  @Nullable
  public String getValueStr() {
    return mValueStr;
  }

  public abstract void setDateStr(@Nullable String dateStr);

  @Nullable
  public String getDateStr() {
    return mDateStr;
  }

  @NonNull
  public static InvoiceDetailPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so no custom binding component is involved unless one was
    // registered globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDetailPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource fixed here is what ties this class to its layout; with attachToRoot
    // false, root only supplies layout parameters and the row is not added to it.
    return ViewDataBinding.<InvoiceDetailPaymentTransactionBinding>inflateInternal(inflater, R.layout.invoice_detail_payment_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceDetailPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDetailPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row with no parent, so it gets no parent layout parameters and is attached
    // nowhere.
    return ViewDataBinding.<InvoiceDetailPaymentTransactionBinding>inflateInternal(inflater, R.layout.invoice_detail_payment_transaction, null, false, component);
  }

  public static InvoiceDetailPaymentTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceDetailPaymentTransactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding the library builds; the cast assumes the view is the root
    // of this same layout.
    return (InvoiceDetailPaymentTransactionBinding)bind(component, view, R.layout.invoice_detail_payment_transaction);
  }
}
