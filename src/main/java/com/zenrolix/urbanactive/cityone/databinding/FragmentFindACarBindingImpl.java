/*
 * Binds the find-a-car screen's views to a FragmentFindACar view model and a FindACarFragment
 * listener. It turns observable trip text, colour and one-way state, plus config feature switches,
 * into view text, visibility, enabled and selected state, and click handlers. Setting either
 * variable, or a change in one of five watched observables, sets a bit in mDirtyFlags under the
 * object's lock and requests a rebind. executeBindings later takes and clears those bits, reads
 * only the values whose bits are set, and writes only the matching views. Four small listener
 * classes hold the current VM or fragment so each click reaches the right method.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.BR;
import com.zenrolix.urbanactive.cityone.R;

public class FragmentFindACarBindingImpl extends FragmentFindACarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are only referenced, never written by a binding expression. Each id maps to its
     * slot (12 to 22) in the array that mapBindings fills. Slots 0 to 11 hold the views the
     * constructor untags below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.oneWayButtonContainer, 12);
        sViewsWithIds.put(R.id.mTIndicator, 13);
        sViewsWithIds.put(R.id.carLocatorFilterLayout, 14);
        sViewsWithIds.put(R.id.filterSliderBackingLayout, 15);
        sViewsWithIds.put(R.id.search_current_location, 16);
        sViewsWithIds.put(R.id.search_text_current_location, 17);
        sViewsWithIds.put(R.id.search_clear_btn, 18);
        sViewsWithIds.put(R.id.trip_start_label, 19);
        sViewsWithIds.put(R.id.trip_end_label, 20);
        sViewsWithIds.put(R.id.vehicle_textview, 21);
        sViewsWithIds.put(R.id.model_recyclerview, 22);
    }
    // bindings
    private OnClickListenerImpl mVMListClickedAndroidViewViewOnClickListener;
    /**
     * Listener wrappers are made once, on the first pass that needs them. Later passes reuse them
     * and only swap their target through setValue.
     */
    private OnClickListenerImpl1 mListenerOneWayClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVMMapClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerRoundTripClickedAndroidViewViewOnClickListener;
    /**
     * Bit layout: 0x1 oneWaySelected, 0x2 tripEndInfoTex, 0x4 oneWayBox, 0x8 tripTimeInfoColor,
     * 0x10 tripStartInfoText, 0x20 VM, 0x40 listener, 0x80 full refresh. Bits from 0x100 up are
     * set only inside executeBindings, to record which branch of a condition was taken. The field
     * starts as -1 (all bits) until the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentFindACarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 23-slot array, indexed by the layout's
        // binding tags and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentFindACarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can watch, matching local field ids 0 to 4
        // in onFieldChange. Each cast takes a view from the slot that mapBindings filled for it.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.zenrolix.urbanactive.cityone.views.FindCarLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            );
        // Clearing the tags drops the markers that mapBindings used to locate these twelve views.
        this.btnOneWay.setTag(null);
        this.btnRoundTrip.setTag(null);
        this.listviewIcon.setTag(null);
        this.locationMap.setTag(null);
        this.mapviewIcon.setTag(null);
        this.marketFilterBtn.setTag(null);
        this.oneWayToggleContainer.setTag(null);
        this.preIconsLayout.setTag(null);
        this.resetCursorBtn.setTag(null);
        this.rlFindACarTopLevel.setTag(null);
        this.tripEndInfo.setTag(null);
        this.tripStartInfo.setTag(null);
        // setRootTag attaches this binding to the root view, so it can later be found from that
        // view.
        setRootTag(root);
        // The first pass marks everything dirty, so every bound view is written once even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x80 is part of every variable
                // and field mask that executeBindings tests, so that bit alone selects every step.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change was recorded but executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those that setVM and setListener pass to notifyPropertyChanged. Any other
        // id is ignored and reported as not set by returning false.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACar) variable);
        }
        else if (6 == variableId) {
            setListener((com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACar VM) {
        this.mVM = VM;
        synchronized(this) {
            // 0x20 appears in every VM mask (0xa1, 0xa0, 0xa2, 0xa4, 0xa8, 0xb0), so a new VM
            // rereads all VM values on the next pass.
            mDirtyFlags |= 0x20L;
        }
        // Property observers are notified first. requestRebind then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x40 only reaches the 0xc0 step, so replacing the listener rewires the two trip-type
            // buttons and nothing else.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // oneWaySelected, 1 tripEndInfoTex, 2 oneWayBox, 3 tripTimeInfoColor, 4 tripStartInfoText.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVMOneWaySelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMTripEndInfoTex((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVMOneWayBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVMTripTimeInfoColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVMTripStartInfoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMOneWaySelected(androidx.databinding.ObservableBoolean VMOneWaySelected, int fieldId) {
        // A plain observable reports its changes as BR._all. Returning true asks the base class to
        // rebind, while any other field id is ignored with false. The four handlers below follow
        // the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMTripEndInfoTex(androidx.databinding.ObservableField<java.lang.String> VMTripEndInfoTex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMOneWayBox(androidx.databinding.ObservableBoolean VMOneWayBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMTripTimeInfoColor(androidx.databinding.ObservableInt VMTripTimeInfoColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMTripStartInfoText(androidx.databinding.ObservableField<java.lang.String> VMTripStartInfoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change arriving during this pass then sets
            // fresh bits for the next pass instead of being wiped out when the pass finishes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vMOneWaySelected = null;
        android.view.View.OnClickListener vMListClickedAndroidViewViewOnClickListener = null;
        // Both variables are read once into locals. With a null VM every read below is skipped,
        // leaving null text, colour 0 and false flags.
        com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACar vM = mVM;
        int vMMarketFilterBtnVISIBLEVMMarketFeatureOffGONE = 0;
        com.zenrolix.urbanactive.cityone.managers.ConfigManager vMConfigManager = null;
        android.view.View.OnClickListener listenerOneWayClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vMMapClickedAndroidViewViewOnClickListener = null;
        boolean boolean1 = false;
        com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment listener = mListener;
        boolean vMConfigManagerIsFindACarSupportMapVISIBLEGONE = false;
        boolean boolean3 = false;
        java.lang.String vMTripEndInfoTexGet = null;
        boolean boolean6 = false;
        android.view.View.OnClickListener listenerRoundTripClickedAndroidViewViewOnClickListener = null;
        int vMTripTimeInfoColorGet = 0;
        java.lang.String vMTripStartInfoTextGet = null;
        boolean boolean2 = false;
        boolean boolean0 = false;
        ObservableField<String> vMTripEndInfoTex = null;
        ObservableBoolean vMOneWayBox = null;
        ObservableInt vMTripTimeInfoColor = null;
        ObservableField<String> vMTripStartInfoText = null;
        int vMOneWayBoxRealExpression = 0;
        int vMOneWayBoxVISIBLEGONE = 0;
        boolean vMConfigManagerIsFindACarSupportListVISIBLEGONE = false;
        boolean vMConfigManagerIsFeatureOneWay = false;
        boolean tripInfoClickable = false;
        int preIconsLayoutVisibility = 0;

        // 0xbf covers every bit except the listener's 0x40, so a listener-only change skips all VM
        // reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {
                    if (vM != null) {
                        // read VM.oneWaySelected
                        vMOneWaySelected = vM.oneWaySelected;
                    }
                    // Registering slot 0 makes later changes to this observable come back through
                    // onFieldChange with id 0. Passing null drops whatever the slot watched
                    // before, so an old VM's observable stops triggering rebinds.
                    updateRegistration(0, vMOneWaySelected);


                    if (vMOneWaySelected != null) {
                        // read VM.oneWaySelected.get()
                        boolean0 = vMOneWaySelected.get();
                    }
                    // read !VM.oneWaySelected
                    boolean6 = !boolean0;
                // Records which way the negation went: 0x8000 when no one-way trip is selected,
                // 0x4000 when one is. Only 0x4000 is read later, to decide whether the config's
                // one-way feature must be checked.
                if((dirtyFlags & 0xa1L) != 0) {
                    if(boolean6) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa0L) != 0) {



                    if (vM != null) {
                        // read VM::listClicked
                        vMListClickedAndroidViewViewOnClickListener = (mVMListClickedAndroidViewViewOnClickListener == null) ? (mVMListClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMListClickedAndroidViewViewOnClickListener;
                        // setValue retargets the cached wrapper at the current VM. It cannot
                        // return null here because vM was just checked.
                        vMListClickedAndroidViewViewOnClickListener = mVMListClickedAndroidViewViewOnClickListener.setValue(vM);
                    }

                    if (vM != null) {
                        // read VM.getConfigManager()
                        vMConfigManager = vM.getConfigManager();
                    }

                    if (vM != null) {
                        // read VM::mapClicked
                        vMMapClickedAndroidViewViewOnClickListener = (mVMMapClickedAndroidViewViewOnClickListener == null) ? (mVMMapClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVMMapClickedAndroidViewViewOnClickListener;
                        vMMapClickedAndroidViewViewOnClickListener = mVMMapClickedAndroidViewViewOnClickListener.setValue(vM);
                    }


                    // With no config manager both feature reads stay false. That hides the market
                    // filter button and the pre-icons layout below.
                    if (vMConfigManager != null) {
                        // read VM.getConfigManager().isFindACarSupportMap()
                        vMConfigManagerIsFindACarSupportMapVISIBLEGONE = vMConfigManager.isFindACarSupportMap();
                        // read VM.getConfigManager().isFeatureMarkets()
                        boolean3 = vMConfigManager.isFeatureMarkets();
                    }
                if((dirtyFlags & 0xa0L) != 0) {
                    // 0x200 (map supported) later triggers the isFindACarSupportList read. The
                    // 0x100, 0x80000 and 0x40000 bits are recorded but not read again in this
                    // method.
                    if(vMConfigManagerIsFindACarSupportMapVISIBLEGONE) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(boolean3) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read !VM.getConfigManager().isFeatureMarkets()
                    boolean2 = !boolean3;
                    // read VM.getConfigManager().isFeatureMarkets() ? VISIBLE : GONE
                    vMMarketFilterBtnVISIBLEVMMarketFeatureOffGONE = ((boolean3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa2L) != 0) {


                    if (vM != null) {
                        // read VM.tripEndInfoTex
                        vMTripEndInfoTex = vM.tripEndInfoTex;
                    }
                    updateRegistration(1, vMTripEndInfoTex);


                    if (vMTripEndInfoTex != null) {
                        // read VM.tripEndInfoTex.get()
                        vMTripEndInfoTexGet = vMTripEndInfoTex.get();
                    }
            }
            // Example: oneWayBox true gives the map a top margin of 43 and makes the toggle
            // container VISIBLE. False gives a margin of 0 and GONE. The 0x800/0x400 and
            // 0x20000/0x10000 bits set here are not read again.
            if ((dirtyFlags & 0xa4L) != 0) {



                    if (vM != null) {
                        // read VM.oneWayBox
                        vMOneWayBox = vM.oneWayBox;
                    }
                    updateRegistration(2, vMOneWayBox);


                    if (vMOneWayBox != null) {
                        // read VM.oneWayBox.get()
                        boolean1 = vMOneWayBox.get();
                    }
                if((dirtyFlags & 0xa4L) != 0) {
                    if(boolean1) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read VM.oneWayBox ? 43 : 0
                    vMOneWayBoxRealExpression = ((boolean1) ? (43) : (0));
                    // read VM.oneWayBox ? VISIBLE : GONE
                    vMOneWayBoxVISIBLEGONE = ((boolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One colour value, applied to both trip info text views further down.
            if ((dirtyFlags & 0xa8L) != 0) {


                    if (vM != null) {
                        // read VM.tripTimeInfoColor
                        vMTripTimeInfoColor = vM.tripTimeInfoColor;
                    }
                    updateRegistration(3, vMTripTimeInfoColor);


                    if (vMTripTimeInfoColor != null) {
                        // read VM.tripTimeInfoColor.get()
                        vMTripTimeInfoColorGet = vMTripTimeInfoColor.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {


                    if (vM != null) {
                        // read VM.tripStartInfoText
                        vMTripStartInfoText = vM.tripStartInfoText;
                    }
                    updateRegistration(4, vMTripStartInfoText);


                    if (vMTripStartInfoText != null) {
                        // read VM.tripStartInfoText.get()
                        vMTripStartInfoTextGet = vMTripStartInfoText.get();
                    }
            }
        }

    // 0xc0 means a new listener or a full refresh. With a null listener both handlers stay null,
    // which removes the buttons' click listeners when they are set below.
    if( (dirtyFlags & 0xc0) != 0)
    {

                if (listener != null) {
                    // read listener::oneWayClicked
                    listenerOneWayClickedAndroidViewViewOnClickListener = (mListenerOneWayClickedAndroidViewViewOnClickListener == null) ? (mListenerOneWayClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOneWayClickedAndroidViewViewOnClickListener;
                    listenerOneWayClickedAndroidViewViewOnClickListener = mListenerOneWayClickedAndroidViewViewOnClickListener.setValue(listener);
                }
                if (listener != null) {
                    // read listener::roundTripClicked
                    listenerRoundTripClickedAndroidViewViewOnClickListener = (mListenerRoundTripClickedAndroidViewViewOnClickListener == null) ? (mListenerRoundTripClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerRoundTripClickedAndroidViewViewOnClickListener;
                    listenerRoundTripClickedAndroidViewViewOnClickListener = mListenerRoundTripClickedAndroidViewViewOnClickListener.setValue(listener);
                }
    }

        // 0x200: support map is on, 0x4000: one way is selected
        if( (dirtyFlags & 0x4200L) != 0)
        {
                    // The config manager is read again because a change to oneWaySelected alone
                    // (0x1) runs the 0xa1 step but not the 0xa0 step, so vMConfigManager can still
                    // be null here.
                    if(vM != null)
                    {
                        // read VM.getConfigManager()
                        vMConfigManager = vM.getConfigManager();
                    }

            // List support is read only when map support is on, which is what makes the pre-icons
            // layout need both.
            if( (dirtyFlags & 0x200L) != 0) {

                if(vMConfigManager != null)
                {
                    // read VM.getConfigManager().isFindACarSupportList()
                    vMConfigManagerIsFindACarSupportListVISIBLEGONE = vMConfigManager.isFindACarSupportList();
                }
            }

            // Runs only when a one-way trip is selected. tripInfoClickable then becomes true
            // exactly when the one-way feature is off.
            if( (dirtyFlags & 0x4000L) != 0) {

                    if(vMConfigManager != null)
                    {
                        // read VM.getConfigManager().isFeatureOneWay()
                        vMConfigManagerIsFeatureOneWay = vMConfigManager.isFeatureOneWay();
                    }
                    // read !VM.getConfigManager().isFeatureOneWay()
                    tripInfoClickable = !vMConfigManagerIsFeatureOneWay;
            }
        }





    if( (dirtyFlags & 0xa0L) != 0)
    {
    // With map support off the list flag is forced false, so the pre-icons layout is VISIBLE only
    // when map and list are both supported. Example: map true and list false gives GONE. The
    // 0x200000/0x100000 bits are not read again.
    if(!vMConfigManagerIsFindACarSupportMapVISIBLEGONE){
    vMConfigManagerIsFindACarSupportListVISIBLEGONE = false;
    }
    if( (dirtyFlags & 0xa0L) != 0){
    if(vMConfigManagerIsFindACarSupportListVISIBLEGONE){
    dirtyFlags |= 0x200000L;
    }
    else{
    dirtyFlags |= 0x100000L;
    }
    }


                    // read VM.getConfigManager().isFindACarSupportMap() && VM.getConfigManager().isFindACarSupportList() ? VISIBLE : GONE
                preIconsLayoutVisibility = ((vMConfigManagerIsFindACarSupportListVISIBLEGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if( (dirtyFlags & 0xa1L) != 0)
    {
                    // read !VM.oneWaySelected || !VM.getConfigManager().isFeatureOneWay()
    if(boolean6){
    // Clickable when no one-way trip is selected, or when one is selected but the one-way feature
    // is off. Example: oneWaySelected true with isFeatureOneWay true gives false, while
    // oneWaySelected false gives true regardless of the feature.
    tripInfoClickable = true;
    }
    if( (dirtyFlags & 0xa1L) != 0){
    if(tripInfoClickable){
    dirtyFlags |= 0x2000L;
    }
    else{
    dirtyFlags |= 0x1000L;
    }
    }
    }
    else
    {
    // The value is unused on this path, since the clickable calls below share the 0xa1 mask.
    tripInfoClickable = false;
    }

    if ((dirtyFlags & 0xc0L) != 0) {

        this.btnOneWay.setOnClickListener(listenerOneWayClickedAndroidViewViewOnClickListener);
        this.btnRoundTrip.setOnClickListener(listenerRoundTripClickedAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

        // The two buttons act as a toggle: the selected one is disabled and the other is enabled.
        // Example: oneWaySelected true gives one-way selected and disabled, and round-trip enabled
        // and unselected.
        this.btnOneWay.setEnabled(boolean6);
        this.btnOneWay.setSelected(boolean0);
        this.btnRoundTrip.setEnabled(boolean0);
        this.btnRoundTrip.setSelected(boolean6);
        this.tripEndInfo.setClickable(tripInfoClickable);
        this.tripStartInfo.setClickable(tripInfoClickable);
    }
    if ((dirtyFlags & 0xa0L) != 0) {

        this.listviewIcon.setOnClickListener(vMListClickedAndroidViewViewOnClickListener);
        this.mapviewIcon.setOnClickListener(vMMapClickedAndroidViewViewOnClickListener);
        this.marketFilterBtn.setVisibility(vMMarketFilterBtnVISIBLEVMMarketFeatureOffGONE);
        this.preIconsLayout.setVisibility(preIconsLayoutVisibility);
        // resetCursorBtn aligns to its parent's end only when the markets feature is off, the same
        // case that hides marketFilterBtn.
        com.zenrolix.urbanactive.cityone.binding.CustomBinding.setLayoutAlignParentEnd(this.resetCursorBtn, boolean2);
    }
    if ((dirtyFlags & 0xa4L) != 0) {

        // Takes the 43-or-0 value computed in the oneWayBox step.
        com.zenrolix.urbanactive.cityone.binding.CustomBinding.setLayoutMarginTop(this.locationMap, vMOneWayBoxRealExpression);
        this.oneWayToggleContainer.setVisibility(vMOneWayBoxVISIBLEGONE);
    }
    // Only a full refresh (0x80) marks the map icon activated, and only on API 11 or later. Later
    // VM changes never reset it.
    if ((dirtyFlags & 0x80L) != 0) {

        if(getBuildSdkInt() >= 11) {
            this.mapviewIcon.setActivated(true);
        }
    }
    if ((dirtyFlags & 0xa2L) != 0) {

        // TextViewBindingAdapter.setText skips the write when the new text equals the current
        // text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripEndInfo, vMTripEndInfoTexGet);
    }
    if ((dirtyFlags & 0xa8L) != 0) {

        this.tripEndInfo.setTextColor(vMTripTimeInfoColorGet);
        this.tripStartInfo.setTextColor(vMTripTimeInfoColorGet);
    }
    if ((dirtyFlags & 0xb0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripStartInfo, vMTripStartInfoTextGet);
    }
}
        // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
                private com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACar value;
                /**
                 * Returning null for a null target means the view gets no listener, rather than
                 * one that would throw on click.
                 */
                public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACar value) {
                        this.value = value;
                        return value == null ? null : this;
                }
                @Override
                public void onClick(android.view.View arg0) {
                        // The Callback enter and exit calls bracket the handler, and the finally
                        // block runs exit even if listClicked throws.
                        Callback.onClick_ENTER(arg0);try { 
                        this.value.listClicked(arg0); 
                        }finally {
                        Callback.onClick_EXIT();
                        }
                }
        }
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
                private com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment value;
                public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment value) {
                        this.value = value;
                        return value == null ? null : this;
                }
                @Override
                public void onClick(android.view.View arg0) {
                        Callback.onClick_ENTER(arg0);try { 
                        // One-way button clicks go to the fragment, which can be swapped at any
                        // time through setListener.
                        this.value.oneWayClicked(arg0); 
                        }finally {
                        Callback.onClick_EXIT();
                        }
                }
        }
        public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
                private com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACar value;
                public OnClickListenerImpl2 setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACar value) {
                        this.value = value;
                        return value == null ? null : this;
                }
                @Override
                public void onClick(android.view.View arg0) {
                        Callback.onClick_ENTER(arg0);try { 
                        // Map icon clicks go to the VM's mapClicked; the list icon's clicks are
                        // routed through OnClickListenerImpl above.
                        this.value.mapClicked(arg0); 
                        }finally {
                        Callback.onClick_EXIT();
                        }
                }
        }
        public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
                private com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment value;
                public OnClickListenerImpl3 setValue(com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment value) {
                        this.value = value;
                        return value == null ? null : this;
                }
                @Override
                public void onClick(android.view.View arg0) {
                        Callback.onClick_ENTER(arg0);try { 
                        // Round-trip button clicks go to the fragment's roundTripClicked, under
                        // the same enter/exit bracketing.
                        this.value.roundTripClicked(arg0); 
                        }finally {
                        Callback.onClick_EXIT();
                        }
                }
        }
}
