/*
 * Binds the pre-trip report screen's views to a PreTripReportActivityViewModel. The constructor
 * locates 26 views, including one included progress layout, and creates three click callbacks
 * whose ids route through _internalCallbackOnClick to the damage toggles and the submit action.
 * setVm and changes reported by the included layout set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits and reapplies only the parts they cover.
 * The view model reaches the member-agreement view and the condition text box through two cached
 * listener objects, and it is also passed down to the progress layout binding.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

/**
 * Implements the callback Listener interface so the three OnClickListener instances built in the
 * constructor can report a source id back here instead of each needing its own class.
 */
public class ActivityPreTripReportBindingImpl extends ActivityPreTripReportBinding implements com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot count 26 covers indices 0 to 25; the view at index 1, the content container, holds
        // one include whose root lands in slot 7 and is bound with the include_report_progress
        // layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"include_report_progress"},
            new int[] {7},
            new int[] {R.layout.include_report_progress});
        // Views that carry an id but no binding expression are found by id and placed in slots 8
        // to 25; slots 0 to 6 are the views the layout marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 8);
        sViewsWithIds.put(R.id.right_guideline, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.damage_question, 11);
        sViewsWithIds.put(R.id.damage_toggle_container, 12);
        sViewsWithIds.put(R.id.image_title, 13);
        sViewsWithIds.put(R.id.image_description, 14);
        sViewsWithIds.put(R.id.image_row0, 15);
        sViewsWithIds.put(R.id.image0, 16);
        sViewsWithIds.put(R.id.image1, 17);
        sViewsWithIds.put(R.id.image2, 18);
        sViewsWithIds.put(R.id.image3, 19);
        sViewsWithIds.put(R.id.image_row1, 20);
        sViewsWithIds.put(R.id.image4, 21);
        sViewsWithIds.put(R.id.image5, 22);
        sViewsWithIds.put(R.id.image6, 23);
        sViewsWithIds.put(R.id.image7, 24);
        sViewsWithIds.put(R.id.preTripReportInaccurateInformationWarningTextView, 25);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Ids 1, 2 and 3 are attached to damageToggleYes, damageToggleNo and submit in
     * executeBindings; the id, not the field name, decides the action in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private OnClickListenerImpl mVmOnMemberAgreementClickedAndroidViewViewOnClickListener;
    /**
     * Listener objects cached across rebinds: executeBindings creates each once, then only swaps
     * its view model through setValue.
     */
    private OnTextChangedImpl mVmOnDamageNotesChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public ActivityPreTripReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 26-slot array that the private
        // constructor unpacks and casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityPreTripReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely progressLayout, which onFieldChange
        // knows as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[16]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[17]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[18]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[19]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[21]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[22]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[23]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ScrollView) bindings[0]
            , (com.zenrolix.urbanactive.cityone.databinding.IncludeReportProgressBinding) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.Button) bindings[6]
            );
        // Clears the tags that were used to find these bound views, so they no longer carry the
        // layout's binding markers.
        this.conditionEdittext.setTag(null);
        this.contentContainer.setTag(null);
        this.damageToggleNo.setTag(null);
        this.damageToggleYes.setTag(null);
        this.memberAgreement.setTag(null);
        this.preTripReportScrollView.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 1);
        // The callbacks must already exist when this first full invalidation runs, because the
        // rebind it requests attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet executeBindings also tests 0x4 under its 0x6 mask, so a
                // full invalidation redoes the vm-dependent wiring as well.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so it also rebinds from scratch.
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as well, since executeBindings finishes by
        // running it.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is handled; any other id returns false so the caller knows this
        // layout did not accept it.
        if (32 == variableId) {
            setVm((com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel Vm) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id that setVariable accepts.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding so its lifecycle-aware observers follow this
        // screen.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only one, the included progress layout.
            case 0 :
                return onChangeProgressLayout((com.zenrolix.urbanactive.cityone.databinding.IncludeReportProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayout(com.zenrolix.urbanactive.cityone.databinding.IncludeReportProgressBinding ProgressLayout, int fieldId) {
        // Only field id 0 marks the include dirty; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside both the 0x6 and 0x4 masks, so this change reapplies
                    // nothing in this layout and only reaches executeBindingsOn at the end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means bits set while this pass
        // runs are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel vm = mVm;
        OnTextChangedImpl vmOnDamageNotesChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnClickListenerImpl vmOnMemberAgreementClickedAndroidViewViewOnClickListener = null;

        // Example: after setVm the flags are 0x2, and 0x2 & 0x6 is nonzero, so both listeners are
        // refreshed; after invalidateAll they are 0x4, which also passes.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null vm both locals stay null, so the watcher and click listener below
                // are removed instead of pointing at an earlier model.
                if (vm != null) {
                    // read vm::onMemberAgreementClicked
                    vmOnMemberAgreementClickedAndroidViewViewOnClickListener = (((mVmOnMemberAgreementClickedAndroidViewViewOnClickListener == null) ? (mVmOnMemberAgreementClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnMemberAgreementClickedAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onDamageNotesChanged
                    vmOnDamageNotesChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mVmOnDamageNotesChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mVmOnDamageNotesChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mVmOnDamageNotesChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the on-text-changed hook is set; the before, after and inverse hooks are passed
            // as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.conditionEdittext, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnDamageNotesChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.memberAgreement.setOnClickListener(vmOnMemberAgreementClickedAndroidViewViewOnClickListener);
            // The included layout receives the same view model, which may be null.
            this.progressLayout.setVm(vm);
        }
        // The click callbacks never change after construction, so they are attached only on a full
        // invalidation, not on every vm change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.damageToggleNo.setOnClickListener(mCallback2);
            this.damageToggleYes.setOnClickListener(mCallback1);
            this.submit.setOnClickListener(mCallback3);
        }
        // Runs the included binding's pending work in the same pass, after this layout's own views
        // are updated.
        executeBindingsOn(progressLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The model was read once into a local, so a concurrent setVm cannot swap it between the
        // null check and the call; with no model the click is ignored. Example: a tap on
        // damageToggleNo arrives with id 2 and calls onDamageToggleClicked(false).
        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onDamageToggleClicked(false);
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onDamageToggleClicked(true);
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onSubmitClicked();
                }
                break;
            }
        }
    }
    /**
     * Forwards clicks to the bound view model's onMemberAgreementClicked, wrapped in Callback's
     * enter and exit hooks.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings hand the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onMemberAgreementClicked(arg0); 

                Callback.onClick_EXIT();
            }
            catch (Throwable e) {
                // The exit hook runs on the failure path too before the throwable is rethrown, so
                // every enter call is paired with an exit.
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
    /**
     * Forwards each text change from the condition box, with its text, start, before and count
     * values, to onDamageNotesChanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel value;
        public OnTextChangedImpl setValue(com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onDamageNotesChanged(arg0, arg1, arg2, arg3); 

        }
    }

    // dirty flag bits: 0x1 progressLayout, 0x2 vm, 0x4 null binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
