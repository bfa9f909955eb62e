/*
 * Declares the five views and the vm slot of the report progress overlay, plus the factory methods
 * that inflate or attach it. setVm is left to the concrete subclass, which stores the model and
 * schedules the view update.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel;

/**
 * Binding for include_report_progress, the submission overlay of the pre- and post-trip reports.
 * vm is the pre-trip view model or its post-trip subclass; the button closes the overlay through
 * vm.onCloseClicked until the report helper sets its own listener.
 */
public abstract class IncludeReportProgressBinding extends ViewDataBinding {
  /**
   * The view fields are final, set once in the constructor from the mapped views, and never
   * reassigned.
   */
  @NonNull
  public final Button progressButton;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final ProgressBar submittingProgress;

  /**
   * Holds the last model passed to setVm. getVm returns it, and it is null until one is set.
   */
  @Bindable
  protected PreTripReportActivityViewModel mVm;

  protected IncludeReportProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button progressButton, FrameLayout progressContainer, TextView progressMessage,
      TextView progressTitle, ProgressBar submittingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressButton = progressButton;
    this.progressContainer = progressContainer;
    this.progressMessage = progressMessage;
    this.progressTitle = progressTitle;
    this.submittingProgress = submittingProgress;
  }

  public abstract void setVm(@Nullable PreTripReportActivityViewModel vm);

  @Nullable
  public PreTripReportActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IncludeReportProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component resolve DataBindingUtil's default one and delegate to
    // the deprecated variants, which do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeReportProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<IncludeReportProgressBinding>inflateInternal(inflater, R.layout.include_report_progress, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeReportProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeReportProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so layout parameters on the layout's root element are not resolved
    // against a container, and the caller must attach the view.
    return ViewDataBinding.<IncludeReportProgressBinding>inflateInternal(inflater, R.layout.include_report_progress, null, false, component);
  }

  public static IncludeReportProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeReportProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from include_report_progress.
    return (IncludeReportProgressBinding)bind(component, view, R.layout.include_report_progress);
  }
}
