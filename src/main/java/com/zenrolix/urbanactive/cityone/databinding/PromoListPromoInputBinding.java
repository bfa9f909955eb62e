/*
 * Gives typed access to the promo code input layout. Static inflate and bind helpers load
 * R.layout.promo_list_promo_input through the data binding library and cast the result, falling
 * back to DataBindingUtil's default component when none is given. The constructed binding exposes
 * the layout's EditText as promoEdit, which callers use directly. There are no bindable variables.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class PromoListPromoInputBinding extends ViewDataBinding {
    @NonNull
    public static PromoListPromoInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromoListPromoInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PromoListPromoInputBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.promo_list_promo_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PromoListPromoInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromoListPromoInputBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and the
        // caller must add it.
        return (PromoListPromoInputBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.promo_list_promo_input, null, false, bindingComponent);
    }
    public static PromoListPromoInputBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PromoListPromoInputBinding bind(@NonNull View view, Object bindingComponent) {
        return (PromoListPromoInputBinding)bind(bindingComponent, view, R.layout.promo_list_promo_input);
    }
    /**
     * The subclass supplies promoEdit already located in the inflated layout. The field is final,
     * so it never changes for the life of the binding.
     */
    protected PromoListPromoInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText promoEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promoEdit = promoEdit;
    }
    /**
     * Non-null once constructed, and the same EditText instance on every read.
     */
    @NonNull
    public final android.widget.EditText promoEdit;
}
