/*
 * Binds the station selection screen. A view model's mapToggle flag switches between the map and
 * the list container, and a SelectStationActivity supplies the click handlers for the list, map,
 * clear and cursor icons. setVM and setEventHandler store their argument, set a dirty bit and
 * request a rebind; a change inside the registered ObservableBoolean reaches onFieldChange and
 * sets bit 0x1. executeBindings takes and clears mDirtyFlags under the lock and recomputes only
 * the groups whose bits are set; on a full invalidation it also activates mapviewIcon.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class ActivitySelectStationBindingImpl extends ActivitySelectStationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 9 hold views that have ids but no expressions; slots 0 to 6 are the views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ssRecyclerView, 7);
        sViewsWithIds.put(R.id.search_current_location, 8);
        sViewsWithIds.put(R.id.search_text_current_location, 9);
    }
    /**
     * One cached listener per handler method, reused across passes with only its target replaced.
     */
    private OnClickListenerImpl mEventHandlerResetMapZoomAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventHandlerMapClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventHandlerClearSearchTextAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mEventHandlerListClickedAndroidViewViewOnClickListener;

    public ActivitySelectStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, which the casts in the private constructor read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySelectStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, id 0, which executeBindings uses for
        // VM.mapToggle.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.listviewIcon.setTag(null);
        this.mapView.setTag(null);
        this.mapviewIcon.setTag(null);
        this.searchClearBtn.setTag(null);
        this.searchCursorBtn.setTag(null);
        this.selectStationContainer.setTag(null);
        this.ssRecyclerViewContainer.setTag(null);
        setRootTag(root);
        // Queues the first pass with bit 0x8, which all three update masks (0xb, 0xc and 0x8)
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8 alone; that is enough because every update
                // mask contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 goes to the view model and 36 to the event handler; any other id returns false and
        // changes nothing.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.ActivitySelectStation) variable);
        }
        else if (36 == variableId) {
            setEventHandler((com.zenrolix.urbanactive.cityone.SelectStationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass read mapToggle from the new view model and move the observable
     * registration to it.
     */
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.ActivitySelectStation VM) {
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x4 makes the next pass rebuild or clear all four click listeners.
     */
    public void setEventHandler(@Nullable com.zenrolix.urbanactive.cityone.SelectStationActivity EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the mapToggle registered in executeBindings, is observed; a true
        // result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVMMapToggle((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMMapToggle(androidx.databinding.ObservableBoolean VMMapToggle, int fieldId) {
        // field id 0 stands for any property change
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any fieldId other than 0 is ignored, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives during this
        // pass sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zenrolix.urbanactive.cityone.views.viewmodels.ActivitySelectStation vM = mVM;
        com.zenrolix.urbanactive.cityone.SelectStationActivity eventHandler = mEventHandler;
        androidx.databinding.ObservableBoolean vMMapToggle = null;
        boolean vMMapToggleGet = false;
        int vMMapToggleViewVISIBLEViewGONE1 = 0;
        OnClickListenerImpl eventHandlerResetMapZoomAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 eventHandlerMapClickedAndroidViewViewOnClickListener = null;
        boolean vMMapToggleGetTrueFalse = false;
        int vMMapToggleViewVISIBLEViewGONE2 = 0;
        OnClickListenerImpl2 eventHandlerClearSearchTextAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 eventHandlerListClickedAndroidViewViewOnClickListener = null;

        // 0xb means mapToggle changed (0x1), a new view model (0x2) or a full invalidation (0x8).
        if ((dirtyFlags & 0xbL) != 0) {


            if (vM != null) {
                // read VM.mapToggle
                vMMapToggle = vM.mapToggle;
            }
            // Makes the current mapToggle observable slot 0 and drops any earlier one; with a null
            // view model it passes null, which only removes the old registration.
            updateRegistration(0, vMMapToggle);


            // With no view model or no mapToggle the value stays false, so the pass hides the map
            // and shows the list.
            if (vMMapToggle != null) {
                // read VM.mapToggle.get()
                vMMapToggleGet = vMMapToggle.get();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (vMMapToggleGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read !VM.mapToggle.get()
            vMMapToggleGetTrueFalse = !vMMapToggleGet;
            // read VM.mapToggle.get() ? View.VISIBLE : View.GONE
            vMMapToggleViewVISIBLEViewGONE1 = ((vMMapToggleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0xbL) != 0) {
                if (vMMapToggleGetTrueFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read !VM.mapToggle.get() ? View.VISIBLE : View.GONE
            vMMapToggleViewVISIBLEViewGONE2 = ((vMMapToggleGetTrueFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc means a new event handler (0x4) or a full invalidation. A null handler leaves all
        // four listeners null, and the block below then removes them from the views.
        if ((dirtyFlags & 0xcL) != 0) {

                if (eventHandler != null) {
                    // read eventHandler::resetMapZoom(view)
                    eventHandlerResetMapZoomAndroidViewViewOnClickListener = (((mEventHandlerResetMapZoomAndroidViewViewOnClickListener == null) ? (mEventHandlerResetMapZoomAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerResetMapZoomAndroidViewViewOnClickListener).setValue(eventHandler));
                }
                if (eventHandler != null) {
                    // read eventHandler::mapClicked(view)
                    eventHandlerMapClickedAndroidViewViewOnClickListener = (((mEventHandlerMapClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerMapClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerMapClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                }
                if (eventHandler != null) {
                    // read eventHandler::clearSearchText(view)
                    eventHandlerClearSearchTextAndroidViewViewOnClickListener = (((mEventHandlerClearSearchTextAndroidViewViewOnClickListener == null) ? (mEventHandlerClearSearchTextAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventHandlerClearSearchTextAndroidViewViewOnClickListener).setValue(eventHandler));
                }
                if (eventHandler != null) {
                    // read eventHandler::listClicked(view)
                    eventHandlerListClickedAndroidViewViewOnClickListener = (((mEventHandlerListClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerListClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEventHandlerListClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        // Exactly one of the two views ends up visible. For mapToggle true the map gets
        // View.VISIBLE and the list container View.GONE; for false it is the reverse.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mapView.setVisibility(vMMapToggleViewVISIBLEViewGONE1);
            this.ssRecyclerViewContainer.setVisibility(vMMapToggleViewVISIBLEViewGONE2);
        }
        // The list icon calls listClicked, the map icon mapClicked, the clear button
        // clearSearchText and the cursor button resetMapZoom.
        if ((dirtyFlags & 0xcL) != 0) {

            this.listviewIcon.setOnClickListener(eventHandlerListClickedAndroidViewViewOnClickListener);
            this.mapviewIcon.setOnClickListener(eventHandlerMapClickedAndroidViewViewOnClickListener);
            this.searchClearBtn.setOnClickListener(eventHandlerClearSearchTextAndroidViewViewOnClickListener);
            this.searchCursorBtn.setOnClickListener(eventHandlerResetMapZoomAndroidViewViewOnClickListener);
        }
        // Bit 0x8 is set only by invalidateAll, so only a full pass marks mapviewIcon activated;
        // passes driven by a setter do not touch it.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                    this.mapviewIcon.setActivated(true);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity whose resetMapZoom runs on a click; setValue replaces it on each pass.
         */
        private com.zenrolix.urbanactive.cityone.SelectStationActivity value;
        /**
         * Returns null for a null activity, so the view gets no listener rather than one that
         * would call a method through null.
         */
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.SelectStationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The finally block runs the exit hook even if resetMapZoom throws.
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            try { 
this.value.resetMapZoom(arg0); 
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }
}public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    /**
     * Same pattern as OnClickListenerImpl, but a click calls clearSearchText on the stored
     * activity.
     */
    private com.zenrolix.urbanactive.cityone.SelectStationActivity value;
    public OnClickListenerImpl2 setValue(com.zenrolix.urbanactive.cityone.SelectStationActivity value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
        try { 
this.value.clearSearchText(arg0); 
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }
}public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
    /**
     * Same pattern, with a click calling listClicked on the stored activity.
     */
    private com.zenrolix.urbanactive.cityone.SelectStationActivity value;
    public OnClickListenerImpl3 setValue(com.zenrolix.urbanactive.cityone.SelectStationActivity value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
        try { 
this.value.listClicked(arg0); 
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }
}public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    /**
     * Same pattern, with a click calling mapClicked on the stored activity.
     */
    private com.zenrolix.urbanactive.cityone.SelectStationActivity value;
    public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.SelectStationActivity value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
        try { 
this.value.mapClicked(arg0); 
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }
}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.mapToggle
        flag 1 (0x2L): VM
        flag 2 (0x4L): eventHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): !VM.mapToggle.get() is false
        flag 5 (0x20L): !VM.mapToggle.get() is true
        flag 6 (0x40L): VM.mapToggle.get() is false
        flag 7 (0x80L): VM.mapToggle.get() is true
    flag mapping end*/
}
