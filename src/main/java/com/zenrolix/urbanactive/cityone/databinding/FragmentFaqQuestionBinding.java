/*
 * Exposes the question and answer TextViews of fragment_faq_question and the inflate and bind
 * overloads for that layout. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand
 * R.layout.fragment_faq_question to inflateInternal or bind and cast the result.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * One FAQ question above its answer.
 */
public abstract class FragmentFaqQuestionBinding extends ViewDataBinding {
  /**
   * Taken from bindings slot 2 by the concrete subclass, though it is the first view parameter of
   * the constructor.
   */
  @NonNull
  public final TextView answer;

  /**
   * Taken from bindings slot 1.
   */
  @NonNull
  public final TextView question;

  /**
   * answer comes before question here, the reverse of their bindings slots, so callers must match
   * this order rather than the layout's.
   */
  protected FragmentFaqQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answer,
      TextView question) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.question = question;
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentFaqQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaqQuestionBinding>inflateInternal(inflater, R.layout.fragment_faq_question, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the root view.
   */
  @NonNull
  public static FragmentFaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaqQuestionBinding>inflateInternal(inflater, R.layout.fragment_faq_question, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout.
   */
  public static FragmentFaqQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaqQuestionBinding)bind(component, view, R.layout.fragment_faq_question);
  }
}
