/*
 * Gives typed access to the promo message layout. Its inflate and bind helpers load
 * R.layout.promo_list_promo_message through the data binding library and cast the result, using
 * DataBindingUtil's default component when none is passed. The binding holds a single TextView,
 * messageText, which callers access directly because the layout has no variables.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class PromoListPromoMessageBinding extends ViewDataBinding {
    @NonNull
    public static PromoListPromoMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromoListPromoMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PromoListPromoMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.promo_list_promo_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PromoListPromoMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromoListPromoMessageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller is responsible for placing
        // the returned root.
        return (PromoListPromoMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.promo_list_promo_message, null, false, bindingComponent);
    }
    public static PromoListPromoMessageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PromoListPromoMessageBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast relies on the view having been inflated from promo_list_promo_message.
        return (PromoListPromoMessageBinding)bind(bindingComponent, view, R.layout.promo_list_promo_message);
    }
    /**
     * messageText is supplied by the subclass from the inflated views and stays fixed for the
     * binding's life.
     */
    protected PromoListPromoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }
    @NonNull
    public final android.widget.TextView messageText;
}
