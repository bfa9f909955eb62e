/*
 * Abstract binding for the fragment_3party_end_trip_feedback layout that exposes the root
 * FrameLayout and a RecyclerView, plus a bindable listener typed as EndTripFeedback3PartyFragment.
 * Factories without a component argument pass DataBindingUtil's default component on, and
 * ViewDataBinding.inflateInternal or bind, given the layout id, builds the concrete subclass.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment;
import com.zenrolix.urbanactive.cityone.R;

public abstract class Fragment3partyEndTripFeedbackBinding extends ViewDataBinding {
  /**
   * Final view references assigned once in the constructor, so callers reach the list and the root
   * without id lookups.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rlFeedback;

  /**
   * Holds the fragment as the layout's listener; the getter returns the last value set, null
   * before any.
   */
  @Bindable
  protected EndTripFeedback3PartyFragment mListener;

  /**
   * The subclass supplies the views in this parameter order, recycler view first and root frame
   * second.
   */
  protected Fragment3partyEndTripFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, FrameLayout rlFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlFeedback = rlFeedback;
  }

  /**
   * Implementations decide whether setting the listener also refreshes the views.
   */
  public abstract void setListener(@Nullable EndTripFeedback3PartyFragment Listener);

  @Nullable
  public EndTripFeedback3PartyFragment getListener() {
    return mListener;
  }

  @NonNull
  public static Fragment3partyEndTripFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Fragment3partyEndTripFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the inflated view is not
    // added to it.
    return ViewDataBinding.<Fragment3partyEndTripFeedbackBinding>inflateInternal(inflater, R.layout.fragment_3party_end_trip_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static Fragment3partyEndTripFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Fragment3partyEndTripFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<Fragment3partyEndTripFeedbackBinding>inflateInternal(inflater, R.layout.fragment_3party_end_trip_feedback, null, false, component);
  }

  public static Fragment3partyEndTripFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Fragment3partyEndTripFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, since its id is what bind
    // is asked to match.
    return (Fragment3partyEndTripFeedbackBinding)bind(component, view, R.layout.fragment_3party_end_trip_feedback);
  }
}
