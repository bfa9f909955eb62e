/*
 * Declares the typed views and the HelpItem variable of the layout_help_item layout, and supplies
 * the inflate and bind factories that create a binding for it. Every inflate or bind overload
 * without a component passes DataBindingUtil's default component to the deprecated overload that
 * takes one. Subclasses implement setVM to push mVM's values into container, ivItemIcon, tvText
 * and tvTitle.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.help.HelpItem;

public abstract class LayoutHelpItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected HelpItem mVM;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers.
   */
  protected LayoutHelpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivItemIcon, TextView tvText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivItemIcon = ivItemIcon;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  public abstract void setVM(@Nullable HelpItem VM);

  @Nullable
  public HelpItem getVM() {
    return mVM;
  }

  /**
   * With attachToRoot true, the inflated views are added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutHelpItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_help_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned views are not attached to any
    // parent.
    return (LayoutHelpItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_help_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from layout_help_item rather than inflating a new one.
   */
  public static LayoutHelpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHelpItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHelpItemBinding)bind(component, view, R.layout.layout_help_item);
  }
}
