/*
 * Declares the handles for the monthly info dialog's close image and six text lines, plus the
 * static factories for that layout. Both the inflate and bind paths go through ViewDataBinding,
 * which builds the concrete subclass and passes each looked-up view into the constructor here.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Binding for fragment_monthly_info_dialog: the close button and the six monthly benefit lines.
 */
public abstract class FragmentMonthlyInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView assistance;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final TextView insurance;

  @NonNull
  public final TextView onstar;

  @NonNull
  public final TextView parking;

  @NonNull
  public final TextView specialPricing;

  /**
   * Parameters come in alphabetical order, so the subclass must hand over its lookup slots in this
   * order, not in layout order. A mismatch would put the wrong text view behind a handle.
   */
  protected FragmentMonthlyInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView assistance, ImageView close, TextView fuel, TextView insurance, TextView onstar,
      TextView parking, TextView specialPricing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistance = assistance;
    this.close = close;
    this.fuel = fuel;
    this.insurance = insurance;
    this.onstar = onstar;
    this.parking = parking;
    this.specialPricing = specialPricing;
  }

  @NonNull
  public static FragmentMonthlyInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthlyInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values go unchanged to the inflater. With attachToRoot true, the
    // new view is added to root immediately.
    return ViewDataBinding.<FragmentMonthlyInfoDialogBinding>inflateInternal(inflater, R.layout.fragment_monthly_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonthlyInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthlyInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the dialog's root comes back detached and the caller
    // must place it.
    return ViewDataBinding.<FragmentMonthlyInfoDialogBinding>inflateInternal(inflater, R.layout.fragment_monthly_info_dialog, null, false, component);
  }

  public static FragmentMonthlyInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthlyInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_monthly_info_dialog for the returned binding to match
    // it.
    return (FragmentMonthlyInfoDialogBinding)bind(component, view, R.layout.fragment_monthly_info_dialog);
  }
}
