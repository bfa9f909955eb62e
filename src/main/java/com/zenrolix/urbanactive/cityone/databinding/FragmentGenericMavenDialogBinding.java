/*
 * Gives typed access to the eleven views of the fragment_generic_maven_dialog layout as public
 * final fields. There are no bindable variables, so callers fill and wire the views themselves.
 * The static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind for
 * R.layout.fragment_generic_maven_dialog. The overloads without a component take DataBindingUtil's
 * default.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Generic dialog: icon, title, two messages, an optional checkbox and up to three buttons.
 */
public abstract class FragmentGenericMavenDialogBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, assigned once in the constructor from views the
   * subclass has already found.
   */
  @NonNull
  public final Button btnMavenDialogPrimary;

  @NonNull
  public final Button btnMavenDialogSecondary;

  @NonNull
  public final Button btnXClose;

  @NonNull
  public final CheckBox cbMavenDialogCheckbox;

  @NonNull
  public final LinearLayout genericDialogLayout;

  @NonNull
  public final ImageView ivMavenDialogTopIcon;

  /**
   * Container for the checkbox row. Because it is held apart from cbMavenDialogCheckbox and
   * tvMavenDialogCheckboxText, callers can show or hide the whole row at once.
   */
  @NonNull
  public final LinearLayout llMavenDialogCheckboxContainer;

  @NonNull
  public final TextView tvMavenDialogCheckboxText;

  @NonNull
  public final TextView tvMavenDialogMessage;

  @NonNull
  public final TextView tvMavenDialogMessage2;

  @NonNull
  public final TextView tvMavenDialogTitle;

  /**
   * Views arrive in alphabetical order of field name. A subclass must pass them by position in
   * exactly this order, or two views of the same type would be swapped without any error.
   */
  protected FragmentGenericMavenDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMavenDialogPrimary,
      Button btnMavenDialogSecondary,
      Button btnXClose,
      CheckBox cbMavenDialogCheckbox,
      LinearLayout genericDialogLayout,
      ImageView ivMavenDialogTopIcon,
      LinearLayout llMavenDialogCheckboxContainer,
      TextView tvMavenDialogCheckboxText,
      TextView tvMavenDialogMessage,
      TextView tvMavenDialogMessage2,
      TextView tvMavenDialogTitle) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMavenDialogPrimary = btnMavenDialogPrimary;
    this.btnMavenDialogSecondary = btnMavenDialogSecondary;
    this.btnXClose = btnXClose;
    this.cbMavenDialogCheckbox = cbMavenDialogCheckbox;
    this.genericDialogLayout = genericDialogLayout;
    this.ivMavenDialogTopIcon = ivMavenDialogTopIcon;
    this.llMavenDialogCheckboxContainer = llMavenDialogCheckboxContainer;
    this.tvMavenDialogCheckboxText = tvMavenDialogCheckboxText;
    this.tvMavenDialogMessage = tvMavenDialogMessage;
    this.tvMavenDialogMessage2 = tvMavenDialogMessage2;
    this.tvMavenDialogTitle = tvMavenDialogTitle;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentGenericMavenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentGenericMavenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenericMavenDialogBinding>inflateInternal(inflater, R.layout.fragment_generic_maven_dialog, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view has no layout parameters until it is added somewhere.
   */
  @NonNull
  public static FragmentGenericMavenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericMavenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenericMavenDialogBinding>inflateInternal(inflater, R.layout.fragment_generic_maven_dialog, null, false, component);
  }

  /**
   * The view must have been inflated from this layout, because the result of ViewDataBinding.bind
   * is cast to this type.
   */
  public static FragmentGenericMavenDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component to ViewDataBinding.bind together with the layout id.
   */
  @Deprecated
  public static FragmentGenericMavenDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGenericMavenDialogBinding)bind(component, view, R.layout.fragment_generic_maven_dialog);
  }
}
