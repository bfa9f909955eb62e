/*
 * Declares typed handles for every view in the activity_ldw layout and one bindable value, the
 * current plan. Callers reach the views of the three protection-plan cards (full, partial and
 * none) through fields instead of view lookups. An instance comes from the static inflate or bind
 * factories, and callers then assign a plan with setCurrentPlan. The subclass
 * ActivityLdwBindingImpl implements that setter and applies the plan to the cards.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;

public abstract class ActivityLdwBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor. It points at the same view for
   * the binding's whole life, and later plan changes restyle the view rather than replace it.
   */
  @NonNull
  public final View ldwFullPartialSeparator;

  @NonNull
  public final ImageView ldwFullProtectionArrow;

  @NonNull
  public final TextView ldwFullProtectionPerDay;

  @NonNull
  public final TextView ldwFullProtectionPerWeek;

  /**
   * One of the three plan cards, along with ldwPartialProtectionPlan and ldwNoProtectionPlan.
   * ActivityLdwBindingImpl tints this container's background to mark the plan that is selected.
   */
  @NonNull
  public final ConstraintLayout ldwFullProtectionPlan;

  @NonNull
  public final TextView ldwFullProtectionSummary;

  @NonNull
  public final TextView ldwFullProtectionTitle;

  @NonNull
  public final View ldwFullTopSeparator;

  @NonNull
  public final TextView ldwMessage;

  @NonNull
  public final View ldwNoBottomSeparator;

  @NonNull
  public final ImageView ldwNoProtectionArrow;

  @NonNull
  public final ConstraintLayout ldwNoProtectionPlan;

  @NonNull
  public final TextView ldwNoProtectionSummary;

  @NonNull
  public final TextView ldwNoProtectionTitle;

  @NonNull
  public final View ldwPartialNoSeparator;

  @NonNull
  public final ImageView ldwPartialProtectionArrow;

  @NonNull
  public final TextView ldwPartialProtectionPerDay;

  @NonNull
  public final TextView ldwPartialProtectionPerWeek;

  @NonNull
  public final ConstraintLayout ldwPartialProtectionPlan;

  @NonNull
  public final TextView ldwPartialProtectionSummary;

  @NonNull
  public final TextView ldwPartialProtectionTitle;

  @NonNull
  public final TextView ldwRecommended;

  @NonNull
  public final TextView ldwTitle;

  /**
   * Holds the last plan passed to setCurrentPlan and is null until one is set. Bindable lets
   * listeners get property-change notices for it, and the subclass's setter raises those notices.
   */
  @Bindable
  protected LDWActivity.LDWPlan mCurrentPlan;

  /**
   * Only subclasses call this. _localFieldCount is handed straight to ViewDataBinding as the
   * number of observable fields the binding watches. The view arguments are matched by position,
   * so the subclass must pass them in exactly this order.
   */
  protected ActivityLdwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ldwFullPartialSeparator, ImageView ldwFullProtectionArrow,
      TextView ldwFullProtectionPerDay, TextView ldwFullProtectionPerWeek,
      ConstraintLayout ldwFullProtectionPlan, TextView ldwFullProtectionSummary,
      TextView ldwFullProtectionTitle, View ldwFullTopSeparator, TextView ldwMessage,
      View ldwNoBottomSeparator, ImageView ldwNoProtectionArrow,
      ConstraintLayout ldwNoProtectionPlan, TextView ldwNoProtectionSummary,
      TextView ldwNoProtectionTitle, View ldwPartialNoSeparator,
      ImageView ldwPartialProtectionArrow, TextView ldwPartialProtectionPerDay,
      TextView ldwPartialProtectionPerWeek, ConstraintLayout ldwPartialProtectionPlan,
      TextView ldwPartialProtectionSummary, TextView ldwPartialProtectionTitle,
      TextView ldwRecommended, TextView ldwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ldwFullPartialSeparator = ldwFullPartialSeparator;
    this.ldwFullProtectionArrow = ldwFullProtectionArrow;
    this.ldwFullProtectionPerDay = ldwFullProtectionPerDay;
    this.ldwFullProtectionPerWeek = ldwFullProtectionPerWeek;
    this.ldwFullProtectionPlan = ldwFullProtectionPlan;
    this.ldwFullProtectionSummary = ldwFullProtectionSummary;
    this.ldwFullProtectionTitle = ldwFullProtectionTitle;
    this.ldwFullTopSeparator = ldwFullTopSeparator;
    this.ldwMessage = ldwMessage;
    this.ldwNoBottomSeparator = ldwNoBottomSeparator;
    this.ldwNoProtectionArrow = ldwNoProtectionArrow;
    this.ldwNoProtectionPlan = ldwNoProtectionPlan;
    this.ldwNoProtectionSummary = ldwNoProtectionSummary;
    this.ldwNoProtectionTitle = ldwNoProtectionTitle;
    this.ldwPartialNoSeparator = ldwPartialNoSeparator;
    this.ldwPartialProtectionArrow = ldwPartialProtectionArrow;
    this.ldwPartialProtectionPerDay = ldwPartialProtectionPerDay;
    this.ldwPartialProtectionPerWeek = ldwPartialProtectionPerWeek;
    this.ldwPartialProtectionPlan = ldwPartialProtectionPlan;
    this.ldwPartialProtectionSummary = ldwPartialProtectionSummary;
    this.ldwPartialProtectionTitle = ldwPartialProtectionTitle;
    this.ldwRecommended = ldwRecommended;
    this.ldwTitle = ldwTitle;
  }

  /**
   * Abstract so the subclass can store the plan, mark it dirty and schedule a rebind. Null is
   * accepted, and in ActivityLdwBindingImpl it leaves every card without the highlight colour.
   */
  public abstract void setCurrentPlan(@Nullable LDWActivity.LDWPlan currentPlan);

  @Nullable
  public LDWActivity.LDWPlan getCurrentPlan() {
    return mCurrentPlan;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil and defers to the four-argument
   * overload.
   */
  @NonNull
  public static ActivityLdwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLdwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_ldw and returns its binding. When attachToRoot is true the new
    // view is added to root; otherwise root only supplies layout parameters, as in
    // LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ldw, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityLdwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLdwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLdwBinding>inflateInternal(inflater, R.layout.activity_ldw, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated from activity_ldw instead of creating a new
   * one.
   */
  @NonNull
  public static ActivityLdwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLdwBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the lookup yields the binding type for activity_ldw. The cast fits
    // only when view came from that layout.
    return (ActivityLdwBinding)bind(component, view, R.layout.activity_ldw);
  }
}
