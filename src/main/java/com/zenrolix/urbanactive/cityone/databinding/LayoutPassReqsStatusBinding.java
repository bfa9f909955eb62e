/*
 * Gives typed access to the views of R.layout.layout_pass_reqs_status and holds a
 * LayoutPassReqsStatus view model. The static inflate and bind factories build the binding from a
 * fresh inflation or an existing view tree of that layout. The constructor stores the views a
 * concrete subclass finds in the tree. setVM is abstract, so how the model drives these views is
 * decided in that subclass.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutPassReqsStatus;

public abstract class LayoutPassReqsStatusBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never null afterwards.
   */
  @NonNull
  public final TextView capitalReqText;

  @NonNull
  public final TextView charReqText;

  @NonNull
  public final GridLayout glPassReqs;

  @NonNull
  public final TextView lowercaseReqText;

  @NonNull
  public final TextView numReqText;

  @NonNull
  public final RelativeLayout rlPasswordReqs;

  @NonNull
  public final TextView symbolReqText;

  /**
   * Written only through setVM in a subclass; getVM returns null until a model has been set.
   */
  @Bindable
  protected LayoutPassReqsStatus mVM;

  /**
   * The subclass passes the views found in the inflated tree, in the order these parameters are
   * listed.
   */
  protected LayoutPassReqsStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView capitalReqText, TextView charReqText, GridLayout glPassReqs,
      TextView lowercaseReqText, TextView numReqText, RelativeLayout rlPasswordReqs,
      TextView symbolReqText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capitalReqText = capitalReqText;
    this.charReqText = charReqText;
    this.glPassReqs = glPassReqs;
    this.lowercaseReqText = lowercaseReqText;
    this.numReqText = numReqText;
    this.rlPasswordReqs = rlPasswordReqs;
    this.symbolReqText = symbolReqText;
  }

  public abstract void setVM(@Nullable LayoutPassReqsStatus VM);

  @Nullable
  public LayoutPassReqsStatus getVM() {
    return mVM;
  }

  @NonNull
  public static LayoutPassReqsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPassReqsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<LayoutPassReqsStatusBinding>inflateInternal(inflater, R.layout.layout_pass_reqs_status, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPassReqsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPassReqsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<LayoutPassReqsStatusBinding>inflateInternal(inflater, R.layout.layout_pass_reqs_status, null, false, component);
  }

  @NonNull
  public static LayoutPassReqsStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPassReqsStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_pass_reqs_status tree for this cast to succeed.
    return (LayoutPassReqsStatusBinding)bind(component, view, R.layout.layout_pass_reqs_status);
  }
}
