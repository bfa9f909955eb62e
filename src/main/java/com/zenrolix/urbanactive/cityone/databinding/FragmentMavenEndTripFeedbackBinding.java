/*
 * Abstract binding for the end-trip feedback layout. It holds sixteen views: a save button, four
 * EditTexts, eight RadioButtons, a FrameLayout and two TextViews. The RadioButtons form three
 * cleanliness choices, three experience choices and a yes/no pair. It also holds two bindable
 * variables, a ConfigManager and an EndTripFeedbackMavenFragment used as listener. Subclasses
 * implement both setters, and the getters return whatever those setters stored. The static inflate
 * overloads build R.layout.fragment_maven_end_trip_feedback through inflateInternal, and the bind
 * overloads wrap an existing view. Each overload without a component argument delegates with
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

public abstract class FragmentMavenEndTripFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveFeedback;

  @NonNull
  public final EditText etCleanliness;

  @NonNull
  public final EditText etDamage;

  @NonNull
  public final EditText etExperience;

  @NonNull
  public final EditText etParkingSpot;

  @NonNull
  public final RadioButton rbCleanExcellent;

  @NonNull
  public final RadioButton rbCleanOk;

  @NonNull
  public final RadioButton rbCleanPoor;

  @NonNull
  public final RadioButton rbExperienceExcellent;

  @NonNull
  public final RadioButton rbExperienceOk;

  @NonNull
  public final RadioButton rbExperiencePoor;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final FrameLayout rlFeedback;

  @NonNull
  public final TextView tvFailure;

  @NonNull
  public final TextView tvParkingSpotReqText;

  /**
   * Null until setConfigManager is called; getConfigManager returns it unchanged.
   */
  @Bindable
  protected ConfigManager mConfigManager;

  /**
   * Holds a strong reference to the fragment, so the fragment stays reachable while this binding
   * is.
   */
  @Bindable
  protected EndTripFeedbackMavenFragment mListener;

  /**
   * Sixteen views arrive in this fixed order. Neighbours of the same type, such as rbNo and rbYes
   * or the four EditTexts, would be swapped silently if a subclass passed them out of order.
   */
  protected FragmentMavenEndTripFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSaveFeedback, EditText etCleanliness, EditText etDamage,
      EditText etExperience, EditText etParkingSpot, RadioButton rbCleanExcellent,
      RadioButton rbCleanOk, RadioButton rbCleanPoor, RadioButton rbExperienceExcellent,
      RadioButton rbExperienceOk, RadioButton rbExperiencePoor, RadioButton rbNo, RadioButton rbYes,
      FrameLayout rlFeedback, TextView tvFailure, TextView tvParkingSpotReqText) {
    // Fields are assigned only after the superclass constructor returns, so they are still null
    // during that constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveFeedback = btnSaveFeedback;
    this.etCleanliness = etCleanliness;
    this.etDamage = etDamage;
    this.etExperience = etExperience;
    this.etParkingSpot = etParkingSpot;
    this.rbCleanExcellent = rbCleanExcellent;
    this.rbCleanOk = rbCleanOk;
    this.rbCleanPoor = rbCleanPoor;
    this.rbExperienceExcellent = rbExperienceExcellent;
    this.rbExperienceOk = rbExperienceOk;
    this.rbExperiencePoor = rbExperiencePoor;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rlFeedback = rlFeedback;
    this.tvFailure = tvFailure;
    this.tvParkingSpotReqText = tvParkingSpotReqText;
  }

  @Nullable
  public ConfigManager getConfigManager() {
    return mConfigManager;
  }

  @Nullable
  public EndTripFeedbackMavenFragment getListener() {
    return mListener;
  }

  /**
   * Implementations must store into mConfigManager for getConfigManager to return the value.
   */
  public abstract void setConfigManager(@Nullable ConfigManager configManager);

  /**
   * Likewise, setListener must store into mListener for getListener to see it.
   */
  public abstract void setListener(@Nullable EndTripFeedbackMavenFragment listener);

  @NonNull
  public static FragmentMavenEndTripFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMavenEndTripFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentMavenEndTripFeedbackBinding>inflateInternal(inflater, R.layout.fragment_maven_end_trip_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMavenEndTripFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMavenEndTripFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a view with no parent.
    return ViewDataBinding.<FragmentMavenEndTripFeedbackBinding>inflateInternal(inflater, R.layout.fragment_maven_end_trip_feedback, null, false, component);
  }

  public static FragmentMavenEndTripFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMavenEndTripFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic result is cast, relying on the layout id to produce this layout's binding type.
    return (FragmentMavenEndTripFeedbackBinding)bind(component, view, R.layout.fragment_maven_end_trip_feedback);
  }
}
