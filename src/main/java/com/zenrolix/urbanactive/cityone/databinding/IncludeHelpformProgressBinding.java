/*
 * Binding for include_helpform_progress. It exposes a progress container with a title, a message,
 * a button and a ProgressBar, plus two Guideline views. It carries a HelpSubmitRequestViewModel as
 * its one bindable input, set through the abstract setVm and read back by getVm. Every inflate and
 * bind overload reaches ViewDataBinding with R.layout.include_helpform_progress, filling in
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel;

public abstract class IncludeHelpformProgressBinding extends ViewDataBinding {
  @NonNull
  public final Guideline leftGuideline2;

  @NonNull
  public final Button progressButton;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final Guideline rightGuideline2;

  @NonNull
  public final ProgressBar submittingProgress;

  /**
   * Null until setVm is called, so getVm may return null.
   */
  @Bindable
  protected HelpSubmitRequestViewModel mVm;

  /**
   * Views are taken in field-name order. leftGuideline2 and rightGuideline2 share a type, so
   * passing them swapped would still compile and leave each field on the wrong guideline.
   */
  protected IncludeHelpformProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline leftGuideline2, Button progressButton,
      FrameLayout progressContainer, TextView progressMessage, TextView progressTitle,
      Guideline rightGuideline2, ProgressBar submittingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftGuideline2 = leftGuideline2;
    this.progressButton = progressButton;
    this.progressContainer = progressContainer;
    this.progressMessage = progressMessage;
    this.progressTitle = progressTitle;
    this.rightGuideline2 = rightGuideline2;
    this.submittingProgress = submittingProgress;
  }

  public abstract void setVm(@Nullable HelpSubmitRequestViewModel Vm);

  @Nullable
  public HelpSubmitRequestViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IncludeHelpformProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHelpformProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<IncludeHelpformProgressBinding>inflateInternal(inflater, R.layout.include_helpform_progress, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHelpformProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHelpformProgressBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the root's layout parameters from the layout file are not applied, and the
    // caller must add the view to a container.
    return ViewDataBinding.<IncludeHelpformProgressBinding>inflateInternal(inflater, R.layout.include_helpform_progress, null, false, component);
  }

  public static IncludeHelpformProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHelpformProgressBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from include_helpform_progress.
    return (IncludeHelpformProgressBinding)bind(component, view, R.layout.include_helpform_progress);
  }
}
