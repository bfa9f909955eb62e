/*
 * Abstract binding for fob_item_layout that exposes six child views (success and failure texts, an
 * icon text, and a loading container with its progress bar and text) plus a bindable timestamp
 * string. Factories without a component argument delegate with DataBindingUtil's default
 * component, and ViewDataBinding builds the concrete subclass for the layout id. The view fields
 * are final and set once in the constructor, so callers can reach each view through them.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class FobItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView failTextView;

  @NonNull
  public final TextView iconTextView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final TextView successTextView;

  /**
   * Bindable timestamp that the subclass formats into the success and failure messages; null is
   * allowed.
   */
  @Bindable
  protected String mTimeStamp;

  /**
   * Receives views the subclass has already cast from its bindings array; the parameter order
   * here, not their order in the layout, decides which view lands in which field.
   */
  protected FobItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView failTextView, TextView iconTextView, FrameLayout loadingContainer,
      ProgressBar loadingProgressbar, TextView loadingTextView, TextView successTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failTextView = failTextView;
    this.iconTextView = iconTextView;
    this.loadingContainer = loadingContainer;
    this.loadingProgressbar = loadingProgressbar;
    this.loadingTextView = loadingTextView;
    this.successTextView = successTextView;
  }

  /**
   * Implementations store the string and request a rebind so both messages are reformatted.
   */
  public abstract void setTimeStamp(@Nullable String TimeStamp);

  @Nullable
  public String getTimeStamp() {
    return mTimeStamp;
  }

  @NonNull
  public static FobItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FobItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the inflated view is not
    // added to it.
    return ViewDataBinding.<FobItemLayoutBinding>inflateInternal(inflater, R.layout.fob_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FobItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FobItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FobItemLayoutBinding>inflateInternal(inflater, R.layout.fob_item_layout, null, false, component);
  }

  public static FobItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FobItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fob_item_layout, since that layout id
    // is what bind is asked to match.
    return (FobItemLayoutBinding)bind(component, view, R.layout.fob_item_layout);
  }
}
