/*
 * Declares the typed view handles and the view-model slot for the help request form built from
 * fragment_help_submit_request, and leaves setVM to a subclass. Callers get an instance through
 * inflate, which builds the view tree from that layout, or through bind, which wraps a view tree
 * that already exists. Each overload without a component argument passes DataBindingUtil's default
 * component to its counterpart. Once a view model is set, the subclass keeps these views in step
 * with it.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.common.ImageLayout;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel;

public abstract class FragmentHelpSubmitRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button bSend;

  @NonNull
  public final ConstraintLayout clMessageContainer;

  @NonNull
  public final EditText etUserMessage;

  @NonNull
  public final ImageLayout image0;

  @NonNull
  public final ImageLayout image1;

  @NonNull
  public final ImageLayout image2;

  @NonNull
  public final ImageLayout image3;

  @NonNull
  public final ImageLayout image4;

  @NonNull
  public final ImageLayout image5;

  @NonNull
  public final ImageLayout image6;

  @NonNull
  public final ImageLayout image7;

  @NonNull
  public final TextView imageDescription;

  @NonNull
  public final ConstraintLayout imageRow0;

  @NonNull
  public final ConstraintLayout imageRow1;

  @NonNull
  public final TextView imageTitle;

  /**
   * This is the binding of an included layout, not a plain view, so it has its own variables and
   * pending work, which the implementing class forwards to it.
   */
  @NonNull
  public final IncludeHelpformProgressBinding progressLayout;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvLetterCount;

  @NonNull
  public final TextView tvMessageSubject;

  @NonNull
  public final TextView tvYourMessageTitle;

  /**
   * Marked Bindable so that a change of view model can be announced to property observers. Callers
   * read it through getVM, and only the subclass's setVM writes it.
   */
  @Bindable
  protected HelpSubmitRequestViewModel mVM;

  protected FragmentHelpSubmitRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bSend, ConstraintLayout clMessageContainer,
      EditText etUserMessage, ImageLayout image0, ImageLayout image1, ImageLayout image2,
      ImageLayout image3, ImageLayout image4, ImageLayout image5, ImageLayout image6,
      ImageLayout image7, TextView imageDescription, ConstraintLayout imageRow0,
      ConstraintLayout imageRow1, TextView imageTitle, IncludeHelpformProgressBinding progressLayout,
      TextView tvInstructions, TextView tvLetterCount, TextView tvMessageSubject,
      TextView tvYourMessageTitle) {
    // The parent constructor records the binding component, the root view and the number of
    // observed fields before any handle is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bSend = bSend;
    this.clMessageContainer = clMessageContainer;
    this.etUserMessage = etUserMessage;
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
    this.progressLayout = progressLayout;
    // Registering the included binding makes it a child of this one, so it shares this binding's
    // component. It has to follow the assignment above because it reads the field.
    setContainedBinding(this.progressLayout);
    this.tvInstructions = tvInstructions;
    this.tvLetterCount = tvLetterCount;
    this.tvMessageSubject = tvMessageSubject;
    this.tvYourMessageTitle = tvYourMessageTitle;
  }

  /**
   * Null is accepted, and the implementing class then binds null listeners and values into the
   * form.
   */
  public abstract void setVM(@Nullable HelpSubmitRequestViewModel VM);

  @Nullable
  public HelpSubmitRequestViewModel getVM() {
    return mVM;
  }

  @NonNull
  public static FragmentHelpSubmitRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The layout resource is fixed, so root and attachToRoot only
    // decide where the inflated tree is placed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpSubmitRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpSubmitRequestBinding>inflateInternal(inflater, R.layout.fragment_help_submit_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpSubmitRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpSubmitRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller has to add the returned binding's
    // root to a view hierarchy itself.
    return ViewDataBinding.<FragmentHelpSubmitRequestBinding>inflateInternal(inflater, R.layout.fragment_help_submit_request, null, false, component);
  }

  public static FragmentHelpSubmitRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpSubmitRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this same layout for the cast to hold, because the
    // lookup is keyed by that layout id.
    return (FragmentHelpSubmitRequestBinding)bind(component, view, R.layout.fragment_help_submit_request);
  }
}
