/*
 * Gives typed access to the activity_onstar layout's web view and its loading progress bar.
 * Instances come from two sources: the inflate overloads inflate the layout, and bind wraps a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones. Both references are final and set once by the protected
 * constructor.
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
 * OnStar page: a web view and its loading spinner.
 */
public abstract class ActivityOnstarBinding extends ViewDataBinding {
  /**
   * A progress bar the screen's own code can show or hide while the page loads; the binding only
   * holds it.
   */
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * The WebView that displays the page; it arrives already inflated, with whatever settings the
   * layout gives it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameter order is pbLoading then webView, alphabetical by field name, and subclasses must
   * pass the views in that order.
   */
  protected ActivityOnstarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.webView = webView;
  }

  @NonNull
  public static ActivityOnstarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so every inflate path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnstarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityOnstarBinding>inflateInternal(inflater, R.layout.activity_onstar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnstarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnstarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns a detached tree for the caller to place.
    return ViewDataBinding.<ActivityOnstarBinding>inflateInternal(inflater, R.layout.activity_onstar, null, false, component);
  }

  public static ActivityOnstarBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating another copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnstarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_onstar.
    return (ActivityOnstarBinding)bind(component, view, R.layout.activity_onstar);
  }
}
