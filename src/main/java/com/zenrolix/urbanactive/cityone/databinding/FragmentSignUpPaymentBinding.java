/*
 * Declares the view references and bindable state for the sign-up payment layout's binding, plus
 * the static factories that inflate that layout or attach to it. Subclasses implement the setters,
 * which store edit mode, the credit-card fragment and the alpha postal-code switch and then
 * schedule a rebind; the getters here only read the stored fields. Callers obtain an instance
 * through inflate or bind, then set the variables before pending bindings run. The view fields are
 * final and are filled once by the constructor from the mapped bindings array.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpCreditCardFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSignUpPaymentBinding extends ViewDataBinding {
    @NonNull
    public final Button backBtn;
    @NonNull
    public final TextInputEditText ccCvvEdit;
    @NonNull
    public final TextInputLayout ccCvvLayout;
    @NonNull
    public final TextInputEditText ccExpEdit;
    @NonNull
    public final TextInputLayout ccExpLayout;
    @NonNull
    public final TextInputEditText ccNameEdit;
    @NonNull
    public final TextInputLayout ccNameLayout;
    @NonNull
    public final TextInputEditText ccNumberEdit;
    @NonNull
    public final TextInputLayout ccNumberLayout;
    @NonNull
    public final TextInputEditText ccPostalCodeEdit;
    @NonNull
    public final TextInputLayout ccPostalCodeLayout;
    @NonNull
    public final ScrollView ccScrollView;
    @NonNull
    public final Button nextBtn;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final Button saveBtn;
    @NonNull
    public final TextView whatIsCvv;
    /**
     * Written by the subclass setter, which also flags it dirty; assigning the field directly
     * would store the value without requesting a rebind.
     */
    @Bindable
    protected boolean mIsEditMode;
    /**
     * The fragment whose click methods the subclass wires to the layout's buttons; it may be null,
     * and then no click listeners are installed.
     */
    @Bindable
    protected SignUpCreditCardFragment mFragment;
    /**
     * Read by the subclass to choose the postal-code field's input type.
     */
    @Bindable
    protected boolean mAllowAlphaRegionCode;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view arguments
     * come from the bindings array and are stored unchanged in the public final fields.
     */
    protected FragmentSignUpPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull Button backBtn, @NonNull TextInputEditText ccCvvEdit, @NonNull TextInputLayout ccCvvLayout,
        @NonNull TextInputEditText ccExpEdit, @NonNull TextInputLayout ccExpLayout,
        @NonNull TextInputEditText ccNameEdit, @NonNull TextInputLayout ccNameLayout,
        @NonNull TextInputEditText ccNumberEdit, @NonNull TextInputLayout ccNumberLayout,
        @NonNull TextInputEditText ccPostalCodeEdit, @NonNull TextInputLayout ccPostalCodeLayout,
        @NonNull ScrollView ccScrollView, @NonNull Button nextBtn, @NonNull FrameLayout rootContainer,
        @NonNull Button saveBtn, @NonNull TextView whatIsCvv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.ccCvvEdit = ccCvvEdit;
        this.ccCvvLayout = ccCvvLayout;
        this.ccExpEdit = ccExpEdit;
        this.ccExpLayout = ccExpLayout;
        this.ccNameEdit = ccNameEdit;
        this.ccNameLayout = ccNameLayout;
        this.ccNumberEdit = ccNumberEdit;
        this.ccNumberLayout = ccNumberLayout;
        this.ccPostalCodeEdit = ccPostalCodeEdit;
        this.ccPostalCodeLayout = ccPostalCodeLayout;
        this.ccScrollView = ccScrollView;
        this.nextBtn = nextBtn;
        this.rootContainer = rootContainer;
        this.saveBtn = saveBtn;
        this.whatIsCvv = whatIsCvv;
    }

    /**
     * Implementations store the flag, mark it dirty and request a rebind, so the visibility
     * changes appear on the next binding pass rather than immediately.
     */
    public abstract void setIsEditMode(boolean isEditMode);

    /**
     * Returns the last value set, even if bindings have not yet been applied to the views.
     */
    public boolean getIsEditMode() {
        return mIsEditMode;
    }

    public abstract void setFragment(SignUpCreditCardFragment fragment);

    public SignUpCreditCardFragment getFragment() {
        return mFragment;
    }

    public abstract void setAllowAlphaRegionCode(boolean allowAlphaRegionCode);

    public boolean getAllowAlphaRegionCode() {
        return mAllowAlphaRegionCode;
    }

    /**
     * Delegates to the four-argument form using the default DataBindingComponent.
     */
    @NonNull
    public static FragmentSignUpPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_sign_up_payment and returns its binding. When attachToRoot is false,
        // root only supplies layout parameters and the view is not added to it.
        return ViewDataBinding.<FragmentSignUpPaymentBinding>inflateInternal(inflater, R.layout.fragment_sign_up_payment, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSignUpPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must add the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpPaymentBinding>inflateInternal(inflater, R.layout.fragment_sign_up_payment, null, false, component);
    }
    /**
     * Binds a view that already holds the fragment_sign_up_payment layout, using the default
     * component.
     */
    @NonNull
    public static FragmentSignUpPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks the binding up by layout id, and the cast assumes the view was
        // inflated from this layout.
        return (FragmentSignUpPaymentBinding)bind(component, view, R.layout.fragment_sign_up_payment);
    }
}
