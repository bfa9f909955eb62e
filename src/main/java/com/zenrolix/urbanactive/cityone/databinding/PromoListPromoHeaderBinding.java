/*
 * Gives the promo list header layout a typed entry point. Every static inflate and bind method
 * ends in the data binding library's inflateInternal or bind with
 * R.layout.promo_list_promo_header, and casts the result to this type. Overloads without a
 * component argument pass DataBindingUtil's default component. This binding exposes no views or
 * variables.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class PromoListPromoHeaderBinding extends ViewDataBinding {
    @NonNull
    public static PromoListPromoHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromoListPromoHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PromoListPromoHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.promo_list_promo_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PromoListPromoHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromoListPromoHeaderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // the caller must add it to a container itself.
        return (PromoListPromoHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.promo_list_promo_header, null, false, bindingComponent);
    }
    public static PromoListPromoHeaderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PromoListPromoHeaderBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast relies on the view having been inflated from promo_list_promo_header.
        return (PromoListPromoHeaderBinding)bind(bindingComponent, view, R.layout.promo_list_promo_header);
    }
    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 0.
     */
    protected PromoListPromoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
