/*
 * Typed binding for the quote box layout: six named views plus two bindable values, a
 * QuoteBoxViewModel and a disclaimer flag. Callers obtain an instance either by inflating
 * R.layout.layout_quote_box or by binding a view already inflated from it, then supply data
 * through the two abstract setters, which concrete subclasses implement.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.QuoteBoxView;

public abstract class LayoutQuoteBoxBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout priceDetailContainer;

  @NonNull
  public final ConstraintLayout quoteContainer;

  @NonNull
  public final ImageView quoteDetailsIc;

  @NonNull
  public final TextView quoteDetailsTxt;

  @NonNull
  public final TextView quoteTotal;

  @NonNull
  public final TextView quoteTotalTitle;

  /**
   * Returned unchanged by getViewModel; subclasses assign it through setViewModel.
   */
  @Bindable
  protected QuoteBoxView.QuoteBoxViewModel mViewModel;

  @Bindable
  protected boolean mShowQuoteDisclaimer;

  /**
   * _localFieldCount tells the base how many observable slots subclasses may register; the views
   * are stored as given in the public fields.
   */
  protected LayoutQuoteBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout priceDetailContainer, ConstraintLayout quoteContainer, ImageView quoteDetailsIc,
      TextView quoteDetailsTxt, TextView quoteTotal, TextView quoteTotalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceDetailContainer = priceDetailContainer;
    this.quoteContainer = quoteContainer;
    this.quoteDetailsIc = quoteDetailsIc;
    this.quoteDetailsTxt = quoteDetailsTxt;
    this.quoteTotal = quoteTotal;
    this.quoteTotalTitle = quoteTotalTitle;
  }

  public abstract void setViewModel(@Nullable QuoteBoxView.QuoteBoxViewModel viewModel);

  @Nullable
  public QuoteBoxView.QuoteBoxViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setShowQuoteDisclaimer(boolean showQuoteDisclaimer);

  public boolean getShowQuoteDisclaimer() {
    return mShowQuoteDisclaimer;
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static LayoutQuoteBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuoteBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the inflater has no parent to resolve the layout root's layout parameters
    // against.
    return (LayoutQuoteBoxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_quote_box, null, false, component);
  }

  @NonNull
  public static LayoutQuoteBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuoteBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast matches because the layout passed is always R.layout.layout_quote_box.
    return (LayoutQuoteBoxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_quote_box, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuoteBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuoteBoxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view inflated from R.layout.layout_quote_box and casts the generic result to this
    // type.
    return (LayoutQuoteBoxBinding)bind(component, view, R.layout.layout_quote_box);
  }
}
