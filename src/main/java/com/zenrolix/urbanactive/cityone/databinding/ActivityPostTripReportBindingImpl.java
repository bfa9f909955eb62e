/*
 * Binds the post-trip report screen's views to a PostTripReportActivityViewModel. Construction
 * maps the inflated layout into a 45-slot array and passes the slots to the superclass fields. It
 * also builds ten click callbacks, each of which routes back into _internalCallbackOnClick with
 * its own numeric source id. setVm and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits, installs text watchers that forward note
 * edits to the view model, attaches the click listeners and rebinds the included progress layout.
 * Clicks are dropped while no view model is set.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

public class ActivityPostTripReportBindingImpl extends ActivityPostTripReportBinding implements com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are filled once in the static block below and shared by every instance through
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        // The single include: the include_report_progress layout inside the view at slot 1 goes to
        // slot 16 of the 45-slot bindings array, and the constructor casts that slot to
        // IncludeReportProgressBinding.
        sIncludes.setIncludes(1, 
            new String[] {"include_report_progress"},
            new int[] {16},
            new int[] {R.layout.include_report_progress});
        // Views that have an id but no binding expressions get slots 17 to 44. Slots 0 to 15 are
        // not listed here; they are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 17);
        sViewsWithIds.put(R.id.right_guideline, 18);
        sViewsWithIds.put(R.id.experience_container, 19);
        sViewsWithIds.put(R.id.experience_question, 20);
        sViewsWithIds.put(R.id.experience_toggle_container, 21);
        sViewsWithIds.put(R.id.parking_question, 22);
        sViewsWithIds.put(R.id.parking_toggle_container, 23);
        sViewsWithIds.put(R.id.parking_footer, 24);
        sViewsWithIds.put(R.id.parking_call, 25);
        sViewsWithIds.put(R.id.parking_note_group, 26);
        sViewsWithIds.put(R.id.damage_question, 27);
        sViewsWithIds.put(R.id.damage_toggle_container, 28);
        sViewsWithIds.put(R.id.damage_footer, 29);
        sViewsWithIds.put(R.id.ready_question, 30);
        sViewsWithIds.put(R.id.ready_toggle_container, 31);
        sViewsWithIds.put(R.id.image_title, 32);
        sViewsWithIds.put(R.id.image_required, 33);
        sViewsWithIds.put(R.id.image_row0, 34);
        sViewsWithIds.put(R.id.image0, 35);
        sViewsWithIds.put(R.id.image1, 36);
        sViewsWithIds.put(R.id.image2, 37);
        sViewsWithIds.put(R.id.image3, 38);
        sViewsWithIds.put(R.id.image_row1, 39);
        sViewsWithIds.put(R.id.image4, 40);
        sViewsWithIds.put(R.id.image5, 41);
        sViewsWithIds.put(R.id.image6, 42);
        sViewsWithIds.put(R.id.image7, 43);
        sViewsWithIds.put(R.id.image_footer, 44);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnTextChangedImpl mParkingWatcher;
    private OnTextChangedImpl1 mDamageWatcher;
    private OnTextChangedImpl2 mExperienceWatcher;
    private OnTextChangedImpl3 mReadyWatcher;
    // OnClickListener
    private final android.view.View.OnClickListener mExperiencePoorCallback;
    private final android.view.View.OnClickListener mSubmitCallback;
    private final android.view.View.OnClickListener mParkingNoCallback;
    private final android.view.View.OnClickListener mExperienceOkCallback;
    private final android.view.View.OnClickListener mReadyNoCallback;
    private final android.view.View.OnClickListener mExperienceExcellentCallback;
    private final android.view.View.OnClickListener mDamageNoCallback;
    private final android.view.View.OnClickListener mDamageYesCallback;
    private final android.view.View.OnClickListener mReadyYesCallback;
    private final android.view.View.OnClickListener mParkingYesCallback;

    /**
     * mapBindings walks the inflated tree under root and returns a 45-entry array indexed by the
     * slot numbers in sIncludes and sViewsWithIds. The private constructor then casts each entry
     * to its view type.
     */
    public ActivityPostTripReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityPostTripReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is progressLayout, whose changes
        // arrive in onFieldChange. Each cast must match the type of the view actually in that
        // slot, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[35]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[36]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[37]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[38]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[40]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[41]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[42]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.zenrolix.urbanactive.cityone.databinding.IncludeReportProgressBinding) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.Button) bindings[15]
            );
        // Clears the tags on the sixteen views in slots 0 to 15, the views located through their
        // layout tags rather than by id.
        this.contentContainer.setTag(null);
        this.damageDetailContent.setTag(null);
        this.damageToggleNo.setTag(null);
        this.damageToggleYes.setTag(null);
        this.experienceDetailContent.setTag(null);
        this.experienceToggleExcellent.setTag(null);
        this.experienceToggleOk.setTag(null);
        this.experienceTogglePoor.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.parkingDetailContent.setTag(null);
        this.parkingToggleNo.setTag(null);
        this.parkingToggleYes.setTag(null);
        this.readyDetailContent.setTag(null);
        this.readyToggleNo.setTag(null);
        this.readyToggleYes.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mExperiencePoorCallback = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 1);
        mSubmitCallback = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 10);
        mParkingNoCallback = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 5);
        mExperienceOkCallback = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 2);
        mReadyNoCallback = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 9);
        mExperienceExcellentCallback = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 3);
        mDamageNoCallback = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 7);
        mDamageYesCallback = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 6);
        mReadyYesCallback = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 8);
        mParkingYesCallback = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit, so the
        // first pass installs every listener.
        invalidateAll();
    }

    /**
     * Overwrites all dirty bits with 0x4 rather than OR-ing. Because executeBindings tests both
     * 0x6 and 0x4, this one bit runs both the watcher branch and the click-listener branch. The
     * included progress binding is invalidated too, so it rebinds in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any own dirty bit is set or when the included progress layout has
     * pending bindings. The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 32 is the view model, the same id setVm announces through notifyPropertyChanged.
     * Any other id is ignored and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setVm((com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x2 so the next executeBindings reinstalls the four note
     * watchers and passes the model to the progress layout. It then notifies property 32 and
     * schedules a rebind. Click listeners are left alone because they read the field only at click
     * time.
     */
    @Override
    public void setVm(@Nullable com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the included progress binding, so both bindings use the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included progressLayout and is handled in onChangeProgressLayout. Any
     * other local field returns false, which tells the base class no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((com.zenrolix.urbanactive.cityone.databinding.IncludeReportProgressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 from the included binding sets bit 0x1 and returns true; other ids return
     * false. No branch in executeBindings tests 0x1, so its only effect is to make the binding
     * dirty. The included layout is rebound by executeBindingsOn at the end of every pass anyway.
     */
    private boolean onChangeProgressLayout(com.zenrolix.urbanactive.cityone.databinding.IncludeReportProgressBinding ProgressLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, then works from the copy. A setVm that
     * arrives during the pass therefore sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once, so every step of this pass uses the same view model even if setVm runs
        // on another thread.
        com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel vm = mVm;
        OnTextChangedImpl3 vmOnReadyNotesChangedAndroidXDatabindingInverseBindingEventAtte = null;
        OnTextChangedImpl2 vmOnExperienceNotesChangedAndroidXDatabindingInverseBindingEventA = null;
        OnTextChangedImpl1 vmOnDamageNotesChangedAndroidXDatabindingInverseBindingEventAtte = null;
        OnTextChangedImpl vmOnParkingNotesChangedAndroidXDatabindingInverseBindingEventAtte = null;

        // Bit 0x2 (setVm) or 0x4 (invalidateAll) rebinds the watchers. With a non-null model each
        // watcher is created once and pointed at the current model. With a null model the four
        // locals stay null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (vm != null) {
                if (this.mParkingWatcher == null) {
                    this.mParkingWatcher = new OnTextChangedImpl();
                }
                // setValue returns the watcher itself for a non-null model and null otherwise, so
                // the local holds either a usable watcher or null.
                vmOnParkingNotesChangedAndroidXDatabindingInverseBindingEventAtte =     this.mParkingWatcher.setValue(vm);
                if (this.mDamageWatcher == null) {
                    this.mDamageWatcher = new OnTextChangedImpl1();
                }
                vmOnDamageNotesChangedAndroidXDatabindingInverseBindingEventAtte =     this.mDamageWatcher.setValue(vm);
                if (this.mExperienceWatcher == null) {
                    this.mExperienceWatcher = new OnTextChangedImpl2();
                }
                vmOnExperienceNotesChangedAndroidXDatabindingInverseBindingEventA =     this.mExperienceWatcher.setValue(vm);
                if (this.mReadyWatcher == null) {
                    this.mReadyWatcher = new OnTextChangedImpl3();
                }
                vmOnReadyNotesChangedAndroidXDatabindingInverseBindingEventAtte =     this.mReadyWatcher.setValue(vm);
            }
        }
        // Installs the four note watchers with null before, after and inverse callbacks, and hands
        // the model to the progress layout. Example: after setVm(null) the bits are 0x2, so this
        // branch runs with four null watchers. Any earlier watcher is replaced by nothing, and
        // progressLayout receives null.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.damageDetailContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnDamageNotesChangedAndroidXDatabindingInverseBindingEventAtte, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.experienceDetailContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnExperienceNotesChangedAndroidXDatabindingInverseBindingEventA, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.parkingDetailContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnParkingNotesChangedAndroidXDatabindingInverseBindingEventAtte, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.progressLayout.setVm(vm);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.readyDetailContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnReadyNotesChangedAndroidXDatabindingInverseBindingEventAtte, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Only the full-rebind bit attaches click listeners. Example: setVm alone leaves the bits
        // at 0x2, and 0x2 & 0x4 is 0, so this branch is skipped and the same fixed callbacks stay
        // attached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.damageToggleNo.setOnClickListener(mDamageNoCallback);
            this.damageToggleYes.setOnClickListener(mDamageYesCallback);
            this.experienceToggleExcellent.setOnClickListener(mExperienceExcellentCallback);
            this.experienceToggleOk.setOnClickListener(mExperienceOkCallback);
            this.experienceTogglePoor.setOnClickListener(mExperiencePoorCallback);
            this.parkingToggleNo.setOnClickListener(mParkingNoCallback);
            this.parkingToggleYes.setOnClickListener(mParkingYesCallback);
            this.readyToggleNo.setOnClickListener(mReadyNoCallback);
            this.readyToggleYes.setOnClickListener(mReadyYesCallback);
            this.submit.setOnClickListener(mSubmitCallback);
        }
        // The included progress binding is executed on every pass, whatever bits were set.
        executeBindingsOn(progressLayout);    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel value;
        public OnTextChangedImpl setValue(com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings install no watcher instead of
            // one that would call through a null reference.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) { 
            this.value.onParkingNotesChanged(s, start, before, count);
        }
    }
    /**
     * Same pattern as OnTextChangedImpl, forwarding damage note edits to onDamageNotesChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel value;
        public OnTextChangedImpl1 setValue(com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) { 
            this.value.onDamageNotesChanged(s, start, before, count);
        }
    }
    /**
     * Same pattern as OnTextChangedImpl, forwarding experience note edits to
     * onExperienceNotesChanged.
     */
    public static class OnTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel value;
        public OnTextChangedImpl2 setValue(com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) { 
            this.value.onExperienceNotesChanged(s, start, before, count);
        }
    }
    /**
     * Same pattern as OnTextChangedImpl, forwarding ready note edits to onReadyNotesChanged.
     */
    public static class OnTextChangedImpl3 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel value;
        public OnTextChangedImpl3 setValue(com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) { 
            this.value.onReadyNotesChanged(s, start, before, count);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id fixed in the constructor, and a click with no model set does
        // nothing. The experience toggles pass a level: id 1 passes 0, id 2 passes 1 and id 3
        // passes 2. The yes and no toggles pass true and false.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Poor experience, id 1, is level 0.
                    vm.onExperienceToggleClicked(0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // vm
                com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Submit, id 10, takes no argument; what it does with the collected notes and
                    // toggles is left to the view model.
                    vm.onSubmitClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Parking no, id 5, passes false; its yes counterpart is id 4.
                    vm.onParkingToggleClicked(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onExperienceToggleClicked(1);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // vm
                com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onReadyToggleClicked(false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onExperienceToggleClicked(2);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Damage no, id 7, passes false; damage yes is id 6.
                    vm.onDamageToggleClicked(false);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onDamageToggleClicked(true);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm
                com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onReadyToggleClicked(true);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onParkingToggleClicked(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressLayout
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
