/*
 * Declares the typed handle for the fragment_signup_address layout. Each view the layout binds is
 * exposed as a final non-null field. Four bindable variables (the fragment, the SignUpInfo, a
 * CountryResourceHelper and an edit-mode flag) are held in protected fields, which a subclass
 * fills through the abstract setters. Callers get an instance from the static inflate or bind
 * factories, then set the variables; each getter returns the field the last setter stored.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSignupAddressBinding extends ViewDataBinding {
  /**
   * Views are assigned once in the constructor from the mapped layout and are final, so a field
   * never points at a different view later.
   */
  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextInputEditText cityEdit;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText countryEdit;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputEditText line1Edit;

  @NonNull
  public final TextInputLayout line1Layout;

  @NonNull
  public final TextInputEditText line2Edit;

  @NonNull
  public final TextInputLayout line2Layout;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextInputEditText stateEdit;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputEditText zipEdit;

  @NonNull
  public final TextInputLayout zipLayout;

  /**
   * Protected so the subclass's setters can store into them; they stay null, or false for
   * mIsEditMode, until a setter runs.
   */
  @Bindable
  protected SignUpAddressFragment mFragment;

  @Bindable
  protected SignUpInfo mSignUpInfo;

  @Bindable
  protected CountryResourceHelper mStringHelper;

  @Bindable
  protected boolean mIsEditMode;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass may register.
   * The view arguments arrive in field order and are stored unchanged.
   */
  protected FragmentSignupAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, TextInputEditText cityEdit, TextInputLayout cityLayout,
      TextInputEditText countryEdit, TextInputLayout countryLayout, TextInputEditText line1Edit,
      TextInputLayout line1Layout, TextInputEditText line2Edit, TextInputLayout line2Layout,
      Button nextBtn, FrameLayout rootContainer, Button saveBtn, TextInputEditText stateEdit,
      TextInputLayout stateLayout, TextInputEditText zipEdit, TextInputLayout zipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.cityEdit = cityEdit;
    this.cityLayout = cityLayout;
    this.countryEdit = countryEdit;
    this.countryLayout = countryLayout;
    this.line1Edit = line1Edit;
    this.line1Layout = line1Layout;
    this.line2Edit = line2Edit;
    this.line2Layout = line2Layout;
    this.nextBtn = nextBtn;
    this.rootContainer = rootContainer;
    this.saveBtn = saveBtn;
    this.stateEdit = stateEdit;
    this.stateLayout = stateLayout;
    this.zipEdit = zipEdit;
    this.zipLayout = zipLayout;
  }

  /**
   * Abstract, so the subclass decides how a new value schedules a rebind; getFragment only echoes
   * mFragment.
   */
  public abstract void setFragment(@Nullable SignUpAddressFragment fragment);

  @Nullable
  public SignUpAddressFragment getFragment() {
    return mFragment;
  }

  public abstract void setSignUpInfo(@Nullable SignUpInfo signUpInfo);

  @Nullable
  public SignUpInfo getSignUpInfo() {
    return mSignUpInfo;
  }

  public abstract void setStringHelper(@Nullable CountryResourceHelper stringHelper);

  @Nullable
  public CountryResourceHelper getStringHelper() {
    return mStringHelper;
  }

  public abstract void setIsEditMode(boolean isEditMode);

  public boolean getIsEditMode() {
    return mIsEditMode;
  }

  /**
   * Uses the default binding component from DataBindingUtil; with attachToRoot true the inflated
   * layout is added to root.
   */
  @NonNull
  public static FragmentSignupAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflateInternal calls name R.layout.fragment_signup_address, so every inflate path yields
   * a binding for that layout.
   */
  @NonNull
  @Deprecated
  public static FragmentSignupAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupAddressBinding>inflateInternal(inflater, R.layout.fragment_signup_address, root, attachToRoot, component);
  }

  /**
   * Parent-less inflation: the overload below passes a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentSignupAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupAddressBinding>inflateInternal(inflater, R.layout.fragment_signup_address, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating one; the lookup is keyed on
   * R.layout.fragment_signup_address and the result is cast to this type.
   */
  public static FragmentSignupAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignupAddressBinding)bind(component, view, R.layout.fragment_signup_address);
  }
}
