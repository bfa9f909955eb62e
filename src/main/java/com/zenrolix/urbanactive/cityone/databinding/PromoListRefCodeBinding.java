/*
 * Declares the referral code row binding. Static inflate and bind helpers load
 * R.layout.promo_list_ref_code through the data binding library, and the constructed binding
 * exposes the amount, awarded and date TextViews. A ReferralCodeItem is the one variable: getItem
 * reads mItem, while setItem is left to the subclass, which stores the item, marks it dirty and
 * schedules the rebind that fills those views. mItem is @Bindable, so notifyPropertyChanged for it
 * reaches registered property callbacks.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class PromoListRefCodeBinding extends ViewDataBinding {
    @NonNull
    public static PromoListRefCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromoListRefCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PromoListRefCodeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.promo_list_ref_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PromoListRefCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromoListRefCodeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the root comes back detached.
        return (PromoListRefCodeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.promo_list_ref_code, null, false, bindingComponent);
    }
    public static PromoListRefCodeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PromoListRefCodeBinding bind(@NonNull View view, Object bindingComponent) {
        return (PromoListRefCodeBinding)bind(bindingComponent, view, R.layout.promo_list_ref_code);
    }
    /**
     * The three TextViews arrive in the order amount, awarded, date, and the subclass must pass
     * them in that order.
     */
    protected PromoListRefCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amount, android.widget.TextView awarded, android.widget.TextView date) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.awarded = awarded;
        this.date = date;
    }
    /**
     * Returns the item last given to setItem, or null before any call.
     */
    public com.zenrolix.urbanactive.cityone.ui.promo.ReferralCodeItem getItem() {
        return mItem;
    }
    /**
     * The implementation stores the item, marks it dirty and requests a rebind; assigning mItem
     * alone would not refresh the views, because they only change in executeBindings.
     */
    public abstract void setItem(@Nullable com.zenrolix.urbanactive.cityone.ui.promo.ReferralCodeItem item);
    @Bindable
    protected com.zenrolix.urbanactive.cityone.ui.promo.ReferralCodeItem mItem;
    @NonNull
    public final android.widget.TextView amount;
    @NonNull
    public final android.widget.TextView awarded;
    @NonNull
    public final android.widget.TextView date;
}
