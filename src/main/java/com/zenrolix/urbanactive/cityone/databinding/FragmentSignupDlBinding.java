/*
 * Declares the typed handle for the fragment_signup_dl layout. Its views are exposed as final
 * non-null fields: buttons, two note TextViews, and paired edit and layout fields for country,
 * number, SSN, state and expiry. Three bindable variables (the fragment, the SignUpInfo and an
 * edit-mode flag) sit in protected fields. Callers get an instance from the static inflate or bind
 * factories and set the variables through the abstract setters, which a concrete subclass
 * implements; each getter returns what was last stored.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSignupDlBinding extends ViewDataBinding {
  /**
   * Assigned once from the mapped layout in the constructor and final afterwards.
   */
  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView canadaNote;

  @NonNull
  public final TextInputEditText dlCountryEdit;

  @NonNull
  public final TextInputLayout dlCountryLayout;

  @NonNull
  public final TextView dlDelayNote;

  @NonNull
  public final TextInputEditText dlNumberEdit;

  @NonNull
  public final TextInputLayout dlNumberLayout;

  @NonNull
  public final TextInputEditText dlSsnEdit;

  @NonNull
  public final TextInputLayout dlSsnLayout;

  @NonNull
  public final TextInputEditText dlStateEdit;

  @NonNull
  public final TextInputLayout dlStateLayout;

  @NonNull
  public final TextInputEditText expEdit;

  @NonNull
  public final TextInputLayout expLayout;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final Button saveBtn;

  /**
   * Protected so the subclass's setters can store into them; null, or false for mIsEditMode, until
   * a setter runs.
   */
  @Bindable
  protected SignUpDriverLicenseFragment mFragment;

  @Bindable
  protected SignUpInfo mSignUpInfo;

  @Bindable
  protected boolean mIsEditMode;

  /**
   * _localFieldCount is the number of observable objects the subclass may register. The sixteen
   * view arguments are stored in field order without checks.
   */
  protected FragmentSignupDlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, TextView canadaNote, TextInputEditText dlCountryEdit,
      TextInputLayout dlCountryLayout, TextView dlDelayNote, TextInputEditText dlNumberEdit,
      TextInputLayout dlNumberLayout, TextInputEditText dlSsnEdit, TextInputLayout dlSsnLayout,
      TextInputEditText dlStateEdit, TextInputLayout dlStateLayout, TextInputEditText expEdit,
      TextInputLayout expLayout, Button nextBtn, FrameLayout rootContainer, Button saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.canadaNote = canadaNote;
    this.dlCountryEdit = dlCountryEdit;
    this.dlCountryLayout = dlCountryLayout;
    this.dlDelayNote = dlDelayNote;
    this.dlNumberEdit = dlNumberEdit;
    this.dlNumberLayout = dlNumberLayout;
    this.dlSsnEdit = dlSsnEdit;
    this.dlSsnLayout = dlSsnLayout;
    this.dlStateEdit = dlStateEdit;
    this.dlStateLayout = dlStateLayout;
    this.expEdit = expEdit;
    this.expLayout = expLayout;
    this.nextBtn = nextBtn;
    this.rootContainer = rootContainer;
    this.saveBtn = saveBtn;
  }

  /**
   * Abstract so the subclass controls how a new value reaches the views; getFragment only returns
   * mFragment.
   */
  public abstract void setFragment(@Nullable SignUpDriverLicenseFragment fragment);

  @Nullable
  public SignUpDriverLicenseFragment getFragment() {
    return mFragment;
  }

  public abstract void setSignUpInfo(@Nullable SignUpInfo signUpInfo);

  @Nullable
  public SignUpInfo getSignUpInfo() {
    return mSignUpInfo;
  }

  public abstract void setIsEditMode(boolean isEditMode);

  public boolean getIsEditMode() {
    return mIsEditMode;
  }

  @NonNull
  public static FragmentSignupDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflateInternal calls name R.layout.fragment_signup_dl, so every inflate path yields a
    // binding for that layout; the three-argument form uses the default component.
    return ViewDataBinding.<FragmentSignupDlBinding>inflateInternal(inflater, R.layout.fragment_signup_dl, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupDlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupDlBinding>inflateInternal(inflater, R.layout.fragment_signup_dl, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating; the lookup is keyed on
   * R.layout.fragment_signup_dl and the result is cast to this type.
   */
  public static FragmentSignupDlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupDlBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignupDlBinding)bind(component, view, R.layout.fragment_signup_dl);
  }
}
