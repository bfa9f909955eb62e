/*
 * Gives typed access to the 3-D Secure layout's progress bar and web view, and builds bindings for
 * that layout. Every inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.activity_3dsecure. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The layout declares no variables, so callers read the two
 * view fields and drive the web view and spinner themselves.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * 3-D Secure page: a web view and its loading spinner.
 */
public abstract class Activity3dsecureBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; for this layout the
   * subclass passes 0.
   */
  protected Activity3dsecureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.webView = webView;
  }

  @NonNull
  public static Activity3dsecureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity3dsecureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Activity3dsecureBinding>inflateInternal(inflater, R.layout.activity_3dsecure, root, attachToRoot, component);
  }

  @NonNull
  public static Activity3dsecureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity3dsecureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<Activity3dsecureBinding>inflateInternal(inflater, R.layout.activity_3dsecure, null, false, component);
  }

  public static Activity3dsecureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Activity3dsecureBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id; for this layout the object returned is the Impl
    // subclass, so the cast holds.
    return (Activity3dsecureBinding)bind(component, view, R.layout.activity_3dsecure);
  }
}
