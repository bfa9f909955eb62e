/*
 * Shows or hides the whole overlay from the view model's isVisible ObservableBoolean. setVM,
 * invalidateAll and the boolean's change callback each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits under the lock, re-registers the listener
 * on the current isVisible and sets the root LinearLayout to VISIBLE or GONE. The dirty-bit logic
 * matches the banner binding; only the target view differs.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutOfflineOverlay;

public class LayoutOfflineOverlayBindingImpl extends LayoutOfflineOverlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bits: 0x1 isVisible fired, 0x2 new VM, 0x4 full invalidation; -1 marks all dirty until
   * invalidateAll sets it to 4.
   */
  private long mDirtyFlags = -1L;

  public LayoutOfflineOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Only one view is mapped, the root at index 0, since no child carries a binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutOfflineOverlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later bind on the same view finds it.
    setRootTag(root);
    // The first rebind runs even without a VM, leaving the overlay GONE until a model reports
    // true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone is enough because executeBindings tests all three bits together.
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
      // Copying and clearing together lets changes made during this pass set bits for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean vMIsVisibleGet = false;
    LayoutOfflineOverlay vM = mVM;
    ObservableBoolean vMIsVisible = null;
    int vMIsVisibleViewGONEViewVISIBLE = 0;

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

      // Hides the root itself, so with a null VM or a false isVisible the whole overlay is removed
      // from layout.
      this.mboundView0.setVisibility(vMIsVisibleViewGONEViewVISIBLE);
    }
  }
}
