/*
 * Declares the binding type for the fragment_dialog_remote_start layout: five named views exposed
 * as final fields, plus one bindable ToDriveDialogFragment click listener whose setter is left to
 * a subclass. The static inflate and bind methods all pass that layout's id to the library's
 * inflateInternal or bind. When no binding component is given, they supply the default one from
 * DataBindingUtil.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.home.ToDriveDialogFragment;

public abstract class FragmentDialogRemoteStartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFuelOK;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout llRefuel;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Protected so the implementing class's setter can write it; getClickListener returns null until
   * a listener has been set.
   */
  @Bindable
  protected ToDriveDialogFragment mClickListener;

  /**
   * Stores the views the subclass has already cast from its bindings array; the count goes to the
   * library as the number of observable local fields.
   */
  protected FragmentDialogRemoteStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFuelOK, ImageView img, RelativeLayout llRefuel,
      TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFuelOK = btnFuelOK;
    this.img = img;
    this.llRefuel = llRefuel;
    this.message = message;
    this.title = title;
  }

  public abstract void setClickListener(@Nullable ToDriveDialogFragment clickListener);

  @Nullable
  public ToDriveDialogFragment getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates without a parent, so the root view is neither attached nor sized by any container.
   */
  @NonNull
  public static FragmentDialogRemoteStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRemoteStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogRemoteStartBinding>inflateInternal(inflater, R.layout.fragment_dialog_remote_start, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root as well as returned.
   */
  @NonNull
  public static FragmentDialogRemoteStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRemoteStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogRemoteStartBinding>inflateInternal(inflater, R.layout.fragment_dialog_remote_start, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated; the cast expects that view to come from this same
   * layout.
   */
  @NonNull
  public static FragmentDialogRemoteStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRemoteStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogRemoteStartBinding)bind(component, view, R.layout.fragment_dialog_remote_start);
  }
}
