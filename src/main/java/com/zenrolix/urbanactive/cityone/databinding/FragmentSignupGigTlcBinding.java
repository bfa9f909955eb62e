/*
 * Declares the binding contract for the gig TLC signup layout: final references to its views,
 * bindable fields for edit mode, the owning SignUpGigTlcFragment, a TLC number and an expiry date,
 * and static factories that inflate or bind that layout. The view references are fixed by the
 * protected constructor, while the bindable fields are read through getters and written only
 * through abstract setters that a concrete subclass implements. Every factory resolves to
 * R.layout.fragment_signup_gig_tlc, and the non-deprecated overloads fill in DataBindingUtil's
 * default component.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.home.SignUpGigTlcFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSignupGigTlcBinding extends ViewDataBinding {
    @NonNull
    public final Button backBtn;
    @NonNull
    public final TextInputEditText expEdit;
    @NonNull
    public final TextInputLayout expLayout;
    @NonNull
    public final TextView footer;
    @NonNull
    public final Button nextBtn;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final Button saveBtn;
    @NonNull
    public final TextInputEditText tlcNumberEdit;
    @NonNull
    public final TextInputLayout tlcNumberLayout;
    @Bindable
    protected boolean mIsEditMode;
    @Bindable
    protected SignUpGigTlcFragment mFragment;
    @Bindable
    protected String mTlcNumber;
    @Bindable
    protected String mExpDate;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the binding
     * tracks.
     */
    protected FragmentSignupGigTlcBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backBtn, TextInputEditText expEdit, TextInputLayout expLayout, TextView footer, Button nextBtn, FrameLayout rootContainer, Button saveBtn, TextInputEditText tlcNumberEdit, TextInputLayout tlcNumberLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.expEdit = expEdit;
        this.expLayout = expLayout;
        this.footer = footer;
        this.nextBtn = nextBtn;
        this.rootContainer = rootContainer;
        this.saveBtn = saveBtn;
        this.tlcNumberEdit = tlcNumberEdit;
        this.tlcNumberLayout = tlcNumberLayout;
    }

    public SignUpGigTlcFragment getFragment() {
        return this.mFragment;
    }

    public boolean getIsEditMode() {
        return this.mIsEditMode;
    }

    public String getTlcNumber() {
        return this.mTlcNumber;
    }

    public String getExpDate() {
        return this.mExpDate;
    }

    @Deprecated
    @NonNull
    public static FragmentSignupGigTlcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout's generated binding class extends this type.
        return (FragmentSignupGigTlcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signup_gig_tlc, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentSignupGigTlcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the inflated views without adding them to
        // any container.
        return (FragmentSignupGigTlcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signup_gig_tlc, (ViewGroup) null, false, bindingComponent);
    }

    @NonNull
    public static FragmentSignupGigTlcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument form, passing the default component instead of
        // a caller-supplied one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSignupGigTlcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignupGigTlcBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view to the same layout id; the result is cast to this type.
        return (FragmentSignupGigTlcBinding) bind(bindingComponent, view, R.layout.fragment_signup_gig_tlc);
    }

    public static FragmentSignupGigTlcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations are expected to store the value in the matching protected field so the
     * getters above reflect it.
     */
    public abstract void setFragment(@Nullable SignUpGigTlcFragment fragment);

    public abstract void setIsEditMode(boolean isEditMode);

    public abstract void setTlcNumber(String tlcNumber);

    public abstract void setExpDate(String expDate);
}
