/*
 * Declares the views and bindable values for a personal-info sign-up layout, plus the static ways
 * to get a binding for it. A subclass constructor hands in twenty views, which are kept as final
 * public fields. The five bindable values are read through plain getters, while their setters are
 * abstract, so a subclass decides how a change reaches the views. Every inflate and bind overload
 * ends in a library call with R.layout.fragment_signup_personal_info and casts the result to this
 * type.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.models.GetCommunitiesResponse;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSignupPersonalInfoBinding extends ViewDataBinding {
    /**
     * Bindable values, changed only through the abstract setters below. They are protected so a
     * subclass can read them when it updates the views.
     */
    @Bindable
    protected SignUpPersonalInfoFragment mFragment;
    @Bindable
    protected GetCommunitiesResponse.Community mDefaultCommunity;
    @Bindable
    protected ConfigManager mConfigManager;
    @Bindable
    protected SignUpInfo mSignUpInfo;
    /**
     * A primitive, so it starts as false and cannot hold null, unlike the four object values.
     */
    @Bindable
    protected boolean mIsEditMode;
    /**
     * Each view field is assigned once in the constructor and never reassigned, and refers to a
     * view in the layout this binding was created for.
     */
    public final Button backBtn;
    public final TextInputEditText dobEdit;
    public final TextInputLayout dobLayout;
    public final TextInputEditText emailEdit;
    public final TextInputLayout emailLayout;
    public final CheckBox enrollSmsCheckbox;
    public final TextView enrollSmsMessage;
    public final TextInputEditText firstNameEdit;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText inviteCodeEdit;
    public final TextInputLayout inviteCodeLayout;
    public final TextInputEditText lastNameEdit;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText marketEdit;
    public final TextInputLayout marketLayout;
    public final Button nextBtn;
    public final TextInputEditText phoneEdit;
    public final TextInputLayout phoneLayout;
    public final FrameLayout rootContainer;
    public final Button saveBtn;

    /**
     * _localFieldCount goes straight to the parent and sets how many observable objects a subclass
     * will track.
     */
    protected FragmentSignupPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backBtn, TextInputEditText dobEdit, TextInputLayout dobLayout, TextInputEditText emailEdit, TextInputLayout emailLayout, CheckBox enrollSmsCheckbox, TextView enrollSmsMessage, TextInputEditText firstNameEdit, TextInputLayout firstNameLayout, TextInputEditText inviteCodeEdit, TextInputLayout inviteCodeLayout, TextInputEditText lastNameEdit, TextInputLayout lastNameLayout, TextInputEditText marketEdit, TextInputLayout marketLayout, Button nextBtn, TextInputEditText phoneEdit, TextInputLayout phoneLayout, FrameLayout rootContainer, Button saveBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.dobEdit = dobEdit;
        this.dobLayout = dobLayout;
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.enrollSmsCheckbox = enrollSmsCheckbox;
        this.enrollSmsMessage = enrollSmsMessage;
        this.firstNameEdit = firstNameEdit;
        this.firstNameLayout = firstNameLayout;
        this.inviteCodeEdit = inviteCodeEdit;
        this.inviteCodeLayout = inviteCodeLayout;
        this.lastNameEdit = lastNameEdit;
        this.lastNameLayout = lastNameLayout;
        this.marketEdit = marketEdit;
        this.marketLayout = marketLayout;
        this.nextBtn = nextBtn;
        this.phoneEdit = phoneEdit;
        this.phoneLayout = phoneLayout;
        this.rootContainer = rootContainer;
        this.saveBtn = saveBtn;
    }

    /**
     * Uses the library's default binding component. With attachToRoot true the view is added to
     * root; with false, root only supplies layout parameters.
     */
    public static FragmentSignupPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignupPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSignupPersonalInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signup_personal_info, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view is detached and gets no parent layout parameters.
     */
    public static FragmentSignupPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignupPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSignupPersonalInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signup_personal_info, null, false, bindingComponent);
    }

    /**
     * The view must have been inflated from fragment_signup_personal_info, because the overload
     * below casts the result to this type.
     */
    public static FragmentSignupPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignupPersonalInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentSignupPersonalInfoBinding) bind(bindingComponent, view, R.layout.fragment_signup_personal_info);
    }

    /**
     * Abstract: how a new fragment is applied is left to the subclass, while the getter below just
     * returns the stored field.
     */
    public abstract void setFragment(@Nullable SignUpPersonalInfoFragment Fragment);

    public SignUpPersonalInfoFragment getFragment() {
        return mFragment;
    }

    public abstract void setDefaultCommunity(@Nullable GetCommunitiesResponse.Community DefaultCommunity);

    public GetCommunitiesResponse.Community getDefaultCommunity() {
        return mDefaultCommunity;
    }

    public abstract void setConfigManager(@Nullable ConfigManager ConfigManager);

    public ConfigManager getConfigManager() {
        return mConfigManager;
    }

    public abstract void setSignUpInfo(@Nullable SignUpInfo SignUpInfo);

    public SignUpInfo getSignUpInfo() {
        return mSignUpInfo;
    }

    /**
     * Takes a primitive boolean, so callers cannot pass null here; the getter reports the last
     * stored value.
     */
    public abstract void setIsEditMode(boolean IsEditMode);

    public boolean getIsEditMode() {
        return mIsEditMode;
    }
}
