/*
 * Holds typed references to the four views of fragment_intro_item, a title, a message, an image
 * and a footer, and declares no bindable variables. The constructor stores the views that the
 * subclass passes in. The static inflate and bind overloads return an instance tied to this
 * layout, and the overloads without a component argument use DataBindingUtil's default.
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
 * Each view field is assigned once in the constructor and is final afterwards; with no bindable
 * variables, any content for these views is set on them from outside the binding.
 */
public abstract class FragmentIntroItemBinding extends ViewDataBinding {
 @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  protected FragmentIntroItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footer, ImageView image, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static FragmentIntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_intro_item into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<FragmentIntroItemBinding>inflateInternal(inflater, R.layout.fragment_intro_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root detached, so the caller must add it to a view
    // tree.
    return ViewDataBinding.<FragmentIntroItemBinding>inflateInternal(inflater, R.layout.fragment_intro_item, null, false, component);
  }

  public static FragmentIntroItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_intro_item layout.
    return (FragmentIntroItemBinding)bind(component, view, R.layout.fragment_intro_item);
  }
}
