/*
 * Declares the typed handle for the survey footer layout. It carries an
 * EndTripFeedback3PartyFragment listener and a FooterItem as bindable values and exposes no named
 * views. Static inflate and bind factories create or attach an instance for
 * R.layout.survey_list_footer_item, and the concrete subclass supplies the setters and the click
 * wiring.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment;
import com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment.FooterItem;
import com.zenrolix.urbanactive.cityone.R;

public abstract class SurveyListFooterItemBinding extends ViewDataBinding {
  /**
   * Returned by getListener; the subclass setter also requests a rebind so the footer buttons pick
   * up the new target.
   */
  @Bindable
  protected EndTripFeedback3PartyFragment mListener;

  /**
   * Returned by getItem and changed only through the abstract setItem.
   */
  @Bindable
  protected FooterItem mItem;

  protected SurveyListFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(EndTripFeedback3PartyFragment listener);

  public EndTripFeedback3PartyFragment getListener() {
    return mListener;
  }

  public abstract void setItem(FooterItem item);

  public FooterItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated footer is added
   * to root right away.
   */
  public static SurveyListFooterItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyListFooterItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<SurveyListFooterItemBinding>inflateInternal(inflater, R.layout.survey_list_footer_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and leaves the footer view detached.
   */
  public static SurveyListFooterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyListFooterItemBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<SurveyListFooterItemBinding>inflateInternal(inflater, R.layout.survey_list_footer_item, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from the footer layout.
   */
  public static SurveyListFooterItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyListFooterItemBinding bind(View view, Object bindingComponent) {
    return (SurveyListFooterItemBinding)bind(bindingComponent, view, R.layout.survey_list_footer_item);
  }
}
