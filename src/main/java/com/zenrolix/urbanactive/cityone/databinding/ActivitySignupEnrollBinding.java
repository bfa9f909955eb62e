/*
 * Declares the typed binding for the activity_signup_enroll layout. The constructor receives views
 * that have already been located and keeps them in public final fields. Three bindable variables
 * (the sign-up form activity, an edit-mode flag and a config manager) sit in protected fields, and
 * a concrete subclass supplies their setters. Static inflate and bind methods create an instance,
 * either by inflating the layout or by wrapping a view that already holds it. Callers reach views
 * through the fields and drive rebinding through the setters.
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

import com.zenrolix.urbanactive.cityone.SignUpFormActivity;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

public abstract class ActivitySignupEnrollBinding extends ViewDataBinding {

    /**
     * The variable values live here so the getters can return them; each subclass setter decides
     * whether storing a value also schedules a rebind.
     */
    @Bindable
    protected SignUpFormActivity mActivity;

    @Bindable
    protected boolean mIsEditMode;

    @Bindable
    protected ConfigManager mConfigManager;

    /**
     * The view arguments arrive in a fixed order, and a subclass must pass its mapped views in
     * exactly that order. _localFieldCount goes to the base class as the number of observable
     * slots the subclass may register.
     */
    protected ActivitySignupEnrollBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView banner, androidx.constraintlayout.widget.ConstraintLayout enrollCSLayout, android.widget.FrameLayout fragmentContainer, androidx.constraintlayout.widget.Group indicatorGroup, android.view.View indicatorLine, androidx.constraintlayout.widget.Guideline leftGuideline, android.widget.ImageView logo, androidx.constraintlayout.widget.Guideline rightGuideline, android.widget.TextView title, android.view.View topSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.enrollCSLayout = enrollCSLayout;
        this.fragmentContainer = fragmentContainer;
        this.indicatorGroup = indicatorGroup;
        this.indicatorLine = indicatorLine;
        this.leftGuideline = leftGuideline;
        this.logo = logo;
        this.rightGuideline = rightGuideline;
        this.title = title;
        this.topSpace = topSpace;
    }
    public abstract void setActivity(@Nullable com.zenrolix.urbanactive.cityone.SignUpFormActivity Activity);
    public abstract void setIsEditMode(boolean IsEditMode);
    public abstract void setConfigManager(com.zenrolix.urbanactive.cityone.managers.ConfigManager ConfigManager);

    /**
     * The getters return whatever was last stored: null, or false for the flag, until the matching
     * setter has run.
     */
    public @Nullable com.zenrolix.urbanactive.cityone.SignUpFormActivity getActivity() {
        return mActivity;
    }
    public boolean getIsEditMode() {
        return mIsEditMode;
    }
    public com.zenrolix.urbanactive.cityone.managers.ConfigManager getConfigManager() {
        return mConfigManager;
    }
    @NonNull
    public final android.widget.TextView banner;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final androidx.constraintlayout.widget.Group indicatorGroup;
    @NonNull
    public final android.view.View indicatorLine;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline leftGuideline;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline rightGuideline;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.view.View topSpace;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout enrollCSLayout;
    /**
     * Inflates activity_signup_enroll under the given parent with the default binding component;
     * attachToRoot decides whether the new view is added to root.
     */
    @NonNull
    public static ActivitySignupEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component argument chooses the binding component that binding adapters are looked up on,
     * and null is accepted.
     */
    @NonNull
    @Deprecated
    public static ActivitySignupEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySignupEnrollBinding>inflateInternal(inflater, com.zenrolix.urbanactive.cityone.R.layout.activity_signup_enroll, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @NonNull
    public static ActivitySignupEnrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignupEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySignupEnrollBinding>inflateInternal(inflater, com.zenrolix.urbanactive.cityone.R.layout.activity_signup_enroll, null, false, component);
    }
    /**
     * Wraps a view that already holds this layout instead of inflating a new one; the cast relies
     * on that view having been inflated from activity_signup_enroll.
     */
    public static ActivitySignupEnrollBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySignupEnrollBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySignupEnrollBinding)bind(component, view, com.zenrolix.urbanactive.cityone.R.layout.activity_signup_enroll);
    }
}
