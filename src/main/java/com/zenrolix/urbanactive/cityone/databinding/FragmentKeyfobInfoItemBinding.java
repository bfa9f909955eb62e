/*
 * Declares the typed view handles for the key fob info page and the static factories that create
 * them. Callers use inflate to build the page, or bind when they already hold its root view. Both
 * paths go through ViewDataBinding, which builds the concrete subclass and passes each looked-up
 * view to the constructor here.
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
 * Binding for fragment_keyfob_info_item, one page of the key fob info pager.
 */
public abstract class FragmentKeyfobInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView page;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes in views it has already looked up. The four views arrive in alphabetical
   * parameter order, not layout order, so the subclass must hand over its lookup slots in this
   * same order.
   */
  protected FragmentKeyfobInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView message, TextView page, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.message = message;
    this.page = page;
    this.title = title;
  }

  @NonNull
  public static FragmentKeyfobInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyfobInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyfobInfoItemBinding>inflateInternal(inflater, R.layout.fragment_keyfob_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeyfobInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyfobInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false. The root comes back detached, without parent
    // layout params, so the caller must add it to a container.
    return ViewDataBinding.<FragmentKeyfobInfoItemBinding>inflateInternal(inflater, R.layout.fragment_keyfob_info_item, null, false, component);
  }

  public static FragmentKeyfobInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyfobInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_keyfob_info_item for the returned binding to match it.
    return (FragmentKeyfobInfoItemBinding)bind(component, view, R.layout.fragment_keyfob_info_item);
  }
}
