/*
 * Binds a FragmentMyTrips view model to the trips list by handing the model's rvScrollListener to
 * rvTrips. setVM stores the model and sets a dirty bit, and executeBindings later copies and
 * clears the bits under the object lock and applies the listener. No observable fields are
 * tracked, so only a new model or invalidateAll causes a rebind.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentMyTrips;

public class FragmentMyTripsBindingImpl extends FragmentMyTripsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public FragmentMyTripsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentMyTripsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable fields, so onFieldChange has no cases and always returns false.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (RecyclerView) bindings[1]
    );
    this.flMyTrips.setTag(null);
    this.rvTrips.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 lies inside the 0x3 mask, so the first executeBindings applies the scroll listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 31 matches the id setVM passes to notifyPropertyChanged; other ids return false.
    if (31 == variableId) {
      setVM((FragmentMyTrips) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVM(@Nullable FragmentMyTrips VM) {
    this.mVM = VM;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    RecyclerView.OnScrollListener vMRvScrollListener = null;
    FragmentMyTrips vM = mVM;

    // Example: after setVM(null) dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and the listener reads
    // as null, which removes any earlier scroll listener from the list.
    if ((dirtyFlags & 0x3L) != 0) {

      // read VM != null ? VM.rvScrollListener : null
      vMRvScrollListener = ((vM) != (null)) ? vM.rvScrollListener : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.rvTrips.setOnScrollListener(vMRvScrollListener);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): VM
      flag 1 (0x2L): null
  flag mapping end*/
}
