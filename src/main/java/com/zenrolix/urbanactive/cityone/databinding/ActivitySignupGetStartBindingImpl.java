/*
 * Binds the sign-up "get started" layout to its data by mapping the inflated view tree into typed
 * fields, tracking changed inputs in a bit mask, and pushing only the affected values into the
 * views on each rebind. Five setters store a value, set its bit and request a rebind.
 * executeBindings later snapshots and clears the mask, reads the changed inputs, and writes text,
 * images, visibility and click listeners. An included password-requirements binding receives this
 * binding's lifecycle owner, invalidation and execution. Click listeners are cached objects that
 * forward to the activity's handler methods.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignUpGetStartActivity;

/**
 * Dirty bits: 0x1 request changed, 0x2 included layout changed, 0x4 signUpInfo, 0x8 vm, 0x10
 * guestEnabled, 0x20 hideFAQ, 0x40 activity, 0x80 full invalidation. Each mask in executeBindings
 * ORs 0x80 with the bits a view depends on, e.g. 0x85 = full | signUpInfo | request.
 */
public class ActivitySignupGetStartBindingImpl extends ActivitySignupGetStartBinding  {

    /**
     * Describes the one included layout: slot 1, the ConstraintLayout, holds
     * layout_pass_reqs_status, whose binding lands at index 11 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, placed at indices 12 and 13 so the base
     * class can still expose them as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 14 must match the count passed to mapBindings and cover indices 0 through 13
        // used by the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_pass_reqs_status"},
            new int[] {11},
            new int[] {R.layout.layout_pass_reqs_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_layout, 12);
        sViewsWithIds.put(R.id.password_layout, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ImageView mboundView10;
    /**
     * Listener objects are created on the first bind with a non-null activity and reused
     * afterward; only their target activity is replaced.
     */
    private OnClickListenerImpl mActivityOnSignUpClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActivityOnBackPressedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActivityOnFooterClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActivityOnFaqClickedAndroidViewViewOnClickListener;

