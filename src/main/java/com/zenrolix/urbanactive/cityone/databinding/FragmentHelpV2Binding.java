/*
 * Gives typed access to the fragment_help_v2 layout and holds four bindable variables: a help view
 * model and three HelpItem values for the find-answers, message-us and call-us rows. Each row is
 * kept as a nested LayoutHelpItemBinding, and the constructor registers each one as a contained
 * binding of this parent. The setters are abstract, so the subclass decides how a new value is
 * marked dirty and bound. Each getter returns its stored field, which is null until a setter runs.
 * The static inflate and bind overloads return an instance tied to this layout.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.help.HelpItem;
import com.zenrolix.urbanactive.cityone.ui.help.HelpTopLevelFragmentViewModel;

/**
 * Each view and row field is assigned once in the constructor and is final afterwards; the three
 * rows are separate binding objects, each with its own views inside this layout.
 */
public abstract class FragmentHelpV2Binding extends ViewDataBinding {  @NonNull
  public final LayoutHelpItemBinding lCallUs;
  @NonNull
  public final LayoutHelpItemBinding lFindAnswers;
  @NonNull
  public final LayoutHelpItemBinding lMessageUs;
  @NonNull
  public final TextView tvOnStarMessage;
  /**
   * Only the subclass setters write these variables, and the getters return them as stored, so any
   * of them may still be null.
   */
  @Bindable
  protected HelpTopLevelFragmentViewModel mVM;
  @Bindable
  protected HelpItem mFindAnswersItem;
  @Bindable
  protected HelpItem mMessageUsItem;
  @Bindable
  protected HelpItem mCallUsItem;
  protected FragmentHelpV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHelpItemBinding lCallUs, LayoutHelpItemBinding lFindAnswers,
      LayoutHelpItemBinding lMessageUs, TextView tvOnStarMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lCallUs = lCallUs;
    // Each row is registered right after it is stored, so the parent binding owns it as an
    // included layout.
    setContainedBinding(this.lCallUs);
    this.lFindAnswers = lFindAnswers;
    setContainedBinding(this.lFindAnswers);
    this.lMessageUs = lMessageUs;
    setContainedBinding(this.lMessageUs);
    this.tvOnStarMessage = tvOnStarMessage;
  }

  public abstract void setVM(@Nullable HelpTopLevelFragmentViewModel vM);

  @Nullable
  public HelpTopLevelFragmentViewModel getVM() {
    return mVM;
  }

  public abstract void setFindAnswersItem(@Nullable HelpItem findAnswersItem);

  @Nullable
  public HelpItem getFindAnswersItem() {
    return mFindAnswersItem;
  }

  public abstract void setMessageUsItem(@Nullable HelpItem messageUsItem);

  @Nullable
  public HelpItem getMessageUsItem() {
    return mMessageUsItem;
  }

  public abstract void setCallUsItem(@Nullable HelpItem callUsItem);

  @Nullable
  public HelpItem getCallUsItem() {
    return mCallUsItem;
  }

  @NonNull
  public static FragmentHelpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_help_v2 into root and adds it there only when attachToRoot is
    // true; the explicit type argument gives the result its type.
    return ViewDataBinding.<FragmentHelpV2Binding>inflateInternal(inflater, R.layout.fragment_help_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a view tree
    // itself.
    return ViewDataBinding.<FragmentHelpV2Binding>inflateInternal(inflater, R.layout.fragment_help_v2, null, false, component);
  }

  public static FragmentHelpV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view is the root of a fragment_help_v2
    // layout.
    return (FragmentHelpV2Binding)bind(component, view, R.layout.fragment_help_v2);
  }


}
