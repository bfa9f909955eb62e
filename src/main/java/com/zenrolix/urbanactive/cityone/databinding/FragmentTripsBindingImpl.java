/*
 * Keeps the trips screen in step with its FragmentTrips view model: two toggle buttons, their
 * labels, a banner, a colored indicator and pull-to-refresh. setVM and invalidateAll set dirty
 * bits, and the seven observable fields read in executeBindings report changes through
 * onFieldChange, which sets further bits. executeBindings snapshots the bits, reads and
 * re-registers only the fields whose masks match, and derives visibility, enabled, selected and
 * color values. It then writes each view only when its mask is dirty. Cached listener objects
 * forward clicks and refreshes to the view model, wrapped in Callback enter and exit hooks.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class FragmentTripsBindingImpl extends FragmentTripsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only these four views are found by id. Slots 0 through 5 are tagged views captured in
        // the constructor.
        sViewsWithIds.put(R.id.tripsButtons, 6);
        sViewsWithIds.put(R.id.toggleTripContainer, 7);
        sViewsWithIds.put(R.id.mTIndicator, 8);
        sViewsWithIds.put(R.id.fragment_container, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.Button mboundView2;
    private final android.widget.Button mboundView3;
    private final android.view.View mboundView4;
    // listeners
    private OnClickListenerImpl mVMCurrentTripClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVMAllTripsClickedAndroidViewViewOnClickListener;
    private OnRefreshListenerImpl mVMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;

    public FragmentTripsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots cover indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTripsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields match the registration indices 0 through 6 used by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x100 appears in every mask used in executeBindings except the 0x400 branch
                // flag, so a full invalidate recomputes and rewrites every view.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id matched for the view model. Other ids return false.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentTrips) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentTrips VM) {
        this.mVM = VM;
        synchronized(this) {
            // Flag 0x80 is in the same masks as 0x100, so a new view model re-registers all
            // observed fields and rebinds every view, including its listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. A true return marks the binding
        // dirty and schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVMCurrentTripLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVMLdwBanner((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVMRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVMTripsToggle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVMCurrentTrip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVMAllTripsLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVMGigMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMCurrentTripLabel(androidx.databinding.ObservableField<java.lang.String> VMCurrentTripLabel, int fieldId) {
        // Only fieldId 0, the id an observable value reports when its value is set, marks the
        // field dirty. Other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMLdwBanner(androidx.databinding.ObservableBoolean VMLdwBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMRefreshing(androidx.databinding.ObservableBoolean VMRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMTripsToggle(androidx.databinding.ObservableBoolean VMTripsToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMCurrentTrip(androidx.databinding.ObservableBoolean VMCurrentTrip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMAllTripsLabel(androidx.databinding.ObservableField<java.lang.String> VMAllTripsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMGigMode(androidx.databinding.ObservableBoolean VMGigMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so changes raised during this
            // pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vMCurrentTripLabel1 = null;
        androidx.databinding.ObservableBoolean vMLdwBanner = null;
        boolean vMLdwBanner1 = false;
        int vMLdwBannerViewVISIBLEViewGONE = 0;
        com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentTrips vM = mVM;
        java.lang.String vMAllTripsLabel1 = null;
        androidx.databinding.ObservableField<java.lang.String> vMCurrentTripLabel = null;
        OnClickListenerImpl vMCurrentTripClickedViewVM = null;
        OnClickListenerImpl1 vMAllTripsClickedViewVM = null;
        OnRefreshListenerImpl vMOnSwipeDownViewVM = null;
        boolean vMGigModeVMGigModeGet = false;
        androidx.databinding.ObservableBoolean vMCurrentTrip1 = null;
        boolean vMCurrentTrip = false;
        boolean notVMTripsToggle = false;
        boolean vMTripsToggle = false;
        androidx.databinding.ObservableField<java.lang.String> vMAllTripsLabel = null;
        androidx.databinding.ObservableBoolean vMRefreshing = null;
        boolean vMRefreshingVMRefreshingGet = false;
        int vMGigModeVMGigModeGetMboundView4AndroidColorMboundView4ColorAccentBlueViewColorToggle_button_indicator_color = 0;
        androidx.databinding.ObservableBoolean vMTripsToggle1 = null;
        androidx.databinding.ObservableBoolean vMGigMode1 = null;

        // 0x1ff spans flags 0 through 8, meaning any source change or invalidate at all.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    if (vM != null) {
                        // read VM.currentTripLabel
                        vMCurrentTripLabel = vM.currentTripLabel;
                    }
                    // Moves registration slot 0 to the current field, so its later changes reach
                    // onFieldChange. A null field leaves the slot unregistered.
                    updateRegistration(0, vMCurrentTripLabel);


                    if (vMCurrentTripLabel != null) {
                        // read VM.currentTripLabel.get()
                        vMCurrentTripLabel1 = vMCurrentTripLabel.get();
                    }
            }
            // The listeners are rebuilt only when the view model changes or everything is
            // invalidated. With a null view model they stay null, and the later setters clear the
            // existing listeners.
            if ((dirtyFlags & 0x180L) != 0) {
                if (vM != null) {
                    // read VM::CurrentTripClicked
                    vMCurrentTripClickedViewVM = (((mVMCurrentTripClickedAndroidViewViewOnClickListener == null) ? (mVMCurrentTripClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMCurrentTripClickedAndroidViewViewOnClickListener).setValue(vM));
                    // read VM::AllTripsClicked
                    vMAllTripsClickedViewVM = (((mVMAllTripsClickedAndroidViewViewOnClickListener == null) ? (mVMAllTripsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVMAllTripsClickedAndroidViewViewOnClickListener).setValue(vM));
                    // read VM::OnSwipeDown
                    vMOnSwipeDownViewVM = (((mVMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener == null) ? (mVMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = new OnRefreshListenerImpl()) : mVMOnSwipeDownAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener).setValue(vM));
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (vM != null) {
                        // read VM.ldwBanner
                        vMLdwBanner = vM.ldwBanner;
                    }
                    updateRegistration(1, vMLdwBanner);


                    if (vMLdwBanner != null) {
                        // read VM.ldwBanner.get()
                        vMLdwBanner1 = vMLdwBanner.get();
                    }
                // 0x1000 and 0x800 record the chosen branch in the local copy only; nothing below
                // reads them.
                if((dirtyFlags & 0x182L) != 0) {
                    if(vMLdwBanner1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read VM.ldwBanner.get() ? View.VISIBLE : View.GONE
                    vMLdwBannerViewVISIBLEViewGONE = ((vMLdwBanner1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (vM != null) {
                        // read VM.refreshing
                        vMRefreshing = vM.refreshing;
                    }
                    updateRegistration(2, vMRefreshing);


                    if (vMRefreshing != null) {
                        // read VM.refreshing.get()
                        vMRefreshingVMRefreshingGet = vMRefreshing.get();
                    }
            }
            // 0x198 fires on tripsToggle (0x8), currentTrip (0x10), the view model or a full
            // invalidate, because the enabled state of the current-trip button depends on both
            // fields.
            if ((dirtyFlags & 0x198L) != 0) {
                    if (vM != null) {
                        // read VM.tripsToggle
                        vMTripsToggle1 = vM.tripsToggle;
                    }
                    updateRegistration(3, vMTripsToggle1);


                    if (vMTripsToggle1 != null) {
                        // read VM.tripsToggle.get()
                        vMTripsToggle = vMTripsToggle1.get();
                    }
                if((dirtyFlags & 0x198L) != 0) {
                    if(vMTripsToggle) {
                            // 0x400 is set only when the toggle is on, and it gates the later read
                            // of currentTrip. When the toggle is off, currentTrip is neither read
                            // nor re-registered in this pass.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // 0x188 leaves out the currentTrip bit, so a change to currentTrip alone does not
                // rewrite the selected states or the all-trips button's enabled state.
                if ((dirtyFlags & 0x188L) != 0) {

                        // read !VM.tripsToggle.get()
                        notVMTripsToggle = !vMTripsToggle;
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (vM != null) {
                        // read VM.allTripsLabel
                        vMAllTripsLabel = vM.allTripsLabel;
                    }
                    updateRegistration(5, vMAllTripsLabel);


                    if (vMAllTripsLabel != null) {
                        // read VM.allTripsLabel.get()
                        vMAllTripsLabel1 = vMAllTripsLabel.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (vM != null) {
                        // read VM.gigMode
                        vMGigMode1 = vM.gigMode;
                    }
                    updateRegistration(6, vMGigMode1);


                    if (vMGigMode1 != null) {
                        // read VM.gigMode.get()
                        vMGigModeVMGigModeGet = vMGigMode1.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(vMGigModeVMGigModeGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read VM.gigMode.get() ? @color/accent_blue : @color/toggle_button_indicator_color
                    vMGigModeVMGigModeGetMboundView4AndroidColorMboundView4ColorAccentBlueViewColorToggle_button_indicator_color = ((vMGigModeVMGigModeGet) ? (getColorFromResource(mboundView4, R.color.accent_blue)) : (getColorFromResource(mboundView4, R.color.toggle_button_indicator_color)));
            }
        }


        if ((dirtyFlags & 0x400L) != 0) {
                if (vM != null) {
                    // read VM.currentTrip
                    vMCurrentTrip1 = vM.currentTrip;
                }
                // Slot 4 is re-registered only on this path, which requires the toggle to have
                // been read as true above.
                updateRegistration(4, vMCurrentTrip1);


                if (vMCurrentTrip1 != null) {
                    // read VM.currentTrip.get()
                    vMCurrentTrip = vMCurrentTrip1.get();
                }
        }


        if((dirtyFlags & 0x198L) != 0) {
                // read VM.tripsToggle.get() ? VM.currentTrip.get() : false
                vMCurrentTrip = ((vMTripsToggle) ? (vMCurrentTrip) : (false));
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView1.setVisibility(vMLdwBannerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x198L) != 0) {

            // Example: with tripsToggle true and currentTrip true, mboundView2 is enabled, and the
            // 0x188 block then makes it unselected while mboundView3 becomes disabled and
            // selected.
            this.mboundView2.setEnabled(vMCurrentTrip);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView2.setOnClickListener(vMCurrentTripClickedViewVM);
            this.mboundView3.setOnClickListener(vMAllTripsClickedViewVM);
            // With a null view model all three arguments are null, which removes the previous
            // listeners.
            this.swipeRefreshLayout.setOnRefreshListener(vMOnSwipeDownViewVM);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // A null label from a missing view model or field is passed through as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vMCurrentTripLabel1);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView2.setSelected(notVMTripsToggle);
            this.mboundView3.setEnabled(notVMTripsToggle);
            this.mboundView3.setSelected(vMTripsToggle);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The resolved color int is wrapped as a drawable before it is set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(vMGigModeVMGigModeGetMboundView4AndroidColorMboundView4ColorAccentBlueViewColorToggle_button_indicator_color));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vMAllTripsLabel1);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // A missing view model or field passes false, which stops the refresh indicator.
            this.swipeRefreshLayout.setRefreshing(vMRefreshingVMRefreshingGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks. It is replaced on each listener rebind.
         */
        private com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentTrips value;
        /**
         * Returns null for a null view model, so the binding installs no listener rather than one
         * with a null target.
         */
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentTrips value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            Callback.onClick_ENTER(view);
            // The view model's handler runs between Callback.onClick_ENTER and onClick_EXIT. The
            // finally block makes sure the exit hook runs even if the handler throws.
            try { this.value.CurrentTripClicked(view);
            }
            finally {
               Callback.onClick_EXIT();
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks on the all-trips button.
         */
        private com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentTrips value;
        /**
         * Uses the same null-to-null rule as OnClickListenerImpl.setValue.
         */
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentTrips value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            Callback.onClick_ENTER(view);
            // The handler runs inside the Callback enter and exit hooks, with the exit hook always
            // reached through finally.
            try { this.value.AllTripsClicked(view);
            }
            finally {
               Callback.onClick_EXIT();
            }
        }
    }
    public static class OnRefreshListenerImpl implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener{
        /**
         * The view model notified on pull-to-refresh.
         */
        private com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentTrips value;
        public OnRefreshListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentTrips value) {
            this.value = value;
            // A null view model yields null, so setOnRefreshListener receives null and no listener
            // is attached.
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            Callback.onRefresh_ENTER();
            // The refresh hooks bracket OnSwipeDown, and onRefresh_EXIT runs through finally even
            // if the handler throws.
            try { this.value.OnSwipeDown();
            }
            finally {
               Callback.onRefresh_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.currentTripLabel
        flag 1 (0x2L): VM.ldwBanner
        flag 2 (0x4L): VM.refreshing
        flag 3 (0x8L): VM.tripsToggle
        flag 4 (0x10L): VM.currentTrip
        flag 5 (0x20L): VM.allTripsLabel
        flag 6 (0x40L): VM.gigMode
        flag 7 (0x80L): VM
        flag 8 (0x100L): null
        flag 9 (0x200L): VM.tripsToggle.get() ? VM.currentTrip.get() : false
        flag 10 (0x400L): VM.tripsToggle.get() ? VM.currentTrip.get() : false
        flag 11 (0x800L): VM.ldwBanner.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): VM.ldwBanner.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): VM.gigMode.get() ? @color/accent_blue : @color/toggle_button_indicator_color
        flag 14 (0x4000L): VM.gigMode.get() ? @color/accent_blue : @color/toggle_button_indicator_color
    flag mapping end*/
}
