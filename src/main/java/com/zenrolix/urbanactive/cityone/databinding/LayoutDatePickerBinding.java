/*
 * Declares the typed binding for the date picker layout, exposing the date and time pickers, three
 * buttons, the selected-time and end-title texts, an end-time container and an icon as final
 * fields. It also holds three bindable values: the end time, the available time and whether to
 * show the end time. Their setters are left to the concrete binding, while the getters return the
 * stored fields. Static factories inflate R.layout.layout_date_picker or bind an existing view,
 * and the non-deprecated ones supply DataBindingUtil's default component.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class LayoutDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final Button dateTimeCancel;

  @NonNull
  public final Button dateTimeNowBtn;

  @NonNull
  public final Button dateTimeSet;

  @NonNull
  public final TextView dtPickerSelectedTime;

  @NonNull
  public final RelativeLayout endTimeContainer;

  @NonNull
  public final TextView endTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TimePicker timePicker;

  /**
   * Read back by getEndTime; it starts null.
   */
  @Bindable
  protected String mEndTime;

  /**
   * Read back by getAvaiableTime; it starts null.
   */
  @Bindable
  protected String mAvaiableTime;

  /**
   * Read back by getShowEndTime; it starts false.
   */
  @Bindable
  protected boolean mShowEndTime;

  /**
   * Only stores the views; the three bindable values keep their defaults until their setters run.
   */
  protected LayoutDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, Button dateTimeCancel, Button dateTimeNowBtn, Button dateTimeSet,
      TextView dtPickerSelectedTime, RelativeLayout endTimeContainer, TextView endTitle,
      ImageView icon, TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.dateTimeCancel = dateTimeCancel;
    this.dateTimeNowBtn = dateTimeNowBtn;
    this.dateTimeSet = dateTimeSet;
    this.dtPickerSelectedTime = dtPickerSelectedTime;
    this.endTimeContainer = endTimeContainer;
    this.endTitle = endTitle;
    this.icon = icon;
    this.timePicker = timePicker;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and which views it
   * refreshes; the two setters below work the same way.
   */
  public abstract void setEndTime(@Nullable String endTime);

  @Nullable
  public String getEndTime() {
    return mEndTime;
  }

  public abstract void setAvaiableTime(@Nullable String avaiableTime);

  @Nullable
  public String getAvaiableTime() {
    return mAvaiableTime;
  }

  public abstract void setShowEndTime(boolean showEndTime);

  public boolean getShowEndTime() {
    return mShowEndTime;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, and root may be null.
   */
  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDatePickerBinding>inflateInternal(inflater, R.layout.layout_date_picker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDatePickerBinding>inflateInternal(inflater, R.layout.layout_date_picker, null, false, component);
  }

  /**
   * The view must come from layout_date_picker, since that layout id is what the base bind is
   * given.
   */
  public static LayoutDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDatePickerBinding)bind(component, view, R.layout.layout_date_picker);
  }
}
