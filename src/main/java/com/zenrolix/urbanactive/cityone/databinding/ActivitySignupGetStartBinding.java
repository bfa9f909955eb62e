/*
 * Declares the typed binding for the activity_signup_get_start layout. It holds the sign-up views
 * (email and password fields with their layouts, a referral field, the signup and back buttons,
 * logo, message and footer) and the binding of an included password-requirements layout. Five
 * bindable variables (hideFAQ, guestEnabled, the activity, a SignUpInfo and a view model) are kept
 * in protected fields, and a concrete subclass supplies their setters. Static inflate and bind
 * methods create an instance from the layout resource or from a view already inflated from it.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.SignUpGetStartActivity;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.views.viewmodels.SignUpGetStartedVm;

public abstract class ActivitySignupGetStartBinding extends ViewDataBinding {

    /**
     * The stored variables are what the getters return; they stay false or null until the subclass
     * setter has stored a value.
     */
    @Bindable
    protected boolean mHideFAQ;

    @Bindable
    protected SignUpGetStartActivity mActivity;

    @Bindable
    protected SignUpInfo mSignUpInfo;

    @Bindable
    protected boolean mGuestEnabled;

    @Bindable
    protected SignUpGetStartedVm mVm;

    /**
     * The argument order is fixed, and a subclass must pass its mapped views and the included
     * binding in exactly this order.
     */
    protected ActivitySignupGetStartBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button backBtn, com.google.android.material.textfield.TextInputEditText emailEdit, com.google.android.material.textfield.TextInputLayout emailLayout, android.widget.FrameLayout flSignUpGetStart, android.widget.TextView footer, android.widget.ImageView logo, android.widget.TextView message, com.google.android.material.textfield.TextInputEditText passwordEdit, com.google.android.material.textfield.TextInputLayout passwordLayout, com.zenrolix.urbanactive.cityone.databinding.LayoutPassReqsStatusBinding passwordReqsStatusLayout, android.widget.EditText referralEdit, android.widget.Button signup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.flSignUpGetStart = flSignUpGetStart;
        this.footer = footer;
        this.logo = logo;
        this.message = message;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.passwordReqsStatusLayout = passwordReqsStatusLayout;
        // Registers the included layout's binding as a child of this one, so its pending bindings
        // run together with this binding's.
        setContainedBinding(this.passwordReqsStatusLayout);
        this.referralEdit = referralEdit;
        this.signup = signup;
    }
    public abstract void setHideFAQ(boolean HideFAQ);
    public abstract void setActivity(@Nullable com.zenrolix.urbanactive.cityone.SignUpGetStartActivity Activity);
    public abstract void setSignUpInfo(@Nullable com.zenrolix.urbanactive.cityone.models.SignUpInfo SignUpInfo);
    public abstract void setGuestEnabled(boolean GuestEnabled);
    public abstract void setVm(com.zenrolix.urbanactive.cityone.views.viewmodels.SignUpGetStartedVm Vm);

    public boolean getHideFAQ() {
        return mHideFAQ;
    }
    public @Nullable com.zenrolix.urbanactive.cityone.SignUpGetStartActivity getActivity() {
        return mActivity;
    }
    public @Nullable com.zenrolix.urbanactive.cityone.models.SignUpInfo getSignUpInfo() {
        return mSignUpInfo;
    }
    public boolean getGuestEnabled() {
        return mGuestEnabled;
    }
    public com.zenrolix.urbanactive.cityone.views.viewmodels.SignUpGetStartedVm getVm() {
        return mVm;
    }
    @NonNull
    public final android.widget.Button backBtn;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final android.widget.FrameLayout flSignUpGetStart;
    @NonNull
    public final android.widget.TextView footer;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    /**
     * Unlike the other view fields this one is marked nullable, so callers should check it before
     * use.
     */
    @Nullable
    public final com.zenrolix.urbanactive.cityone.databinding.LayoutPassReqsStatusBinding passwordReqsStatusLayout;
    @NonNull
    public final android.widget.EditText referralEdit;
    @NonNull
    public final android.widget.Button signup;
    /**
     * Inflates activity_signup_get_start under root with the default component; attachToRoot
     * decides whether the new view is added to root.
     */
    @NonNull
    public static ActivitySignupGetStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component argument chooses the binding component that binding adapters are looked up on,
     * and null is accepted.
     */
    @NonNull
    @Deprecated
    public static ActivitySignupGetStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySignupGetStartBinding>inflateInternal(inflater, com.zenrolix.urbanactive.cityone.R.layout.activity_signup_get_start, root, attachToRoot, component);
    }
    /**
     * Inflates detached with no parent, so the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ActivitySignupGetStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Behaves like the four-argument deprecated form with a null parent and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ActivitySignupGetStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySignupGetStartBinding>inflateInternal(inflater, com.zenrolix.urbanactive.cityone.R.layout.activity_signup_get_start, null, false, component);
    }
    /**
     * Wraps a view that already holds this layout instead of inflating a new one; the cast assumes
     * that view came from activity_signup_get_start.
     */
    public static ActivitySignupGetStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySignupGetStartBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySignupGetStartBinding)bind(component, view, com.zenrolix.urbanactive.cityone.R.layout.activity_signup_get_start);
    }
}
