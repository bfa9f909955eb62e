/*
 * Declares the typed binding for the custom picker layout: a title, two lists and three buttons
 * exposed as final fields. Static factories inflate R.layout.layout_custom_picker or bind an
 * existing view. The non-deprecated factories pass DataBindingUtil's default component to the
 * deprecated overloads, which hand the work to ViewDataBinding.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Abstract, so a concrete subclass supplies the mapped views through the protected constructor.
 */
public abstract class LayoutCustomPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCustomPickerCancel;

  @NonNull
  public final Button btnCustomPickerSet;

  @NonNull
  public final Button btnXClose;

  @NonNull
  public final ListView customPickerCheckboxList;

  @NonNull
  public final ListView customPickerList;

  @NonNull
  public final TextView tvCustomPickerTitle;

  /**
   * Stores the views that the subclass mapped; _localFieldCount is how many observables the
   * subclass may register.
   */
  protected LayoutCustomPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCustomPickerCancel, Button btnCustomPickerSet, Button btnXClose,
      ListView customPickerCheckboxList, ListView customPickerList, TextView tvCustomPickerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCustomPickerCancel = btnCustomPickerCancel;
    this.btnCustomPickerSet = btnCustomPickerSet;
    this.btnXClose = btnXClose;
    this.customPickerCheckboxList = customPickerCheckboxList;
    this.customPickerList = customPickerList;
    this.tvCustomPickerTitle = tvCustomPickerTitle;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, and root may be null.
   */
  @NonNull
  public static LayoutCustomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomPickerBinding>inflateInternal(inflater, R.layout.layout_custom_picker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LayoutCustomPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomPickerBinding>inflateInternal(inflater, R.layout.layout_custom_picker, null, false, component);
  }

  /**
   * The view must come from layout_custom_picker, since that layout id is what the base bind is
   * given.
   */
  public static LayoutCustomPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCustomPickerBinding)bind(component, view, R.layout.layout_custom_picker);
  }
}
