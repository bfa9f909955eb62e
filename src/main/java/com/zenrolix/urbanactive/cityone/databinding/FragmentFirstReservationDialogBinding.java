/*
 * Declares the first-reservation dialog binding: four final view fields (primary, secondary and
 * close buttons plus the top icon) and a bindable FirstReservationFragment set through setVM. The
 * static inflate and bind methods create instances for R.layout.fragment_first_reservation_dialog.
 * Each one lacking a component argument passes DataBindingUtil's default component to its
 * deprecated counterpart, which calls into ViewDataBinding.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.FirstReservationFragment;

public abstract class FragmentFirstReservationDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMavenDialogPrimary;

  @NonNull
  public final Button btnMavenDialogSecondary;

  @NonNull
  public final Button btnXClose;

  @NonNull
  public final ImageView ivMavenDialogTopIcon;

  /**
   * Holds the object passed to setVM; it is protected so the concrete subclass can read it when
   * binding.
   */
  @Bindable
  protected FirstReservationFragment mVM;

  /**
   * Stores the views already cast by the subclass. _localFieldCount goes to ViewDataBinding as the
   * number of observed fields.
   */
  protected FragmentFirstReservationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMavenDialogPrimary, Button btnMavenDialogSecondary,
      Button btnXClose, ImageView ivMavenDialogTopIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMavenDialogPrimary = btnMavenDialogPrimary;
    this.btnMavenDialogSecondary = btnMavenDialogSecondary;
    this.btnXClose = btnXClose;
    this.ivMavenDialogTopIcon = ivMavenDialogTopIcon;
  }

  /**
   * Left to the concrete subclass; the parameter may be null.
   */
  public abstract void setVM(@Nullable FirstReservationFragment vM);

  @Nullable
  public FirstReservationFragment getVM() {
    // Null until setVM has been called.
    return mVM;
  }

  @NonNull
  public static FragmentFirstReservationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstReservationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFirstReservationDialogBinding>inflateInternal(inflater, R.layout.fragment_first_reservation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstReservationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstReservationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstReservationDialogBinding>inflateInternal(inflater, R.layout.fragment_first_reservation_dialog, null, false, component);
  }

  @NonNull
  public static FragmentFirstReservationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstReservationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view by its layout id instead of inflating.
    return (FragmentFirstReservationDialogBinding)bind(component, view, R.layout.fragment_first_reservation_dialog);
  }
}
