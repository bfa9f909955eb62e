/*
 * Holds typed references to the two text views of the reservation row layout and the three strings
 * that feed them: a reservation id, a start date and an end date. Static inflate and bind
 * overloads without a component forward to their twins with the default binding component, ending
 * in inflateInternal or the superclass bind with the invoice_detail_reservation layout.
 * InvoiceDetailReservationBindingImpl implements the abstract setters: the start and end dates are
 * combined into the single resDate view, and the id goes into resId.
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

public abstract class InvoiceDetailReservationBinding extends ViewDataBinding {
  @NonNull
  public final TextView resDate;

  @NonNull
  public final TextView resId;

  /**
   * There are three strings but only two views, because start and end date together fill resDate.
   */
  @Bindable
  protected String mResId;

  @Bindable
  protected String mResStartDate;

  @Bindable
  protected String mResEndDate;

  /**
   * The subclass passes resDate then resId and a local field count of 0.
   */
  protected InvoiceDetailReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView resDate, TextView resId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resDate = resDate;
    this.resId = resId;
  }

  public abstract void setResId(@Nullable String resId);

  @Nullable
  public String getResId() {
    return mResId;
  }

  public abstract void setResStartDate(@Nullable String resStartDate);

  @Nullable
  public String getResStartDate() {
    return mResStartDate;
  }

  public abstract void setResEndDate(@Nullable String resEndDate);

  @Nullable
  public String getResEndDate() {
    return mResEndDate;
  }

  @NonNull
  public static InvoiceDetailReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDetailReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<InvoiceDetailReservationBinding>inflateInternal(inflater, R.layout.invoice_detail_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceDetailReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDetailReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row with no parent and no parent layout parameters.
    return ViewDataBinding.<InvoiceDetailReservationBinding>inflateInternal(inflater, R.layout.invoice_detail_reservation, null, false, component);
  }

  public static InvoiceDetailReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceDetailReservationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of invoice_detail_reservation.
    return (InvoiceDetailReservationBinding)bind(component, view, R.layout.invoice_detail_reservation);
  }
}
