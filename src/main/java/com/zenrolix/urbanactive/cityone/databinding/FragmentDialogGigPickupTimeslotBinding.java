package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment;

/**
 * Base binding for fragment_dialog_gig_pickup_timeslot. It exposes the header TextView and
 * ListView, plus a bindable click listener typed as RefuelDialogFragment.
 */
public abstract class FragmentDialogGigPickupTimeslotBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @Bindable
  protected RefuelDialogFragment mClickListener;

  @NonNull
  public final ListView listview;

  /**
   * Argument order must match the order the subclass passes the mapped views.
   */
  protected FragmentDialogGigPickupTimeslotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText, ListView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.listview = listview;
  }

  public abstract void setClickListener(@Nullable RefuelDialogFragment clickListener);

  @Nullable
  public RefuelDialogFragment getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentDialogGigPickupTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. It is an internal API that shouldn't be used
   * externally.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogGigPickupTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentDialogGigPickupTimeslotBinding>inflateInternal(inflater, R.layout.fragment_dialog_gig_pickup_timeslot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogGigPickupTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. It is an internal API that shouldn't be used
   * externally.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogGigPickupTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent; the caller attaches the returned root.
    return ViewDataBinding.<FragmentDialogGigPickupTimeslotBinding>inflateInternal(inflater, R.layout.fragment_dialog_gig_pickup_timeslot, null, false, component);
  }

  public static FragmentDialogGigPickupTimeslotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. It is an internal API that shouldn't be used
   * externally.
   */
  @Deprecated
  public static FragmentDialogGigPickupTimeslotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_dialog_gig_pickup_timeslot for this cast to hold.
    return (FragmentDialogGigPickupTimeslotBinding)bind(component, view, R.layout.fragment_dialog_gig_pickup_timeslot);
  }
}
