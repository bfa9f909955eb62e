/*
 * Concrete binding for the end-of-trip feedback form. It takes a config object and a fragment that
 * receives clicks. On each rebind it shows or hides the parking-spot views and connects each
 * button and radio button to a method on that fragment. Each setter stores its value, sets one
 * dirty bit and requests a rebind. executeBindings then reads the bits once, recomputes only the
 * parts whose inputs changed, and applies the results. Click handlers are small reusable objects
 * cached in fields; each one forwards a click to one fragment method, wrapped in Callback enter
 * and exit hooks.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

import com.dynatrace.android.callback.Callback;

public class FragmentMavenEndTripFeedbackBindingImpl extends FragmentMavenEndTripFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go into slots 14 to 17; slots 0 to 13 hold the root and the remaining
        // views.
        sViewsWithIds.put(R.id.tvFailure, 14);
        sViewsWithIds.put(R.id.etDamage, 15);
        sViewsWithIds.put(R.id.etCleanliness, 16);
        sViewsWithIds.put(R.id.etExperience, 17);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Button in slot 13, which has no field in the parent; it receives the no-thanks handler.
     */
    @NonNull
    private final android.widget.Button mboundView13;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnSaveCloseClickedAndroidViewViewOnClickListener;
    /**
     * Each cached handler is created the first time it is needed. On later passes it is pointed at
     * the current fragment through setValue instead of being rebuilt.
     */
    @Nullable
    private OnClickListenerImpl1 mListenerOnNoThanksClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mListenerOnDamageClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mListenerOnCleanClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mListenerOnExperienceClickedAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMavenEndTripFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: indexes 0 to 13 plus the four id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMavenEndTripFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot's view type. Arguments follow the parent constructor's parameter
        // order, not slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags these views carried for lookup, now that mapBindings has found them.
        this.rlFeedback.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.etParkingSpot.setTag(null);
        this.tvParkingSpotReqText.setTag(null);
        this.rbYes.setTag(null);
        this.rbNo.setTag(null);
        this.rbCleanExcellent.setTag(null);
        this.rbCleanOk.setTag(null);
        this.rbCleanPoor.setTag(null);
        this.rbExperienceExcellent.setTag(null);
        this.rbExperienceOk.setTag(null);
        this.rbExperiencePoor.setTag(null);
        this.btnSaveFeedback.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that view can find
        // it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the full-refresh bit. Both masks in executeBindings (0x5 and 0x6)
                // include it, so the first pass updates visibility and listeners even before any
                // setter has run.
                mDirtyFlags = 0x4L;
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
        // Dispatches on the numeric variable id: 59 goes to the config setter and 6 to the
        // listener setter. Any other id returns false, telling the caller it was not taken. A
        // value of the wrong type throws ClassCastException at the cast.
        if (59 == variableId) {
            setConfigManager((com.zenrolix.urbanactive.cityone.managers.ConfigManager) variable);
        }
        else if (6 == variableId) {
            setListener((com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfigManager(@Nullable com.zenrolix.urbanactive.cityone.managers.ConfigManager ConfigManager) {
        // The field is written outside the lock; only the flag update is synchronized.
        // requestRebind then schedules the pass that reads the new value.
        this.mConfigManager = ConfigManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setListener(@Nullable com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment Listener) {
        // Marks 0x2, which only the 0x6 mask tests, so changing the listener does not recompute
        // visibility.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears all flags in one locked step. A setter that runs during this pass sets
        // fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one config value even if a setter replaces
        // it meanwhile.
        com.zenrolix.urbanactive.cityone.managers.ConfigManager configManager = mConfigManager;
        boolean configManagerFeatureEtfParkingSpot = false;
        int configManagerFeatureEtfParkingSpotViewVISIBLEViewGONE = 0;

        // Passes on 0x1 (config changed) or 0x4 (full refresh). Example: after only setListener
        // the flags are 0x2, 0x2 & 0x5 is 0, and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null config leaves the flag false, so the parking views are set to GONE rather
                // than left as they were.
                if (configManager != null) {
                    // read configManager.isFeatureEtfParkingSpot()
                    configManagerFeatureEtfParkingSpot = configManager.isFeatureEtfParkingSpot();
                }
                // read configManager.isFeatureEtfParkingSpot() ? View.VISIBLE : View.GONE
                configManagerFeatureEtfParkingSpotViewVISIBLEViewGONE = ((configManagerFeatureEtfParkingSpot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The label, the parking-spot field and its required-text view share one visibility.
            // GONE also removes them from the layout.
            this.mboundView1.setVisibility(configManagerFeatureEtfParkingSpotViewVISIBLEViewGONE);
            this.etParkingSpot.setVisibility(configManagerFeatureEtfParkingSpotViewVISIBLEViewGONE);
            this.tvParkingSpotReqText.setVisibility(configManagerFeatureEtfParkingSpotViewVISIBLEViewGONE);
        }
        com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment listener = mListener;
        android.view.View.OnClickListener listenerOnSaveCloseClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerOnNoThanksClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerOnDamageClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerOnCleanClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerOnExperienceClickedAndroidViewViewOnClickListener = null;

        // Passes on 0x2 (listener changed) or 0x4. Example: with flags 0x6, both this test and the
        // 0x5 test (via 0x4) pass.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null listener every local stays null, so the block below removes all
                // these click handlers.
                if (listener != null) {
                    // read listener::onSaveCloseClicked
                    listenerOnSaveCloseClickedAndroidViewViewOnClickListener = (((mListenerOnSaveCloseClickedAndroidViewViewOnClickListener == null) ? (mListenerOnSaveCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnSaveCloseClickedAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onNoThanksClicked
                    listenerOnNoThanksClickedAndroidViewViewOnClickListener = (((mListenerOnNoThanksClickedAndroidViewViewOnClickListener == null) ? (mListenerOnNoThanksClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnNoThanksClickedAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onDamageClicked
                    listenerOnDamageClickedAndroidViewViewOnClickListener = (((mListenerOnDamageClickedAndroidViewViewOnClickListener == null) ? (mListenerOnDamageClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerOnDamageClickedAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onCleanClicked
                    listenerOnCleanClickedAndroidViewViewOnClickListener = (((mListenerOnCleanClickedAndroidViewViewOnClickListener == null) ? (mListenerOnCleanClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerOnCleanClickedAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onExperienceClicked
                    listenerOnExperienceClickedAndroidViewViewOnClickListener = (((mListenerOnExperienceClickedAndroidViewViewOnClickListener == null) ? (mListenerOnExperienceClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mListenerOnExperienceClickedAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Handlers are shared across views. Yes and no both call onDamageClicked, the three
            // cleanliness buttons call onCleanClicked, and the three experience buttons call
            // onExperienceClicked. The clicked view is passed along as the argument.
            this.btnSaveFeedback.setOnClickListener(listenerOnSaveCloseClickedAndroidViewViewOnClickListener);
            // The button in slot 13 gets the no-thanks handler.
            this.mboundView13.setOnClickListener(listenerOnNoThanksClickedAndroidViewViewOnClickListener);
            this.rbYes.setOnClickListener(listenerOnDamageClickedAndroidViewViewOnClickListener);
            this.rbNo.setOnClickListener(listenerOnDamageClickedAndroidViewViewOnClickListener);
            this.rbCleanExcellent.setOnClickListener(listenerOnCleanClickedAndroidViewViewOnClickListener);
            this.rbCleanOk.setOnClickListener(listenerOnCleanClickedAndroidViewViewOnClickListener);
            this.rbCleanPoor.setOnClickListener(listenerOnCleanClickedAndroidViewViewOnClickListener);
            this.rbExperienceExcellent.setOnClickListener(listenerOnExperienceClickedAndroidViewViewOnClickListener);
            this.rbExperienceOk.setOnClickListener(listenerOnExperienceClickedAndroidViewViewOnClickListener);
            this.rbExperiencePoor.setOnClickListener(listenerOnExperienceClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives clicks; setValue replaces it on each listener rebind.
         */
        private com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment value) {
            this.value = value;
            // Returns null for a null value, so the caller's assignment yields no listener.
            // executeBindings only calls this with a non-null fragment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The enter and exit hooks wrap the handler call, and finally runs the exit hook even
            // if onSaveCloseClicked throws.
            Callback.onClick_ENTER(arg0);
            try {
                // value is non-null when this handler was attached by executeBindings, because
                // setValue is only called there with a non-null fragment.
                this.value.onSaveCloseClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onNoThanksClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onNoThanksClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same pattern, forwarding to onDamageClicked; one instance serves both the yes and no
     * buttons.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment value;
        public OnClickListenerImpl2 setValue(com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onDamageClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same pattern, forwarding to onCleanClicked; one instance serves all three cleanliness
     * buttons.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment value;
        public OnClickListenerImpl3 setValue(com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onCleanClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same pattern, forwarding to onExperienceClicked; one instance serves all three experience
     * buttons.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment value;
        public OnClickListenerImpl4 setValue(com.zenrolix.urbanactive.cityone.EndTripFeedbackMavenFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onExperienceClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configManager
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
