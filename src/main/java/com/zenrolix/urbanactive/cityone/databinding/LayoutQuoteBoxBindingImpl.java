/*
 * Keeps a quote box layout in step with a QuoteBoxViewModel and a showQuoteDisclaimer flag.
 * Setters and observable change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and reads only the view-model
 * fields whose bits are set. It re-registers observers on those fields and writes visibility,
 * text, icon and click listener to the views. A click on quoteContainer goes through mCallback9 to
 * _internalCallbackOnClick, which toggles the quote detail on the current view model.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Implements the callback Listener so that the OnClickListener built with source id 1 routes
 * clicks back into _internalCallbackOnClick.
 */
public class LayoutQuoteBoxBindingImpl extends LayoutQuoteBoxBinding implements com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, keyed by resource id and mapped to their
     * slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // quote_details_txt has no expression of its own, so mapBindings places it at slot 8,
        // which the constructor passes to the base class.
        sViewsWithIds.put(R.id.quote_details_txt, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public LayoutQuoteBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 8 of the array are filled by mapBindings from the layout's tags and from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutQuoteBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable local fields are declared; their slots 0 to 3 match the cases in
        // onFieldChange. The views at indices 7, 2, 6, 8, 5 and 4 become the base class's public
        // view fields.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Bound views have their binding tags cleared once they are mapped, as do the base-class
        // views below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.priceDetailContainer.setTag(null);
        this.quoteContainer.setTag(null);
        this.quoteDetailsIc.setTag(null);
        this.quoteTotal.setTag(null);
        this.quoteTotalTitle.setTag(null);
        // Links the root view to this binding so that it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field is assigned, because the first bind reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and every mask in executeBindings contains it (0x50, 0x6f, 0x61,
                // 0x62, 0x64, 0x68). Setting only this bit therefore makes every block recompute
                // and rewrite its views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bits set by invalidateAll and by the
            // setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 and 34 are binding variable ids. The casts are unchecked, so a non-Boolean for 51
        // throws ClassCastException and a null for 51 fails on unboxing. Any other id returns
        // false.
        if (51 == variableId) {
            setShowQuoteDisclaimer((boolean) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.zenrolix.urbanactive.cityone.views.QuoteBoxView.QuoteBoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowQuoteDisclaimer(boolean ShowQuoteDisclaimer) {
        this.mShowQuoteDisclaimer = ShowQuoteDisclaimer;
        synchronized(this) {
            // 0x10 falls only under mask 0x50, so a change to this flag recomputes the disclaimer
            // visibility alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenrolix.urbanactive.cityone.views.QuoteBoxView.QuoteBoxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in 0x6f and in each of 0x61, 0x62, 0x64 and 0x68. A new view model, null
            // included, re-reads and re-registers all four of its observable fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCostTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPriceFetching((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelQuoteDetailShowed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCostTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelCostTitle, int fieldId) {
        // ObservableField and ObservableBoolean report a value change with field id 0. Other ids
        // are ignored and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceFetching(androidx.databinding.ObservableBoolean ViewModelPriceFetching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCost(androidx.databinding.ObservableField<java.lang.String> ViewModelCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuoteDetailShowed(androidx.databinding.ObservableBoolean ViewModelQuoteDetailShowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being written sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock. The value is whatever was last set, even when this block does not
        // run.
        boolean showQuoteDisclaimer = mShowQuoteDisclaimer;
        androidx.databinding.ObservableField<java.lang.String> viewModelCostTitle = null;
        java.lang.String viewModelCostTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelPriceFetching = null;
        int viewModelPriceFetchingViewVISIBLEViewVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCost = null;
        java.lang.String viewModelCostGet = null;
        androidx.databinding.ObservableBoolean viewModelQuoteDetailShowed = null;
        int viewModelQuoteDetailShowedViewVISIBLEViewGONE = 0;
        int showQuoteDisclaimerViewGONEViewVISIBLE = 0;
        boolean viewModelQuoteDetailShowedGet = false;
        boolean viewModelPriceFetchingGet = false;
        android.graphics.drawable.Drawable quoteDetailsIcDrawableIcQuoteDetailsExpandedQuoteDetailsIcDrawableIcQuoteDetailsCollapsedQuoteDetailsIcAndroidDrawableIcQuoteDetailsExpanded = null;
        com.zenrolix.urbanactive.cityone.views.QuoteBoxView.QuoteBoxViewModel viewModel = mViewModel;
        // Runs when the disclaimer flag changed or on a full invalidate.
        if ((dirtyFlags & 0x50L) != 0) {
            // read showQuoteDisclaimer
            // read !showQuoteDisclaimer
            showQuoteDisclaimer = !showQuoteDisclaimer;
            if((dirtyFlags & 0x50L) != 0) {
                if(showQuoteDisclaimer) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // read showQuoteDisclaimer ? View.GONE : View.VISIBLE
            showQuoteDisclaimerViewGONEViewVISIBLE = ((showQuoteDisclaimer) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6f covers the four field bits, the view-model bit and the full-invalidate bit. A
        // change to the disclaimer alone (0x10) skips all view-model reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.costTitle
                        viewModelCostTitle = viewModel.costTitle;
                    }
                    // Moves observer slot 0 onto the current costTitle field. When the view model
                    // is null, null is registered and the old field stops driving updates.
                    updateRegistration(0, viewModelCostTitle);

                    // With no view model or no field, the title text stays null.
                    if (viewModelCostTitle != null) {
                        // read viewModel.costTitle.get()
                        viewModelCostTitleGet = viewModelCostTitle.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceFetching
                        viewModelPriceFetching = viewModel.priceFetching;
                    }
                    updateRegistration(1, viewModelPriceFetching);

                    // A missing view model or field leaves the value false, so the progress bar is
                    // hidden.
                    if (viewModelPriceFetching != null) {
                        // read viewModel.priceFetching.get()
                        viewModelPriceFetchingGet = viewModelPriceFetching.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelPriceFetchingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.priceFetching ? View.VISIBLE : View.GONE
                    viewModelPriceFetchingViewVISIBLEViewVISIBLEGONE = ((viewModelPriceFetchingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cost
                        viewModelCost = viewModel.cost;
                    }
                    updateRegistration(2, viewModelCost);

                    if (viewModelCost != null) {
                        // read viewModel.cost.get()
                        viewModelCostGet = viewModelCost.get();
                    }
            }
            // quoteDetailShowed drives two views: the priceDetailContainer visibility and the
            // quoteDetailsIc drawable.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quoteDetailShowed
                        viewModelQuoteDetailShowed = viewModel.quoteDetailShowed;
                    }
                    updateRegistration(3, viewModelQuoteDetailShowed);

                    if (viewModelQuoteDetailShowed != null) {
                        // read viewModel.quoteDetailShowed.get()
                        viewModelQuoteDetailShowedGet = viewModelQuoteDetailShowed.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelQuoteDetailShowedGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.quoteDetailShowed ? View.VISIBLE : View.GONE
                    viewModelQuoteDetailShowedViewVISIBLEViewGONE = ((viewModelQuoteDetailShowedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.quoteDetailShowed
                    viewModelQuoteDetailShowedGet = !viewModelQuoteDetailShowedGet;
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelQuoteDetailShowedGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read !viewModel.quoteDetailShowed ? @drawable/ic_quote_details_collapsed : @drawable/ic_quote_details_expanded
                    quoteDetailsIcDrawableIcQuoteDetailsExpandedQuoteDetailsIcDrawableIcQuoteDetailsCollapsedQuoteDetailsIcAndroidDrawableIcQuoteDetailsExpanded = viewModelQuoteDetailShowedGet
? getDrawableFromResource(quoteDetailsIc, R.drawable.ic_quote_details_collapsed)
: getDrawableFromResource(quoteDetailsIc, R.drawable.ic_quote_details_expanded);
            }
        }
        // Each view write is guarded by the same mask as its computation, so only views whose
        // inputs changed are touched.
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView1.setVisibility(showQuoteDisclaimerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView3.setVisibility(viewModelPriceFetchingViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.priceDetailContainer.setVisibility(viewModelQuoteDetailShowedViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.quoteDetailsIc, quoteDetailsIcDrawableIcQuoteDetailsExpandedQuoteDetailsIcDrawableIcQuoteDetailsCollapsedQuoteDetailsIcAndroidDrawableIcQuoteDetailsExpanded);
        }
        // The listener is attached only on a full invalidate, since mCallback9 is fixed for the
        // life of the binding.
        if ((dirtyFlags & 0x40L) != 0) {

            this.quoteContainer.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null cost from a missing view model or field is passed straight to the text
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quoteTotal, viewModelCostGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quoteTotalTitle, viewModelCostTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zenrolix.urbanactive.cityone.views.QuoteBoxView.QuoteBoxViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel into a local first, so a setViewModel call between the check and the
        // call cannot swap in a null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks while no view model is set do nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.ToggleQuoteDetail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.costTitle
        flag 1 (0x2L): viewModel.priceFetching
        flag 2 (0x4L): viewModel.cost
        flag 3 (0x8L): viewModel.quoteDetailShowed
        flag 4 (0x10L): showQuoteDisclaimer
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.priceFetching ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.priceFetching ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.quoteDetailShowed ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.quoteDetailShowed ? View.VISIBLE : View.GONE
        flag 11 (0x800L): !viewModel.quoteDetailShowed
        flag 12 (0x1000L): !viewModel.quoteDetailShowed
        flag 13 (0x2000L): !showQuoteDisclaimer
        flag 14 (0x4000L): !showQuoteDisclaimer
    flag mapping end*/
}
