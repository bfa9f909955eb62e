/*
 * Binds the car-list screen's views to a FragmentFindACarList view model. setVM and the two
 * observed ObservableBoolean fields record change bits in mDirtyFlags, and requestRebind later
 * runs executeBindings, which snapshots and clears those bits and reapplies only the matching view
 * updates. The included station header is kept as its own binding, and invalidation,
 * pending-binding checks, the lifecycle owner and the execution pass are all forwarded to it.
 * Swipe-to-refresh goes through a cached OnRefreshListenerImpl that calls the view model's
 * onSwipeDown.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class FragmentFindACarListBindingImpl extends FragmentFindACarListBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view at slot 0, and its binding lands in slot 3 of the
        // four-slot array built by mapBindings.
        sIncludes.setIncludes(0, new String[] {"layout_station_vehicle_list_header"}, new int[] {3}, new int[] {R.layout.layout_station_vehicle_list_header});
        // No extra views are looked up by id, so all four slots come from bound views and the
        // include.
        sViewsWithIds = null;
    }
    // views
    private final com.zenrolix.urbanactive.cityone.databinding.LayoutStationVehicleListHeaderBinding mboundView3;

    // listeners
    private OnRefreshListenerImpl mVMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;

    public FragmentFindACarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the root LinearLayout, 1 the SwipeRefreshLayout, 2 the
        // RecyclerView and 3 the header's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFindACarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 for VM.timePicker and slot 1 for
        // VM.refreshing, matching onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.llFindACarList.setTag(null);
        this.mboundView3 = (com.zenrolix.urbanactive.cityone.databinding.LayoutStationVehicleListHeaderBinding) bindings[3];
        // Registers the header as a child binding so it is rebound along with this one.
        setContainedBinding(this.mboundView3);
        this.rvFindACar.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit and is part of every mask tested in executeBindings
                // (0xc, 0xd, 0xe), so each masked block reruns. It replaces the flags rather than
                // ORing, because it already covers the finer bits.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty bits, so it is invalidated separately.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included header also counts, even when this binding has no dirty
        // bits.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id this binding accepts; any other id leaves state untouched and
        // returns false.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACarList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACarList VM) {
        this.mVM = VM;
        synchronized(this) {
            // 0x4 is in every mask, so a new view model refreshes the listeners, the header, its
            // visibility and the refreshing state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header binding uses the same owner.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for timePicker and 1 for
        // refreshing; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVMTimePicker((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMTimePicker(androidx.databinding.ObservableBoolean VMTimePicker, int fieldId) {
        // Only fieldId 0 is acted on. It sets 0x1, which falls in mask 0xd, and returning true
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMRefreshing(androidx.databinding.ObservableBoolean VMRefreshing, int fieldId) {
        // Same rule for refreshing: fieldId 0 sets 0x2, which falls in mask 0xe.
        if (fieldId == 0) {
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean VMTimePicker = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACarList vM = mVM;
        androidx.databinding.ObservableBoolean VMRefreshing = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutStationVehicleListHeader vMLayoutStationVehicleListHeader = null;
        boolean vMTimePickerGet = false;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener vMRvScrollListener = null;
        OnRefreshListenerImpl vMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
        com.zenrolix.urbanactive.cityone.managers.ConfigManager vMConfigManager = null;
        boolean vMConfigManagerIsFeatureOneWay = false;
        boolean vMRefreshingGet = false;

        // 0xc means VM set (0x4) or full invalidation (0x8), because the listeners and the header
        // view model depend only on which VM is bound.
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null VM these stay null, so the header VM, the scroll listener and the
                // refresh listener are all cleared below.
                if (vM != null) {
                    // read VM.rvScrollListener
                    vMRvScrollListener = vM.rvScrollListener;
                    // read VM.layoutStationVehicleListHeader
                    vMLayoutStationVehicleListHeader = vM.layoutStationVehicleListHeader;
                    // read VM::onSwipeDown
                    vMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = (((mVMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener == null) ? (mVMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = new OnRefreshListenerImpl()) : mVMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener).setValue(vM));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (vM != null) {
                    // read VM.timePicker
                    VMTimePicker = vM.timePicker;
                }
                // Re-subscribes slot 0 to the current ObservableBoolean and drops any earlier one;
                // a null unregisters it.
                updateRegistration(0, VMTimePicker);

                if (VMTimePicker != null) {
                    // read VM.timePicker.get()
                    vMTimePickerGet = VMTimePicker.get();
                }
            // The local bits 0x20 and 0x10 record which branch the value took. They live only in
            // this copy of the flags and decide whether the config manager is read.
            if((dirtyFlags & 0xdL) != 0) {
                if(vMTimePickerGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Example: timePicker turns true, so flags 0x1 become 0x21 and isFeatureOneWay is read. If
        // timePicker is false, the value stays false and the header is hidden.
        if ((dirtyFlags & 0x20L) != 0) {

                if (vM != null) {
                    // read VM.getConfigManager()
                    vMConfigManager = vM.getConfigManager();
                }

                if (vMConfigManager != null) {
                    // read VM.getConfigManager().isFeatureOneWay()
                    vMConfigManagerIsFeatureOneWay = vMConfigManager.isFeatureOneWay();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (vM != null) {
                    // read VM.refreshing
                    VMRefreshing = vM.refreshing;
                }
                // Same re-subscription for slot 1 and VM.refreshing.
                updateRegistration(1, VMRefreshing);

                if (VMRefreshing != null) {
                    // read VM.refreshing.get()
                    vMRefreshingGet = VMRefreshing.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Set before executeBindingsOn below, so the header pass sees the new view model.
            this.mboundView3.setVM(vMLayoutStationVehicleListHeader);
            this.rvFindACar.setOnScrollListener(vMRvScrollListener);
            // A null listener here means no VM is bound, since setValue returns null in that case.
            this.swipeRefreshLayout.setOnRefreshListener(vMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // header is only visible while the time picker is shown and one-way is enabled
            this.mboundView3.setVisible(vMConfigManagerIsFeatureOneWay);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // False whenever the VM or its refreshing field is null.
            this.swipeRefreshLayout.setRefreshing(vMRefreshingGet);
        }
        // Runs the header's pending bindings now, after the values set above, instead of waiting
        // for its own scheduled pass.
        executeBindingsOn(mboundView3);
    }
    /**
     * One instance is reused across passes. setValue swaps the view model and returns null when
     * there is none, so no listener is installed without a VM.
     */
    public static class OnRefreshListenerImpl implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener{
        private com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACarList value;
        public OnRefreshListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACarList value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
// Enter and exit hooks bracket the call; exit sits in finally so it runs even if onSwipeDown
// throws.
Callback.onRefresh_ENTER();
            try{ this.value.onSwipeDown(); }
finally {
Callback.onRefresh_EXIT();
}        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.timePicker
        flag 1 (0x2L): VM.refreshing
        flag 2 (0x4L): VM
        flag 3 (0x8L): null
        flag 4 (0x10L): VM.timePicker.get() is false
        flag 5 (0x20L): VM.timePicker.get() is true
    flag mapping end*/
}
