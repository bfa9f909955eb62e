/*
 * Declares the view handles of the activity_ldw_details layout and two bindable values: the plan
 * shown in detail and a flowing flag. Callers get an instance from the inflate or bind factories
 * and then set both values. The subclass ActivityLdwDetailsBindingImpl turns these values into
 * text, visibility and button state.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;

public abstract class ActivityLdwDetailsBinding extends ViewDataBinding {
  /**
   * Final fields assigned once in the constructor. The subclass changes their text, visibility or
   * enabled state but never swaps the views themselves.
   */
  @NonNull
  public final Button ldwDetailsButton;

  @NonNull
  public final TextView ldwDetailsMessage;

  @NonNull
  public final TextView ldwDetailsPerDay;

  @NonNull
  public final TextView ldwDetailsPerWeek;

  @NonNull
  public final TextView ldwDetailsRecommended;

  @NonNull
  public final TextView ldwDetailsSummary;

  @NonNull
  public final TextView ldwDetailsTitle;

  /**
   * False until setFlowing is called. The subclass uses it to disable and dim the button and to
   * show a progress bar.
   */
  @Bindable
  protected boolean mFlowing;

  /**
   * Null until setPlan is called. The subclass reads resource ids from it and compares it against
   * the plan constants.
   */
  @Bindable
  protected LDWActivity.LDWPlan mPlan;

  /**
   * View arguments are matched by position, so this order must match the order in which the
   * subclass passes them.
   */
  protected ActivityLdwDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ldwDetailsButton, TextView ldwDetailsMessage, TextView ldwDetailsPerDay,
      TextView ldwDetailsPerWeek, TextView ldwDetailsRecommended, TextView ldwDetailsSummary,
      TextView ldwDetailsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ldwDetailsButton = ldwDetailsButton;
    this.ldwDetailsMessage = ldwDetailsMessage;
    this.ldwDetailsPerDay = ldwDetailsPerDay;
    this.ldwDetailsPerWeek = ldwDetailsPerWeek;
    this.ldwDetailsRecommended = ldwDetailsRecommended;
    this.ldwDetailsSummary = ldwDetailsSummary;
    this.ldwDetailsTitle = ldwDetailsTitle;
  }

  /**
   * Abstract so the subclass can record a dirty bit and request a rebind as well as store the
   * value.
   */
  public abstract void setFlowing(boolean flowing);

  public boolean getFlowing() {
    return mFlowing;
  }

  public abstract void setPlan(@Nullable LDWActivity.LDWPlan Plan);

  @Nullable
  public LDWActivity.LDWPlan getPlan() {
    return mPlan;
  }

  @NonNull
  public static ActivityLdwDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLdwDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_ldw_details; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ldw_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLdwDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLdwDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLdwDetailsBinding>inflateInternal(inflater, R.layout.activity_ldw_details, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_ldw_details, using the default
   * component.
   */
  @NonNull
  public static ActivityLdwDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLdwDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLdwDetailsBinding)bind(component, view, R.layout.activity_ldw_details);
  }
}
