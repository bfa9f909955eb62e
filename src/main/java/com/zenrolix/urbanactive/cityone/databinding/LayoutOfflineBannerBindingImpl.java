/*
 * Keeps the banner's visibility in step with the view model's isVisible ObservableBoolean. setVM,
 * invalidateAll and change callbacks from the observed boolean each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, re-registers
 * a listener on the current isVisible and sets llOfflineBanner to VISIBLE or GONE. Slot 0 is the
 * only observed field, so onFieldChange handles only that slot.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutOfflineOverlay;

public class LayoutOfflineBannerBindingImpl extends LayoutOfflineBannerBinding {

  /**
   * Null because this layout includes no other layouts and needs no extra id lookups.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Pending-change bits: 0x1 isVisible fired, 0x2 a new VM was set, 0x4 full invalidation; starts
   * at -1 so everything is dirty until the constructor's invalidateAll sets it to 4.
   */
  private long mDirtyFlags = -1L;

  public LayoutOfflineBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views are mapped: index 0 is the root RelativeLayout, index 1 the banner LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutOfflineBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved, for the isVisible boolean registered in executeBindings.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[1]
    );
    this.llOfflineBanner.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind on the same view finds it.
    setRootTag(root);
    // The first rebind runs even with no VM set; isVisible then reads as false, so the banner
    // starts GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing; bit 0x4 alone is enough because executeBindings tests all
        // three bits together.
        mDirtyFlags = 4L;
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
    // 31 is the binding variable id of VM
    if (31 == variableId) {
      setVM((LayoutOfflineOverlay) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVM(@Nullable LayoutOfflineOverlay VM) {
    this.mVM = VM;
    synchronized(this) {
      // Bit 0x2 records that the model object itself was replaced.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of this binding that property 31 changed before the rebind is scheduled.
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the isVisible boolean registered by updateRegistration(0, ...).
        return onChangeVMIsVisible((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVMIsVisible(ObservableBoolean VMIsVisible, int fieldId) {
    // 0 is the id meaning "all fields"
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step lets changes made during this pass set fresh bits
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean vMIsVisibleGet = false;
    LayoutOfflineOverlay vM = mVM;
    ObservableBoolean vMIsVisible = null;
    int vMIsVisibleViewGONEViewVISIBLE = 0;

    // Any of the three bits means isVisible is re-read; after setVM the flags are 0x2, and 0x2 &
    // 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {



      if (vM != null) {
        // read VM.isVisible
        vMIsVisible = vM.isVisible;
      }
      // Moves the slot 0 listener to the current model's boolean; a null VM leaves nothing
      // registered.
      updateRegistration(0, vMIsVisible);


      if (vMIsVisible != null) {
        // read VM.isVisible.get()
        vMIsVisibleGet = vMIsVisible.get();
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(vMIsVisibleGet) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


        // read VM.isVisible.get() ? View.VISIBLE : View.GONE
        vMIsVisibleViewGONEViewVISIBLE = ((vMIsVisibleGet) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // A null VM or a null isVisible also yields GONE, which removes the banner from layout
      // rather than hiding it in place.
      this.llOfflineBanner.setVisibility(vMIsVisibleViewGONEViewVISIBLE);
    }
  }
}