    public ActivitySignupGetStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 14-entry array, and the private constructor then
        // casts each index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySignupGetStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: 0 is signUpInfo.request and 1 is the
        // included password-requirements binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutPassReqsStatusBinding) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        // Clears the tags these views carried when inflated; setRootTag then associates the root
        // with this binding.
        this.backBtn.setTag(null);
        this.emailEdit.setTag(null);
        this.flSignUpGetStart.setTag(null);
        this.footer.setTag(null);
        this.logo.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.message.setTag(null);
        this.passwordEdit.setTag(null);
        this.referralEdit.setTag(null);
        this.signup.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough because 0x80 is part of every mask, so all views
        // rebind whatever other bits were set.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, since executeBindingsOn at the end of
        // executeBindings only runs the work it already has pending.
        passwordReqsStatusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (passwordReqsStatusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setSignUpInfo((com.zenrolix.urbanactive.cityone.models.SignUpInfo) variable);
        }
        else if (32 == variableId) {
            setVm((com.zenrolix.urbanactive.cityone.views.viewmodels.SignUpGetStartedVm) variable);
        }
        else if (46 == variableId) {
            setGuestEnabled((boolean) variable);
        }
        else if (12 == variableId) {
            setHideFAQ((boolean) variable);
        }
        else if (43 == variableId) {
            setActivity((com.zenrolix.urbanactive.cityone.SignUpGetStartActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify observers of that property, then request a rebind so executeBindings runs later
     * instead of views being written immediately.
     */
    public void setSignUpInfo(@Nullable com.zenrolix.urbanactive.cityone.models.SignUpInfo SignUpInfo) {
        this.mSignUpInfo = SignUpInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setVm(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.SignUpGetStartedVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setGuestEnabled(boolean GuestEnabled) {
        this.mGuestEnabled = GuestEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setHideFAQ(boolean HideFAQ) {
        this.mHideFAQ = HideFAQ;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.zenrolix.urbanactive.cityone.SignUpGetStartActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        passwordReqsStatusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignUpInfoRequest((com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoRequest) object, fieldId);
            case 1 :
                return onChangePasswordReqsStatusLayout((com.zenrolix.urbanactive.cityone.databinding.LayoutPassReqsStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignUpInfoRequest(com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoRequest SignUpInfoRequest, int fieldId) {
        // field id 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordReqsStatusLayout(com.zenrolix.urbanactive.cityone.databinding.LayoutPassReqsStatusBinding PasswordReqsStatusLayout, int fieldId) {
        // field id 0: the whole object changed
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
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String signUpInfoRequestEmail = null;
        java.lang.String signUpInfoRequestReferralCode = null;
        // Inputs are read into locals once so every view written in this pass sees the same
        // values.
        com.zenrolix.urbanactive.cityone.models.SignUpInfo signUpInfo = mSignUpInfo;
        java.lang.String vmTitle = null;
        java.lang.String vmFooter = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.SignUpGetStartedVm vm = mVm;
        int vmIconRes = 0;
        boolean guestEnabled = mGuestEnabled;
        int guestEnabledViewVISIBLEViewINVISIBLE = 0;
        boolean hideFAQ = mHideFAQ;
        int hideFAQViewINVISIBLEViewVISIBLE = 0;
        com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoRequest signUpInfoRequest = null;
        com.zenrolix.urbanactive.cityone.SignUpGetStartActivity activity = mActivity;
        java.lang.String signUpInfoRequestPassword = null;
        android.view.View.OnClickListener activityOnSignUpClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnBackPressedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnFooterClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityOnFaqClickedAndroidViewViewOnClickListener = null;

        // Mask 0x85: the request text is recomputed when signUpInfo (0x4), the observed request
        // (0x1) or everything (0x80) changed.
        if ((dirtyFlags & 0x85L) != 0) {



                if (signUpInfo != null) {
                    // read signUpInfo.request
                    signUpInfoRequest = signUpInfo.getRequest();
                }
                // Registration runs on every pass through this block, so local field 0 observes
                // the current request object; a whole-object change then sets 0x1 and reruns this
                // block.
                updateRegistration(0, signUpInfoRequest);


                // With no signUpInfo or no request, the email, password and referral strings stay
                // null and are still written to the fields below.
                if (signUpInfoRequest != null) {
                    // read signUpInfo.request.email
                    signUpInfoRequestEmail = signUpInfoRequest.getEmail();
                    // read signUpInfo.request.referralCode
                    signUpInfoRequestReferralCode = signUpInfoRequest.getReferralCode();
                    // read signUpInfo.request.password
                    signUpInfoRequestPassword = signUpInfoRequest.getPassword();
                }
        }
        if ((dirtyFlags & 0x88L) != 0) {



                // With a null vm the title and footer stay null and the icon resource stays 0,
                // which is handed to CustomBinding.setImageViewResource as is.
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.iconRes
                    vmIconRes = vm.getIconRes();
                    // read vm.footer
                    vmFooter = vm.getFooter();
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {

                if((dirtyFlags & 0x90L) != 0) {
                    if(guestEnabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read guestEnabled ? View.VISIBLE : View.INVISIBLE
                    guestEnabledViewVISIBLEViewINVISIBLE = ((guestEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                if((dirtyFlags & 0xa0L) != 0) {
                    if(hideFAQ) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read hideFAQ ? View.INVISIBLE : View.VISIBLE
                    hideFAQViewINVISIBLEViewVISIBLE = ((hideFAQ) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // When activity is null the four listener locals stay null, and the block below
                // sets null listeners on the back button, footer, FAQ image and sign-up button.
                if (activity != null) {
                    // read (activity)::onSignUpClicked
                    activityOnSignUpClickedAndroidViewViewOnClickListener = (((mActivityOnSignUpClickedAndroidViewViewOnClickListener == null) ? (mActivityOnSignUpClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnSignUpClickedAndroidViewViewOnClickListener).setValue(activity));
                    // read (activity)::onBackPressed
                    activityOnBackPressedAndroidViewViewOnClickListener = (((mActivityOnBackPressedAndroidViewViewOnClickListener == null) ? (mActivityOnBackPressedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityOnBackPressedAndroidViewViewOnClickListener).setValue(activity));
                    // read (activity)::onFooterClicked
                    activityOnFooterClickedAndroidViewViewOnClickListener = (((mActivityOnFooterClickedAndroidViewViewOnClickListener == null) ? (mActivityOnFooterClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActivityOnFooterClickedAndroidViewViewOnClickListener).setValue(activity));
                    // read (activity)::onFaqClicked
                    activityOnFaqClickedAndroidViewViewOnClickListener = (((mActivityOnFaqClickedAndroidViewViewOnClickListener == null) ? (mActivityOnFaqClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mActivityOnFaqClickedAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Listener wiring runs only when the activity changed or everything was invalidated
            // (mask 0xc0).
            this.backBtn.setOnClickListener(activityOnBackPressedAndroidViewViewOnClickListener);
            this.footer.setOnClickListener(activityOnFooterClickedAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(activityOnFaqClickedAndroidViewViewOnClickListener);
            this.signup.setOnClickListener(activityOnSignUpClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Rewrites the three edit fields from the request whenever signUpInfo, the request or
            // everything changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, signUpInfoRequestEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, signUpInfoRequestPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referralEdit, signUpInfoRequestReferralCode);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, vmFooter);
            // The logo icon is set through the project's CustomBinding adapter rather than a
            // platform setter.
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.setImageViewResource(this.logo, vmIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, vmTitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.footer.setVisibility(guestEnabledViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView10.setVisibility(hideFAQViewINVISIBLEViewVISIBLE);
        }
        // Runs on every pass, independent of this binding's mask, so the included layout executes
        // its own pending changes.
        executeBindingsOn(passwordReqsStatusLayout);
    }
    /**
     * Each listener class holds one activity and forwards a click to one of its handler methods;
     * this one calls onFaqClicked for the FAQ image.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private SignUpGetStartActivity value;
        /**
         * Returns null when given a null activity, so the caller gets no listener rather than one
         * whose click would dereference null.
         */
        public OnClickListenerImpl3 setValue(SignUpGetStartActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The handler call is bracketed by the Callback enter and exit hooks; the finally
            // block makes the exit hook run even if the handler throws.
            Callback.onClick_ENTER(view);
            try {
                this.value.onFaqClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Forwards footer clicks to onFooterClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private SignUpGetStartActivity value;
        public OnClickListenerImpl2 setValue(SignUpGetStartActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            Callback.onClick_ENTER(view);
            try {
                this.value.onFooterClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Forwards back-button clicks to the activity's onBackPressed(View) handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private SignUpGetStartActivity value;
        public OnClickListenerImpl1 setValue(SignUpGetStartActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            Callback.onClick_ENTER(view);
            try {
                this.value.onBackPressed(view);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Forwards sign-up button clicks to onSignUpClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SignUpGetStartActivity value;
        public OnClickListenerImpl setValue(SignUpGetStartActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            Callback.onClick_ENTER(view);
            try {
                this.value.onSignUpClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
