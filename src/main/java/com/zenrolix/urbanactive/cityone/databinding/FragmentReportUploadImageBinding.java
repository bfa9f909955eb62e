/*
 * Declares the binding type for fragment_report_upload_image, which exposes only the counter
 * TextView and has no bindable variable. Callers use the static inflate or bind overloads; those
 * without a component use DataBindingUtil's default one and forward to the deprecated overloads,
 * which pass this layout id so the library builds the concrete subclass.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class FragmentReportUploadImageBinding extends ViewDataBinding {
  /**
   * Found by id in the subclass; it carries no binding expression, so its text is set by callers
   * and never by executeBindings.
   */
  @NonNull
  public final TextView counter;

  protected FragmentReportUploadImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView counter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counter = counter;
  }

  @NonNull
  public static FragmentReportUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false the caller attaches
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentReportUploadImageBinding>inflateInternal(inflater, R.layout.fragment_report_upload_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentReportUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentReportUploadImageBinding>inflateInternal(inflater, R.layout.fragment_report_upload_image, null, false, bindingComponent);
  }

  public static FragmentReportUploadImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportUploadImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from this layout.
    return (FragmentReportUploadImageBinding)bind(bindingComponent, view, R.layout.fragment_report_upload_image);
  }
}
