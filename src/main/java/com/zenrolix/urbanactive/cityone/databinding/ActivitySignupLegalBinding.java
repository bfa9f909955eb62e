/*
 * Declares the views and bindable variables of the activity_signup_legal layout and offers static
 * ways to inflate that layout or bind an already inflated view. It holds nine views as final
 * fields set once in the constructor, and five variables whose setters are left to the concrete
 * binding class, which decides when a change reaches the views. The getters only return the stored
 * values. Each static factory either uses the default binding component or takes one explicitly in
 * its deprecated form.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignUpLegalActivity;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

public abstract class ActivitySignupLegalBinding extends ViewDataBinding {

    @NonNull
    public final TextView banner;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final ProgressBar progressbar2;

    @NonNull
    public final View progressbar2Bg;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button tosAccept;

    @NonNull
    public final Button tosDontAccept;

    @NonNull
    public final WebView tosWebview;

    /**
     * The five bindable fields are written by the concrete setters and read by its
     * executeBindings; the getters below return them without any further work.
     */
    @Bindable
    protected boolean mIsInEnrollment;

    @Bindable
    protected ConfigManager mConfigManager;

    @Bindable
    protected boolean mGigMode;

    @Bindable
    protected boolean mViewOnly;

    @Bindable
    protected SignUpLegalActivity mActivity;

    /**
     * Each view is stored as given, so a caller must pass views of the matching types in this
     * parameter order; _localFieldCount goes to the base class unchanged.
     */
    protected ActivitySignupLegalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView banner, ImageView logo, ProgressBar pbLoading, ProgressBar progressbar2,
        View progressbar2Bg, TextView title, Button tosAccept, Button tosDontAccept,
        WebView tosWebview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.logo = logo;
        this.pbLoading = pbLoading;
        this.progressbar2 = progressbar2;
        this.progressbar2Bg = progressbar2Bg;
        this.title = title;
        this.tosAccept = tosAccept;
        this.tosDontAccept = tosDontAccept;
        this.tosWebview = tosWebview;
    }

    /**
     * Each setter is abstract, so whether a new value triggers a rebind is decided by the
     * implementing binding, not here.
     */
    public abstract void setIsInEnrollment(boolean isInEnrollment);

    public boolean getIsInEnrollment() {
        return mIsInEnrollment;
    }

    public abstract void setConfigManager(ConfigManager configManager);

    public ConfigManager getConfigManager() {
        return mConfigManager;
    }

    public abstract void setGigMode(boolean gigMode);

    public boolean getGigMode() {
        return mGigMode;
    }

    public abstract void setViewOnly(boolean viewOnly);

    public boolean getViewOnly() {
        return mViewOnly;
    }

    public abstract void setActivity(SignUpLegalActivity mActivity);

    public SignUpLegalActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivitySignupLegalBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so attachToRoot decides
        // whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignupLegalBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates activity_signup_legal and casts the binding found for it to this type.
        return (ActivitySignupLegalBinding) ViewDataBinding.<ActivitySignupLegalBinding>inflateInternal(inflater, R.layout.activity_signup_legal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySignupLegalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignupLegalBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return (ActivitySignupLegalBinding) ViewDataBinding.<ActivitySignupLegalBinding>inflateInternal(inflater, R.layout.activity_signup_legal, null, false, bindingComponent);
    }

    public static ActivitySignupLegalBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignupLegalBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast fails if view was not inflated from activity_signup_legal.
        return (ActivitySignupLegalBinding)bind(bindingComponent, view, R.layout.activity_signup_legal);
    }
}
