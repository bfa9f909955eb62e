/*
 * Holds typed references to the six views of the consent layout and offers the static ways to
 * create or attach them. The inflate overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads, which give the
 * layout id R.layout.activity_consent to ViewDataBinding.inflateInternal. The bind overloads do
 * the same for a view tree that already exists. The constructor is protected, so instances come
 * only from these factories through a concrete subclass that supplies the views.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Consent screen: header, document container and the accept and decline buttons.
 */
public abstract class ActivityConsentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cfConsentHeader;

  @NonNull
  public final Button conAcceptBtn;

  @NonNull
  public final Button conDeclineBtn;

  @NonNull
  public final RelativeLayout consentActivity;

  @NonNull
  public final FrameLayout consentContainer;

  @NonNull
  public final LinearLayout llConsentButtons;

  /**
   * The view arguments follow the field order, not the order of the layout. A subclass that
   * swapped two arguments of the same type, such as the two buttons, would still compile but would
   * wire each button to the wrong field.
   */
  protected ActivityConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cfConsentHeader,
      Button conAcceptBtn,
      Button conDeclineBtn,
      RelativeLayout consentActivity,
      FrameLayout consentContainer,
      LinearLayout llConsentButtons) {
    // The base constructor runs first and takes the component, the root and the local field count.
    // Only then are the final view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cfConsentHeader = cfConsentHeader;
    this.conAcceptBtn = conAcceptBtn;
    this.conDeclineBtn = conDeclineBtn;
    this.consentActivity = consentActivity;
    this.consentContainer = consentContainer;
    this.llConsentButtons = llConsentButtons;
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the new tree to root. Passing false uses root only for layout
    // parameters and leaves the tree detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConsentBinding>inflateInternal(inflater, R.layout.activity_consent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the tree comes back detached, and the caller must add it to a window or
    // parent itself.
    return ViewDataBinding.<ActivityConsentBinding>inflateInternal(inflater, R.layout.activity_consent, null, false, component);
  }

  public static ActivityConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for the layout id is cast to this type, so the cast relies on
    // the id given here matching the tree under view.
    return (ActivityConsentBinding)bind(component, view, R.layout.activity_consent);
  }
}
