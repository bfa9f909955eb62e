/*
 * Exposes typed references to the eight views of the activity_ldw_terms layout: three check boxes
 * (Dw, La, Auth), each paired with a message text view, plus a progress bar named for the Auth
 * pair and an accept button. Instances come from two sources: the inflate overloads inflate the
 * layout, and bind wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component on. Every reference is final and set once by the protected
 * constructor, which subclasses must feed in a fixed argument order.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * LDW terms: three checkboxes with their texts and the accept button.
 */
public abstract class ActivityLdwTermsBinding extends ViewDataBinding {
  /**
   * The binding only holds this button; none of the code in this type or its subclass attaches a
   * listener or changes its state.
   */
  @NonNull
  public final Button ldwTermsAccept;

  /**
   * The Auth check box; its message text and loading bar are the two fields that follow.
   */
  @NonNull
  public final CheckBox ldwTermsAuthCheckBox;

  @NonNull
  public final ProgressBar ldwTermsAuthLoading;

  @NonNull
  public final TextView ldwTermsAuthMessage;

  /**
   * The Dw check box, paired with ldwTermsDwMessage.
   */
  @NonNull
  public final CheckBox ldwTermsDwCheckBox;

  @NonNull
  public final TextView ldwTermsDwMessage;

  /**
   * The La check box, paired with ldwTermsLaMessage.
   */
  @NonNull
  public final CheckBox ldwTermsLaCheckBox;

  @NonNull
  public final TextView ldwTermsLaMessage;

  /**
   * Parameters are in alphabetical order of field name, not screen order. Several share a type
   * (three CheckBox, three TextView), so a swapped argument still compiles but binds the wrong
   * view.
   */
  protected ActivityLdwTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ldwTermsAccept,
      CheckBox ldwTermsAuthCheckBox,
      ProgressBar ldwTermsAuthLoading,
      TextView ldwTermsAuthMessage,
      CheckBox ldwTermsDwCheckBox,
      TextView ldwTermsDwMessage,
      CheckBox ldwTermsLaCheckBox,
      TextView ldwTermsLaMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ldwTermsAccept = ldwTermsAccept;
    this.ldwTermsAuthCheckBox = ldwTermsAuthCheckBox;
    this.ldwTermsAuthLoading = ldwTermsAuthLoading;
    this.ldwTermsAuthMessage = ldwTermsAuthMessage;
    this.ldwTermsDwCheckBox = ldwTermsDwCheckBox;
    this.ldwTermsDwMessage = ldwTermsDwMessage;
    this.ldwTermsLaCheckBox = ldwTermsLaCheckBox;
    this.ldwTermsLaMessage = ldwTermsLaMessage;
  }

  @NonNull
  public static ActivityLdwTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so every inflate path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLdwTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityLdwTermsBinding>inflateInternal(inflater, R.layout.activity_ldw_terms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLdwTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLdwTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the result is detached until the caller adds it.
    return ViewDataBinding.<ActivityLdwTermsBinding>inflateInternal(inflater, R.layout.activity_ldw_terms, null, false, component);
  }

  public static ActivityLdwTermsBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLdwTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_ldw_terms.
    return (ActivityLdwTermsBinding)bind(component, view, R.layout.activity_ldw_terms);
  }
}
