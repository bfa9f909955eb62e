/*
 * Wires the invoice detail layout's pull-to-refresh gesture to the view model: each refresh calls
 * getInvoiceDetail on whatever model is set at that moment. The refresh listener is created once
 * in the constructor and attached during the first binding pass, which invalidateAll triggers
 * through bit 0x2. Later setViewModel calls set only bit 0x1 and request a pass, and that pass
 * leaves the listener as it is. The callback reads mViewModel when it fires, so a newly set model
 * takes effect without attaching the listener again.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentInvoiceDetailBindingImpl extends FragmentInvoiceDetailBinding implements com.zenrolix.urbanactive.cityone.generated.callback.OnRefreshListener.Listener {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 2 to 13 are found by id; slot 0 is the root and slot 1, the swipe layout, is not in
    // this table, which gives fourteen slots.
    sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.header, 2);
    sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.invoice_number, 3);
    sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.invoice_status, 4);
    sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.scrollView, 5);
    sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.container, 6);
    sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.currentPaymentProfile, 7);
    sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.paymentProcessingGroup, 8);
    sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.paymentProcessingTitle, 9);
    sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.paymentProcessingDescription, 10);
    sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.payButton, 11);
    sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.partialPayButton, 12);
    sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.invoiceDetailNote, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Created once in the constructor and never replaced; its source id 1 is passed back to
   * _internalCallbackOnRefresh.
   */
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback27;

  public FragmentInvoiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentInvoiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so onFieldChange always returns false; swipeRefreshLayout comes from slot
    // 1 and the other views come from their id slots.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.Button) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The swipe layout has no id entry, so its mapping tag is cleared here in the same way as the
    // root's.
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback27 = new com.zenrolix.urbanactive.cityone.generated.callback.OnRefreshListener(this, 1);
    // Must come after the listener is created, because the first binding pass attaches mCallback27
    // and would otherwise set a null listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only bit that makes a binding pass attach the refresh listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 34 is also the id that setViewModel passes to notifyPropertyChanged; any other id returns
    // false.
    if (34 == variableId) {
      setViewModel((com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragmentViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 leads to a binding pass but changes no view, because executeBindings acts only on
      // 0x2; the refresh callback picks up the new model by reading mViewModel directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragmentViewModel viewModel = mViewModel;
    // Example: right after construction dirtyFlags is 0x2, so the listener is set; after a later
    // setViewModel it is 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {

        this.swipeRefreshLayout.setOnRefreshListener(mCallback27);
    }
  }

  // callback impls
  public final void _internalCallbackOnRefresh(int sourceId ) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragmentViewModel viewModel = mViewModel;



    // sourceId is not checked because mCallback27 is the only callback in this binding; the null
    // test makes a refresh with no model do nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.getInvoiceDetail();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
    flag mapping end*/
}
