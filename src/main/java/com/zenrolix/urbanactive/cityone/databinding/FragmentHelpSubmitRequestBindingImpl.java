/*
 * Keeps the help request form in step with a HelpSubmitRequestViewModel in both directions. setVM,
 * LiveData change callbacks and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose inputs are among them. The message LiveData and its maximum length drive the
 * EditText and the letter counter, while the view model's methods become the send button's click
 * listener and the text-change callback. Typing flows back into the message LiveData through an
 * inverse listener, and the included progress layout receives the same view model, lifecycle owner
 * and rebinds.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class FragmentHelpSubmitRequestBindingImpl extends FragmentHelpSubmitRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the slot count of the bindings array that mapBindings fills, indices 0 to 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Tells mapBindings that the view in slot 1 contains one include,
        // include_helpform_progress, whose binding goes into slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"include_helpform_progress"},
            new int[] {5},
            new int[] {R.layout.include_helpform_progress});
        // Views found by id fill slots 6 to 21. Slots 0 to 4 hold views found by their binding
        // tags, and slot 5 holds the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMessageSubject, 6);
        sViewsWithIds.put(R.id.tvInstructions, 7);
        sViewsWithIds.put(R.id.tvYourMessageTitle, 8);
        sViewsWithIds.put(R.id.clMessageContainer, 9);
        sViewsWithIds.put(R.id.image_title, 10);
        sViewsWithIds.put(R.id.image_description, 11);
        sViewsWithIds.put(R.id.image_row0, 12);
        sViewsWithIds.put(R.id.image0, 13);
        sViewsWithIds.put(R.id.image1, 14);
        sViewsWithIds.put(R.id.image2, 15);
        sViewsWithIds.put(R.id.image3, 16);
        sViewsWithIds.put(R.id.image_row1, 17);
        sViewsWithIds.put(R.id.image4, 18);
        sViewsWithIds.put(R.id.image5, 19);
        sViewsWithIds.put(R.id.image6, 20);
        sViewsWithIds.put(R.id.image7, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 0 is the root ScrollView and slot 1 is the ConstraintLayout that hosts the include.
     * Neither has a public handle.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private OnClickListenerImpl mVMOnSubmitClickedAndroidViewViewOnClickListener;
    /**
     * Each listener wrapper is created once on first use and then reused. Only its view-model
     * reference is swapped through setValue.
     */
    private OnTextChangedImpl mVMOnUserMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * The two-way half of the message binding copies the EditText's text into
     * VM.userMessageLiveData on each change. Nothing is written while VM or that LiveData is null,
     * so text typed before a model is set stays only in the view.
     */
    private androidx.databinding.InverseBindingListener etUserMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.userMessageLiveData.getValue()
            java.lang.String inverseVMUserMessageLiveDataGetValue = (java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserMessage);
            // VM is not null
            boolean vMJavaLangObjectNull = false;
            // VM.userMessageLiveData != null
            boolean vMUserMessageLiveDataJavaLangObjectNull = false;
            // VM
            com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel vM = mVM;
            // VM.userMessageLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> vMUserMessageLiveData = null;



            vMJavaLangObjectNull = (vM) != (null);
            if (vMJavaLangObjectNull) {


                vMUserMessageLiveData = vM.userMessageLiveData;

                vMUserMessageLiveDataJavaLangObjectNull = (vMUserMessageLiveData) != (null);
                if (vMUserMessageLiveDataJavaLangObjectNull) {




                    // Setting the LiveData fires its observer, which sets bit 0x4 and schedules a
                    // rebind that writes the text back to the EditText and refreshes the counter.
                    vMUserMessageLiveData.setValue(((java.lang.String) (inverseVMUserMessageLiveDataGetValue)));
                }
            }
        }
    };

    public FragmentHelpSubmitRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills the 22-slot array from the include table and the id
        // map, and the private constructor then casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentHelpSubmitRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields: the max-length LiveData (0), the progress include
        // (1) and the message LiveData (2). These match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[13]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[14]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[15]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[16]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[18]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[19]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[20]
            , (com.zenrolix.urbanactive.cityone.ui.common.ImageLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (com.zenrolix.urbanactive.cityone.databinding.IncludeHelpformProgressBinding) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that were used to find these views, now that their slots are resolved.
        this.bSend.setTag(null);
        this.etUserMessage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLetterCount.setTag(null);
        // Tags the root with this binding so that the binding can be recovered from the root view.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit. It is part of every mask tested in
                // executeBindings, so the next pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated separately, because this binding's flags do not cover its
        // own.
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
        // Pending work in the include also counts, since executeBindings runs it at the end.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is accepted, and it is routed to setVM. Any other id returns false
        // so the caller knows nothing was set.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel VM) {
        this.mVM = VM;
        synchronized(this) {
            // Bit 0x8 marks the view model as changed. It falls inside every mask in
            // executeBindings, so listeners, texts and the include are all refreshed.
            mDirtyFlags |= 0x8L;
        }
        // Announces bindable property 31 to any property observers before the rebind is requested.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include observes its own LiveData under the same lifecycle.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which the object was registered, and each case sets its
        // own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVMUserMessageMaxLengthLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProgressLayout((com.zenrolix.urbanactive.cityone.databinding.IncludeHelpformProgressBinding) object, fieldId);
            case 2 :
                return onChangeVMUserMessageLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMUserMessageMaxLengthLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> VMUserMessageMaxLengthLiveData, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true asks the base class to schedule a
        // rebind, while any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressLayout(com.zenrolix.urbanactive.cityone.databinding.IncludeHelpformProgressBinding ProgressLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests bit 0x2. The include's own pending work
                    // runs through executeBindingsOn in any case.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMUserMessageLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VMUserMessageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 refreshes both the EditText text and the letter counter.
                    mDirtyFlags |= 0x4L;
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
            // Takes a snapshot and clears the flags under the lock, so a change that arrives
            // during the pass sets fresh bits and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String vMUserMessageLiveDataGetValue = null;
        com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel vM = mVM;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vMUserMessageMaxLengthLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vMUserMessageLiveData = null;
        android.view.View.OnClickListener vMOnSubmitClickedAndroidViewViewOnClickListener = null;
        java.lang.String tvLetterCountVMUserMessageLiveDataGetValueLength1 = null;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged vMOnUserMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.Integer vMUserMessageMaxLengthLiveDataGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVMUserMessageMaxLengthLiveDataGetValue = 0;

        // Mask 0x1d covers max length, message, VM and full invalidation. Any of these requires
        // re-reading both LiveData values, because the counter text depends on both.
        if ((dirtyFlags & 0x1dL) != 0) {


                // Listeners depend only on the VM or a full invalidation (0x18). With a null VM
                // they stay null, which removes the click listener and the text callback below.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (vM != null) {
                        // read VM::onSubmitClicked
                        vMOnSubmitClickedAndroidViewViewOnClickListener = (((mVMOnSubmitClickedAndroidViewViewOnClickListener == null) ? (mVMOnSubmitClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMOnSubmitClickedAndroidViewViewOnClickListener).setValue(vM));
                        // read VM::onUserMessageChanged
                        vMOnUserMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mVMOnUserMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mVMOnUserMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mVMOnUserMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(vM));
                    }
                }

                if (vM != null) {
                    // read VM.userMessageMaxLengthLiveData
                    vMUserMessageMaxLengthLiveData = vM.userMessageMaxLengthLiveData;
                    // read VM.userMessageLiveData
                    vMUserMessageLiveData = vM.userMessageLiveData;
                }
                // Registering slots 0 and 2 replaces any LiveData held there before, so after a
                // model swap only the new model's LiveData updates this binding, and null
                // unregisters.
                updateLiveDataRegistration(0, vMUserMessageMaxLengthLiveData);
                updateLiveDataRegistration(2, vMUserMessageLiveData);


                // read VM.userMessageMaxLengthLiveData.getValue()
                vMUserMessageMaxLengthLiveDataGetValue = ((vMUserMessageMaxLengthLiveData != null) ? vMUserMessageMaxLengthLiveData.getValue() : null);
                // read VM.userMessageLiveData.getValue()
                vMUserMessageLiveDataGetValue = ((vMUserMessageLiveData != null) ? vMUserMessageLiveData.getValue() : null);

            // safeUnbox turns a null max length into 0. For example, message "Hello" with max 500
            // gives "5/500", and a null message with a null max gives "0/0".
            if((dirtyFlags & 0x19L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(VM.userMessageMaxLengthLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVMUserMessageMaxLengthLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vMUserMessageMaxLengthLiveDataGetValue);
            }

                // read ((VM.userMessageLiveData.getValue().length()) + ("/")) + (androidx.databinding.ViewDataBinding.safeUnbox(VM.userMessageMaxLengthLiveData.getValue()))
                tvLetterCountVMUserMessageLiveDataGetValueLength1 = ((vMUserMessageLiveDataGetValue != null) ? vMUserMessageLiveDataGetValue.length() : 0) + "/" + androidx.databinding.ViewDataBinding.safeUnbox(vMUserMessageMaxLengthLiveDataGetValue);
        }
        // The listeners and the include are rewired only on a VM change or a full invalidation,
        // never on text changes alone.
        if ((dirtyFlags & 0x18L) != 0) {

            this.bSend.setOnClickListener(vMOnSubmitClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vMOnUserMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUserMessageandroidTextAttrChanged);
            // The include receives the same view model, which may be null.
            this.progressLayout.setVm(vM);
        }
        // Max length is reapplied on mask 0x19, and when no value is present the 0 from safeUnbox
        // is passed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etUserMessage, androidxDatabindingViewDataBindingSafeUnboxVMUserMessageMaxLengthLiveDataGetValue);
        }
        // Text is rewritten on mask 0x1c, and this includes echoes of the user's own typing that
        // come back through the inverse listener.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserMessage, vMUserMessageLiveDataGetValue);
        }
        // The counter uses the widest mask because it reads both values.
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLetterCount, tvLetterCountVMUserMessageLiveDataGetValueLength1);
        }
        // Runs the include's pending bindings last, after it has received the view model.
        executeBindingsOn(progressLayout);
    }
    /**
     * Routes send-button clicks to VM.onSubmitClicked, and one instance is reused across view
     * models.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings clear the button's listener
            // instead of keeping a handler with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The call sits between the Callback enter and exit hooks. The finally block makes the
            // exit hook run even when onSubmitClicked throws.
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            try { 
            this.value.onSubmitClicked(arg0); 
            } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Forwards each text change, with its start, before and count arguments, to
     * VM.onUserMessageChanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel value;
        public OnTextChangedImpl setValue(com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestViewModel value) {
            this.value = value;
            // Follows the same null rule as the click wrapper, so a null model yields no callback.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onUserMessageChanged(arg0, arg1, arg2, arg3); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.userMessageMaxLengthLiveData
        flag 1 (0x2L): progressLayout
        flag 2 (0x4L): VM.userMessageLiveData
        flag 3 (0x8L): VM
        flag 4 (0x10L): null
    flag mapping end*/
}
