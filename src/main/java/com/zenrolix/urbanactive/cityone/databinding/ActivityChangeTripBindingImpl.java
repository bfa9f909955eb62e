/*
 * Concrete binding for the change-trip layout that connects a ChangeTripActivityViewModel to the
 * screen. setVM stores the model and sets dirty bit 0x4. A change in the model's vehicle LiveData
 * sets 0x1, a change in the included binding sets 0x2, and invalidateAll sets 0x8. executeBindings
 * reads the bits once under the lock. With mask 0xd it refreshes the LiveData registration and
 * passes the value to the included binding, and with mask 0xc it rebuilds the save button's
 * listener. Every pass ends by running the included binding's own work.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

public class ActivityChangeTripBindingImpl extends ActivityChangeTripBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 6 slots: root LinearLayout, save button, the included layout, the two time texts and the
    // progress bar. The include sits at slot 2 inside the root at slot 0.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_vehicle_image_description"},
        new int[] {2},
        new int[] {R.layout.layout_vehicle_image_description});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tripStartTime, 3);
    sViewsWithIds.put(R.id.tripEndTime, 4);
    sViewsWithIds.put(R.id.progressbar, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  private OnClickListenerImpl mVMOnSaveClickedAndroidViewViewOnClickListener;

  public ActivityChangeTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityChangeTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the count of observed local fields: slot 0 for the model's LiveData and slot 1 for the
    // included binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionBinding) bindings[2]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The save button is found by its binding tag rather than by id; the tag is cleared once the
    // button is held.
    this.saveChangeBtn.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // The included binding is invalidated too, so a full rebind of this screen also redraws the
    // vehicle summary.
    includeLayoutVehicleImageDescription.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here.
    if (includeLayoutVehicleImageDescription.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (31 == variableId) {
      setVM((com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVM(@Nullable com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivityViewModel VM) {
    this.mVM = VM;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout's LiveData observations follow the same owner.
    includeLayoutVehicleImageDescription.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVMLayoutVehicleImageDescriptionLiveData((androidx.lifecycle.MutableLiveData<com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescription>) object, fieldId);
      case 1 :
        return onChangeIncludeLayoutVehicleImageDescription((com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVMLayoutVehicleImageDescriptionLiveData(androidx.lifecycle.MutableLiveData<com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescription> VMLayoutVehicleImageDescriptionLiveData, int fieldId) {
    // Only a change reported as BR._all is flagged; any other field id returns false and leaves
    // the flags unchanged.
    if (fieldId == com.zenrolix.urbanactive.cityone.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeLayoutVehicleImageDescription(com.zenrolix.urbanactive.cityone.databinding.LayoutVehicleImageDescriptionBinding IncludeLayoutVehicleImageDescription, int fieldId) {
    // Sets 0x2, which neither 0xd nor 0xc includes; the included layout's own update runs through
    // executeBindingsOn at the end of the pass.
    if (fieldId == com.zenrolix.urbanactive.cityone.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescription> vMLayoutVehicleImageDescriptionLiveData = null;
    com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescription vMLayoutVehicleImageDescriptionLiveDataGetValue = null;
    android.view.View.OnClickListener vMOnSaveClickedAndroidViewViewOnClickListener = null;
    com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivityViewModel vM = mVM;

    // After setVM the flags are 0x4. Since 0x4 & 0xd = 0x4, the LiveData is read and
    // re-registered, and since 0x4 & 0xc = 0x4, the listener is rebuilt. After a LiveData update
    // the flags are 0x1, and 0x1 & 0xc = 0, so only the included binding is updated.
    if ((dirtyFlags & 0xdL) != 0) {


      if (vM != null) {
        // read VM.layoutVehicleImageDescriptionLiveData
        vMLayoutVehicleImageDescriptionLiveData = vM.getLayoutVehicleImageDescriptionLiveData();
      }
      // Moves the slot-0 observer to the current LiveData, or drops it when the model or its
      // LiveData is null. Values arrive only while a lifecycle owner is set.
      updateLiveDataRegistration(0, vMLayoutVehicleImageDescriptionLiveData);


      // With no LiveData, or no value yet, the included binding receives null.
      if (vMLayoutVehicleImageDescriptionLiveData != null) {
        // read VM.layoutVehicleImageDescriptionLiveData.getValue()
        vMLayoutVehicleImageDescriptionLiveDataGetValue = vMLayoutVehicleImageDescriptionLiveData.getValue();
      }
      if ((dirtyFlags & 0xcL) != 0) {

        // One listener object is created on first need and reused, with its model replaced on each
        // pass; when vM is null, the button gets a null listener.
        if (vM != null) {
          // read VM::onSaveClicked
          vMOnSaveClickedAndroidViewViewOnClickListener = (((mVMOnSaveClickedAndroidViewViewOnClickListener == null) ? (mVMOnSaveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMOnSaveClickedAndroidViewViewOnClickListener).setValue(vM));
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1

      this.includeLayoutVehicleImageDescription.setVM(vMLayoutVehicleImageDescriptionLiveDataGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1

      this.saveChangeBtn.setOnClickListener(vMOnSaveClickedAndroidViewViewOnClickListener);
    }
    // Runs the included binding's pending work as part of this pass.
    executeBindingsOn(includeLayoutVehicleImageDescription);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivityViewModel value;
    public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.ui.trip.ChangeTripActivityViewModel value) {
      this.value = value;
      // Returning null for a null model lets the caller hand a null listener straight to the
      // button.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // The model's onSaveClicked runs between the Callback enter and exit hooks; the finally
      // block makes the exit hook run even when the handler throws.
      com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
      try {
        this.value.onSaveClicked(arg0);
      } finally {
        com.dynatrace.android.callback.Callback.onClick_EXIT();
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): VM.layoutVehicleImageDescriptionLiveData
      flag 1 (0x2L): includeLayoutVehicleImageDescription
      flag 2 (0x4L): VM
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
