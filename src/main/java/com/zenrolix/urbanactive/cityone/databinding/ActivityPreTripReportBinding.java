/*
 * Declares the view fields, the view model field and the factory methods for the pre-trip report
 * layout, and leaves setVm abstract. The constructor stores each view it is given and registers
 * the included progress binding as contained in this one. The inflate overloads inflate
 * activity_pre_trip_report and return its binding; the shorter ones fill in the default binding
 * component. bind returns the binding for a view already inflated from this layout.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.common.ImageLayout;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel;

public abstract class ActivityPreTripReportBinding extends ViewDataBinding {

  @NonNull public final EditText conditionEdittext;

  @NonNull public final ConstraintLayout contentContainer;

  @NonNull public final TextView damageQuestion;

  @NonNull public final LinearLayout damageToggleContainer;

  @NonNull public final TextView damageToggleNo;

  @NonNull public final TextView damageToggleYes;

  @NonNull public final TextView header;

  @NonNull public final ImageLayout image0;

  @NonNull public final ImageLayout image1;

  @NonNull public final ImageLayout image2;

  @NonNull public final ImageLayout image3;

  @NonNull public final ImageLayout image4;

  @NonNull public final ImageLayout image5;

  @NonNull public final ImageLayout image6;

  @NonNull public final ImageLayout image7;

  @NonNull public final TextView imageDescription;

  @NonNull public final ConstraintLayout imageRow0;

  @NonNull public final ConstraintLayout imageRow1;

  @NonNull public final TextView imageTitle;

  @NonNull public final Guideline leftGuideline;

  @NonNull public final TextView memberAgreement;

  @NonNull public final TextView preTripReportInaccurateInformationWarningTextView;

  @NonNull public final ScrollView preTripReportScrollView;

  /**
   * Binding of the included progress layout rather than a plain view. It is registered as a
   * contained binding in the constructor.
   */
  @NonNull public final IncludeReportProgressBinding progressLayout;

  @NonNull public final Guideline rightGuideline;

  @NonNull public final Button submit;

  @Bindable
  protected PreTripReportActivityViewModel mVm;

  /**
   * Parameters follow alphabetical order of field name. _localFieldCount tells the base class how
   * many observed fields the subclass tracks.
   */
  protected ActivityPreTripReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText conditionEdittext, ConstraintLayout contentContainer, TextView damageQuestion,
      LinearLayout damageToggleContainer, TextView damageToggleNo, TextView damageToggleYes,
      TextView header, ImageLayout image0, ImageLayout image1, ImageLayout image2,
      ImageLayout image3, ImageLayout image4, ImageLayout image5, ImageLayout image6,
      ImageLayout image7, TextView imageDescription, ConstraintLayout imageRow0,
      ConstraintLayout imageRow1, TextView imageTitle, Guideline leftGuideline,
      TextView memberAgreement, TextView preTripReportInaccurateInformationWarningTextView,
      ScrollView preTripReportScrollView, IncludeReportProgressBinding progressLayout,
      Guideline rightGuideline, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionEdittext = conditionEdittext;
    this.contentContainer = contentContainer;
    this.damageQuestion = damageQuestion;
    this.damageToggleContainer = damageToggleContainer;
    this.damageToggleNo = damageToggleNo;
    this.damageToggleYes = damageToggleYes;
    this.header = header;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.imageDescription = imageDescription;
    this.imageRow0 = imageRow0;
    this.imageRow1 = imageRow1;
    this.imageTitle = imageTitle;
    this.leftGuideline = leftGuideline;
    this.memberAgreement = memberAgreement;
    this.preTripReportInaccurateInformationWarningTextView = preTripReportInaccurateInformationWarningTextView;
    this.preTripReportScrollView = preTripReportScrollView;
    this.progressLayout = progressLayout;
    // Runs right after the field is set. It links the included binding to this one as its
    // container.
    setContainedBinding(this.progressLayout);
    this.rightGuideline = rightGuideline;
    this.submit = submit;
  }

  public abstract void setVm(@Nullable PreTripReportActivityViewModel vm);

  /**
   * Returns whatever setVm last stored, or null before any model is set.
   */
  @Nullable
  public PreTripReportActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPreTripReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreTripReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreTripReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed untyped. inflateInternal inflates R.layout.activity_pre_trip_report
    // and returns its binding cast to this type.
    return ViewDataBinding.<ActivityPreTripReportBinding>inflateInternal(inflater, R.layout.activity_pre_trip_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPreTripReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityPreTripReportBinding>inflateInternal(inflater, R.layout.activity_pre_trip_report, null, false, component);
  }

  /**
   * Uses the default component; the view must come from activity_pre_trip_report for the cast in
   * the deprecated overload to succeed.
   */
  public static ActivityPreTripReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreTripReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPreTripReportBinding)bind(component, view, R.layout.activity_pre_trip_report);
  }
}
