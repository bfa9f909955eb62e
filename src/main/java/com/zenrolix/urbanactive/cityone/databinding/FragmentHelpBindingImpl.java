/*
 * Binds a help screen's view model to a layout of seven views: a root LinearLayout, two buttons
 * and four text views. A change in any of the model's five observable fields, or a new model given
 * to setVM, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the object lock. It re-reads only the fields whose bits are set and pushes
 * text, visibility and click listeners into the views. updateRegistration ties each observable to
 * a local id from 0 to 4, and onFieldChange maps that id back to its bit. Clicks go through two
 * small listener classes that forward to FAQClicked or CallClicked inside Callback enter/exit
 * calls.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.fragments.home.HelpFragment;

public class FragmentHelpBindingImpl extends FragmentHelpBinding  {

    /**
     * Both are null because the layout includes no other layouts and names no views by id, so
     * mapBindings fills the seven-slot array from the views' binding indexes alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variable
    private OnClickListenerImpl1 mVMFAQClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mVMCallClickedAndroidViewViewOnClickListener;

    public FragmentHelpBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 7 views, indexed 0 to
        // 6 in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable fields this binding watches, matching local ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each view leaves the view's tag free; the
        // same is done for all seven views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so that later bind calls on the same view find it
        // instead of building a new one.
        setRootTag(root);
        // Forces the first full bind, so every view is set once even if no model is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask that executeBindings tests (0x61, 0x62, 0x60, 0x64,
                // 0x68, 0x70), so every block runs. Assigning instead of OR-ing also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; after executeBindings has cleared the word, this returns false
            // until something else dirties it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is handled; any other id returns false and changes nothing. A
        // non-null value that is not a HelpViewModel fails the cast with a ClassCastException.
        if (31 == variableId) {
            setVM((HelpFragment.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable HelpFragment.HelpViewModel VM) {
        this.mVM = VM;
        synchronized(this) {
            // Bit 0x20 is in every mask tested by executeBindings, so a new model, or null, makes
            // every field be read again and every observable be registered again for the new
            // model.
            mDirtyFlags |= 0x20L;
        }
        // Reports the change of the bindable VM property to callbacks added to this binding, then
        // asks for a rebind.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that updateRegistration gave the observable. Returning true only
        // when a bit was set is what makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVMOptionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMOptionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVMSupportPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVMCallUsMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVMOnStarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMOptionVisible(androidx.databinding.ObservableBoolean VMOptionVisible, int fieldId) {
        // Each ObservableBoolean or ObservableField reports a set() with field id 0; any other id
        // is ignored and returns false, so no rebind follows. The four handlers below follow the
        // same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMOptionText(androidx.databinding.ObservableField<java.lang.String> VMOptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMSupportPhoneNumber(androidx.databinding.ObservableField<java.lang.String> VMSupportPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMCallUsMessage(androidx.databinding.ObservableField<java.lang.String> VMCallUsMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMOnStarVisible(androidx.databinding.ObservableBoolean VMOnStarVisible, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing the word under the lock means a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vMOptionTextGet = null;
        int vMOptionVisibleViewVISIBLEViewGONE = 0;
        OnClickListenerImpl1 vMFAQClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean vMOptionVisible = null;
        java.lang.String vMCallUsMessageGet = null;
        // The model is read once into a local, so one pass never mixes fields from two models if
        // setVM runs on another thread.
        HelpFragment.HelpViewModel vM = mVM;
        androidx.databinding.ObservableBoolean vMOnStarVisible = null;
        java.lang.String vMSupportPhoneNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> vMOptionText = null;
        OnClickListenerImpl vMCallClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vMCallUsMessage = null;
        androidx.databinding.ObservableField<java.lang.String> vMSupportPhoneNumber = null;
        boolean vMOptionVisibleGet = false;
        int vMOnStarVisibleViewVISIBLEViewGONE = 0;
        boolean vMOnStarVisibleGet = false;

        // 0x61 is 0x1 (optionVisible) plus 0x20 (model) plus 0x40 (invalidateAll). For example,
        // optionVisible.set(false) sets only 0x1, so this block and the later setVisibility on
        // mboundView3 run, while the other views are left alone.
        if ((dirtyFlags & 0x61L) != 0) {


                if (vM != null) {
                    // read vM.optionVisible
                    vMOptionVisible = vM.optionVisible;
                }
                // This runs even with a null model, so the observable of a replaced model is
                // unregistered from id 0 and stops marking this binding dirty.
                updateRegistration(0, vMOptionVisible);


                // With a null model or a null field, vMOptionVisibleGet stays false and
                // mboundView3 is set to GONE.
                if (vMOptionVisible != null) {
                    // read vM.optionVisible.get()
                    vMOptionVisibleGet = vMOptionVisible.get();
                }
            if((dirtyFlags & 0x61L) != 0) {
                if(vMOptionVisibleGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read vMOptionVisibleViewVISIBLEViewGONE
                vMOptionVisibleViewVISIBLEViewGONE = ((vMOptionVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x62 covers optionText, a new model or invalidateAll; with a null model or field the
        // text set below is null.
        if ((dirtyFlags & 0x62L) != 0) {


                if (vM != null) {
                    // read vM.optionText
                    vMOptionText = vM.optionText;
                }
                updateRegistration(1, vMOptionText);


                if (vMOptionText != null) {
                    // read vM.optionText.get()
                    vMOptionTextGet = vMOptionText.get();
                }
        }
        // The click listeners depend only on the model, not on any observable, so only 0x20 or
        // 0x40 rebinds them; with a null model both stay null.
        if ((dirtyFlags & 0x60L) != 0) {



                if (vM != null) {
                    // read (vM::FAQClicked)
                    vMFAQClickedAndroidViewViewOnClickListener = (((mVMFAQClickedAndroidViewViewOnClickListener == null) ? (mVMFAQClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVMFAQClickedAndroidViewViewOnClickListener).setValue(vM));
                    // read (vM::CallClicked)
                    vMCallClickedAndroidViewViewOnClickListener = (((mVMCallClickedAndroidViewViewOnClickListener == null) ? (mVMCallClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMCallClickedAndroidViewViewOnClickListener).setValue(vM));
                }
        }
        // 0x64 covers supportPhoneNumber, a new model or invalidateAll.
        if ((dirtyFlags & 0x64L) != 0) {


                if (vM != null) {
                    // read vM.supportPhoneNumber
                    vMSupportPhoneNumber = vM.supportPhoneNumber;
                }
                updateRegistration(2, vMSupportPhoneNumber);


                if (vMSupportPhoneNumber != null) {
                    // read vM.supportPhoneNumber.get()
                    vMSupportPhoneNumberGet = vMSupportPhoneNumber.get();
                }
        }
        // 0x68 covers callUsMessage, a new model or invalidateAll.
        if ((dirtyFlags & 0x68L) != 0) {


                if (vM != null) {
                    // read vM.callUsMessage
                    vMCallUsMessage = vM.callUsMessage;
                }
                updateRegistration(3, vMCallUsMessage);


                if (vMCallUsMessage != null) {
                    // read vM.callUsMessage.get()
                    vMCallUsMessageGet = vMCallUsMessage.get();
                }
        }
        // 0x70 covers onStarVisible, a new model or invalidateAll; the value read here drives two
        // views below.
        if ((dirtyFlags & 0x70L) != 0) {


                if (vM != null) {
                    // read vM.onStarVisible
                    vMOnStarVisible = vM.onStarVisible;
                }
                updateRegistration(4, vMOnStarVisible);


                if (vMOnStarVisible != null) {
                    // read vM.onStarVisible.get()
                    vMOnStarVisibleGet = vMOnStarVisible.get();
                }
            if((dirtyFlags & 0x70L) != 0) {
                if(vMOnStarVisibleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read vMOnStarVisibleViewVISIBLEViewGONE
                vMOnStarVisibleViewVISIBLEViewGONE = ((vMOnStarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // A null listener, which is what a null model produces, removes any click handler from
            // both buttons.
            this.mboundView1.setOnClickListener(vMFAQClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vMCallClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its current text already
            // equals the new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vMCallUsMessageGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView3 takes its visibility from optionVisible and its text from optionText;
            // the two use separate bits, so either can change without the other being rewritten.
            this.mboundView3.setVisibility(vMOptionVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vMOptionTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // mboundView4 is the button whose clicks go to CallClicked, and its label is the
            // support phone number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vMSupportPhoneNumberGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // One flag drives both views, so they are always shown or hidden together.
            this.mboundView5.setVisibility(vMOnStarVisibleViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(vMOnStarVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Points at the model that the last setValue call received.
         */
        private HelpFragment.HelpViewModel value;
        /**
         * Returning null for a null model lets the caller set a null listener, which removes the
         * click handler.
         */
        public OnClickListenerImpl1 setValue(HelpFragment.HelpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Callback.onClick_EXIT sits in the finally block, so it runs even if FAQClicked
            // throws.
            Callback.onClick_ENTER(view);
            try {
        // When this listener was attached by executeBindings, value is non-null, because setValue
        // is only called there with a non-null model.
        this.value.FAQClicked(view);
            }
            finally{
                Callback.onClick_EXIT();
            }        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HelpFragment.HelpViewModel value;
        /**
         * Works like OnClickListenerImpl1, but clicks are forwarded to CallClicked.
         */
        public OnClickListenerImpl setValue(HelpFragment.HelpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            Callback.onClick_ENTER(view);
            try {
        this.value.CallClicked(view);
            }
            finally{
                Callback.onClick_EXIT();
            }        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
    /* flag mapping
        flag 0 (0x1L): vM.optionVisible
        flag 1 (0x2L): vM.optionText
        flag 2 (0x4L): vM.supportPhoneNumber
        flag 3 (0x8L): vM.callUsMessage
        flag 4 (0x10L): vM.onStarVisible
        flag 5 (0x20L): vM
        flag 6 (0x40L): null
        flag 7 (0x80L): vM.onStarVisible.get() is false
        flag 8 (0x100L): vM.onStarVisible.get() is true
        flag 9 (0x200L): vM.optionVisible.get() is false
        flag 10 (0x400L): vM.optionVisible.get() is true
    flag mapping end*/
}
