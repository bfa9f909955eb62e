/*
 * Declares the typed handle for one survey question row: a question TextView, a RadioGroup and
 * four RadioButtons, plus a bindable SurveyItem. Static inflate and bind factories create or
 * attach an instance for R.layout.survey_list_item, and a concrete subclass must implement
 * setItem.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment.SurveyItem;
import com.zenrolix.urbanactive.cityone.R;

public abstract class SurveyListItemBinding extends ViewDataBinding {
  /**
   * The four option buttons, numbered 0 to 3, are exposed as final fields so callers can reach
   * them without looking them up.
   */
  public final RadioButton option0;

  public final RadioButton option1;

  public final RadioButton option2;

  public final RadioButton option3;

  /**
   * Exposed alongside the buttons so callers can work with the group as a whole as well as with
   * each option.
   */
  public final RadioGroup optionGroup;

  public final TextView question;

  /**
   * Returned by getItem and changed only through the abstract setItem.
   */
  @Bindable
  protected SurveyItem mItem;

  /**
   * Stores the six views that the concrete binding found; they are final, so they stay fixed for
   * the life of the binding.
   */
  protected SurveyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton option0, RadioButton option1, RadioButton option2, RadioButton option3,
      RadioGroup optionGroup, TextView question) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option0 = option0;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.optionGroup = optionGroup;
    this.question = question;
  }

  public abstract void setItem(SurveyItem item);

  public SurveyItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; passing false for attachToRoot returns the row detached,
   * with root used only for layout parameters.
   */
  public static SurveyListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<SurveyListItemBinding>inflateInternal(inflater, R.layout.survey_list_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container.
   */
  public static SurveyListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.<SurveyListItemBinding>inflateInternal(inflater, R.layout.survey_list_item, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from the survey row layout instead of inflating a new
   * one.
   */
  public static SurveyListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyListItemBinding bind(View view, Object bindingComponent) {
    return (SurveyListItemBinding)bind(bindingComponent, view, R.layout.survey_list_item);
  }
}
