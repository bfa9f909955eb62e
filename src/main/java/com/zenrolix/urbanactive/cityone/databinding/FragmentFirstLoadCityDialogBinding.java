/*
 * Public face of the first-load city dialog binding. It holds final fields for the two buttons and
 * the top icon, plus a bindable FirstLoadCityDialogFragment reference that the concrete class sets
 * through setVM and wires to click handling. Instances come from inflating
 * R.layout.fragment_first_load_city_dialog or from binding an already inflated view; the short
 * forms use DataBindingUtil's default component.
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
import com.zenrolix.urbanactive.cityone.fragments.dialog.FirstLoadCityDialogFragment;

public abstract class FragmentFirstLoadCityDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnValetInfoGotIt;

  @NonNull
  public final Button btnXClose;

  @NonNull
  public final ImageView ivMavenDialogTopIcon;

  @Bindable
  protected FirstLoadCityDialogFragment mVM;

  protected FragmentFirstLoadCityDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnValetInfoGotIt, Button btnXClose,
      ImageView ivMavenDialogTopIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnValetInfoGotIt = btnValetInfoGotIt;
    this.btnXClose = btnXClose;
    this.ivMavenDialogTopIcon = ivMavenDialogTopIcon;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is allowed.
   */
  public abstract void setVM(@Nullable FirstLoadCityDialogFragment vM);

  @Nullable
  public FirstLoadCityDialogFragment getVM() {
    // Returns whatever setVM stored last, or null until one is set.
    return mVM;
  }

  @NonNull
  public static FragmentFirstLoadCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstLoadCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFirstLoadCityDialogBinding>inflateInternal(inflater, R.layout.fragment_first_load_city_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstLoadCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstLoadCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container's layout parameters are applied.
    return ViewDataBinding.<FragmentFirstLoadCityDialogBinding>inflateInternal(inflater, R.layout.fragment_first_load_city_dialog, null, false, component);
  }

  @NonNull
  public static FragmentFirstLoadCityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstLoadCityDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFirstLoadCityDialogBinding)bind(component, view, R.layout.fragment_first_load_city_dialog);
  }
}
