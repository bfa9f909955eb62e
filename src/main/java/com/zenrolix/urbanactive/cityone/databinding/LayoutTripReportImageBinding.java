/*
 * Declares the binding for the trip report image layout. It holds four views from that layout: an
 * action image, a delete image, a time label and the main image. Static factories inflate
 * R.layout.layout_trip_report_image or wrap an already inflated view. The non-deprecated inflate
 * and bind overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones, so every
 * path ends in inflateInternal or the base bind lookup.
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

@SuppressWarnings("unchecked")
public abstract class LayoutTripReportImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView imageTime;

  @NonNull
  public final ImageView imageView;

  /**
   * The view fields are final and set once here; _localFieldCount tells the base class how many
   * observable slots to allocate.
   */
  protected LayoutTripReportImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionImage, ImageView delete, TextView imageTime, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.delete = delete;
    this.imageTime = imageTime;
    this.imageView = imageView;
  }

  /**
   * Inflates with the default component; attachToParent decides whether the new root is added to
   * parent.
   */
  @NonNull
  public static LayoutTripReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTripReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutTripReportImageBinding>inflateInternal(inflater, R.layout.layout_trip_report_image, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates without a parent, so the root is not attached to any view group.
   */
  @NonNull
  public static LayoutTripReportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTripReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutTripReportImageBinding>inflateInternal(inflater, R.layout.layout_trip_report_image, null, false, bindingComponent);
  }

  public static LayoutTripReportImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to the base lookup and casts the result to this binding type.
   */
  @Deprecated
  public static LayoutTripReportImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutTripReportImageBinding)bind(bindingComponent, view, R.layout.layout_trip_report_image);
  }
}
