/*
 * Gives typed access to the two views of the activity_ldw_terms_agreement layout: a text view for
 * the agreement content and a progress bar for loading. Callers get an instance in one of two
 * ways: the inflate overloads inflate that layout, and bind wraps a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, which do the work. Both view references are final and set once by the protected
 * constructor.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * LDW agreement text and its loading spinner.
 */
public abstract class ActivityLdwTermsAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView ldwTermsAgrContent;

  @NonNull
  public final ProgressBar ldwTermsAgrLoading;

  /**
   * Only subclasses call this, with both views already looked up; _localFieldCount goes to
   * ViewDataBinding as the number of observed local fields.
   */
  protected ActivityLdwTermsAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ldwTermsAgrContent,
      ProgressBar ldwTermsAgrLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ldwTermsAgrContent = ldwTermsAgrContent;
    this.ldwTermsAgrLoading = ldwTermsAgrLoading;
  }

  @NonNull
  public static ActivityLdwTermsAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so every inflate path
    // ends in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLdwTermsAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<ActivityLdwTermsAgreementBinding>inflateInternal(inflater, R.layout.activity_ldw_terms_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLdwTermsAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLdwTermsAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the result has no parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityLdwTermsAgreementBinding>inflateInternal(inflater, R.layout.activity_ldw_terms_agreement, null, false, component);
  }

  public static ActivityLdwTermsAgreementBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, for example by setContentView,
    // instead of inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLdwTermsAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this layout; the cast holds
    // only if the view really came from activity_ldw_terms_agreement.
    return (ActivityLdwTermsAgreementBinding)bind(component, view, R.layout.activity_ldw_terms_agreement);
  }
}
